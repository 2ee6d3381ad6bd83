/*
 * Holds typed references to the views of the set_automanual_layout layout and one bindable
 * CommandPresenter. It offers static factories that either inflate that layout or attach to a view
 * that is already inflated. The concrete subclass receives the views through this constructor and
 * implements setPresenter. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, so callers obtain instances only through these
 * methods.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.connect.CommandPresenter;

public abstract class SetAutomanualLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat autoSw;

  @NonNull
  public final TextView automanualLabel;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView cancelLabel;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final ImageView send;

  @NonNull
  public final TextView sendLabel;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline v25guide;

  @NonNull
  public final Guideline v75guide;

  /**
   * The subclass's click handling reads this field when a click happens rather than copying it
   * into views, so it may be set before or after the listeners are attached; it stays null until
   * setPresenter runs.
   */
  @Bindable
  protected CommandPresenter mPresenter;

  /**
   * Views must arrive in exactly this parameter order, because the subclass passes them from fixed
   * slots of its bindings array; reordering here without matching the subclass casts would swap or
   * mis-cast views.
   */
  protected SetAutomanualLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat autoSw, TextView automanualLabel, ImageView cancel, TextView cancelLabel,
      Guideline guideline10, ImageView send, TextView sendLabel, TextView slogan, TextView title,
      Guideline v25guide, Guideline v75guide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoSw = autoSw;
    this.automanualLabel = automanualLabel;
    this.cancel = cancel;
    this.cancelLabel = cancelLabel;
    this.guideline10 = guideline10;
    this.send = send;
    this.sendLabel = sendLabel;
    this.slogan = slogan;
    this.title = title;
    this.v25guide = v25guide;
    this.v75guide = v75guide;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setPresenter(@Nullable CommandPresenter presenter);

  @Nullable
  public CommandPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static SetAutomanualLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetAutomanualLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetAutomanualLayoutBinding>inflateInternal(inflater, R.layout.set_automanual_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SetAutomanualLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetAutomanualLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SetAutomanualLayoutBinding>inflateInternal(inflater, R.layout.set_automanual_layout, null, false, component);
  }

  public static SetAutomanualLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetAutomanualLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from set_automanual_layout; the cast relies on
    // that layout id resolving to this binding class.
    return (SetAutomanualLayoutBinding)bind(component, view, R.layout.set_automanual_layout);
  }
}
