/*
 * Implements the editor_main3 binding: it locates the layout's views, holds the included robot
 * status layout's binding and feeds it the current status. setStatus registers the value as
 * observed field 0, sets bit 0x1 and schedules a rebind; invalidateAll sets bit 0x2.
 * executeBindings forwards status when either bit is set and then runs the included binding's own
 * pending work. Pending checks, invalidation and the lifecycle owner are all propagated to the
 * included binding as well.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.iot.model.RobotStatus;

public class EditorMain3BindingImpl extends EditorMain3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 the coordinator root, 1 the RelativeLayout hosting the include, 2 the
        // included binding, 3 to 7 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include lives inside slot 1, and its binding is put in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"robot_status_layout"},
            new int[] {2},
            new int[] {R.layout.robot_status_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.toolbar, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.editor, 6);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.tab, 7);
    }
    @NonNull
    private final RelativeLayout mboundView1;
    @Nullable
    private final RobotStatusLayoutBinding mboundView11;

    public EditorMain3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EditorMain3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the status; container comes from slot 5 and
        // editor from slot 6, matching the id table.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[3]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (CoordinatorLayout) bindings[0]
            , (TabLayout) bindings[7]
            , (Toolbar) bindings[4]
            );
        // Clears the tags the mapping step used to find these views.
        this.mainContent.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (RobotStatusLayoutBinding) bindings[2];
        // Marks the included binding as contained, so rebinds it requests go through this binding.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Runs after the field initializer set all bits and replaces them with the invalidate-all
        // bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding as well means a full refresh redoes its views in the
        // same pass.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding makes this binding report pending too.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // 244 is the id also passed to notifyPropertyChanged in setStatus; unmatched ids
            // return false so callers know the variable is not part of this layout.
            case 244 :
                setStatus((RobotStatus) variable);
                variableSet= true;
                break;
            default:
                return false;
        }
        return variableSet;
    }

    @Override
    public void setStatus(@Nullable RobotStatus Status) {
        // Moves the listener from the old status to the new one before storing it, so changes to
        // the old object stop marking this binding dirty.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding first, then schedules the pass that applies
        // the value.
        notifyPropertyChanged(244);
        super.requestRebind();
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Only slot 0 is registered; changes reported for any other slot return false.
            switch (localFieldId) {
                case 0 :
                    return onChangeStatus((RobotStatus) object, fieldId);
            }
            return false;
        }
        private boolean onChangeStatus(RobotStatus Status, int fieldId) {
            switch (fieldId) {
                // 0 means the whole observable changed
                case 0: {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
            // A nonzero fieldId, meaning a change to a single property, marks nothing; only a
            // whole-object change causes the status to be forwarded again.
            return false;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and reset together under the lock, so a setStatus made during the pass
        // sets a new bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RobotStatus status = mStatus;

        // Example: bits 0x1 after setStatus or 0x2 after invalidateAll give a nonzero result with
        // 0x3 and status is forwarded; bits 0 skip the call.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView11.setStatus(status);
        }
        // batch finished
        executeBindingsOn(mboundView11);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included layout so any lifecycle-aware observing there
        // follows this binding's owner.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): null
    flag mapping end*/
}
