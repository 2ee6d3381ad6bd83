/*
 * Declares the abstract binding for the robot_status_layout_kt layout: it keeps final references
 * to five views plus the connection-status and status values, and leaves their setters to a
 * subclass. The static inflate and bind methods each build or attach an instance through
 * ViewDataBinding, with the no-component overloads passing DataBindingUtil's default component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldetec.valdalor.commons.connect.RobotEntities;

import selrovik.zaldetec.com.remote20.R;

public abstract class RobotStatusLayoutKtBinding extends ViewDataBinding {
    @NonNull
    public final TextView error;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView robotStatus;
    @NonNull
    public final LinearLayout statusContent;
    @NonNull
    public final TextView timestamp;
    /**
     * Protected so the subclass setters can assign them; the getters return whatever was last
     * stored, null until then.
     */
    @Bindable
    protected RobotEntities.ConnectionStatus mConnectionStatus;
    @Bindable
    protected RobotEntities.Status mStatus;

    protected RobotStatusLayoutKtBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView error, TextView label, TextView robotStatus, LinearLayout statusContent,
        TextView timestamp) {
        // The local field count sets how many observable objects the subclass can watch at once.
        super(_bindingComponent, _root, _localFieldCount);
        this.error = error;
        this.label = label;
        this.robotStatus = robotStatus;
        this.statusContent = statusContent;
        this.timestamp = timestamp;
    }

    public abstract void setConnectionStatus(@Nullable RobotEntities.ConnectionStatus connectionStatus);

    @Nullable
    public RobotEntities.ConnectionStatus getConnectionStatus() {
        return mConnectionStatus;
    }

    public abstract void setStatus(@Nullable RobotEntities.Status status);

    @Nullable
    public RobotEntities.Status getStatus() {
        return mStatus;
    }

    @NonNull
    public static RobotStatusLayoutKtBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default component, the same route the
        // other no-component factories take.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RobotStatusLayoutKtBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the inflated view is not added to root; root only supplies
        // layout params.
        return ViewDataBinding.<RobotStatusLayoutKtBinding>inflateInternal(inflater, R.layout.robot_status_layout_kt, root, attachToRoot, component);
    }
    @NonNull
    public static RobotStatusLayoutKtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RobotStatusLayoutKtBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view is inflated without layout params from a parent.
        return ViewDataBinding.<RobotStatusLayoutKtBinding>inflateInternal(inflater, R.layout.robot_status_layout_kt, null, false, component);
    }
    @NonNull
    public static RobotStatusLayoutKtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RobotStatusLayoutKtBinding bind(@NonNull View view, @Nullable Object component) {
        return (RobotStatusLayoutKtBinding)bind(component, view, R.layout.robot_status_layout_kt);
    }
}
