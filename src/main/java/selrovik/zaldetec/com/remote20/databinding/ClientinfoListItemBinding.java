/*
 * Holds the clientName, clientImei and deleteBtn views of clientinfo_list_item and has no bound
 * variables. The static inflate and bind methods create that layout, or attach to an existing one,
 * through ViewDataBinding, using the default component unless one is given.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class ClientinfoListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView clientImei;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final ImageButton deleteBtn;

  /**
   * The subclass finds the three views and passes them in; it passes 0 for _localFieldCount
   * because nothing is observed.
   */
  protected ClientinfoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clientImei, TextView clientName, ImageButton deleteBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clientImei = clientImei;
    this.clientName = clientName;
    this.deleteBtn = deleteBtn;
  }

  @NonNull
  public static ClientinfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters but the item is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClientinfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClientinfoListItemBinding>inflateInternal(inflater, R.layout.clientinfo_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ClientinfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClientinfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from a parent.
    return ViewDataBinding.<ClientinfoListItemBinding>inflateInternal(inflater, R.layout.clientinfo_list_item, null, false, component);
  }

  public static ClientinfoListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClientinfoListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated clientinfo_list_item; the base bind finds the binding
    // for that layout id.
    return (ClientinfoListItemBinding)bind(component, view, R.layout.clientinfo_list_item);
  }
}
