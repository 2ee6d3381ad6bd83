/*
 * Gives typed access to charge_until_layout, which holds cancel and send controls with labels,
 * title, slogan and time texts, a WeekView and four Guidelines. It also declares four bindable
 * variables: title, slogan, a ChargeUntil model and a CommandPresenter. Each variable has an
 * abstract setter and a getter that returns its protected field. The static inflate and bind
 * factories look the binding up by R.layout.charge_until_layout. A caller inflates or binds, then
 * sets the variables; how setting them refreshes the views is left to the concrete subclass.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.valsavik.ambrogiolibrary.customview.WeekView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.connect.CommandPresenter;
import selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil;

public abstract class ChargeUntilLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView cancelLabel;

  /**
   * Guidelines are positioning aids with no content; they are exposed like every other view that
   * has an ID.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline h40guide;

  @NonNull
  public final ImageView send;

  @NonNull
  public final TextView sendLabel;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline v25guide;

  @NonNull
  public final Guideline v75guide;

  @NonNull
  public final WeekView weekView;

  /**
   * Backing fields for the four variables. The getters return them as they are, so each stays null
   * until the subclass stores a value.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSlogan;

  @Bindable
  protected ChargeUntil mCharge;

  @Bindable
  protected CommandPresenter mPresenter;

  /**
   * Only stores the views; unlike the charge settings binding, this layout has no contained
   * binding to register.
   */
  protected ChargeUntilLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancel, TextView cancelLabel, Guideline guideline10, Guideline h40guide,
      ImageView send, TextView sendLabel, TextView slogan, TextView time, TextView title,
      Guideline v25guide, Guideline v75guide, WeekView weekView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.cancelLabel = cancelLabel;
    this.guideline10 = guideline10;
    this.h40guide = h40guide;
    this.send = send;
    this.sendLabel = sendLabel;
    this.slogan = slogan;
    this.time = time;
    this.title = title;
    this.v25guide = v25guide;
    this.v75guide = v75guide;
    this.weekView = weekView;
  }

  /**
   * The getters read only the protected fields, so a subclass setter must assign the matching
   * field for its getter to see the value.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSlogan(@Nullable String slogan);

  @Nullable
  public String getSlogan() {
    return mSlogan;
  }

  public abstract void setCharge(@Nullable ChargeUntil charge);

  @Nullable
  public ChargeUntil getCharge() {
    return mCharge;
  }

  public abstract void setPresenter(@Nullable CommandPresenter presenter);

  @Nullable
  public CommandPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ChargeUntilLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargeUntilLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChargeUntilLayoutBinding>inflateInternal(inflater, R.layout.charge_until_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChargeUntilLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargeUntilLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view is neither attached nor given layout params by a
    // parent.
    return ViewDataBinding.<ChargeUntilLayoutBinding>inflateInternal(inflater, R.layout.charge_until_layout, null, false, component);
  }

  public static ChargeUntilLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargeUntilLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from charge_until_layout.
    return (ChargeUntilLayoutBinding)bind(component, view, R.layout.charge_until_layout);
  }
}
