/*
 * Holds the five text views of the secondary-area help layout and provides static ways to get an
 * instance. The inflate overloads inflate R.layout.secondary_area_help through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that already exists. The
 * overloads without a component argument pass on DataBindingUtil's default component. This class
 * declares no bindable variable, so the text views are the only members a caller uses.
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

import selrovik.zaldetec.com.remote20.R;

public abstract class SecondaryAreaHelpBinding extends ViewDataBinding {
  @NonNull
  public final TextView dimensionHelp;

  @NonNull
  public final TextView directionHelp;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView wireDistanceHelp;

  /**
   * The subclass passes the views from its mapped slot array, and each field is assigned once
   * here.
   */
  protected SecondaryAreaHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dimensionHelp, TextView directionHelp, TextView textView7, TextView titleText,
      TextView wireDistanceHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dimensionHelp = dimensionHelp;
    this.directionHelp = directionHelp;
    this.textView7 = textView7;
    this.titleText = titleText;
    this.wireDistanceHelp = wireDistanceHelp;
  }

  @NonNull
  public static SecondaryAreaHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondaryAreaHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<SecondaryAreaHelpBinding>inflateInternal(inflater, R.layout.secondary_area_help, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SecondaryAreaHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondaryAreaHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false for attachToRoot, so the caller has to add the returned root
    // to a container itself.
    return ViewDataBinding.<SecondaryAreaHelpBinding>inflateInternal(inflater, R.layout.secondary_area_help, null, false, bindingComponent);
  }

  @NonNull
  public static SecondaryAreaHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondaryAreaHelpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only if view is the root of secondary_area_help.
    return (SecondaryAreaHelpBinding)bind(bindingComponent, view, R.layout.secondary_area_help);
  }
}
