/*
 * Holds typed references to the views of drive_layout and provides the static entry points that
 * inflate or bind that layout. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with R.layout.drive_layout, and the binding created
 * there is cast to this type. A concrete subclass such as DriveLayoutBindingImpl finds the views
 * and passes them to the protected constructor. The fields are final, set once in that
 * constructor, and point at views owned by the inflated hierarchy.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.drive.StickLayout;

public abstract class DriveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView charge;

  @NonNull
  public final MaterialButton connectBtn;

  /**
   * This field is nullable because DriveLayoutBindingImpl passes null for it, so callers must
   * check it before use.
   */
  @Nullable
  public final Guideline guide50h;

  @NonNull
  public final Guideline guide50v;

  @NonNull
  public final ImageView home;

  @NonNull
  public final StickLayout joystick;

  @NonNull
  public final FrameLayout menuContent;

  @NonNull
  public final TextView menuLabel;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView spiral;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textView26;

  /**
   * _localFieldCount is the number of observable local ids the subclass tracks;
   * DriveLayoutBindingImpl passes 0.
   */
  protected DriveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView charge, MaterialButton connectBtn, Guideline guide50h, Guideline guide50v,
      ImageView home, StickLayout joystick, FrameLayout menuContent, TextView menuLabel,
      ImageView play, ProgressBar progress, ImageView spiral, TextView status, TextView textView26) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charge = charge;
    this.connectBtn = connectBtn;
    this.guide50h = guide50h;
    this.guide50v = guide50v;
    this.home = home;
    this.joystick = joystick;
    this.menuContent = menuContent;
    this.menuLabel = menuLabel;
    this.play = play;
    this.progress = progress;
    this.spiral = spiral;
    this.status = status;
    this.textView26 = textView26;
  }

  @NonNull
  public static DriveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds at the time of the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object. The
   * generated DataBindingComponent class can be passed as the value for the
   * bindingComponent parameter.
   */
  @Deprecated
  @NonNull
  public static DriveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on inflateInternal returning the binding built for R.layout.drive_layout.
    return (DriveLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.drive_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DriveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object. The
   * generated DataBindingComponent class can be passed as the value for the
   * bindingComponent parameter.
   */
  @Deprecated
  @NonNull
  public static DriveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With root null and attachToRoot false, the inflated view has no parent, so the caller must
    // attach it.
    return (DriveLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.drive_layout, null, false, bindingComponent);
  }

  public static DriveLayoutBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated drive_layout hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object. The
   * generated DataBindingComponent class can be passed as the value for the
   * bindingComponent parameter.
   */
  @Deprecated
  public static DriveLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passes the layout id so the returned binding belongs to drive_layout; the cast depends on
    // that.
    return (DriveLayoutBinding)bind(bindingComponent, view, R.layout.drive_layout);
  }
}
