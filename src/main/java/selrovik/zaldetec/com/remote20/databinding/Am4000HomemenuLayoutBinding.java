/*
 * Typed holder for am4000_homemenu_layout, exposing an included root menu binding named bottom and
 * a FrameLayout named main, with static inflate and bind entry points. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated variants, which inflate or
 * bind through ViewDataBinding and cast the result to this type.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class Am4000HomemenuLayoutBinding extends ViewDataBinding {
  /**
   * The included root menu binding. The constructor registers it with setContainedBinding so it is
   * handled as a child of this binding.
   */
  @NonNull
  public final Am4000RootmenuLayoutBinding bottom;

  @NonNull
  public final FrameLayout main;

  protected Am4000HomemenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Am4000RootmenuLayoutBinding bottom, FrameLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    setContainedBinding(this.bottom);
    this.main = main;
  }

  @NonNull
  public static Am4000HomemenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am4000HomemenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (Am4000HomemenuLayoutBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.am4000_homemenu_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Am4000HomemenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am4000HomemenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (Am4000HomemenuLayoutBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.am4000_homemenu_layout, null, false, component);
  }

  @NonNull
  public static Am4000HomemenuLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am4000HomemenuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (Am4000HomemenuLayoutBinding)bind(component, view, R.layout.am4000_homemenu_layout);
  }
}
