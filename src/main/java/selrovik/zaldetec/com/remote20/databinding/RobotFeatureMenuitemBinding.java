/*
 * Declares the typed view holder for robot_feature_menuitem: its image and title views, plus
 * static factories that inflate the layout or wrap an existing view. It declares no bindable
 * model, so callers fill imageV and titleV directly.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class RobotFeatureMenuitemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageV;

  @NonNull
  public final TextView titleV;

  /**
   * Both views arrive already located in the inflated hierarchy. The local field count comes from
   * the subclass.
   */
  protected RobotFeatureMenuitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageV, TextView titleV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageV = imageV;
    this.titleV = titleV;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static RobotFeatureMenuitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotFeatureMenuitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RobotFeatureMenuitemBinding>inflateInternal(inflater, R.layout.robot_feature_menuitem, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static RobotFeatureMenuitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotFeatureMenuitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RobotFeatureMenuitemBinding>inflateInternal(inflater, R.layout.robot_feature_menuitem, null, false, component);
  }

  /**
   * Wraps a view already inflated from robot_feature_menuitem. The cast assumes it came from that
   * layout.
   */
  public static RobotFeatureMenuitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RobotFeatureMenuitemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RobotFeatureMenuitemBinding)bind(component, view, R.layout.robot_feature_menuitem);
  }
}
