/*
 * Exposes the RecyclerView of mower_shortcut_layout as a public final field and offers static ways
 * to obtain a binding. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, while bind wraps a view that is already inflated. Each overload
 * without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), so every path reaches the same layout id. The concrete
 * subclass finds the list and supplies it through the constructor.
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
 * Binding for mower_shortcut_layout: the row of shortcut commands.
 */
public abstract class MowerShortcutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView shortcut;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register;
   * the shortcut list arrives already found.
   */
  protected MowerShortcutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView shortcut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shortcut = shortcut;
  }

  @NonNull
  public static MowerShortcutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MowerShortcutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<MowerShortcutLayoutBinding>inflateInternal(inflater, R.layout.mower_shortcut_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MowerShortcutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a detached view: it passes no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MowerShortcutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MowerShortcutLayoutBinding>inflateInternal(inflater, R.layout.mower_shortcut_layout, null, false, component);
  }

  public static MowerShortcutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MowerShortcutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from mower_shortcut_layout, whose id is passed to bind.
    return (MowerShortcutLayoutBinding)bind(component, view, R.layout.mower_shortcut_layout);
  }
}
