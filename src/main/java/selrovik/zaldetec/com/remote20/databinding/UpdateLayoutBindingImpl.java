/*
 * Fills the update_layout binding. The constructor locates every view, and a dirty-flag word
 * records what changed until the next rebind. At that rebind, executeBindings pushes the mower's
 * program id into the image view. setMower and change notifications from the observed mower mark
 * bits: 0x1 when the mower is replaced or wholly changed, 0x2 for a board change, 0x4 for mower
 * property 200, and 0x8 for a full refresh. Only the mower feeds any view here, through its
 * program id.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.customviews.CircularProgressBar2;

public class UpdateLayoutBindingImpl extends UpdateLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_main, 2);
        sViewsWithIds.put(androidx.work.R.id.title, 3);
        sViewsWithIds.put(R.id.circularProgressBar, 4);
        sViewsWithIds.put(R.id.steps_counter, 5);
        sViewsWithIds.put(R.id.boards, 6);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.rview, 7);
    }
    /**
     * Holds the bits of pending work; -1 marks everything dirty until the constructor's
     * invalidateAll narrows it to the full-refresh bit 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public UpdateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for eight slots, one per located view, matching the indices 0 to 7 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UpdateLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves observable slot 0 for the mower and slot 1 for the board, the ids
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[6]
            , (CircularProgressBar2) bindings[4]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Clears the tag that was used to find the view, once the view is stored.
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the image is set even before any mower is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Id 172 selects the mower and id 28 the board; any other id returns false to report that
        // nothing was set.
        if (172 == variableId) {
            setMower((MowerBindingModel) variable);
        }
        else if (28 == variableId) {
            setBoard((BaseBoard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMower(@Nullable MowerBindingModel Mower) {
        // Registers the new mower in slot 0, so its own change notifications reach onFieldChange.
        updateRegistration(0, Mower);
        this.mMower = Mower;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    public void setBoard(@Nullable BaseBoard Board) {
        this.mBoard = Board;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMower((MowerBindingModel) object, fieldId);
            case 1 :
                return onChangeBoard((BaseBoard) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 (a whole-object change) sets 0x1, and fieldId 200 sets 0x4. Any other property
     * returns false and schedules nothing.
     */
    private boolean onChangeMower(MowerBindingModel Mower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoard(BaseBoard Board, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int MowerProgramId = 0;

        MowerBindingModel Mower = mMower;

        // Mask 0xd covers 0x1, 0x4 and 0x8, so a board change alone leaves the image untouched:
        // flags 0x2 give 0x2 & 0xd = 0.
        if ((dirtyFlags & 0xdL) != 0) {
                // A null mower leaves the id at 0, and the adapter is still called with 0.
                if (Mower != null) {
                    // read Mower.programId
                    MowerProgramId = Mower.getProgramId();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindAdapter.setImageFromProgramId(this.imageView, MowerProgramId, 0);
        }
    }
}
