/*
 * Declares the RecyclerView of features_robot_layout and static entry points that inflate or bind
 * that layout. A subclass finds the list and passes it to the constructor. There are no variables,
 * so the binding only gives typed access to the view.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for features_robot_layout: the list of the robot's features.
 */
public abstract class FeaturesRobotLayoutBinding extends ViewDataBinding {
  /**
   * The binding itself never sets an adapter or reads this list; callers do that.
   */
  @NonNull
  public final RecyclerView features;

  /**
   * _localFieldCount is the number of observed fields, and the view arrives already found.
   */
  protected FeaturesRobotLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView features) {
    super(_bindingComponent, _root, _localFieldCount);
    this.features = features;
  }

  @NonNull
  public static FeaturesRobotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FeaturesRobotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies the layout params for the inflated view.
    return ViewDataBinding.<FeaturesRobotLayoutBinding>inflateInternal(inflater, R.layout.features_robot_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FeaturesRobotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FeaturesRobotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is not attached anywhere.
    return ViewDataBinding.<FeaturesRobotLayoutBinding>inflateInternal(inflater, R.layout.features_robot_layout, null, false, component);
  }

  public static FeaturesRobotLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from features_robot_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FeaturesRobotLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id and casts it to this type.
    return (FeaturesRobotLayoutBinding)bind(component, view, R.layout.features_robot_layout);
  }
}
