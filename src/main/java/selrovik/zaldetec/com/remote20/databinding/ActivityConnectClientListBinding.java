/*
 * Declares the typed binding of the connect client list screen: the included app bar's own binding
 * and the RecyclerView. It also offers static factories that inflate the layout or bind a view
 * that is already inflated. Each factory without a component passes DataBindingUtil's default
 * component to its overload. That overload hands this layout id to ViewDataBinding, so every path
 * builds on the same layout.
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
 * Binding for activity_connect_client_list: the app bar (toolbar_layout) and the list of Connect clients.
 */
public abstract class ActivityConnectClientListBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayoutBinding appBar;

  @NonNull
  public final RecyclerView list;

  /**
   * _localFieldCount is the number of observed fields; ActivityConnectClientListBindingImpl passes
   * 1, for appBar.
   */
  protected ActivityConnectClientListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarLayoutBinding appBar, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.list = list;
    // Links appBar to this binding as its container, so a rebind the app bar requests is run
    // through this binding.
    setContainedBinding(this.appBar);
  }

  @NonNull
  public static ActivityConnectClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the new view is only measured against root, not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityConnectClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectClientListBinding>inflateInternal(inflater, R.layout.activity_connect_client_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectClientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityConnectClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is neither attached nor given layout params from a container.
    return ViewDataBinding.<ActivityConnectClientListBinding>inflateInternal(inflater, R.layout.activity_connect_client_list, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_connect_client_list, using the default component.
   */
  public static ActivityConnectClientListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityConnectClientListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks this binding's implementation, which is why the cast holds.
    return (ActivityConnectClientListBinding)bind(component, view, R.layout.activity_connect_client_list);
  }
}
