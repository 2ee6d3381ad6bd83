/*
 * Typed holder for splash_screen: the logo, the firmware update text, the long-operation text and
 * a CircularProgressBar, plus the updateStatus variable of type BRAppResourceStatus.
 * setUpdateStatus is abstract, and the subclass turns the status into text, progress and
 * visibility on these views, while getUpdateStatus returns what was stored. The inflate overloads
 * without a component use DataBindingUtil's default one, and bind wraps a view already inflated
 * from splash_screen.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.BRAppResourceStatus;
import selrovik.zaldetec.com.remote20.customviews.CircularProgressBar;

public abstract class SplashScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView firmwareUpdate;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView longTime;

  /**
   * Custom progress view that the subclass fills with the status's progress value.
   */
  @NonNull
  public final CircularProgressBar progress;

  @Bindable
  protected BRAppResourceStatus mUpdateStatus;

  protected SplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firmwareUpdate, ImageView logo, TextView longTime, CircularProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firmwareUpdate = firmwareUpdate;
    this.logo = logo;
    this.longTime = longTime;
    this.progress = progress;
  }

  /**
   * Implementations store the value in mUpdateStatus, which getUpdateStatus reads back.
   */
  public abstract void setUpdateStatus(@Nullable BRAppResourceStatus updateStatus);

  @Nullable
  public BRAppResourceStatus getUpdateStatus() {
    return mUpdateStatus;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only provides layout params, and the caller adds the root
    // view itself.
    return ViewDataBinding.<SplashScreenBinding>inflateInternal(inflater, R.layout.splash_screen, root, attachToRoot, component);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout params from a container.
    return ViewDataBinding.<SplashScreenBinding>inflateInternal(inflater, R.layout.splash_screen, null, false, component);
  }

  public static SplashScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SplashScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a splash_screen layout for the cast to hold.
    return (SplashScreenBinding)bind(component, view, R.layout.splash_screen);
  }
}
