/*
 * Declares the six view fields and the bindable wire model for the ble_marker_layout layout, and
 * leaves setWire to a concrete subclass. The static inflate and bind methods create a binding from
 * an inflater or from an already inflated view. They pass R.layout.ble_marker_layout to the
 * ViewDataBinding helpers, using the default component when none is given.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WireShiftModel;

public abstract class BleMarkerLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.Guideline centervGuideline;
    @NonNull
    public final android.widget.ImageView dashline;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSeekBar seekbar;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView value;
    // variables
    @Bindable
    protected WireShiftModel mWire;

    /**
     * Stores the views already resolved by the subclass. _localFieldCount is forwarded so the
     * superclass can size its observer slots.
     */
    protected BleMarkerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline centervGuideline
        , android.widget.ImageView dashline
        , android.widget.ImageView icon
        , androidx.appcompat.widget.AppCompatSeekBar seekbar
        , android.widget.TextView title
        , android.widget.TextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centervGuideline = centervGuideline;
        this.dashline = dashline;
        this.icon = icon;
        this.seekbar = seekbar;
        this.title = title;
        this.value = value;
    }
    public abstract void setWire(@Nullable WireShiftModel Wire);
    @Nullable
    public WireShiftModel getWire() {
        return mWire;
    }

    /**
     * As with LayoutInflater, root supplies layout parameters, and attachToRoot decides whether
     * the new view is added to it.
     */
    @NonNull
    public static BleMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BleMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BleMarkerLayoutBinding)inflateInternal(inflater, R.layout.ble_marker_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BleMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BleMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the returned root view is
        // detached and the caller must add it to a hierarchy.
        return (BleMarkerLayoutBinding)inflateInternal(inflater, R.layout.ble_marker_layout, null, false, bindingComponent);
    }
    @NonNull
    public static BleMarkerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BleMarkerLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated. The cast assumes the view came from
        // ble_marker_layout.
        return (BleMarkerLayoutBinding)bind(bindingComponent, view, R.layout.ble_marker_layout);
    }
}
