/*
 * Declares the view references and the Defs.BooleanModel variable for the boolean_layout screen,
 * plus static factories to inflate or bind it. Every inflate and bind overload ends in a call that
 * names R.layout.boolean_layout. The overloads without a component argument pass DataBindingUtil's
 * default component on to the deprecated ones. setModel is left to the subclass, where assigning
 * the model also schedules the rebind that pushes model values into the four views.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

public abstract class BooleanLayoutBinding extends ViewDataBinding {

    // variables
    @Nullable
    @Bindable
    protected Defs.BooleanModel mModel;
    // views
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final com.google.android.material.button.MaterialButton disabled;
    @NonNull
    public final com.google.android.material.button.MaterialButton enable;
    @NonNull
    public final android.widget.TextView textView2;

    /**
     * The views arrive already located in the inflated layout, and _localFieldCount sets how many
     * observable slots the subclass may register.
     */
    protected BooleanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView description
            , com.google.android.material.button.MaterialButton disabled
            , com.google.android.material.button.MaterialButton enable
            , android.widget.TextView textView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.disabled = disabled;
        this.enable = enable;
        this.textView2 = textView2;
    }

    // getters and setters
    @Nullable
    public Defs.BooleanModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable Defs.BooleanModel Model);


    @NonNull
    public static BooleanLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BooleanLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the new view is not added to root, and root only supplies
        // layout parameters.
        return (BooleanLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.boolean_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BooleanLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BooleanLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (BooleanLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.boolean_layout, null, false, component);
    }

    public static BooleanLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BooleanLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that has already been inflated from boolean_layout instead of inflating a
        // new one.
        return (BooleanLayoutBinding) bind(component, view, R.layout.boolean_layout);
    }
}
