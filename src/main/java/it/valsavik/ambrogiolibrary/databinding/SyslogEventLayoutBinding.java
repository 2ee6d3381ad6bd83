/*
 * Declares the typed binding for one syslog timeline event. It exposes the marker image and the
 * row layout as public fields and holds two bindable variables, the event and the timeline helper.
 * The setters are abstract, so the objects returned by the inflate and bind factories are concrete
 * subclasses. The non-deprecated factories pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated ones.
 */
package it.valsavik.ambrogiolibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.valsavik.ambrogiolibrary.R;
import it.valsavik.ambrogiolibrary.syslog.SyslogEvent;
import it.valsavik.ambrogiolibrary.syslog.SyslogUiHelper;

/**
 * Binding for syslog_event_layout, one event of the syslog timeline: the state marker (container)
 * and the row (main); variables info (the event) and helper (the timeline's helper).
 */
public abstract class SyslogEventLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the views found while inflating.
   */
  @NonNull
  public final ImageView container;

  @NonNull
  public final LinearLayout main;

  // variables
  @Nullable
  @Bindable
  protected SyslogEvent mInfo;

  @Nullable
  @Bindable
  protected SyslogUiHelper mHelper;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected SyslogEventLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView container, LinearLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.main = main;
  }

  /**
   * Returns the last event set; it is null until setInfo is called.
   */
  @Nullable
  public SyslogEvent getInfo() {
    return mInfo;
  }

  public abstract void setInfo(@Nullable SyslogEvent info);

  /**
   * Returns the last helper set; like info, it starts as null.
   */
  @Nullable
  public SyslogUiHelper getHelper() {
    return mHelper;
  }

  public abstract void setHelper(@Nullable SyslogUiHelper helper);

  @NonNull
  public static SyslogEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SyslogEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is left
    // unattached.
    return ViewDataBinding.<SyslogEventLayoutBinding>inflateInternal(inflater, R.layout.syslog_event_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SyslogEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SyslogEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the view itself.
    return ViewDataBinding.<SyslogEventLayoutBinding>inflateInternal(inflater, R.layout.syslog_event_layout, null, false, component);
  }

  public static SyslogEventLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyslogEventLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was created for syslog_event_layout.
    return (SyslogEventLayoutBinding)bind(component, view, R.layout.syslog_event_layout);
  }
}
