/*
 * Declares the typed holder for the robot home screen layout. It references text, image, scroll,
 * refresh and guideline views, three nested bindings for included layouts, and a bindable
 * MowerBindingModel. setContainedBinding ties each nested binding to this one as its container.
 * The subclass forwards invalidation, pending checks, the lifecycle owner and rebinding to those
 * nested bindings. Static factories inflate robot_home_layout or wrap an existing view, returning
 * an instance of a subclass that implements setMower.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldetec.animation.RippleView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class RobotHomeLayoutBinding extends ViewDataBinding {

  @NonNull
  public final Guideline centervGuideline;

  /**
   * Binding of the included position_item_layout, kept so its views and variables can be reached
   * from here.
   */
  @NonNull
  public final PositionItemLayoutBinding connectFrag;

  /**
   * Binding of the included robot_status_layout_kt.
   */
  @NonNull
  public final RobotStatusLayoutKtBinding connectStatus;

  @NonNull
  public final TextView modelLabel;

  @NonNull
  public final ImageView mowerImage;

  @NonNull
  public final RippleView mowerImageAnimation;

  @NonNull
  public final TextView mowerName;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Binding of the included mower_shortcut_layout.
   */
  @NonNull
  public final MowerShortcutLayoutBinding shortcutFrag;

  @NonNull
  public final LinearLayout statusContent;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textViewModel;

  @NonNull
  public final TextView versionLabel;

  /**
   * Null until setMower runs; getMower returns whatever was last stored.
   */
  @Bindable
  protected MowerBindingModel mMower;

  /**
   * Views and nested bindings arrive already located, in the order in which the subclass
   * constructor casts them out of its bindings array.
   */
  protected RobotHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline centervGuideline, PositionItemLayoutBinding connectFrag,
      RobotStatusLayoutKtBinding connectStatus, TextView modelLabel, ImageView mowerImage,
      RippleView mowerImageAnimation, TextView mowerName, NestedScrollView nestedScrollView,
      MowerShortcutLayoutBinding shortcutFrag, LinearLayout statusContent,
      SwipeRefreshLayout swipeLayout, TextView textView19, TextView textViewModel,
      TextView versionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centervGuideline = centervGuideline;
    this.connectFrag = connectFrag;
    // Each nested binding is marked as contained right after it is stored, so its rebind requests
    // are routed through this binding.
    setContainedBinding(this.connectFrag);
    this.connectStatus = connectStatus;
    setContainedBinding(this.connectStatus);
    this.modelLabel = modelLabel;
    this.mowerImage = mowerImage;
    this.mowerImageAnimation = mowerImageAnimation;
    this.mowerName = mowerName;
    this.nestedScrollView = nestedScrollView;
    this.shortcutFrag = shortcutFrag;
    setContainedBinding(this.shortcutFrag);
    this.statusContent = statusContent;
    this.swipeLayout = swipeLayout;
    this.textView19 = textView19;
    this.textViewModel = textViewModel;
    this.versionLabel = versionLabel;
  }

  public abstract void setMower(@Nullable MowerBindingModel mower);

  @Nullable
  public MowerBindingModel getMower() {
    return mMower;
  }

  /**
   * Uses DataBindingUtil's default component. attachToRoot decides whether the view is added to
   * root or root only supplies layout parameters.
   */
  @NonNull
  public static RobotHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RobotHomeLayoutBinding>inflateInternal(inflater, R.layout.robot_home_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static RobotHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RobotHomeLayoutBinding>inflateInternal(inflater, R.layout.robot_home_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from robot_home_layout. The cast assumes it came from that
   * layout.
   */
  public static RobotHomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RobotHomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RobotHomeLayoutBinding)bind(component, view, R.layout.robot_home_layout);
  }
}
