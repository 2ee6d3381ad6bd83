/*
 * Declares the view references and bindable values for the robot home layout, whose included
 * status section is held as a nested RobotDiystatusLayoutBinding. Setters for the mower, status,
 * device status, btStatus, states, images and signal images are abstract. The getters return the
 * protected fields those setters fill, which start out as null or 0. Static inflate and bind
 * overloads create or attach the binding for robot_diyhome_layout, and the forms without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zaldetec.animation.RippleView;

import selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus;
import selrovik.zaldetec.com.remote20.bindingmodels.DeviceStatus;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class RobotDiyhomeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Guideline centervGuideline;
    @NonNull
    public final TextView clickMe;
    @NonNull
    public final MaterialButton connectBtn;
    @NonNull
    public final ImageView gps;
    @NonNull
    public final ConstraintLayout layoutMain;
    @NonNull
    public final TextView modelLabel;
    @NonNull
    public final ImageView mowerImage;
    @NonNull
    public final RippleView mowerImageAnimation;
    @NonNull
    public final TextView mowerName;
    @NonNull
    public final FrameLayout shortcutFrag;
    @NonNull
    public final ImageView signal;
    @NonNull
    public final LinearLayout statusContent;
    @Bindable
    protected MowerBindingModel mMower;
    @Bindable
    protected BaseRobotStatus mStatus;
    @Bindable
    protected DeviceStatus mDeviceStatus;
    @Bindable
    protected ObservableBoolean mBtStatus;
    @Bindable
    protected String[] mStates;
    /**
     * Both of these are primitive ints, so they read 0 until set and can never be null.
     */
    @Bindable
    protected int mImages;
    @Bindable
    protected int mSignalImages;
    /**
     * statusLayout is a binding for the included layout, not a View, so its own views are reached
     * through it.
     */
    @NonNull
    public final RobotDiystatusLayoutBinding statusLayout;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textViewModel;
    @NonNull
    public final TextView versionLabel;

    /**
     * Arguments arrive in name order and are stored one to one. Many share a type (TextView,
     * ImageView), so a caller that swaps two of them still compiles but wires the wrong views.
     */
    protected RobotDiyhomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline centervGuideline, TextView clickMe, MaterialButton connectBtn, ImageView gps,
        ConstraintLayout layoutMain, TextView modelLabel, ImageView mowerImage,
        RippleView mowerImageAnimation, TextView mowerName, FrameLayout shortcutFrag,
        ImageView signal, LinearLayout statusContent, RobotDiystatusLayoutBinding statusLayout,
        TextView textView19, TextView textViewModel, TextView versionLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centervGuideline = centervGuideline;
        this.clickMe = clickMe;
        this.connectBtn = connectBtn;
        this.gps = gps;
        this.layoutMain = layoutMain;
        this.modelLabel = modelLabel;
        this.mowerImage = mowerImage;
        this.mowerImageAnimation = mowerImageAnimation;
        this.mowerName = mowerName;
        this.shortcutFrag = shortcutFrag;
        this.signal = signal;
        this.statusContent = statusContent;
        this.statusLayout = statusLayout;
        // Registers this binding as the container of statusLayout, so rebind requests from the
        // included binding go through this one.
        setContainedBinding(this.statusLayout);
        this.textView19 = textView19;
        this.textViewModel = textViewModel;
        this.versionLabel = versionLabel;
    }

    public abstract void setMower(@Nullable MowerBindingModel mower);
    public abstract void setStatus(@Nullable BaseRobotStatus status);
    public abstract void setDeviceStatus(@Nullable DeviceStatus deviceStatus);
    public abstract void setBtStatus(@Nullable ObservableBoolean btStatus);
    public abstract void setStates(@Nullable String[] states);
    public abstract void setImages(int images);
    public abstract void setSignalImages(int signalImages);

    /**
     * Returns whatever the subclass's setMower last stored, with no copy.
     */
    @Nullable
    public MowerBindingModel getMower() {
        return mMower;
    }

    @Nullable
    public BaseRobotStatus getStatus() {
        return mStatus;
    }

    @Nullable
    public DeviceStatus getDeviceStatus() {
        return mDeviceStatus;
    }

    @Nullable
    public ObservableBoolean getBtStatus() {
        return mBtStatus;
    }

    /**
     * Returns the stored array itself, so changes made through it affect the bound field directly.
     */
    @Nullable
    public String[] getStates() {
        return mStates;
    }

    public int getImages() {
        return mImages;
    }

    public int getSignalImages() {
        return mSignalImages;
    }

    @NonNull
    public static RobotDiyhomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RobotDiyhomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates robot_diyhome_layout under root. attachToRoot decides whether the view is added
        // to root.
        return ViewDataBinding.<RobotDiyhomeLayoutBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.robot_diyhome_layout, root, attachToRoot, component);
    }
    @NonNull
    public static RobotDiyhomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RobotDiyhomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the inflated view comes back unattached.
        return ViewDataBinding.<RobotDiyhomeLayoutBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.robot_diyhome_layout, null, false, component);
    }
    public static RobotDiyhomeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RobotDiyhomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from robot_diyhome_layout, because the result is cast to this type.
        return (RobotDiyhomeLayoutBinding)bind(component, view, selrovik.zaldetec.com.remote20.R.layout.robot_diyhome_layout);
    }
}
