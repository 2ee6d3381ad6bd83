package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

/**
 * Binding for secondary_area_layout: one secondary area, its colour, name, share of the lawn and
 * distance.
 */
public abstract class SecondaryAreaLayoutBinding extends ViewDataBinding {
  @Bindable
  protected Defs.SecondaryAreaModel mArea;

  protected SecondaryAreaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setArea(@Nullable Defs.SecondaryAreaModel area);

  @Nullable
  public Defs.SecondaryAreaModel getArea() {
    return mArea;
  }

  @NonNull
  public static SecondaryAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SecondaryAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SecondaryAreaLayoutBinding>inflateInternal(inflater, R.layout.secondary_area_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SecondaryAreaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SecondaryAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SecondaryAreaLayoutBinding>inflateInternal(inflater, R.layout.secondary_area_layout, null, false, component);
  }

  public static SecondaryAreaLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SecondaryAreaLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SecondaryAreaLayoutBinding)bind(component, view, R.layout.secondary_area_layout);
  }
}
