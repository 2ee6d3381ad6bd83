/*
 * Wraps the language-settings layout, whose only view exposed to callers is a RecyclerView held in
 * recycler. The inflate and bind overloads all resolve to R.layout.lang_settings_layout. They
 * return this type through the base ViewDataBinding calls, while the subclass supplies the view
 * through the protected constructor.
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
 * Binding for lang_settings_layout: the list of languages.
 */
public abstract class LangSettingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * The subclass finds the RecyclerView and passes it here; the local field count says how many
   * observables it watches.
   */
  protected LangSettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static LangSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LangSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root, and the binding for it is still
    // returned.
    return ViewDataBinding.<LangSettingsLayoutBinding>inflateInternal(inflater, R.layout.lang_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LangSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LangSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied, so the
    // caller attaches getRoot() itself.
    return ViewDataBinding.<LangSettingsLayoutBinding>inflateInternal(inflater, R.layout.lang_settings_layout, null, false, component);
  }

  public static LangSettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LangSettingsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding for R.layout.lang_settings_layout to this type.
    return (LangSettingsLayoutBinding)bind(component, view, R.layout.lang_settings_layout);
  }
}
