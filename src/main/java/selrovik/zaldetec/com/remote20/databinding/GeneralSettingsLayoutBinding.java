/*
 * Declares the typed binding for the general settings layout. It combines three nested bindings
 * for included sections with a few plain views and six settings variables. The constructor links
 * each nested binding to this outer binding through setContainedBinding as soon as it is stored.
 * The variable setters are abstract and left to a concrete subclass, while the getters return the
 * protected fields. The inflate and bind entry points resolve R.layout.general_settings_layout and
 * fall back to DataBindingUtil's default component when none is given.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SoundModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.UnitsModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WireModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WireShiftModel;

public abstract class GeneralSettingsLayoutBinding extends ViewDataBinding {
  /**
   * This field holds a nested binding for an included section, not a view; the section's own views
   * are reached through that binding's fields.
   */
  @NonNull
  public final BleMarkerLayoutBinding bleMarker;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final LangSettingsLayoutBinding lang;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView title;

  @NonNull
  public final WireShiftLayoutBinding wireShift;

  /**
   * This variable is a primitive int, so unlike the model variables it reads 0 rather than null
   * until it is set.
   */
  @Bindable
  protected int mProgramId;

  @Bindable
  protected SoundModel mSound;

  @Bindable
  protected UnitsModel mUnits;

  @Bindable
  protected WireModel mWire;

  @Bindable
  protected WireShiftModel mWireshift;

  /**
   * It has the same WireShiftModel type as mWireshift, so one model type serves both variables.
   */
  @Bindable
  protected WireShiftModel mBlemarker;

  protected GeneralSettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BleMarkerLayoutBinding bleMarker, ImageView imageView21, LangSettingsLayoutBinding lang,
      TextView textView18, TextView title, WireShiftLayoutBinding wireShift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleMarker = bleMarker;
    // Only the three nested bindings get this call; the plain ImageView and TextView fields are
    // stored as they are.
    setContainedBinding(this.bleMarker);
    this.imageView21 = imageView21;
    this.lang = lang;
    setContainedBinding(this.lang);
    this.textView18 = textView18;
    this.title = title;
    this.wireShift = wireShift;
    setContainedBinding(this.wireShift);
  }

  public abstract void setProgramId(int programId);

  public int getProgramId() {
    return mProgramId;
  }

  public abstract void setSound(@Nullable SoundModel sound);

  @Nullable
  public SoundModel getSound() {
    return mSound;
  }

  public abstract void setUnits(@Nullable UnitsModel units);

  @Nullable
  public UnitsModel getUnits() {
    return mUnits;
  }

  public abstract void setWire(@Nullable WireModel wire);

  @Nullable
  public WireModel getWire() {
    return mWire;
  }

  public abstract void setWireshift(@Nullable WireShiftModel wireshift);

  @Nullable
  public WireShiftModel getWireshift() {
    return mWireshift;
  }

  public abstract void setBlemarker(@Nullable WireShiftModel blemarker);

  @Nullable
  public WireShiftModel getBlemarker() {
    return mBlemarker;
  }

  @NonNull
  public static GeneralSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated settings layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GeneralSettingsLayoutBinding>inflateInternal(inflater, R.layout.general_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GeneralSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<GeneralSettingsLayoutBinding>inflateInternal(inflater, R.layout.general_settings_layout, null, false, component);
  }

  public static GeneralSettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeneralSettingsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps a view hierarchy already inflated from this layout instead of inflating a new one.
    return (GeneralSettingsLayoutBinding)bind(component, view, R.layout.general_settings_layout);
  }
}
