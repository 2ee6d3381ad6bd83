/*
 * Holds references to a next and a prev MaterialButton from the bottom_wizard_button_ layout and
 * offers static factories that inflate or bind that layout. It declares no bindable variables, so
 * callers work with the two buttons directly, for example to attach click listeners. The overloads
 * without a component argument forward DataBindingUtil's default component to the deprecated ones,
 * which do the actual inflation or binding.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class BottomWizardButtonBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton next;
    @NonNull
    public final com.google.android.material.button.MaterialButton prev;

    /**
     * Both buttons are passed in already located in the layout; nothing here sets their text or
     * listeners.
     */
    protected BottomWizardButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton next
            , com.google.android.material.button.MaterialButton prev
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.next = next;
        this.prev = prev;
    }

    @NonNull
    public static BottomWizardButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomWizardButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BottomWizardButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_wizard_button_, root, attachToRoot, component);
    }

    @NonNull
    public static BottomWizardButtonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomWizardButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false creates the view detached and without parent
        // layout parameters, so the caller must add it to a hierarchy.
        return (BottomWizardButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_wizard_button_, null, false, component);
    }

    public static BottomWizardButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomWizardButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that has already been inflated from bottom_wizard_button_ instead of
        // creating a new one.
        return (BottomWizardButtonBinding) bind(component, view, R.layout.bottom_wizard_button_);
    }
}
