/*
 * Declares the views and the rain sensor model variable of line200_rain_layout, and offers static
 * ways to inflate that layout or bind an existing view of it; the concrete subclass supplies
 * setModel and the view updates.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

public abstract class Line200RainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final Button disabled;

  @NonNull
  public final Button pause;

  @NonNull
  public final Button restart;

  @NonNull
  public final TextView textView2;

  /**
   * Kept here so getModel can read it; the subclass assigns it each time setModel runs.
   */
  @Bindable
  protected Defs.RainSensorModel mModel;

  /**
   * The subclass passes in the views after it maps the layout, and each public view field is
   * final, so it is never replaced.
   */
  protected Line200RainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, Button disabled, Button pause, Button restart, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.disabled = disabled;
    this.pause = pause;
    this.restart = restart;
    this.textView2 = textView2;
  }

  public abstract void setModel(@Nullable Defs.RainSensorModel model);

  @Nullable
  public Defs.RainSensorModel getModel() {
    return mModel;
  }

  @NonNull
  public static Line200RainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; the overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Line200RainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds this layout's binding, and attachToRoot decides whether the inflated
    // view is added to root.
    return ViewDataBinding.<Line200RainLayoutBinding>inflateInternal(inflater, R.layout.line200_rain_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Line200RainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Line200RainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the layout is inflated detached, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<Line200RainLayoutBinding>inflateInternal(inflater, R.layout.line200_rain_layout, null, false, component);
  }

  public static Line200RainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Line200RainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must be the root of line200_rain_layout.
    return (Line200RainLayoutBinding)bind(component, view, R.layout.line200_rain_layout);
  }
}
