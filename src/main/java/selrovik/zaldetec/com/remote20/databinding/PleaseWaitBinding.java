/*
 * Gives typed access to the label, progress bar and result image of please_wait and creates
 * bindings for that layout. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.please_wait, and the bind overloads reuse or create the binding for an inflated view.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The three views are
 * supplied once by a subclass through the protected constructor and never change afterwards.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for please_wait: progress, result image and label.
 */
public abstract class PleaseWaitBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView resultImage;

  /**
   * Views arrive in label, progress, resultImage order; the subclass must match this order when
   * casting its slots.
   */
  protected PleaseWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, ProgressBar progress, ImageView resultImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.progress = progress;
    this.resultImage = resultImage;
  }

  @NonNull
  public static PleaseWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PleaseWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is inflated with root's layout parameters but not added to
    // it.
    return ViewDataBinding.<PleaseWaitBinding>inflateInternal(inflater, R.layout.please_wait, root, attachToRoot, component);
  }

  @NonNull
  public static PleaseWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PleaseWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root wherever it is shown.
    return ViewDataBinding.<PleaseWaitBinding>inflateInternal(inflater, R.layout.please_wait, null, false, component);
  }

  public static PleaseWaitBinding bind(@NonNull View view) {
    // Looks up the binding with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PleaseWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root of a please_wait inflation.
    return (PleaseWaitBinding)bind(component, view, R.layout.please_wait);
  }
}
