/*
 * Holds the views and bindable inputs of remote_display_layout: a connect button, the included
 * status layout's own binding, and five variables (mower, btStatus, status, states, images).
 * Callers get an instance from an inflate overload, or from bind on a view that already exists,
 * and then push data through the abstract setters, which a concrete subclass must implement. The
 * getters only read back the protected fields. Every factory path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.remote_display_layout, using the default
 * binding component unless a component object is passed.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

/**
 * Binding for remote_display_layout: the robot's status display (robot_diystatus_layout) and the
 * connect button.
 */
public abstract class RemoteDisplayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton connectBtn;

  /**
   * This is the binding object of the included status layout, not a plain View, so its own views
   * and variables are reached through it.
   */
  @NonNull
  public final RobotDiystatusLayoutBinding statusInfo;

  @Bindable
  protected MowerBindingModel mMower;

  @Bindable
  protected ObservableBoolean mBtStatus;

  @Bindable
  protected BaseRobotStatus mStatus;

  @Bindable
  protected String[] mStates;

  @Bindable
  protected int mImages;

  protected RemoteDisplayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton connectBtn, RobotDiystatusLayoutBinding statusInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectBtn = connectBtn;
    this.statusInfo = statusInfo;
    // This has to come after the assignment above, because setContainedBinding receives
    // this.statusInfo, which is still null before that line runs. It ties the included binding to
    // this one.
    setContainedBinding(this.statusInfo);
  }

  /**
   * Abstract: the implementing subclass decides how a new mower is stored and when the views
   * update, while getMower only returns mMower.
   */
  public abstract void setMower(@Nullable MowerBindingModel mower);

  @Nullable
  public MowerBindingModel getMower() {
    return mMower;
  }

  public abstract void setBtStatus(@Nullable ObservableBoolean btStatus);

  @Nullable
  public ObservableBoolean getBtStatus() {
    return mBtStatus;
  }

  public abstract void setStatus(@Nullable BaseRobotStatus status);

  @Nullable
  public BaseRobotStatus getStatus() {
    return mStatus;
  }

  public abstract void setStates(@Nullable String[] states);

  @Nullable
  public String[] getStates() {
    return mStates;
  }

  public abstract void setImages(int images);

  /**
   * Returns 0 until a value is assigned to mImages, because int fields default to zero.
   */
  public int getImages() {
    return mImages;
  }

  /**
   * Inflates remote_display_layout with the app-wide default binding component. root and
   * attachToRoot behave as they do in LayoutInflater.inflate.
   */
  @NonNull
  public static RemoteDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RemoteDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RemoteDisplayLayoutBinding>inflateInternal(inflater, R.layout.remote_display_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static RemoteDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RemoteDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RemoteDisplayLayoutBinding>inflateInternal(inflater, R.layout.remote_display_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from remote_display_layout. The cast in the
   * two-argument bind assumes that layout.
   */
  public static RemoteDisplayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RemoteDisplayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RemoteDisplayLayoutBinding)bind(component, view, R.layout.remote_display_layout);
  }
}
