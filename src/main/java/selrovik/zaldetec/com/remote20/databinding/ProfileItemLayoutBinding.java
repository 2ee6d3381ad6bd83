/*
 * Declares the binding for a list item showing one mowing profile, holding the bindable
 * ProfileItemModel that the subclass applies to the views. The static inflate overloads all end in
 * inflateInternal with the profile_item_layout resource, and the bind overloads attach to a view
 * already inflated from it; the ones without a component argument fill in DataBindingUtil's
 * default component. The getter returns the stored field, while storing a new profile is left to
 * the subclass so that it can also start observing it and schedule the update.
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
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.ProfileModel;

/**
 * Binding for profile_item_layout: one mowing profile, its picture and a check mark when selected.
 */
public abstract class ProfileItemLayoutBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setProfile; assigning it directly would neither observe the
   * model nor refresh the views.
   */
  @Bindable
  protected ProfileModel.ProfileItemModel mProfile;

  protected ProfileItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation registers the profile for change callbacks, marks it dirty and requests a
   * rebind, so the views update on the next pass rather than at once.
   */
  public abstract void setProfile(@Nullable ProfileModel.ProfileItemModel profile);

  @Nullable
  public ProfileModel.ProfileItemModel getProfile() {
    return mProfile;
  }

  /**
   * With a parent given, attachToRoot decides whether the inflated root is added to it; the parent
   * is also used to resolve the root's layout parameters.
   */
  @NonNull
  public static ProfileItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ProfileItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileItemLayoutBinding>inflateInternal(inflater, R.layout.profile_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the root's layout_ parameters are not resolved
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ProfileItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ProfileItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root and false for attach gives a detached view tree for the caller to
    // place.
    return ViewDataBinding.<ProfileItemLayoutBinding>inflateInternal(inflater, R.layout.profile_item_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated profile_item_layout, since the lookup is done by that
   * layout id.
   */
  public static ProfileItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ProfileItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from profile_item_layout.
    return (ProfileItemLayoutBinding)bind(component, view, R.layout.profile_item_layout);
  }
}
