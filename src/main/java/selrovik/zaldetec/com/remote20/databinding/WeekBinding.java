/*
 * Represents the week layout as seven nested day_item bindings plus the outer LinearLayout. Each
 * day field is registered with setContainedBinding as soon as it is stored, which marks it as a
 * child of this binding. The concrete subclass supplies those children and forwards invalidation,
 * lifecycle and rebinding to each day. The static inflate overloads inflate R.layout.week, and
 * bind wraps an existing view; both default the binding component when none is given.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class WeekBinding extends ViewDataBinding {
    @NonNull
    public final DayItemBinding friday;
    @NonNull
    public final DayItemBinding monday;
    @NonNull
    public final DayItemBinding saturday;
    @NonNull
    public final DayItemBinding sunday;
    @NonNull
    public final DayItemBinding thuesday;
    @NonNull
    public final DayItemBinding thursday;
    @NonNull
    public final DayItemBinding wednesday;
    @NonNull
    public final LinearLayout week;

    /**
     * Parameters arrive in alphabetical order, not weekday order, so the subclass must pass each
     * day's binding in the matching position.
     */
    protected WeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DayItemBinding friday, DayItemBinding monday, DayItemBinding saturday,
        DayItemBinding sunday, DayItemBinding thuesday, DayItemBinding thursday,
        DayItemBinding wednesday, LinearLayout week) {
        super(_bindingComponent, _root, _localFieldCount);
        this.friday = friday;
        // Registers each child right after it is assigned, so the child is recorded as contained
        // in this binding.
        setContainedBinding(this.friday);
        this.monday = monday;
        setContainedBinding(this.monday);
        this.saturday = saturday;
        setContainedBinding(this.saturday);
        this.sunday = sunday;
        setContainedBinding(this.sunday);
        this.thuesday = thuesday;
        setContainedBinding(this.thuesday);
        this.thursday = thursday;
        setContainedBinding(this.thursday);
        this.wednesday = wednesday;
        setContainedBinding(this.wednesday);
        this.week = week;
    }

    @NonNull
    public static WeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the explicit component through to inflateInternal together with the week layout id.
     */
    @NonNull
    @Deprecated
    public static WeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WeekBinding>inflateInternal(inflater, R.layout.week, root, attachToRoot, component);
    }

    @NonNull
    public static WeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WeekBinding>inflateInternal(inflater, R.layout.week, null, false, component);
    }

    /**
     * Works only on a view whose layout is week; the cast relies on that.
     */
    public static WeekBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WeekBinding bind(@NonNull View view, @Nullable Object component) {
        return (WeekBinding)bind(component, view, R.layout.week);
    }
}
