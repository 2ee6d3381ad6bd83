/*
 * Declares the views of charge_until_setup_layout and the ChargeUntil they show, leaving setCharge
 * and all binding work to a subclass. The static inflate and bind methods resolve that layout id
 * through ViewDataBinding and use the default component unless one is passed in.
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
import selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil;

public abstract class ChargeUntilSetupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView cancelLabel;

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
   * Set by setCharge in the subclass and returned by getCharge; it is null until a model is set.
   */
  @Bindable
  protected ChargeUntil mCharge;

  /**
   * Takes the views the subclass has already found; _localFieldCount is the number of observed
   * objects that the subclass tracks.
   */
  protected ChargeUntilSetupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Abstract so that the subclass can store the model and mark its own dirty bits.
   */
  public abstract void setCharge(@Nullable ChargeUntil Charge);

  @Nullable
  public ChargeUntil getCharge() {
    return mCharge;
  }

  @NonNull
  public static ChargeUntilSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is false, root still supplies layout
    // parameters but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargeUntilSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChargeUntilSetupLayoutBinding>inflateInternal(inflater, R.layout.charge_until_setup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChargeUntilSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargeUntilSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is neither attached nor given layout parameters
    // from a parent.
    return ViewDataBinding.<ChargeUntilSetupLayoutBinding>inflateInternal(inflater, R.layout.charge_until_setup_layout, null, false, component);
  }

  public static ChargeUntilSetupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargeUntilSetupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated charge_until_setup_layout; the base bind finds the
    // binding for that layout id, and the result is cast.
    return (ChargeUntilSetupLayoutBinding)bind(component, view, R.layout.charge_until_setup_layout);
  }
}
