/*
 * Binds the update_layout screen: it holds typed references to its views and two bindable
 * variables, a mower model and a board. Callers get an instance in one of two ways: an inflate
 * overload inflates the layout, or bind wraps a view that is already inflated. Overloads without a
 * component argument pass the default binding component on. Storing the variables and turning them
 * into view updates is left to the concrete subclass; the getters here only return the last stored
 * values.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.customviews.CircularProgressBar2;

public abstract class UpdateLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout activityMain;
    @NonNull
    public final TextView boards;
    @NonNull
    public final CircularProgressBar2 circularProgressBar;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView rview;
    @NonNull
    public final TextView stepsCounter;
    @NonNull
    public final TextView title;
    /**
     * Holds the last value passed to setMower; it stays null until a mower is set, and getMower
     * returns it as is.
     */
    @Bindable
    protected MowerBindingModel mMower;
    @Bindable
    protected BaseBoard mBoard;

    /**
     * Receives the views the subclass has already located and stores them; _localFieldCount tells
     * the base class how many observable slots to reserve.
     */
    protected UpdateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout activityMain, TextView boards, CircularProgressBar2 circularProgressBar,
        ImageView imageView, RecyclerView rview, TextView stepsCounter, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityMain = activityMain;
        this.boards = boards;
        this.circularProgressBar = circularProgressBar;
        this.imageView = imageView;
        this.rview = rview;
        this.stepsCounter = stepsCounter;
        this.title = title;
    }

    public abstract void setMower(@Nullable MowerBindingModel mower);

    @Nullable
    public MowerBindingModel getMower() {
        return mMower;
    }

    public abstract void setBoard(@Nullable BaseBoard board);

    @Nullable
    public BaseBoard getBoard() {
        return mBoard;
    }

    /**
     * With attachToRoot false, the root only supplies layout parameters, and the caller must add
     * the returned root view itself.
     */
    @NonNull
    public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UpdateLayoutBinding>inflateInternal(inflater, R.layout.update_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view is detached and gets no parent layout parameters.
     */
    @NonNull
    public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<UpdateLayoutBinding>inflateInternal(inflater, R.layout.update_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from update_layout instead of inflating a new one.
     */
    public static UpdateLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UpdateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (UpdateLayoutBinding)bind(component, view, R.layout.update_layout);
    }
}
