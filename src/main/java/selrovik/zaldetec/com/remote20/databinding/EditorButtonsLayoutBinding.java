/*
 * Exposes the eleven views of the editor_buttons_layout layout as typed final fields, and offers
 * static factories that inflate that layout or attach to an existing view of it. Every factory
 * ends in inflateInternal or bind with R.layout.editor_buttons_layout and casts the result to this
 * abstract type, so the concrete subclass decides how views are found. That subclass must pass the
 * views to the constructor in exactly the parameter order declared here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * Views are public and final, so callers reach them directly and the set cannot change after
 * construction.
 */
public abstract class EditorButtonsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final ConstraintLayout buttons;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final TextView help;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView newPoint;
    @NonNull
    public final ImageView save;
    @NonNull
    public final AppCompatSeekBar seekbar;
    @NonNull
    public final ImageView send;
    @NonNull
    public final ConstraintLayout setup;
    @NonNull
    public final ImageView time;

    protected EditorButtonsLayoutBinding(@Nullable Object bindingComponent, View root_, int localFieldCount
        , ImageView back
        , ConstraintLayout buttons
        , ConstraintLayout content
        , TextView help
        , TextView label
        , ImageView newPoint
        , ImageView save
        , AppCompatSeekBar seekbar
        , ImageView send
        , ConstraintLayout setup
        , ImageView time
) {
        super(bindingComponent, root_, localFieldCount);
        this.back = back;
        this.buttons = buttons;
        this.content = content;
        this.help = help;
        this.label = label;
        this.newPoint = newPoint;
        this.save = save;
        this.seekbar = seekbar;
        this.send = send;
        this.setup = setup;
        this.time = time;
    }
    /**
     * Uses the process-wide default component, so adapters supplied through
     * DataBindingUtil.setDefaultComponent take part in this binding.
     */
    @NonNull
    public static EditorButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EditorButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated root is added to root only when attachToRoot is true; with a null root it
        // stays detached either way.
        return (EditorButtonsLayoutBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.editor_buttons_layout, root, attachToRoot, component);
    }
    @NonNull
    public static EditorButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EditorButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new root detached and without parent
        // layout params; the caller adds it to a container later.
        return (EditorButtonsLayoutBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.editor_buttons_layout, null, false, component);
    }
    public static EditorButtonsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EditorButtonsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which concrete binding is built, so the view passed in should be
        // the root of editor_buttons_layout.
        return (EditorButtonsLayoutBinding)bind(component, view, R.layout.editor_buttons_layout);
    }
}
