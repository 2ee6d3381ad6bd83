/*
 * Gives typed access to the pager, the two buttons and linearLayout4 of the connect_registration
 * layout. This binding has no bindable variables. Static factories either inflate the layout or
 * attach to an existing view. Overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one, and those hand this layout's id to ViewDataBinding.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.customviews.ViewPager;

public abstract class ConnectRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Button yesBtn;

  /**
   * Receives the views already resolved by the subclass. Because every field is final, this is the
   * only assignment.
   */
  protected ConnectRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelBtn, LinearLayout linearLayout4, ViewPager pager, Button yesBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.linearLayout4 = linearLayout4;
    this.pager = pager;
    this.yesBtn = yesBtn;
  }

  @NonNull
  public static ConnectRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root. Otherwise
    // root, if given, only provides layout params.
    return ViewDataBinding.<ConnectRegistrationBinding>inflateInternal(inflater, R.layout.connect_registration, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is returned unattached.
    return ViewDataBinding.<ConnectRegistrationBinding>inflateInternal(inflater, R.layout.connect_registration, null, false, component);
  }

  public static ConnectRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from connect_registration, because bind returns the
    // general ViewDataBinding type.
    return (ConnectRegistrationBinding)bind(component, view, R.layout.connect_registration);
  }
}
