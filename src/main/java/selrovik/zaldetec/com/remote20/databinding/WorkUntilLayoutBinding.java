/*
 * Declares the binding for work_until_layout: one public final field for each view it exposes,
 * plus four bindable values, which are a title, a slogan, a WorkUntil model and a
 * CommandPresenter. The constructor only stores views that have already been located in the
 * inflated tree. The value setters are abstract so that an implementation can record what changed
 * and schedule a rebind, while the getters here just return the stored fields. Instances come from
 * the static inflate or bind factories, and all of them use the same layout resource through
 * ViewDataBinding.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.connect.CommandPresenter;
import selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil;

public abstract class WorkUntilLayoutBinding extends ViewDataBinding {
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
    public final ImageView cancel;
    @NonNull
    public final TextView cancelLabel;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline10;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline h40guide;
    @NonNull
    public final ImageView send;
    @NonNull
    public final TextView sendLabel;
    @NonNull
    public final TextView textView23;
    @NonNull
    public final TextView textView24;
    @NonNull
    public final TextView textView25;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline v25guide;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline v75guide;
    /**
     * These are written through the abstract setters below, and each stays null until its setter
     * is called.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSlogan;
    @Bindable
    protected WorkUntil mWork;
    @Bindable
    protected CommandPresenter mPresenter;


    /**
     * _localFieldCount tells the base class how many observable values can be registered for
     * change callbacks. The views arrive already resolved, so no lookup happens here.
     */
    protected WorkUntilLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView area1, ImageView area2, ImageView area3, ImageView area4, ImageView area5, ImageView area6, ImageView area7,
        ImageView area8, ImageView cancel, TextView cancelLabel, androidx.constraintlayout.widget.Guideline guideline10,
        androidx.constraintlayout.widget.Guideline h40guide, ImageView send, TextView sendLabel, TextView textView23,
        TextView textView24, TextView textView25, androidx.constraintlayout.widget.Guideline v25guide,
        androidx.constraintlayout.widget.Guideline v75guide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.area1 = area1;
        this.area2 = area2;
        this.area3 = area3;
        this.area4 = area4;
        this.area5 = area5;
        this.area6 = area6;
        this.area7 = area7;
        this.area8 = area8;
        this.cancel = cancel;
        this.cancelLabel = cancelLabel;
        this.guideline10 = guideline10;
        this.h40guide = h40guide;
        this.send = send;
        this.sendLabel = sendLabel;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.v25guide = v25guide;
        this.v75guide = v75guide;
    }

    /**
     * WorkUntilLayoutBindingImpl implements each setter by storing the value, marking it dirty and
     * requesting a rebind. The matching getter returns the stored value and starts no binding.
     */
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public abstract void setSlogan(@Nullable String Slogan);
    @Nullable
    public String getSlogan() {
        return mSlogan;
    }
    public abstract void setWork(@Nullable WorkUntil Work);
    @Nullable
    public WorkUntil getWork() {
        return mWork;
    }
    public abstract void setPresenter(@Nullable CommandPresenter Presenter);
    @Nullable
    public CommandPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Inflates without a parent: no container layout parameters are applied and nothing is
     * attached. The default binding component is used.
     */
    @NonNull
    public static WorkUntilLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WorkUntilLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The component argument is passed to ViewDataBinding unchanged, together with this
        // layout's resource id.
        return ViewDataBinding.<WorkUntilLayoutBinding>inflateInternal(inflater, R.layout.work_until_layout, null, false, component);
    }

    /**
     * When root is non-null and attachToRoot is true, the inflated tree is added to root. When
     * attachToRoot is false, root only supplies layout parameters.
     */
    @NonNull
    public static WorkUntilLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WorkUntilLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WorkUntilLayoutBinding>inflateInternal(inflater, R.layout.work_until_layout, root, attachToRoot, component);
    }

    /**
     * Wraps a view that is already inflated, using the default binding component.
     */
    public static WorkUntilLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WorkUntilLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view was inflated from work_until_layout, because that layout
        // id selects which binding ViewDataBinding builds.
        return (WorkUntilLayoutBinding)bind(component, view, R.layout.work_until_layout);
    }
}
