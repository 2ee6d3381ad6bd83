/*
 * Declares the four typed view fields and the inflate/bind factories for the am2000_menu_layout
 * screen: a content LinearLayout, the menu RecyclerView, a slogan TextView and a save Button. The
 * constructor only stores the views that the subclass has already found, and the factories hand
 * the layout id to ViewDataBinding, which builds the concrete class.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import selrovik.zaldetec.com.remote20.R;

/**
 * The layout has no bindable variables, so this base type offers only views and factories.
 */
public abstract class Am2000MenuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView menu;

  @NonNull
  public final TextView menuSlogan;

  @NonNull
  public final Button saveBtn;

  /**
   * _localFieldCount is the number of observed objects; the subclass passes 0.
   */
  protected Am2000MenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, RecyclerView menu, TextView menuSlogan, Button saveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.menu = menu;
    this.menuSlogan = menuSlogan;
    this.saveBtn = saveBtn;
  }

  @NonNull
  public static Am2000MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am2000MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Am2000MenuLayoutBinding>inflateInternal(inflater, R.layout.am2000_menu_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Am2000MenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am2000MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Am2000MenuLayoutBinding>inflateInternal(inflater, R.layout.am2000_menu_layout, null, false, component);
  }

  @NonNull
  public static Am2000MenuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am2000MenuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (Am2000MenuLayoutBinding)bind(component, view, R.layout.am2000_menu_layout);
  }
}
