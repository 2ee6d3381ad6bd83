/*
 * Declares the typed binding for the hardware-device list item layout. It holds public references
 * to the layout's five views, three bindable values (a board and two colours), and static
 * factories that inflate or bind that layout. The setters are abstract, so the concrete subclass
 * decides how a change is recorded and redrawn; the getters only return the stored fields. Every
 * factory ends in the base class's inflateInternal or bind with the same layout id, and the
 * shorter overloads just fill in the default binding component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import selrovik.zaldetec.com.remote20.R;

public abstract class SimpleHwdeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final TextView optionalTv;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Written only by the subclass setters; getDevice returns whatever was last set, possibly null.
   */
  @Bindable
  protected BaseBoard mDevice;

  /**
   * Colour ints used directly as colours, not as resource ids: the subclass turns backcolor into a
   * background drawable and passes textcolor to setTextColor.
   */
  @Bindable
  protected int mBackcolor;

  @Bindable
  protected int mTextcolor;

  /**
   * Receives the views already located by the subclass and keeps them in final fields;
   * _localFieldCount is how many observable objects the subclass tracks.
   */
  protected SimpleHwdeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView23, TextView optionalTv, ProgressBar progressbar, TextView textView2,
      TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView23 = imageView23;
    this.optionalTv = optionalTv;
    this.progressbar = progressbar;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  /**
   * Implementations must also register the board for property changes, so that its own updates
   * redraw the row.
   */
  public abstract void setDevice(@Nullable BaseBoard device);

  @Nullable
  public BaseBoard getDevice() {
    return mDevice;
  }

  public abstract void setBackcolor(int backcolor);

  public int getBackcolor() {
    return mBackcolor;
  }

  public abstract void setTextcolor(int textcolor);

  public int getTextcolor() {
    return mTextcolor;
  }

  @NonNull
  public static SimpleHwdeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleHwdeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item layout and returns its binding cast to this type; root and attachToRoot
    // keep their usual LayoutInflater meaning.
    return ViewDataBinding.<SimpleHwdeviceItemBinding>inflateInternal(inflater, R.layout.simple_hwdevice_item, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleHwdeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleHwdeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated row is detached and its root layout params are not
    // resolved against a parent.
    return ViewDataBinding.<SimpleHwdeviceItemBinding>inflateInternal(inflater, R.layout.simple_hwdevice_item, null, false, component);
  }

  @NonNull
  public static SimpleHwdeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleHwdeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout; the cast assumes
    // the view really came from it.
    return (SimpleHwdeviceItemBinding)bind(component, view, R.layout.simple_hwdevice_item);
  }
}
