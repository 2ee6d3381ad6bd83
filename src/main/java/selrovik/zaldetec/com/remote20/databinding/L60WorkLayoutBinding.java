/*
 * Exposes the work screen as a title TextView plus two nested bindings, one for the main work
 * settings and one for the advanced options, so callers reach the inner views through main and
 * advanced. The inflate and bind overloads resolve to R.layout.l60_work_layout. The subclass
 * supplies the title and the two inner bindings through the protected constructor.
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

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for l60_work_layout: the title, the main work settings (l60_work_main_layout) and the
 * advanced ones (l60_advanced_layout).
 */
public abstract class L60WorkLayoutBinding extends ViewDataBinding {
  @NonNull
  public final L60AdvancedLayoutBinding advanced;

  @NonNull
  public final L60WorkMainLayoutBinding main;

  @NonNull
  public final TextView title;

  protected L60WorkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      L60AdvancedLayoutBinding advanced, L60WorkMainLayoutBinding main, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advanced = advanced;
    this.main = main;
    this.title = title;
    // Registering each inner binding ties it to this one as its container, so the inner bindings'
    // rebind requests go up to this binding instead of running on their own.
    setContainedBinding(this.advanced);
    setContainedBinding(this.main);
  }

  @NonNull
  public static L60WorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; callers with their own component pass it to
    // the next overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static L60WorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<L60WorkLayoutBinding>inflateInternal(inflater, R.layout.l60_work_layout, root, attachToRoot, component);
  }

  @NonNull
  public static L60WorkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static L60WorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent and attachToRoot is false, so the caller must add getRoot() to the
    // view hierarchy.
    return ViewDataBinding.<L60WorkLayoutBinding>inflateInternal(inflater, R.layout.l60_work_layout, null, false, component);
  }

  public static L60WorkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static L60WorkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for R.layout.l60_work_layout to this type.
    return (L60WorkLayoutBinding)bind(component, view, R.layout.l60_work_layout);
  }
}
