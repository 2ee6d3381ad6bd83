/*
 * Declares the views and the model slot for the schedule_setup2 layout, plus the static factories
 * that inflate or bind that layout. The concrete subclass is picked by the data binding runtime
 * through inflateInternal or bind; it fills the view fields and implements setCycle. The
 * non-deprecated inflate and bind overloads pass the default binding component to the deprecated
 * ones, so every path ends at layout schedule_setup2.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel;

public abstract class ScheduleSetup2Binding extends ViewDataBinding {
  /**
   * Written by the subclass in setCycle. getCycle returns it as is, so it stays null until a model
   * has been set.
   */
  @Bindable
  protected TimeCycleViewModel mCycle;

  public final ImageView area5;

  public final ImageView area6;

  public final ImageView imageView8;

  public final ImageView imageView9;

  public final Button saveBtn;

  /**
   * The views arrive already found in the inflated tree. The fields are final, so a binding keeps
   * the same view objects for its whole lifetime.
   */
  protected ScheduleSetup2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView area5, ImageView area6, ImageView imageView8, ImageView imageView9, Button saveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.area5 = area5;
    this.area6 = area6;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.saveBtn = saveBtn;
  }

  public abstract void setCycle(@Nullable TimeCycleViewModel cycle);

  @Nullable
  public TimeCycleViewModel getCycle() {
    return mCycle;
  }

  /**
   * Uses the default binding component. attachToRoot follows LayoutInflater rules: when true, the
   * new tree is added to root.
   */
  @NonNull
  public static ScheduleSetup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ScheduleSetup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleSetup2Binding>inflateInternal(inflater, R.layout.schedule_setup2, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleSetup2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ScheduleSetup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<ScheduleSetup2Binding>inflateInternal(inflater, R.layout.schedule_setup2, null, false, component);
  }

  public static ScheduleSetup2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ScheduleSetup2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding class to build over the existing view tree.
    return (ScheduleSetup2Binding)bind(component, view, R.layout.schedule_setup2);
  }
}
