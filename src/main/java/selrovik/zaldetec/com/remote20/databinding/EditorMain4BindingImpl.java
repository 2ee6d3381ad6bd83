/*
 * Keeps a connection status and a robot status and hands each on to the binding of the included
 * robot_status_layout_kt whenever it changes. Setters and change notices from the observed objects
 * set bits in mDirtyFlags and ask for a rebind. executeBindings takes and clears those bits and
 * pushes only the values whose bit, or the full-refresh bit 0x8, is set. It then runs the included
 * binding's own pass. invalidateAll and hasPendingBindings also reach into the included binding,
 * so the two are refreshed and reported together.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Hands connectionStatus and status on to the included connectStatus.
 */
public class EditorMain4BindingImpl extends EditorMain4Binding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: slot 0 is the root, slot 1 the included status layout, and slots 2 to 10
        // the views listed in sViewsWithIds below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Index 0 says the include sits inside the root view; its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"robot_status_layout_kt"},
            new int[] {1},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.robot_status_layout_kt});
        // Each id maps to the bindings slot the private constructor reads; for example R.id.tab
        // lands in slot 4 and is cast to CardView there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.app_bar, 2);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.frame, 3);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.tab, 4);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.go_away, 5);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.goaway_icon, 6);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.keep_out_text, 7);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.trace_position, 8);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.trace_icon, 9);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.trace_text, 10);
    }

    public EditorMain4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 11-entry array, which the private
        // constructor then hands out by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EditorMain4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 is connectionStatus, 1 is status and 2
        // is connectStatus, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[2]
            , (selrovik.zaldetec.com.remote20.databinding.RobotStatusLayoutKtBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mainContent.setTag(null);
        // Attaches this binding to the root view, so a later lookup on that view returns it
        // instead of binding again.
        setRootTag(root);
        // Schedules the first full pass; without it no value would reach connectStatus until a
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because bit 0x8 alone stands for
                // everything: both masks in executeBindings include it.
                mDirtyFlags = 0x8L;
        }
        // The included layout is invalidated too, so a full refresh also redraws the status views.
        connectStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (connectStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 51 is the same id that setConnectionStatus passes to notifyPropertyChanged, and 244 is
        // the one setStatus uses. Unknown ids return false, so the caller learns this layout has
        // no such variable.
        if (51 == variableId) {
            setConnectionStatus((com.zaldetec.valdalor.commons.connect.RobotEntities.ConnectionStatus) variable);
        }
        else if (244 == variableId) {
            setStatus((com.zaldetec.valdalor.commons.connect.RobotEntities.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConnectionStatus(@Nullable com.zaldetec.valdalor.commons.connect.RobotEntities.ConnectionStatus ConnectionStatus) {
        // Moves the observer of local field 0 from the previous object to the new one, so only the
        // current object's changes arrive in onFieldChange.
        updateRegistration(0, ConnectionStatus);
        this.mConnectionStatus = ConnectionStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's own property hear of the new value before the pass runs.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable com.zaldetec.valdalor.commons.connect.RobotEntities.Status Status) {
        updateRegistration(1, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        connectStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. Any other index returns false, so
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeConnectionStatus((com.zaldetec.valdalor.commons.connect.RobotEntities.ConnectionStatus) object, fieldId);
            case 1 :
                return onChangeStatus((com.zaldetec.valdalor.commons.connect.RobotEntities.Status) object, fieldId);
            case 2 :
                return onChangeConnectStatus((selrovik.zaldetec.com.remote20.databinding.RobotStatusLayoutKtBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConnectionStatus(com.zaldetec.valdalor.commons.connect.RobotEntities.ConnectionStatus ConnectionStatus, int fieldId) {
        // Only fieldId 0, a change to the whole object, counts; other property ids are ignored
        // because the object itself is what gets forwarded.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(com.zaldetec.valdalor.commons.connect.RobotEntities.Status Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectStatus(selrovik.zaldetec.com.remote20.databinding.RobotStatusLayoutKtBinding ConnectStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 matches neither mask in executeBindings. It only makes a pass run,
                    // and that pass then calls executeBindingsOn for the included layout.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldetec.valdalor.commons.connect.RobotEntities.ConnectionStatus connectionStatus = mConnectionStatus;
        com.zaldetec.valdalor.commons.connect.RobotEntities.Status status = mStatus;

        // 0x9 is bit 0 plus the full-refresh bit. For example, after only setStatus the flags are
        // 0x2: 0x2 & 0x9 is 0, so connectionStatus is skipped, while 0x2 & 0xa is 0x2, so status
        // is pushed.
        if ((dirtyFlags & 0x9L) != 0) {
            this.connectStatus.setConnectionStatus(connectionStatus);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.connectStatus.setStatus(status);
        }
        // Runs the included binding's pass after both values are set, so it draws them in this
        // same pass.
        executeBindingsOn(connectStatus);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): connectionStatus
        flag 1 (0x2L): status
        flag 2 (0x4L): connectStatus
        flag 3 (0x8L): null
    flag mapping end*/
}
