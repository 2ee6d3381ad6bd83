/*
 * Holds the eight views of the grass sensibility screen and creates instances from
 * R.layout.grass_sensibility_layout. The views are a switch with its description, instruction
 * texts, a seek bar with its value text, a title and a save button. Every factory ends in
 * inflateInternal or bind with that one layout id, and the shorter overloads fill in the default
 * binding component. The view fields are final and set once in the constructor, and no bindable
 * variables are declared.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class GrassSensibilityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat autosetup;

  @NonNull
  public final TextView autosetupDesc;

  @NonNull
  public final TextView instructionLabel;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final Button save;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView valueText;

  /**
   * Subclasses pass in the views already cast from their mapped slots; _localFieldCount is the
   * number of observable fields they track.
   */
  protected GrassSensibilityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat autosetup, TextView autosetupDesc, TextView instructionLabel,
      TextView instructions, Button save, AppCompatSeekBar seekbar, TextView title,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autosetup = autosetup;
    this.autosetupDesc = autosetupDesc;
    this.instructionLabel = instructionLabel;
    this.instructions = instructions;
    this.save = save;
    this.seekbar = seekbar;
    this.title = title;
    this.valueText = valueText;
  }

  @NonNull
  public static GrassSensibilityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static GrassSensibilityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<GrassSensibilityLayoutBinding>inflateInternal(inflater, R.layout.grass_sensibility_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GrassSensibilityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static GrassSensibilityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for the parent, so the returned root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<GrassSensibilityLayoutBinding>inflateInternal(inflater, R.layout.grass_sensibility_layout, null, false, component);
  }

  @NonNull
  public static GrassSensibilityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static GrassSensibilityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a grass_sensibility_layout inflation, because the result is
    // cast to this type.
    return (GrassSensibilityLayoutBinding)bind(component, view, R.layout.grass_sensibility_layout);
  }
}
