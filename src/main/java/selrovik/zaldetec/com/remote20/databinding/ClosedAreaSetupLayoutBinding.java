/*
 * Gives typed access to the views of the closed_area_setup_layout layout and to one bindable
 * ClosedArea model, and offers static factories that inflate that layout or attach to a view that
 * is already inflated. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to the matching overload that takes one. Those overloads
 * hand the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete
 * subclass implements setWork and fills the final view fields through the protected constructor.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.ClosedArea;

public abstract class ClosedAreaSetupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView cancelLabel;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline h40guide;

  @NonNull
  public final ImageView send;

  @NonNull
  public final TextView sendLabel;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline v25guide;

  @NonNull
  public final Guideline v75guide;

  /**
   * Holds the model last given to setWork. It stays null until a model is set, and getWork returns
   * it as stored. setWork is abstract here, so the subclass decides which views a new model marks
   * for refresh.
   */
  @Bindable
  protected ClosedArea mWork;

  /**
   * Receives views that the subclass has already looked up. _localFieldCount tells the base class
   * how many observable objects this binding may track. Every view field is final, so this is the
   * only place the fields are set.
   */
  protected ClosedAreaSetupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancel, TextView cancelLabel, Guideline guideline10, Guideline h40guide,
      ImageView send, TextView sendLabel, TextView slogan, TextView textView23, TextView title,
      Guideline v25guide, Guideline v75guide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.cancelLabel = cancelLabel;
    this.guideline10 = guideline10;
    this.h40guide = h40guide;
    this.send = send;
    this.sendLabel = sendLabel;
    this.slogan = slogan;
    this.textView23 = textView23;
    this.title = title;
    this.v25guide = v25guide;
    this.v75guide = v75guide;
  }

  public abstract void setWork(@Nullable ClosedArea work);

  @Nullable
  public ClosedArea getWork() {
    return mWork;
  }

  @NonNull
  public static ClosedAreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps callers of this overload off the deprecated signature
    // below, which does the actual work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClosedAreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is not null, the inflated view is added to root. Otherwise
    // root, when given, only supplies layout params.
    return ViewDataBinding.<ClosedAreaSetupLayoutBinding>inflateInternal(inflater, R.layout.closed_area_setup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClosedAreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClosedAreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the new view is not attached, and the root element's layout attributes
    // have no parent to apply to.
    return ViewDataBinding.<ClosedAreaSetupLayoutBinding>inflateInternal(inflater, R.layout.closed_area_setup_layout, null, false, component);
  }

  public static ClosedAreaSetupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClosedAreaSetupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from closed_area_setup_layout, because bind
    // returns the general ViewDataBinding type.
    return (ClosedAreaSetupLayoutBinding)bind(component, view, R.layout.closed_area_setup_layout);
  }
}
