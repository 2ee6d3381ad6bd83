/*
 * Gives callers the six views of the main work settings: a start-time label and value, a duration
 * SeekBar, a stop-time TextView, and two MaterialButtons named cancel and play. The abstract class
 * only stores these views. The subclass finds them and passes them in through the protected
 * constructor, and every inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.l60_work_main_layout.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for l60_work_main_layout: start time, duration bar, stop time and the two buttons.
 */
public abstract class L60WorkMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancel;

  /**
   * Nothing in this class sets the SeekBar's range or listener.
   */
  @NonNull
  public final SeekBar duration;

  @NonNull
  public final MaterialButton play;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTimeLabel;

  @NonNull
  public final TextView stopTime;

  /**
   * Parameters come in name order, not layout order, so subclasses must match them by name. For
   * example, L60WorkMainLayoutBindingImpl passes cancel first, from slot 5.
   */
  protected L60WorkMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancel, SeekBar duration, MaterialButton play, TextView startTime,
      TextView startTimeLabel, TextView stopTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.duration = duration;
    this.play = play;
    this.startTime = startTime;
    this.startTimeLabel = startTimeLabel;
    this.stopTime = stopTime;
  }

  @NonNull
  public static L60WorkMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves the same as the four-argument form, using the default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static L60WorkMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<L60WorkMainLayoutBinding>inflateInternal(inflater, R.layout.l60_work_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static L60WorkMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static L60WorkMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a tree with no parent; because attachToRoot is false, the caller must add getRoot()
    // itself.
    return ViewDataBinding.<L60WorkMainLayoutBinding>inflateInternal(inflater, R.layout.l60_work_main_layout, null, false, component);
  }

  public static L60WorkMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static L60WorkMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result for R.layout.l60_work_main_layout to this class.
    return (L60WorkMainLayoutBinding)bind(component, view, R.layout.l60_work_main_layout);
  }
}
