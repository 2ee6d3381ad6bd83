/*
 * Declares the views of the scheduleday_settings_layout layout: a title, a help text, an add
 * button, a RecyclerView and a nested help-layout binding. It also holds the static factories that
 * inflate or bind that layout. No binding variable is declared, so the fields are plain view
 * references that the concrete subclass created by the runtime fills in. Every inflate and bind
 * overload ends at layout scheduleday_settings_layout, and the non-deprecated ones supply the
 * default binding component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

public abstract class ScheduledaySettingsLayoutBinding extends ViewDataBinding {
  public final MaterialButton addLayout;

  public final TextView help;

  /**
   * An included layout is exposed through its own binding object rather than as raw views.
   */
  public final ScheduleHelpLayoutBinding helpLayout;

  public final RecyclerView rview;

  public final TextView title;

  protected ScheduledaySettingsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton addLayout, TextView help,
      ScheduleHelpLayoutBinding helpLayout, RecyclerView rview, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLayout = addLayout;
    this.help = help;
    this.helpLayout = helpLayout;
    // Links the child binding to this one, so the child's rebind requests go through the parent
    // and both are refreshed together. It has to follow the assignment above, since it reads the
    // field.
    setContainedBinding(this.helpLayout);
    this.rview = rview;
    this.title = title;
  }

  @NonNull
  public static ScheduledaySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ScheduledaySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root, as with LayoutInflater.
    return ViewDataBinding.<ScheduledaySettingsLayoutBinding>inflateInternal(inflater, R.layout.scheduleday_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduledaySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ScheduledaySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ScheduledaySettingsLayoutBinding>inflateInternal(inflater, R.layout.scheduleday_settings_layout, null, false, component);
  }

  public static ScheduledaySettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ScheduledaySettingsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the runtime which binding class to build over the existing view tree.
    return (ScheduledaySettingsLayoutBinding)bind(component, view, R.layout.scheduleday_settings_layout);
  }
}
