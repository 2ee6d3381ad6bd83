/*
 * Exposes single_area_card_layout as a typed binding whose only view reference is the CardView at
 * its root. The static inflate overloads build the view tree from that layout and return the
 * binding that goes with it. The bind overloads wrap a view that was already inflated from the
 * same layout. The overloads that take no component fall back to DataBindingUtil's default
 * component, and this class declares no bindable variable.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class SingleAreaCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView root;

  protected SingleAreaCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @NonNull
  public static SingleAreaCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component on, so callers that never configure one get the same
    // result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SingleAreaCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding tied to it; with
    // attachToRoot false the parent only supplies layout params and the view is not added to it.
    return ViewDataBinding.<SingleAreaCardLayoutBinding>inflateInternal(inflater, R.layout.single_area_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SingleAreaCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SingleAreaCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned view is detached and carries no layout params from
    // a parent.
    return ViewDataBinding.<SingleAreaCardLayoutBinding>inflateInternal(inflater, R.layout.single_area_card_layout, null, false, component);
  }

  public static SingleAreaCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SingleAreaCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from single_area_card_layout, because bind looks the binding up by that
    // layout id and the cast relies on the match.
    return (SingleAreaCardLayoutBinding)bind(component, view, R.layout.single_area_card_layout);
  }
}
