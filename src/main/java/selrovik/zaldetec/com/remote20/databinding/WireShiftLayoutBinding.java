/*
 * Binds the wire_shift_layout views to a wire shift model and a program id. It holds typed
 * references to the seekbar, the value text, the mower image and the other views, plus the two
 * bindable values that concrete subclasses fill in and turn into view updates. Instances come from
 * the inflate overloads, which inflate the layout, or from bind, which wraps an existing view.
 * Overloads without a component use the default binding component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WireShiftModel;

public abstract class WireShiftLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Guideline centervGuideline;
    @NonNull
    public final ImageView dashline;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView mower;
    @NonNull
    public final AppCompatSeekBar seekbar;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView value;
    /**
     * Holds the last model given to setWire; it is null until one is set.
     */
    @Bindable
    protected WireShiftModel mWire;
    /**
     * Is a plain int, so getProgramId returns 0 until setProgramId runs.
     */
    @Bindable
    protected int mProgramId;

    /**
     * Stores the views the subclass located; the count reserves observable slots in the base
     * class.
     */
    protected WireShiftLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline centervGuideline, ImageView dashline, ImageView icon, ImageView mower,
        AppCompatSeekBar seekbar, TextView title, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centervGuideline = centervGuideline;
        this.dashline = dashline;
        this.icon = icon;
        this.mower = mower;
        this.seekbar = seekbar;
        this.title = title;
        this.value = value;
    }

    public abstract void setWire(@Nullable WireShiftModel wire);

    @Nullable
    public WireShiftModel getWire() {
        return mWire;
    }

    public abstract void setProgramId(int programId);

    public int getProgramId() {
        return mProgramId;
    }

    /**
     * With attachToRoot false, the caller must add the returned root view to its parent.
     */
    @NonNull
    public static WireShiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WireShiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WireShiftLayoutBinding>inflateInternal(inflater, R.layout.wire_shift_layout, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root view is detached.
     */
    @NonNull
    public static WireShiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WireShiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<WireShiftLayoutBinding>inflateInternal(inflater, R.layout.wire_shift_layout, null, false, component);
    }

    public static WireShiftLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from wire_shift_layout; the cast relies on that.
     */
    @Deprecated
    public static WireShiftLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (WireShiftLayoutBinding)bind(component, view, R.layout.wire_shift_layout);
    }
}
