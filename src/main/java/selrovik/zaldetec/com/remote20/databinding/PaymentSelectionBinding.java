/*
 * Gives typed access to the message TextView and the credit card and voucher buttons of
 * payment_selection, and creates bindings for that layout. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal with R.layout.payment_selection; the bind overloads look up or
 * create the binding for a view already inflated from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass locates the three views and passes them to
 * the protected constructor, after which they cannot be replaced.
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

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for payment_selection: the message and the two ways to pay.
 */
public abstract class PaymentSelectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton creditcardBtn;

  @NonNull
  public final TextView messageTxt;

  @NonNull
  public final MaterialButton voucherBtn;

  /**
   * Parameter order is creditcardBtn, messageTxt, voucherBtn; a subclass must pass views in this
   * order or the fields point at the wrong widgets.
   */
  protected PaymentSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton creditcardBtn, TextView messageTxt, MaterialButton voucherBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditcardBtn = creditcardBtn;
    this.messageTxt = messageTxt;
    this.voucherBtn = voucherBtn;
  }

  @NonNull
  public static PaymentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PaymentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only for layout parameters and the new view stays
    // detached.
    return ViewDataBinding.<PaymentSelectionBinding>inflateInternal(inflater, R.layout.payment_selection, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller places the returned root into a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PaymentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: any layout parameters from a parent are not applied.
    return ViewDataBinding.<PaymentSelectionBinding>inflateInternal(inflater, R.layout.payment_selection, null, false, component);
  }

  public static PaymentSelectionBinding bind(@NonNull View view) {
    // Uses the default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PaymentSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from payment_selection; a view from another layout would not
    // yield this binding type.
    return (PaymentSelectionBinding)bind(component, view, R.layout.payment_selection);
  }
}
