/*
 * Declares the typed view fields and the mower variable for am2000_homemenu_layout, plus static
 * factories that inflate the layout or bind an already inflated view of it. The three feature
 * entries are nested RobotFeatureMenuitemBinding objects, not plain views, and the constructor
 * makes this binding their container. A concrete subclass supplies setMower.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

/**
 * Binding for am2000_homemenu_layout: the robot menu home, with the robot's picture and name, the
 * Bluetooth state, three feature entries (date and time, password, grass sensibility), the
 * start button with its progress, and the body that holds the menu.
 */
public abstract class Am2000HomemenuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final FrameLayout body;

  @NonNull
  public final LinearLayout btIcon;

  @NonNull
  public final AppCompatTextView btIconText;

  @NonNull
  public final RobotFeatureMenuitemBinding changePassword;

  @NonNull
  public final RobotFeatureMenuitemBinding datetime;

  @NonNull
  public final RobotFeatureMenuitemBinding grassSensibilty;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button startbtn;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView title;

  @Bindable
  protected MowerBindingModel mMower;

  /**
   * The views arrive already found in the inflated tree, and this constructor only stores them.
   */
  protected Am2000HomemenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout background, FrameLayout body, LinearLayout btIcon,
      AppCompatTextView btIconText, RobotFeatureMenuitemBinding changePassword,
      RobotFeatureMenuitemBinding datetime, RobotFeatureMenuitemBinding grassSensibilty,
      ImageView imageView18, TextView label, ProgressBar progress, Button startbtn,
      TextView textView4, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.body = body;
    this.btIcon = btIcon;
    this.btIconText = btIconText;
    this.changePassword = changePassword;
    this.datetime = datetime;
    this.grassSensibilty = grassSensibilty;
    this.imageView18 = imageView18;
    this.label = label;
    this.progress = progress;
    this.startbtn = startbtn;
    this.textView4 = textView4;
    this.title = title;
    // Each feature entry gets this binding as its parent, so the entry's rebind requests and
    // pending state are handled through this binding. The same call is made for all three entries.
    setContainedBinding(this.changePassword);
    setContainedBinding(this.datetime);
    setContainedBinding(this.grassSensibilty);
  }

  /**
   * The subclass decides how the model reaches the views.
   */
  public abstract void setMower(@Nullable MowerBindingModel mower);

  /**
   * Reads mMower directly, so it reflects setMower only if the subclass stores the value in that
   * field.
   */
  @Nullable
  public MowerBindingModel getMower() {
    return mMower;
  }

  @NonNull
  public static Am2000HomemenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static Am2000HomemenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated tree is
    // not added to it.
    return ViewDataBinding.<Am2000HomemenuLayoutBinding>inflateInternal(inflater, R.layout.am2000_homemenu_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Am2000HomemenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent, so the root gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static Am2000HomemenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Am2000HomemenuLayoutBinding>inflateInternal(inflater, R.layout.am2000_homemenu_layout, null, false, component);
  }

  public static Am2000HomemenuLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated am2000_homemenu_layout. The layout id selects the
    // matching binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static Am2000HomemenuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (Am2000HomemenuLayoutBinding)bind(component, view, R.layout.am2000_homemenu_layout);
  }
}
