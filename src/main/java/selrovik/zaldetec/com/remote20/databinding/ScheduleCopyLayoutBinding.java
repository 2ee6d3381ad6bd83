/*
 * Declares the binding for a week-copy layout that holds seven nested day bindings, one per
 * weekday, plus two bindable inputs: the index of the day to disable and a click listener shared
 * by every day. The concrete subclass implements the two setters and turns the inputs into per-day
 * label, disabled state and listener when it rebinds. Callers get an instance from an inflate or
 * bind factory and then set the two inputs. The day bindings are final and fixed at construction.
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

import selrovik.zaldetec.com.remote20.R;

public abstract class ScheduleCopyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DayCopyLayoutBinding fry;

  @NonNull
  public final DayCopyLayoutBinding mon;

  @NonNull
  public final DayCopyLayoutBinding sat;

  @NonNull
  public final DayCopyLayoutBinding sun;

  @NonNull
  public final DayCopyLayoutBinding thu;

  @NonNull
  public final DayCopyLayoutBinding tue;

  @NonNull
  public final DayCopyLayoutBinding wed;

  /**
   * Starts at 0, so until a caller sets it, the first full rebind disables the mon day.
   */
  @Bindable
  protected int mDisabledDay;

  /**
   * May be null; the subclass passes it unchanged to all seven day bindings.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  protected ScheduleCopyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DayCopyLayoutBinding fry, DayCopyLayoutBinding mon, DayCopyLayoutBinding sat,
      DayCopyLayoutBinding sun, DayCopyLayoutBinding thu, DayCopyLayoutBinding tue,
      DayCopyLayoutBinding wed) {
    // Each day binding is registered with setContainedBinding right after assignment, so a rebind
    // requested by that child is routed up through this binding instead of running on its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.fry = fry;
    setContainedBinding(this.fry);
    this.mon = mon;
    setContainedBinding(this.mon);
    this.sat = sat;
    setContainedBinding(this.sat);
    this.sun = sun;
    setContainedBinding(this.sun);
    this.thu = thu;
    setContainedBinding(this.thu);
    this.tue = tue;
    setContainedBinding(this.tue);
    this.wed = wed;
    setContainedBinding(this.wed);
  }

  /**
   * Implementations store the value, set its dirty bit, notify observers and schedule a rebind.
   */
  public abstract void setDisabledDay(int disabledDay);

  public int getDisabledDay() {
    return mDisabledDay;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Inflates with the default binding component; when attachToRoot is false, root only supplies
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static ScheduleCopyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with an explicit binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static ScheduleCopyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleCopyLayoutBinding>inflateInternal(inflater, R.layout.schedule_copy_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleCopyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the returned root is not attached anywhere.
   */
  @NonNull
  @Deprecated
  public static ScheduleCopyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduleCopyLayoutBinding>inflateInternal(inflater, R.layout.schedule_copy_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from schedule_copy_layout; the cast expects that layout.
   */
  public static ScheduleCopyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleCopyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScheduleCopyLayoutBinding)bind(component, view, R.layout.schedule_copy_layout);
  }
}
