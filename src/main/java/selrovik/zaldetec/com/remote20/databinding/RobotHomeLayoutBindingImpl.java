/*
 * Writes a MowerBindingModel's name, model, version and program id into the home screen's text and
 * image views, and drives three nested bindings for included layouts. onFieldChange handles four
 * local field slots: 0 is connectStatus, 1 the mower, 2 shortcutFrag and 3 connectFrag. It turns
 * their change notifications into bits of mDirtyFlags. executeBindings snapshots and clears those
 * bits, updates only the views whose masks match, and then runs the nested bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also forward to all three nested
 * bindings.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldetec.animation.RippleView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public class RobotHomeLayoutBindingImpl extends RobotHomeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 slots in total. The three includes sit inside parent slots 1, 2 and 3. Their bindings
        // fill slots 10, 9 and 8, where the constructor casts them to the nested binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"position_item_layout"},
            new int[] {10},
            new int[] {R.layout.position_item_layout});
        sIncludes.setIncludes(2, 
            new String[] {"mower_shortcut_layout"},
            new int[] {9},
            new int[] {R.layout.mower_shortcut_layout});
        sIncludes.setIncludes(3, 
            new String[] {"robot_status_layout_kt"},
            new int[] {8},
            new int[] {R.layout.robot_status_layout_kt});
        // Views without binding expressions are located by id and given slots 11 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 11);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.mowerImageAnimation, 12);
        sViewsWithIds.put(R.id.centerv_guideline, 13);
        sViewsWithIds.put(R.id.model_label, 14);
        sViewsWithIds.put(R.id.version_label, 15);
    }
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ConstraintLayout mboundView2;

    public RobotHomeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and places views and included-layout bindings into
        // the 16 slots declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RobotHomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 4, matching the four slots handled in onFieldChange. Slot 0
        // holds the root SwipeRefreshLayout.
        super(bindingComponent, root, 4
            , (Guideline) bindings[13]
            , (PositionItemLayoutBinding) bindings[10]
            , (RobotStatusLayoutKtBinding) bindings[8]
            , (TextView) bindings[14]
            , (ImageView) bindings[5]
            , (RippleView) bindings[12]
            , (TextView) bindings[4]
            , (NestedScrollView) bindings[11]
            , (MowerShortcutLayoutBinding) bindings[9]
            , (LinearLayout) bindings[3]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            );
        // mboundView1 and mboundView2 are the parents of the includes and are not exposed on the
        // base class.
        this.mboundView1 = (LinearLayout) bindings[1];
        // Each view is already placed in the bindings array, so its tag is cleared.
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mowerImage.setTag(null);
        this.mowerName.setTag(null);
        this.statusContent.setTag(null);
        this.swipeLayout.setTag(null);
        this.textView19.setTag(null);
        this.textViewModel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every mower mask in executeBindings, so setting it alone refreshes
                // all four mower-driven views. The nested bindings keep their flags in their own
                // instances, so each is invalidated separately.
                mDirtyFlags = 0x100L;
        }
        connectStatus.invalidateAll();
        shortcutFrag.invalidateAll();
        connectFrag.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested binding also counts. Each child is checked outside this lock
        // because it guards its own flags.
        if (connectStatus.hasPendingBindings()) {
            return true;
        }
        if (shortcutFrag.hasPendingBindings()) {
            return true;
        }
        if (connectFrag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id handled by setMower is accepted; any other id returns false.
        if (172 == variableId) {
            setMower((MowerBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMower(@Nullable MowerBindingModel Mower) {
        // Registers the model in slot 1 so its property changes reach onChangeMower. Then it sets
        // 0x2, which is in every mower mask, so all four values are read again.
        updateRegistration(1, Mower);
        this.mMower = Mower;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the nested bindings use the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        connectStatus.setLifecycleOwner(lifecycleOwner);
        shortcutFrag.setLifecycleOwner(lifecycleOwner);
        connectFrag.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConnectStatus((RobotStatusLayoutKtBinding) object, fieldId);
            case 1 :
                return onChangeMower((MowerBindingModel) object, fieldId);
            case 2 :
                return onChangeShortcutFrag((MowerShortcutLayoutBinding) object, fieldId);
            case 3 :
                return onChangeConnectFrag((PositionItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConnectStatus(RobotStatusLayoutKtBinding ConnectStatus, int fieldId) {
        // Only fieldId 0 is recognized for a nested binding. The bit it sets is in none of the
        // masks in executeBindings. What matters is returning true: the base class then schedules
        // a pass, in which executeBindingsOn runs the nested bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMower(MowerBindingModel Mower, int fieldId) {
        // fieldId 0 means the whole model changed and sets 0x2. The other four ids each set one
        // bit for name, programId, model or version, per the flag mapping below. Any other id
        // returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 274) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShortcutFrag(MowerShortcutLayoutBinding ShortcutFrag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectFrag(PositionItemLayoutBinding ConnectFrag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags in one locked step, so changes flagged during this pass
        // are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null mower these defaults are written: null for the three texts and 0 for the
        // program id.
        int mowerProgramId = 0;
        String mowerVersion = null;
        String mowerModel = null;
        String mowerName = null;
        MowerBindingModel mower = mMower;

        // 0x1f2 joins 0x2 (mower replaced), 0x100 (full invalidate) and the four property bits.
        // Each property mask is its own bit plus 0x102. For example, a version change sets 0x80;
        // only 0x182 matches, so only textView19 is rewritten.
        if ((dirtyFlags & 0x1f2L) != 0) {


            if ((dirtyFlags & 0x182L) != 0) {

                    if (mower != null) {
                        // read mower.version
                        mowerVersion = mower.getVersion();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    if (mower != null) {
                        // read mower.model
                        mowerModel = mower.getModel();
                    }
            }
            if ((dirtyFlags & 0x122L) != 0) {

                    if (mower != null) {
                        // read mower.programId
                        mowerProgramId = mower.getProgramId();
                    }
            }
            if ((dirtyFlags & 0x112L) != 0) {

                    if (mower != null) {
                        // read mower.name
                        mowerName = mower.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x122L) != 0) {
            // The image is chosen from the program id by BindAdapter.setImageFromProgramId, with 0
            // as the third argument.
            BindAdapter.setImageFromProgramId(this.mowerImage, mowerProgramId, 0);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            TextViewBindingAdapter.setText(this.mowerName, mowerName);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.textView19, mowerVersion);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            TextViewBindingAdapter.setText(this.textViewModel, mowerModel);
        }
        // The nested bindings run after this binding's own views on every pass, whatever the
        // snapshot held, and each applies its own dirty flags.
        executeBindingsOn(connectStatus);
        executeBindingsOn(shortcutFrag);
        executeBindingsOn(connectFrag);
    }
    /**
     * Replaced by 0x100 in the constructor through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): connectStatus
        flag 1 (0x2L): mower
        flag 2 (0x4L): shortcutFrag
        flag 3 (0x8L): connectFrag
        flag 4 (0x10L): mower.name
        flag 5 (0x20L): mower.programId
        flag 6 (0x40L): mower.model
        flag 7 (0x80L): mower.version
        flag 8 (0x100L): null
    flag mapping end*/
}
