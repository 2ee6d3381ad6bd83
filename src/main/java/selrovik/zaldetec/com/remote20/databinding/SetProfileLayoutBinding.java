/*
 * Holds typed references to the views of set_profile_layout, plus four bindable values: two
 * strings, a CommandPresenter and a SetProfileModel. It offers factories that inflate the layout
 * or attach to an inflated view. Setters are abstract; the subclass implements them by marking
 * each change dirty and rebinding. Getters return the last value stored, or null before any set.
 * All factories end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout id.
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
import selrovik.zaldetec.com.remote20.arch.ui.connect.CommandPresenter;
import selrovik.zaldetec.com.remote20.bindingmodels.SetProfileModel;

public abstract class SetProfileLayoutBinding extends ViewDataBinding {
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
   * Shown in the title view when the subclass rebinds.
   */
  @Bindable
  protected String mTitle;

  /**
   * Shown in the slogan view when the subclass rebinds.
   */
  @Bindable
  protected String mSlogan;

  @Bindable
  protected CommandPresenter mPresenter;

  /**
   * Must be an observable object, since the subclass registers it for change callbacks; its
   * profile index chooses which of the three image views gets the accent tint.
   */
  @Bindable
  protected SetProfileModel mProfile;

  /**
   * Parameter order must match the casts in the subclass constructor, which takes each view from a
   * fixed slot of its bindings array.
   */
  protected SetProfileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSlogan(@Nullable String slogan);

  @Nullable
  public String getSlogan() {
    return mSlogan;
  }

  public abstract void setPresenter(@Nullable CommandPresenter presenter);

  @Nullable
  public CommandPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * In the subclass, replacing the model also moves the change registration to the new object.
   */
  public abstract void setProfile(@Nullable SetProfileModel profile);

  @Nullable
  public SetProfileModel getProfile() {
    return mProfile;
  }

  @NonNull
  public static SetProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetProfileLayoutBinding>inflateInternal(inflater, R.layout.set_profile_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SetProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must place the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SetProfileLayoutBinding>inflateInternal(inflater, R.layout.set_profile_layout, null, false, component);
  }

  public static SetProfileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetProfileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from set_profile_layout; the cast assumes that layout id
    // resolves to this binding class.
    return (SetProfileLayoutBinding)bind(component, view, R.layout.set_profile_layout);
  }
}
