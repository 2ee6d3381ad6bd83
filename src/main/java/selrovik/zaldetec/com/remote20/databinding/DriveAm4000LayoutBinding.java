/*
 * Gives typed access to drive_am4000_layout. It has public fields for the buttons, joystick,
 * labels and two included layouts, plus five bindable variables (mower, status, btStatus, states,
 * images) whose getters are here and whose setters are left abstract for the concrete binding. The
 * constructor stores the views and registers the two included layouts' bindings as contained
 * bindings of this one. Static inflate and bind factories create or attach the binding, using
 * DataBindingUtil's default component unless one is passed.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.drive.StickLayout;

public abstract class DriveAm4000LayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView changeDirection;

  @NonNull
  public final ImageView charge;

  @NonNull
  public final Guideline guide50v;

  @NonNull
  public final ImageView home;

  @NonNull
  public final StickLayout joystick;

  @NonNull
  public final TextView menuLabel;

  @NonNull
  public final ImageView play;

  /**
   * Holds the binding of an included layout, not a single view.
   */
  @NonNull
  public final RemoteDisplayLayoutBinding remoteDisplay;

  @NonNull
  public final DriveStatusLayoutBinding remoteStatus;

  @NonNull
  public final FrameLayout shortcutFrag;

  @NonNull
  public final ImageView spiral;

  @NonNull
  public final RelativeLayout statusInfo;

  /**
   * The five bindable fields are read through the getters below and changed only through the
   * abstract setters.
   */
  @Bindable
  protected MowerBindingModel mMower;

  @Bindable
  protected BaseRobotStatus mStatus;

  @Bindable
  protected ObservableBoolean mBtStatus;

  /**
   * getStates returns the stored array itself, not a copy.
   */
  @Bindable
  protected String[] mStates;

  /**
   * A primitive int, so it is 0 until setImages is called and is never null.
   */
  @Bindable
  protected int mImages;

  /**
   * The view arguments arrive in the same order as the fields above and are stored one to one.
   */
  protected DriveAm4000LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView changeDirection, ImageView charge, Guideline guide50v, ImageView home,
      StickLayout joystick, TextView menuLabel, ImageView play, RemoteDisplayLayoutBinding remoteDisplay,
      DriveStatusLayoutBinding remoteStatus, FrameLayout shortcutFrag, ImageView spiral,
      RelativeLayout statusInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeDirection = changeDirection;
    this.charge = charge;
    this.guide50v = guide50v;
    this.home = home;
    this.joystick = joystick;
    this.menuLabel = menuLabel;
    this.play = play;
    this.remoteDisplay = remoteDisplay;
    // Each included binding is registered right after it is stored, so both are linked before the
    // constructor returns.
    setContainedBinding(this.remoteDisplay);
    this.remoteStatus = remoteStatus;
    setContainedBinding(this.remoteStatus);
    this.shortcutFrag = shortcutFrag;
    this.spiral = spiral;
    this.statusInfo = statusInfo;
  }

  /**
   * Only the concrete subclass decides how each setter marks its data dirty and rebinds.
   */
  public abstract void setMower(@Nullable MowerBindingModel mower);

  @Nullable
  public MowerBindingModel getMower() {
    return mMower;
  }

  public abstract void setStatus(@Nullable BaseRobotStatus status);

  @Nullable
  public BaseRobotStatus getStatus() {
    return mStatus;
  }

  public abstract void setBtStatus(@Nullable ObservableBoolean btStatus);

  @Nullable
  public ObservableBoolean getBtStatus() {
    return mBtStatus;
  }

  public abstract void setStates(@Nullable String[] states);

  @Nullable
  public String[] getStates() {
    return mStates;
  }

  public abstract void setImages(int images);

  public int getImages() {
    return mImages;
  }

  @NonNull
  public static DriveAm4000LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriveAm4000LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DriveAm4000LayoutBinding>inflateInternal(inflater, R.layout.drive_am4000_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DriveAm4000LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriveAm4000LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and the view is not attached, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<DriveAm4000LayoutBinding>inflateInternal(inflater, R.layout.drive_am4000_layout, null, false, component);
  }

  @NonNull
  public static DriveAm4000LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriveAm4000LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding registered for drive_am4000_layout is a
    // DriveAm4000LayoutBinding.
    return (DriveAm4000LayoutBinding)bind(component, view, R.layout.drive_am4000_layout);
  }
}
