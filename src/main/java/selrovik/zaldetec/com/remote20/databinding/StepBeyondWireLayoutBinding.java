/*
 * Typed holder for step_beyond_wire_layout: three option images named max, med and min, two text
 * views, one more image, and the wire variable of type WireModel. setWire is abstract, so the
 * concrete class decides how the model is stored and shown in the views, while getWire returns
 * mWire. The inflate overloads build the view tree from step_beyond_wire_layout, the shorter ones
 * supplying DataBindingUtil's default component, and bind attaches this binding to a view already
 * inflated from that layout.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WireModel;

public abstract class StepBeyondWireLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView max;

  @NonNull
  public final ImageView med;

  @NonNull
  public final ImageView min;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView title;

  @Bindable
  protected WireModel mWire;

  protected StepBeyondWireLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView19, ImageView max, ImageView med, ImageView min, TextView textView25,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView19 = imageView19;
    this.max = max;
    this.med = med;
    this.min = min;
    this.textView25 = textView25;
    this.title = title;
  }

  /**
   * Implementations store the model in mWire, which getWire reads back.
   */
  public abstract void setWire(@Nullable WireModel wire);

  @Nullable
  public WireModel getWire() {
    return mWire;
  }

  @NonNull
  public static StepBeyondWireLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static StepBeyondWireLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only provides layout params, and the caller adds the
    // returned root itself.
    return ViewDataBinding.<StepBeyondWireLayoutBinding>inflateInternal(inflater, R.layout.step_beyond_wire_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StepBeyondWireLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static StepBeyondWireLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root carries no layout params until it is placed in a
    // container.
    return ViewDataBinding.<StepBeyondWireLayoutBinding>inflateInternal(inflater, R.layout.step_beyond_wire_layout, null, false, component);
  }

  public static StepBeyondWireLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component to the overload that does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static StepBeyondWireLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a step_beyond_wire_layout, because bind resolves the binding by
    // that layout id and the cast depends on it.
    return (StepBeyondWireLayoutBinding)bind(component, view, R.layout.step_beyond_wire_layout);
  }
}
