/*
 * Declares typed handles and layout variables for area_stat_layout. It holds an included
 * AreaStatScrollLayoutBinding and three bindable variables: a single SecondaryAreaViewModel, a
 * list of them, and an AreaManager. Getters return the stored protected fields. Setters are
 * abstract, so a subclass stores each value and decides how a change reaches the views. Static
 * factories inflate or bind R.layout.area_stat_layout through the ViewDataBinding helpers.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.AreaManager;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel;

public abstract class AreaStatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AreaStatScrollLayoutBinding barLayout;

  /**
   * Protected so the subclass setter can write it, and null until setArea is called.
   */
  @Bindable
  protected SecondaryAreaViewModel mArea;

  /**
   * Holds the list variable as given. Null until setAreaList is called.
   */
  @Bindable
  protected List<SecondaryAreaViewModel> mAreaList;

  @Bindable
  protected AreaManager mAreaManager;

  protected AreaStatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AreaStatScrollLayoutBinding barLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barLayout = barLayout;
    // Marks the included bar layout as held by this binding, so its rebind requests go through
    // this one.
    setContainedBinding(this.barLayout);
  }

  public abstract void setArea(@Nullable SecondaryAreaViewModel area);

  @Nullable
  public AreaManager getAreaManager() {
    // Returns the last value stored by the subclass setter, or null if none was set.
    return mAreaManager;
  }

  @Nullable
  public SecondaryAreaViewModel getArea() {
    return mArea;
  }

  @Nullable
  public List<SecondaryAreaViewModel> getAreaList() {
    // Returns the stored list reference itself, or null before any set.
    return mAreaList;
  }

  public abstract void setAreaManager(@Nullable AreaManager areaManager);

  public abstract void setAreaList(@Nullable List<SecondaryAreaViewModel> areaList);

  @NonNull
  public static AreaStatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AreaStatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.area_stat_layout, attaching it only when attachToRoot is true.
    return ViewDataBinding.<AreaStatLayoutBinding>inflateInternal(inflater, R.layout.area_stat_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AreaStatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AreaStatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is unattached.
    return ViewDataBinding.<AreaStatLayoutBinding>inflateInternal(inflater, R.layout.area_stat_layout, null, false, component);
  }

  public static AreaStatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AreaStatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from area_stat_layout.
    return (AreaStatLayoutBinding)bind(component, view, R.layout.area_stat_layout);
  }
}
