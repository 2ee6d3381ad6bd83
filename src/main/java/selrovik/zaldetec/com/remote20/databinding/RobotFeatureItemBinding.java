/*
 * Declares the typed view holder for the robot_feature_item layout: four public view references, a
 * bindable FeatureViewModel slot, and static factories that either inflate the layout or attach to
 * a view that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with the robot_feature_item layout id. The class is abstract, so what comes back is an instance
 * of a subclass that implements setFeature. Callers hand a model to setFeature, and that subclass
 * pushes its values into the four views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.FeatureViewModel;

public abstract class RobotFeatureItemBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bluetooth;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final TextView title;

  /**
   * Kept protected so that only subclasses write it. It is null until setFeature runs, and
   * getFeature returns whatever was last stored.
   */
  @Bindable
  protected FeatureViewModel mFeature;

  /**
   * The view arguments arrive already located in the inflated hierarchy. _localFieldCount is
   * passed straight to the base class; the concrete subclass supplies it.
   */
  protected RobotFeatureItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bluetooth, TextView description, ImageView imageView16, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetooth = bluetooth;
    this.description = description;
    this.imageView16 = imageView16;
    this.title = title;
  }

  public abstract void setFeature(@Nullable FeatureViewModel feature);

  @Nullable
  public FeatureViewModel getFeature() {
    return mFeature;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the inflated view is added to
   * root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static RobotFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RobotFeatureItemBinding>inflateInternal(inflater, R.layout.robot_feature_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static RobotFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RobotFeatureItemBinding>inflateInternal(inflater, R.layout.robot_feature_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from robot_feature_item instead of inflating a new one. The cast
   * assumes the view came from that layout.
   */
  public static RobotFeatureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RobotFeatureItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RobotFeatureItemBinding)bind(component, view, R.layout.robot_feature_item);
  }
}
