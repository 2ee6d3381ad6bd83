/*
 * Declares the typed binding for the garage item layout. It exposes each view of that layout as a
 * final field and holds the mower model and the listener that a concrete subclass binds. The
 * inflate overloads without a component argument pass DataBindingUtil's default component on to
 * the deprecated overloads. Those overloads call inflateInternal with R.layout.garage_item_layout,
 * and bind does the same for a view that already exists. The setters are abstract, so the subclass
 * decides how assigning a mower or presenter schedules a rebind; the getters here only return the
 * stored fields.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.garage.OnGarageListener;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class GarageItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ImageView connect;

  @NonNull
  public final MaterialButton deleteBtn;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView modelLabel;

  @NonNull
  public final ImageView mowerImage;

  @NonNull
  public final MaterialButton name;

  @NonNull
  public final TextView revision;

  @NonNull
  public final TextView revisionLabel;

  @NonNull
  public final MaterialButton settinsBtn;

  @NonNull
  public final TextView update;

  /**
   * Assigned through setMower, which also starts observing the new object; the subclass reads it
   * when rebinding and hands it to every click callback.
   */
  @Bindable
  protected MowerBindingModel mMower;

  /**
   * Receives the item's click events and may stay null, in which case clicks are dropped instead
   * of forwarded.
   */
  @Bindable
  protected OnGarageListener mPresenter;

  /**
   * Takes views that the subclass has already located in the inflated hierarchy; _localFieldCount
   * tells the base class how many observable variables it tracks, and the subclass passes 1, for
   * the mower.
   */
  protected GarageItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier2, ImageView connect, MaterialButton deleteBtn,
      ConstraintLayout linearLayout3, MaterialCardView materialCardView, TextView model,
      TextView modelLabel, ImageView mowerImage, MaterialButton name, TextView revision,
      TextView revisionLabel, MaterialButton settinsBtn, TextView update) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier2 = barrier2;
    this.connect = connect;
    this.deleteBtn = deleteBtn;
    this.linearLayout3 = linearLayout3;
    this.materialCardView = materialCardView;
    this.model = model;
    this.modelLabel = modelLabel;
    this.mowerImage = mowerImage;
    this.name = name;
    this.revision = revision;
    this.revisionLabel = revisionLabel;
    this.settinsBtn = settinsBtn;
    this.update = update;
  }

  public abstract void setMower(@Nullable MowerBindingModel mower);

  @Nullable
  public MowerBindingModel getMower() {
    return mMower;
  }

  public abstract void setPresenter(@Nullable OnGarageListener presenter);

  @Nullable
  public OnGarageListener getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static GarageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GarageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GarageItemLayoutBinding>inflateInternal(inflater, R.layout.garage_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GarageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GarageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<GarageItemLayoutBinding>inflateInternal(inflater, R.layout.garage_item_layout, null, false, component);
  }

  public static GarageItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GarageItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an already inflated hierarchy instead of inflating a new one; the
    // layout id selects which binding class is built.
    return (GarageItemLayoutBinding)bind(component, view, R.layout.garage_item_layout);
  }
}
