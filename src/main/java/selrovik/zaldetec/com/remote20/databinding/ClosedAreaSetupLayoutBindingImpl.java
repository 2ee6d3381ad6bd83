/*
 * Shows the ClosedArea model's time in textView23 and forwards clicks on that view to the model's
 * setupTime. Changes reach the screen through the bit mask mDirtyFlags. setWork, observed property
 * changes on the model and invalidateAll each set a bit and request a rebind. executeBindings then
 * takes and clears the mask under the lock and updates only the views whose bits are set. The
 * click listener is built once in the constructor and attached only on a full invalidation. It
 * reads mWork when clicked, so it acts on whichever model is current.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.work.R;

import selrovik.zaldetec.com.remote20.bindingmodels.ClosedArea;
import selrovik.zaldetec.com.remote20.generated.callback.OnClickListener;

public class ClosedAreaSetupLayoutBindingImpl extends ClosedAreaSetupLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. Slot 0 is the root and
     * slot 1 is textView23, neither of which has an entry here. The constructor clears the tags of
     * both.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.slogan, 3);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.v25guide, 4);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.v75guide, 5);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.h40guide, 6);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.guideline10, 7);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.cancel_label, 8);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.cancel, 9);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.send_label, 10);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.send, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    /**
     * Starts with every bit set and is replaced by invalidateAll in the constructor. The bits are:
     * 0x1 means the model was replaced or changed as a whole, 0x2 means the model reported
     * property id 254, and 0x4 means a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ClosedAreaSetupLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots: the root, textView23 and the ten ids mapped above, numbered 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ClosedAreaSetupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, because the only tracked observable is the ClosedArea model,
        // which setWork registers at index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView23.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick. With a single callback in this
        // layout, that method does not check the id.
        mCallback69 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings both attaches the click listener
        // and sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which is enough: 0x4 falls inside both masks
                // tested in executeBindings (0x7 and 0x4).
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
        // Only variable id 284, the same id that setWork notifies, is accepted. For any other id
        // this returns false without changing anything.
        if (284 == variableId) {
            setWork((ClosedArea) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWork(@Nullable ClosedArea Work) {
        // Puts the new model into observer slot 0, replacing what was registered there, so its
        // property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Work);
        this.mWork = Work;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This binding is observable itself, so listeners on it learn that the work variable
        // changed.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWork((ClosedArea) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the catch-all for a change of the whole object and sets 0x1. Id 254 sets 0x2.
     * Both fall under the 0x7 mask, so either one refreshes the time text. Any other id returns
     * false and marks nothing dirty.
     */
    private boolean onChangeWork(ClosedArea Work, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 254: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a change that arrives while views
            // are updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String workTime = null;
        selrovik.zaldetec.com.remote20.bindingmodels.ClosedArea work = mWork;

        // For example, after setWork only 0x1 is set: the text is refreshed, but the listener step
        // under 0x4 is skipped. After invalidateAll (0x4), both steps run.
        if ((dirtyFlags & 0x7L) != 0) {
                // With no model, workTime stays null and null is passed to setText.
                if (work != null) {
                    // read work.time
                    workTime = work.getTime();
                }
        }
        // mCallback69 never changes, so the listener only needs to be attached again when every
        // view is refreshed.
        if ((dirtyFlags & 0x4L) != 0) {
            this.textView23.setOnClickListener(mCallback69);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.textView23, workTime);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        selrovik.zaldetec.com.remote20.bindingmodels.ClosedArea work = mWork;
        boolean workJavaLangObjectNull = false;

        workJavaLangObjectNull = (work) != (null);
        // A click does nothing while no model is set. Otherwise the clicked view is passed to
        // setupTime.
        if (workJavaLangObjectNull) {
            work.setupTime(callbackArg_0);
        }
    }
}
