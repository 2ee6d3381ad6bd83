/*
 * Declares the typed binding for the dialog's image layout. It holds the image resource id and
 * offers static inflate and bind factories, each of which ends in ViewDataBinding, where the
 * concrete binding for R.layout.base_progress_dialog_layout is created. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones that take an
 * explicit component.
 */
package it.valsavik.ambrogiolibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.valsavik.ambrogiolibrary.R;

/**
 * Binding for base_progress_dialog_layout, the image of the password dialog. Its one variable is
 * the image, a drawable resource id.
 */
public abstract class BaseProgressDialogLayoutBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected int mImage;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the image subclass passes
   * 0.
   */
  protected BaseProgressDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public int getImage() {
    return mImage;
  }

  /**
   * Abstract so the concrete binding can mark the image dirty and schedule a rebind when it
   * changes.
   */
  public abstract void setImage(int image);

  @NonNull
  public static BaseProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<BaseProgressDialogLayoutBinding>inflateInternal(inflater, R.layout.base_progress_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BaseProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached anywhere.
    return ViewDataBinding.<BaseProgressDialogLayoutBinding>inflateInternal(inflater, R.layout.base_progress_dialog_layout, null, false, component);
  }

  public static BaseProgressDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseProgressDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was created for base_progress_dialog_layout.
    return (BaseProgressDialogLayoutBinding)bind(component, view, R.layout.base_progress_dialog_layout);
  }
}
