/*
 * Abstract binding for secondary_area_wizard_layout that holds two direction buttons and three
 * text views as final fields and has no bindable variables. Each static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with that layout id, and the library returns the
 * concrete subclass registered for it, whose constructor supplies the views.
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

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for secondary_area_wizard_layout: one secondary area of the wizard, its size, distance and
 * direction buttons.
 */
public abstract class SecondaryAreaWizardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton anticlockwise;

  @NonNull
  public final MaterialButton clockwise;

  @NonNull
  public final TextView dimension;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes the views found in the inflated layout in this parameter order;
   * _localFieldCount is the number of observable slots ViewDataBinding reserves.
   */
  protected SecondaryAreaWizardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton anticlockwise, MaterialButton clockwise,
      TextView dimension, TextView distance, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anticlockwise = anticlockwise;
    this.clockwise = clockwise;
    this.dimension = dimension;
    this.distance = distance;
    this.title = title;
  }

  @NonNull
  public static SecondaryAreaWizardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SecondaryAreaWizardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root, as with LayoutInflater.inflate.
    return ViewDataBinding.<SecondaryAreaWizardLayoutBinding>inflateInternal(inflater, R.layout.secondary_area_wizard_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SecondaryAreaWizardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SecondaryAreaWizardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a parent
    // itself.
    return ViewDataBinding.<SecondaryAreaWizardLayoutBinding>inflateInternal(inflater, R.layout.secondary_area_wizard_layout, null, false, component);
  }

  public static SecondaryAreaWizardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SecondaryAreaWizardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of this layout, because the layout id picks the binding class
    // that the cast expects.
    return (SecondaryAreaWizardLayoutBinding)bind(component, view, R.layout.secondary_area_wizard_layout);
  }
}
