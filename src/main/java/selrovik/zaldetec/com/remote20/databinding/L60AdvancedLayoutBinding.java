/*
 * Holds the four views of the advanced-options layout: a header row with its icon and two check
 * boxes, all public and final so callers can read them and attach listeners. Each inflate and bind
 * overload ends in a ViewDataBinding call with R.layout.l60_advanced_layout. The concrete subclass
 * finds the views and supplies them through the protected constructor.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for l60_advanced_layout: the header that folds the advanced options and their two checks.
 */
public abstract class L60AdvancedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final CheckBox noGrass;

  @NonNull
  public final CheckBox noPit;

  /**
   * Subclasses pass the views in this order. _localFieldCount is the number of observable fields
   * the subclass watches, which L60AdvancedLayoutBindingImpl sets to zero.
   */
  protected L60AdvancedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout header, ImageView headerIcon, CheckBox noGrass, CheckBox noPit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.headerIcon = headerIcon;
    this.noGrass = noGrass;
    this.noPit = noPit;
  }

  @NonNull
  public static L60AdvancedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component from DataBindingUtil, which is null when none has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static L60AdvancedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<L60AdvancedLayoutBinding>inflateInternal(inflater, R.layout.l60_advanced_layout, root, attachToRoot, component);
  }

  @NonNull
  public static L60AdvancedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static L60AdvancedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller gets a detached tree and must add
    // getRoot() to a view itself.
    return ViewDataBinding.<L60AdvancedLayoutBinding>inflateInternal(inflater, R.layout.l60_advanced_layout, null, false, component);
  }

  public static L60AdvancedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static L60AdvancedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns plain ViewDataBinding. The layout id
    // names the layout the view is expected to come from.
    return (L60AdvancedLayoutBinding)bind(component, view, R.layout.l60_advanced_layout);
  }
}
