/*
 * Declares the binding for a DIY schedule screen: two cycle time bars, two week-day pickers and
 * several text views, all driven by one Defs.ScheduleDIYModel. The concrete subclass implements
 * setSchedule and maps the model's working days, border-clean days and two cycles onto these
 * views. It also writes week-day picker edits back into the model when a schedule is set.
 * Instances come from the inflate or bind factories.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.valsavik.ambrogiolibrary.customview.CycleTimeBar;
import it.valsavik.ambrogiolibrary.customview.WeekView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

public abstract class ScheduleDiyLayoutBinding extends ViewDataBinding {
  /**
   * View references are final and assigned once in the constructor; titleWeek and titleBorder
   * receive no bound values.
   */
  @NonNull
  public final CycleTimeBar cycleTimeBar1;

  @NonNull
  public final CycleTimeBar cycleTimeBar2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleBorder;

  @NonNull
  public final TextView titleCycle2;

  @NonNull
  public final TextView titleWeek;

  @NonNull
  public final WeekView weekClean;

  @NonNull
  public final WeekView weekView2;

  /**
   * Null until setSchedule is called; while it is null, the subclass fills the pickers with 0 and
   * the cycle bars with null.
   */
  @Bindable
  protected Defs.ScheduleDIYModel mSchedule;

  /**
   * _localFieldCount is the number of observed objects; the subclass passes 1, for the schedule.
   */
  protected ScheduleDiyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CycleTimeBar cycleTimeBar1, CycleTimeBar cycleTimeBar2, TextView textView2,
      TextView titleBorder, TextView titleCycle2, TextView titleWeek, WeekView weekClean,
      WeekView weekView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cycleTimeBar1 = cycleTimeBar1;
    this.cycleTimeBar2 = cycleTimeBar2;
    this.textView2 = textView2;
    this.titleBorder = titleBorder;
    this.titleCycle2 = titleCycle2;
    this.titleWeek = titleWeek;
    this.weekClean = weekClean;
    this.weekView2 = weekView2;
  }

  /**
   * Implementations also start observing the given model, so its property notifications trigger
   * partial rebinds.
   */
  public abstract void setSchedule(@Nullable Defs.ScheduleDIYModel schedule);

  @Nullable
  public Defs.ScheduleDIYModel getSchedule() {
    return mSchedule;
  }

  /**
   * Inflates with the default binding component; when attachToRoot is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ScheduleDiyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with an explicit binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static ScheduleDiyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleDiyLayoutBinding>inflateInternal(inflater, R.layout.schedule_diy_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleDiyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the returned root is not attached anywhere.
   */
  @NonNull
  @Deprecated
  public static ScheduleDiyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduleDiyLayoutBinding>inflateInternal(inflater, R.layout.schedule_diy_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from schedule_diy_layout; the cast expects that layout.
   */
  public static ScheduleDiyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleDiyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScheduleDiyLayoutBinding)bind(component, view, R.layout.schedule_diy_layout);
  }
}
