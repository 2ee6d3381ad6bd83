/*
 * Gives code typed access to the views of am4000_profile_layout, chiefly its RecyclerView, and
 * provides the static ways to obtain that binding. Each overload that takes no component fills in
 * DataBindingUtil's default component and forwards to an Object-typed overload. The inflate
 * overloads pass the layout id to ViewDataBinding.inflateInternal, and bind does the same for a
 * view that is already inflated. The data binding library builds the object for that layout id,
 * and it is cast to this type.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for am4000_profile_layout: the list of mowing profiles.
 */
public abstract class Am4000ProfileLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found by id, and never null.
   */
  @NonNull
  public final RecyclerView rview;

  /**
   * The subclass passes the RecyclerView it found, and _localFieldCount is forwarded to the base
   * class unchanged.
   */
  protected Am4000ProfileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rview = rview;
  }

  @NonNull
  public static Am4000ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static Am4000ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters. When it is true, the
    // inflated root is also added to that parent, as LayoutInflater does.
    return ViewDataBinding.<Am4000ProfileLayoutBinding>inflateInternal(inflater, R.layout.am4000_profile_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Am4000ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static Am4000ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the new view is not attached to any container.
    return ViewDataBinding.<Am4000ProfileLayoutBinding>inflateInternal(inflater, R.layout.am4000_profile_layout, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated am4000_profile_layout, because the layout
   * id tells the library which binding to create.
   */
  public static Am4000ProfileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static Am4000ProfileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (Am4000ProfileLayoutBinding)bind(component, view, R.layout.am4000_profile_layout);
  }
}
