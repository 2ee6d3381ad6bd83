/*
 * Binds one language row: an ImageView exposed as imageView2 and a LangModel.LanguageItemModel
 * held in mLang. Callers set the model with setLang, which the subclass implements, and read it
 * back with getLang. The inflate and bind overloads resolve to R.layout.language_item_layout.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel;

/**
 * Binding for language_item_layout: one language, its flag and name.
 */
public abstract class LanguageItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @Bindable
  protected LangModel.LanguageItemModel mLang;

  protected LanguageItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
  }

  /**
   * Each subclass decides how the model reaches the views; this class only declares the setter.
   */
  public abstract void setLang(@Nullable LangModel.LanguageItemModel lang);

  @Nullable
  public LangModel.LanguageItemModel getLang() {
    // Returns the stored reference itself, so the caller shares the same model object rather than
    // a copy.
    return mLang;
  }

  @NonNull
  public static LanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LanguageItemLayoutBinding>inflateInternal(inflater, R.layout.language_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied; the three-argument form
    // takes a parent for that.
    return ViewDataBinding.<LanguageItemLayoutBinding>inflateInternal(inflater, R.layout.language_item_layout, null, false, component);
  }

  public static LanguageItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LanguageItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result for R.layout.language_item_layout to this type.
    return (LanguageItemLayoutBinding)bind(component, view, R.layout.language_item_layout);
  }
}
