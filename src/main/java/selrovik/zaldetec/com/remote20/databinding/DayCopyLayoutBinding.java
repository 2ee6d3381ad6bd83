/*
 * Declares three bindable variables for a day chip, a click listener, a disabled flag and a label,
 * with getters that return the stored fields and abstract setters left to a subclass. It has no
 * view fields: the only view is the root chip, kept privately by the subclass. Static inflate and
 * bind overloads pass R.layout.day_copy_layout to the library, with the default binding component
 * filled in when none is given.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for day_copy_layout: one weekday chip of the schedule copy dialog. Its variables are set
 * by ScheduleCopyLayoutBindingImpl.
 */
public abstract class DayCopyLayoutBinding extends ViewDataBinding {
  /**
   * Null until set; the subclass hands it to the chip as its click listener.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * A primitive, so it reads false until set, which leaves the chip enabled.
   */
  @Bindable
  protected boolean mDisabled;

  /**
   * Null until set; used as the chip's text.
   */
  @Bindable
  protected String mLabel;

  /**
   * Takes no views, since the layout exposes none by id.
   */
  protected DayCopyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setDisabled(boolean disabled);

  public boolean getDisabled() {
    // Returns the stored flag, which may be newer than what the chip shows before the next rebind.
    return mDisabled;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static DayCopyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DayCopyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<DayCopyLayoutBinding>inflateInternal(inflater, R.layout.day_copy_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DayCopyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DayCopyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DayCopyLayoutBinding>inflateInternal(inflater, R.layout.day_copy_layout, null, false, component);
  }

  public static DayCopyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DayCopyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a day_copy_layout; the cast narrows the general result to this
    // type.
    return (DayCopyLayoutBinding)bind(component, view, R.layout.day_copy_layout);
  }
}
