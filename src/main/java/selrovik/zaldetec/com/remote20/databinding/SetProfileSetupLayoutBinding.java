/*
 * Gives typed access to the set_profile_setup_layout view tree. The static inflate and bind
 * factories create a binding for that layout or attach one to an existing view. The returned
 * object exposes the layout's image, text and guideline views as final fields, plus a bindable
 * profile variable. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one, and that
 * overload does the actual inflateInternal or bind call. setProfile is abstract, so the subclass
 * decides how a profile reaches the views, and the images reflect nothing until a profile is set.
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
import selrovik.zaldetec.com.remote20.bindingmodels.SetProfileModel;

public abstract class SetProfileSetupLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView cancelLabel;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline h40guide;

  @NonNull
  public final ImageView p1;

  @NonNull
  public final ImageView p2;

  @NonNull
  public final ImageView p3;

  @NonNull
  public final ImageView send;

  @NonNull
  public final TextView sendLabel;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline v25guide;

  @NonNull
  public final Guideline v75guide;

  /**
   * Holds the model last passed to setProfile. It is protected so the subclass can read it while
   * binding and when a click arrives, and it is null until a profile is set.
   */
  @Bindable
  protected SetProfileModel mProfile;

  /**
   * Receives views the subclass has already located and stores them as they are; _localFieldCount
   * tells the base class how many observable objects this binding tracks.
   */
  protected SetProfileSetupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancel, TextView cancelLabel, Guideline guideline10, Guideline h40guide,
      ImageView p1, ImageView p2, ImageView p3, ImageView send, TextView sendLabel, TextView slogan,
      TextView title, Guideline v25guide, Guideline v75guide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.cancelLabel = cancelLabel;
    this.guideline10 = guideline10;
    this.h40guide = h40guide;
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    this.send = send;
    this.sendLabel = sendLabel;
    this.slogan = slogan;
    this.title = title;
    this.v25guide = v25guide;
    this.v75guide = v75guide;
  }

  public abstract void setProfile(@Nullable SetProfileModel profile);

  /**
   * Returns whatever setProfile stored, or null if no profile has been set yet.
   */
  @Nullable
  public SetProfileModel getProfile() {
    return mProfile;
  }

  @NonNull
  public static SetProfileSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one; the inflated layout joins root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance that is used by the binding methods in
   * the inflated View hierarchy.
   */
  @Deprecated
  @NonNull
  public static SetProfileSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetProfileSetupLayoutBinding>inflateInternal(
        inflater, R.layout.set_profile_setup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SetProfileSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance that is used by the binding methods in
   * the inflated View hierarchy.
   */
  @Deprecated
  @NonNull
  public static SetProfileSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<SetProfileSetupLayoutBinding>inflateInternal(inflater, R.layout.set_profile_setup_layout, null, false, component);
  }

  @NonNull
  public static SetProfileSetupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance that is used by the binding methods in
   * the bound View hierarchy.
   */
  @Deprecated
  @NonNull
  public static SetProfileSetupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the binding made for view is the set_profile_setup_layout one,
    // then narrows the result to this type.
    return (SetProfileSetupLayoutBinding)bind(component, view, R.layout.set_profile_setup_layout);
  }
}
