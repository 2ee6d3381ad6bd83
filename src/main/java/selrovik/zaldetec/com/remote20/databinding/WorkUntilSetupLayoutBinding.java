/*
 * Gives typed access to the views of the work_until_setup_layout resource and to the WorkUntil
 * model shown in them. Callers get an instance from an inflate overload, which builds the view
 * tree from the layout, or from bind, which wraps a view already inflated from it. Both routes
 * finish in ViewDataBinding. The constructor only stores the views it is handed. setWork is left
 * to the subclass, which stores the model in mWork for getWork to return.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil;

public abstract class WorkUntilSetupLayoutBinding extends ViewDataBinding {

    /**
     * Implementations store the model in mWork and schedule a rebind so the views reflect it;
     * setVariable with the work variable id routes here as well.
     */
    public abstract void setWork(WorkUntil work);

    /**
     * Returns whatever setWork last stored, or null before the first call.
     */
    public WorkUntil getWork() {
        return mWork;
    }

    /**
     * The eight area images are tap targets; the implementation tints the one whose position
     * matches the model's area value.
     */
    @NonNull
    public final ImageView area1;

    @NonNull
    public final ImageView area2;

    @NonNull
    public final ImageView area3;

    @NonNull
    public final ImageView area4;

    @NonNull
    public final ImageView area5;

    @NonNull
    public final ImageView area6;

    @NonNull
    public final ImageView area7;

    @NonNull
    public final ImageView area8;

    @NonNull
    public final LinearLayout areaGroup1;

    @NonNull
    public final LinearLayout areaGroup2;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final TextView cancelLabel;

    @NonNull
    public final Guideline guideline10;

    @NonNull
    public final Guideline h40guide;

    @NonNull
    public final ImageView send;

    @NonNull
    public final TextView sendLabel;

    @NonNull
    public final TextView slogan;

    @NonNull
    public final TextView textView23;

    @NonNull
    public final TextView title;

    @NonNull
    public final Guideline v25guide;

    @NonNull
    public final Guideline v75guide;

    @Bindable
    protected WorkUntil mWork;

    /**
     * Each view argument is stored as passed; the subclass looks them up in the layout and casts
     * them first, and _localFieldCount tells the base class how many observable objects it will
     * track.
     */
    protected WorkUntilSetupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView area1, ImageView area2, ImageView area3, ImageView area4,
                                          ImageView area5, ImageView area6, ImageView area7, ImageView area8,
                                          LinearLayout areaGroup1, LinearLayout areaGroup2, ImageView cancel,
                                          TextView cancelLabel, Guideline guideline10, Guideline h40guide,
                                          ImageView send, TextView sendLabel, TextView slogan, TextView textView23,
                                          TextView title, Guideline v25guide, Guideline v75guide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.area1 = area1;
        this.area2 = area2;
        this.area3 = area3;
        this.area4 = area4;
        this.area5 = area5;
        this.area6 = area6;
        this.area7 = area7;
        this.area8 = area8;
        this.areaGroup1 = areaGroup1;
        this.areaGroup2 = areaGroup2;
        this.cancel = cancel;
        this.cancelLabel = cancelLabel;
        this.guideline10 = guideline10;
        this.h40guide = h40guide;
        this.send = send;
        this.sendLabel = sendLabel;
        this.slogan = slogan;
        this.textView23 = textView23;
        this.title = title;
        this.v25guide = v25guide;
        this.v75guide = v75guide;
    }

    /**
     * Uses the default DataBindingComponent; with attachToRoot true the new tree is added to root
     * as well as returned.
     */
    @NonNull
    public static WorkUntilSetupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WorkUntilSetupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this factory to work_until_setup_layout; the cast to this type relies
        // on it.
        return ViewDataBinding.<WorkUntilSetupLayoutBinding>inflateInternal(inflater, R.layout.work_until_setup_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned tree is detached and the caller must add getRoot()
     * to a container.
     */
    @NonNull
    public static WorkUntilSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WorkUntilSetupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means no parent layout parameters are applied to the root view.
        return ViewDataBinding.<WorkUntilSetupLayoutBinding>inflateInternal(inflater, R.layout.work_until_setup_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from work_until_setup_layout, using the default component.
     */
    public static WorkUntilSetupLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WorkUntilSetupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (WorkUntilSetupLayoutBinding)bind(component, view, R.layout.work_until_setup_layout);
    }
}
