/*
 * Typed holder for sound_settings_layout. It exposes five views from the layout and the sounds
 * variable, a SoundModel that the concrete subclass pushes into those views. setSounds is
 * abstract, so storing the model and reacting to it are left to the subclass, while getSounds
 * reads back mSounds. The static inflate and bind overloads mirror each other: the shorter ones
 * fill in DataBindingUtil's default component, and the longer ones inflate or attach
 * sound_settings_layout and cast the result to this type.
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

public abstract class SoundSettingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView off;

  @NonNull
  public final ImageView on;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView title;

  @Bindable
  protected SoundModel mSounds;

  protected SoundSettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView19, ImageView off, ImageView on, TextView textView25, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView19 = imageView19;
    this.off = off;
    this.on = on;
    this.textView25 = textView25;
    this.title = title;
  }

  /**
   * Implementations store the model in mSounds, which is what getSounds returns.
   */
  public abstract void setSounds(@Nullable SoundModel sounds);

  @Nullable
  public SoundModel getSounds() {
    return mSounds;
  }

  @NonNull
  public static SoundSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SoundSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only provides layout params, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<SoundSettingsLayoutBinding>inflateInternal(inflater, R.layout.sound_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SoundSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SoundSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no layout params until it is added somewhere.
    return ViewDataBinding.<SoundSettingsLayoutBinding>inflateInternal(inflater, R.layout.sound_settings_layout, null, false, component);
  }

  public static SoundSettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SoundSettingsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a sound_settings_layout; the cast relies on bind resolving the
    // binding by that layout id.
    return (SoundSettingsLayoutBinding)bind(component, view, R.layout.sound_settings_layout);
  }
}
