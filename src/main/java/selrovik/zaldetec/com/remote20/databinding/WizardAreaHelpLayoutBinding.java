/*
 * Gives typed access to the close button and image of the wizard_area_help_layout layout, and is
 * how callers inflate that layout or attach a binding to a view already inflated from it. Every
 * inflate overload ends in inflateInternal with the same layout id, and both bind overloads end in
 * the base bind with that id, so callers always receive the concrete binding for this layout cast
 * to this type.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class WizardAreaHelpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView image;

  /**
   * The views arrive already located; the constructor only stores them, so a subclass must pass
   * them in the order close, then image.
   */
  protected WizardAreaHelpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton close, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.image = image;
  }

  @NonNull
  public static WizardAreaHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardAreaHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WizardAreaHelpLayoutBinding>inflateInternal(inflater, R.layout.wizard_area_help_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WizardAreaHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardAreaHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is returned detached and
    // gets no layout params from a parent.
    return ViewDataBinding.<WizardAreaHelpLayoutBinding>inflateInternal(inflater, R.layout.wizard_area_help_layout, null, false, component);
  }

  public static WizardAreaHelpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardAreaHelpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from wizard_area_help_layout, because the binding is
    // resolved by the layout id given here.
    return (WizardAreaHelpLayoutBinding)bind(component, view, R.layout.wizard_area_help_layout);
  }
}
