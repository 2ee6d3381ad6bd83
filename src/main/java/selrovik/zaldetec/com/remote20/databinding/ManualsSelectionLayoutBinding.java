/*
 * Declares a binding for the manuals selection layout that exposes a RecyclerView and a TextView
 * as public fields, with static helpers to inflate R.layout.manuals_selection_layout or wrap an
 * existing view. It declares no bindable variable, so it only gives typed access to those two
 * views.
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
import androidx.recyclerview.widget.RecyclerView;

import selrovik.zaldetec.com.remote20.R;

public abstract class ManualsSelectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView manuals;

  @NonNull
  public final TextView spannable;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; both views must already be resolved by
   * the caller.
   */
  protected ManualsSelectionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView manuals, TextView spannable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manuals = manuals;
    this.spannable = spannable;
  }

  @NonNull
  public static ManualsSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the deprecated overload takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManualsSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManualsSelectionLayoutBinding>inflateInternal(inflater, R.layout.manuals_selection_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ManualsSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManualsSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return ViewDataBinding.<ManualsSelectionLayoutBinding>inflateInternal(inflater, R.layout.manuals_selection_layout, null, false, component);
  }

  public static ManualsSelectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManualsSelectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from manuals_selection_layout rather than inflating a new one.
    return (ManualsSelectionLayoutBinding)bind(component, view, R.layout.manuals_selection_layout);
  }
}
