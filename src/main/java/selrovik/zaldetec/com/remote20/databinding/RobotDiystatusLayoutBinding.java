/*
 * Declares the binding base for the status layout. It holds final references to seven views of
 * robot_diystatus_layout plus three bindable values, exposes getters for those values, and leaves
 * their setters abstract for the implementing class. The static inflate methods create a binding
 * for that layout and bind attaches one to an existing view. The two-argument bind and the
 * three-argument inflate pass DataBindingUtil's default component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RobotDiystatusLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier3;
  @NonNull
  public final com.google.android.material.chip.Chip chip;
  @NonNull
  public final android.widget.TextView detail;
  @NonNull
  public final android.widget.TextView error;
  @NonNull
  public final android.widget.TextView label;
  @NonNull
  public final android.widget.TextView robotStatus;
  @NonNull
  public final android.widget.LinearLayout statusContent;
  /**
   * These are protected so the implementing class can assign them in its setters; the getters
   * return whatever was last stored, and getStates returns the stored array itself.
   */
  @Bindable
  protected selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus mStatus;
  @Bindable
  protected java.lang.String[] mStates;
  @Bindable
  protected int mImages;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the view arguments
   * are assigned as given, with no null check here.
   */
  protected RobotDiystatusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier barrier3, com.google.android.material.chip.Chip chip,
      android.widget.TextView detail, android.widget.TextView error, android.widget.TextView label,
      android.widget.TextView robotStatus, android.widget.LinearLayout statusContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier3 = barrier3;
    this.chip = chip;
    this.detail = detail;
    this.error = error;
    this.label = label;
    this.robotStatus = robotStatus;
    this.statusContent = statusContent;
  }
  public abstract void setStatus(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus Status);
  @Nullable
  public selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus getStatus() {
    return mStatus;
  }
  public abstract void setStates(@Nullable java.lang.String[] States);
  @Nullable
  public java.lang.String[] getStates() {
    return mStates;
  }
  public abstract void setImages(int Images);
  public int getImages() {
    return mImages;
  }
  /**
   * The inflated root is attached to root only when attachToRoot is true; root may be null, in
   * which case no parent supplies layout parameters.
   */
  @NonNull
  public static RobotDiystatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RobotDiystatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RobotDiystatusLayoutBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.robot_diystatus_layout, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static RobotDiystatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RobotDiystatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RobotDiystatusLayoutBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.robot_diystatus_layout, null, false, component);
  }
  /**
   * Attaches a binding to a view already inflated from robot_diystatus_layout instead of inflating
   * a new one; the cast assumes the view came from that layout.
   */
  public static RobotDiystatusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static RobotDiystatusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RobotDiystatusLayoutBinding)bind(component, view, selrovik.zaldetec.com.remote20.R.layout.robot_diystatus_layout);
  }
}
