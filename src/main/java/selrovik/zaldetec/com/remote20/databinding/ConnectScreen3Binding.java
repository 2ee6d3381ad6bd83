/*
 * Declares typed view fields for a registration screen and one bindable instructions string. Its
 * setter is abstract: a subclass stores the value and rebinds, while getInstructions only returns
 * the stored field. Static inflate and bind overloads pass R.layout.connect_screen3 to the
 * library, filling in the default binding component when the caller gives none. The constructor
 * stores the views it is given and does no lookup of its own.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for connect_screen3: the Connect registration step with its instructions, progress and
 * buttons.
 */
public abstract class ConnectScreen3Binding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so the
   * buttons can be shown or hidden together.
   */
  @NonNull
  public final Group buttonsGroup;

  @NonNull
  public final ImageView connectImage;

  @NonNull
  public final TextView instructionsText;

  @NonNull
  public final MaterialButton nextBtn;

  /**
   * Same kind of Group, letting the progress bar and its text be switched as one unit.
   */
  @NonNull
  public final Group progressGroup;

  @NonNull
  public final ProgressBar registrationProgress;

  @NonNull
  public final TextView registrationProgressText;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final MaterialButton skipBtn;

  /**
   * Written only by the subclass setter, so reading it before any set gives null.
   */
  @Bindable
  protected String mInstructions;

  /**
   * The views arrive already found and cast by the subclass, in the order the parameters list
   * them.
   */
  protected ConnectScreen3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Group buttonsGroup, ImageView connectImage, TextView instructionsText, MaterialButton nextBtn,
      Group progressGroup, ProgressBar registrationProgress, TextView registrationProgressText,
      MaterialButton save, MaterialButton skipBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsGroup = buttonsGroup;
    this.connectImage = connectImage;
    this.instructionsText = instructionsText;
    this.nextBtn = nextBtn;
    this.progressGroup = progressGroup;
    this.registrationProgress = registrationProgress;
    this.registrationProgressText = registrationProgressText;
    this.save = save;
    this.skipBtn = skipBtn;
  }

  /**
   * The implementation stores the value, sets its dirty bit, notifies listeners and schedules a
   * rebind of the instructions text.
   */
  public abstract void setInstructions(@Nullable String instructions);

  @Nullable
  public String getInstructions() {
    // Returns the last value passed to setInstructions; the text view may still show the old one
    // until the next rebind runs.
    return mInstructions;
  }

  @NonNull
  public static ConnectScreen3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ConnectScreen3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ConnectScreen3Binding>inflateInternal(inflater, R.layout.connect_screen3, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectScreen3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ConnectScreen3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConnectScreen3Binding>inflateInternal(inflater, R.layout.connect_screen3, null, false, component);
  }

  public static ConnectScreen3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ConnectScreen3Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a connect_screen3 layout; the cast narrows the general result
    // to this type.
    return (ConnectScreen3Binding)bind(component, view, R.layout.connect_screen3);
  }
}
