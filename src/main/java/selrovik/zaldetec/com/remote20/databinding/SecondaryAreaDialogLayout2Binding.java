/*
 * Declares the view fields and the bindable area model for the secondary-area dialog layout, and
 * the static ways to get an instance. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The overloads without a component argument pass on DataBindingUtil's default component. The
 * subclass fills the final view fields once through the constructor and supplies setArea, which
 * has to store the model in mArea and schedule a rebind, because getArea only returns that field.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

public abstract class SecondaryAreaDialogLayout2Binding extends ViewDataBinding {
  @NonNull
  public final Button back;

  @NonNull
  public final ImageButton distanceMinus;

  @NonNull
  public final ImageButton distancePlus;

  @NonNull
  public final ConstraintLayout distanceSettings;

  @NonNull
  public final TextView distanceTitle;

  @NonNull
  public final TextView distanceValue;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageButton percentageMinus;

  @NonNull
  public final ImageButton percentagePlus;

  @NonNull
  public final ConstraintLayout percentageSettings;

  @NonNull
  public final TextView percentageTitle;

  @NonNull
  public final Button save;

  @NonNull
  public final LinearLayout saveSettings;

  /**
   * The model read by the binding expressions. It is null until setArea is called, and the
   * subclass copes with null by showing default values.
   */
  @Bindable
  protected Defs.SecondaryAreaModel mArea;

  /**
   * _localFieldCount is the number of observable objects the subclass can register. Every view
   * argument comes from the slot array filled when the layout was mapped.
   */
  protected SecondaryAreaDialogLayout2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button back, ImageButton distanceMinus, ImageButton distancePlus,
      ConstraintLayout distanceSettings, TextView distanceTitle, TextView distanceValue,
      LinearLayout linearLayout, ImageButton percentageMinus, ImageButton percentagePlus,
      ConstraintLayout percentageSettings, TextView percentageTitle, Button save,
      LinearLayout saveSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.distanceMinus = distanceMinus;
    this.distancePlus = distancePlus;
    this.distanceSettings = distanceSettings;
    this.distanceTitle = distanceTitle;
    this.distanceValue = distanceValue;
    this.linearLayout = linearLayout;
    this.percentageMinus = percentageMinus;
    this.percentagePlus = percentagePlus;
    this.percentageSettings = percentageSettings;
    this.percentageTitle = percentageTitle;
    this.save = save;
    this.saveSettings = saveSettings;
  }

  /**
   * Implementations store the model, start observing it and mark the bindings dirty. Null is
   * accepted.
   */
  public abstract void setArea(@Nullable Defs.SecondaryAreaModel area);

  @Nullable
  public Defs.SecondaryAreaModel getArea() {
    return mArea;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters and the returned binding's
   * root is not added to it.
   */
  @NonNull
  public static SecondaryAreaDialogLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondaryAreaDialogLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.secondary_area_dialog_layout2 and returns the binding built for that
    // layout with the given component.
    return ViewDataBinding.<SecondaryAreaDialogLayout2Binding>inflateInternal(inflater, R.layout.secondary_area_dialog_layout2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SecondaryAreaDialogLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondaryAreaDialogLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false for attachToRoot, so the inflated view stands alone until the
    // caller adds it somewhere.
    return ViewDataBinding.<SecondaryAreaDialogLayout2Binding>inflateInternal(inflater, R.layout.secondary_area_dialog_layout2, null, false, bindingComponent);
  }

  @NonNull
  public static SecondaryAreaDialogLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondaryAreaDialogLayout2Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if view is the root of secondary_area_dialog_layout2.
    return (SecondaryAreaDialogLayout2Binding)bind(bindingComponent, view, R.layout.secondary_area_dialog_layout2);
  }
}
