/*
 * Keeps an event row in step with two variables, the event and the helper. Each setter stores its
 * value, sets its own dirty bit under the object's lock and asks for a rebind. executeBindings
 * later takes and clears all bits at once and rewrites only the views those bits reach. The
 * constructor marks the binding dirty through invalidateAll, so the first pass writes every view
 * even before any variable is set.
 */
package it.valsavik.ambrogiolibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.valsavik.ambrogiolibrary.BR;
import it.valsavik.ambrogiolibrary.R;
import it.valsavik.ambrogiolibrary.syslog.SyslogEvent;
import it.valsavik.ambrogiolibrary.syslog.SyslogUiHelper;

/**
 * Binding with a FrameLayout root: the event's state as the helper names it (binding_1), its start
 * (binding_2), its duration (binding_3) and the error icon (binding_4), shown for an error.
 */
public class SyslogEventLayoutBindingImpl extends SyslogEventLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 the root, 1 to 4 the tagged views, 5 the row, 6 the state marker.
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expression of their own get the slots after the tagged ones; the
        // superclass receives them as fields instead of this class binding them.
        sViewsWithIds.put(R.id.main, 5);
        sViewsWithIds.put(R.id.container, 6);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;

    public SyslogEventLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a seven-slot array from the view tags and
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SyslogEventLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Ties the root view to this binding, so a later bind() on the same view finds it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for no variable. Alone it still passes both masks in
                // executeBindings (0x4 & 0x7 and 0x4 & 0x5 are both 4), so a full pass runs with
                // whatever variables are set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout doesn't declare; a value of the wrong type fails in
        // the cast.
        if (BR.info == variableId) {
            setInfo((SyslogEvent) variable);
        }
        else if (BR.helper == variableId) {
            setHelper((SyslogUiHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable SyslogEvent Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Or-ing keeps the bits already pending: setting the event and then the helper before
            // a frame gives 0x3, and one pass updates all four views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public void setHelper(@Nullable SyslogUiHelper Helper) {
        this.mHelper = Helper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.helper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter running during the pass sets a
            // fresh bit and schedules another rebind, so its change isn't lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SyslogEvent info = mInfo;
        SyslogUiHelper helper = mHelper;
        // These defaults stand when a variable is null: the texts are set to null and the icon
        // stays gone.
        String state = null;
        String startTimeAsText = null;
        String duration = null;
        int errorVisibility = View.GONE;

        // For example, setting only the helper (0x2) reaches this block, but it skips the event
        // block below, since 0x2 & 0x5 is zero.
        if ((dirtyFlags & 0x7L) != 0) {
            // The helper names the state of the event, so both are needed.
            if (helper != null && info != null) {
                state = helper.getState(info);
            }
        }
        // A helper change alone leaves the start, duration and icon as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            if (info != null) {
                startTimeAsText = info.getStartTimeAsText();
                duration = info.getDuration();
                errorVisibility = info.isError() ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, state);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, startTimeAsText);
            TextViewBindingAdapter.setText(this.mboundView3, duration);
            this.mboundView4.setVisibility(errorVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): helper
        flag 2 (0x4L): null
    flag mapping end*/
}
