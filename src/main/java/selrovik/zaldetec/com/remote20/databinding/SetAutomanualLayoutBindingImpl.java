/*
 * Implements the automanual binding. It collects the layout's views into a bindings array, wires
 * the cancel and send images to click callbacks, and forwards those clicks to whatever
 * CommandPresenter is set when the click happens. State lives in mDirtyFlags: bit 0x1 marks a new
 * presenter and bit 0x2 requests listener wiring. Setters and invalidateAll raise bits and request
 * a rebind, and executeBindings later snapshots and clears them. Only the 0x2 bit changes any
 * view, because the callbacks read mPresenter when they are invoked.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.work.R;

import selrovik.zaldetec.com.remote20.arch.ui.connect.CommandPresenter;
import selrovik.zaldetec.com.remote20.generated.callback.OnClickListener;

public class SetAutomanualLayoutBindingImpl extends SetAutomanualLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 2 (root, cancel, send) are
        // filled without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.slogan, 4);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.v25guide, 5);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.v75guide, 6);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.auto_sw, 7);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.automanual_label, 8);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.guideline10, 9);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.cancel_label, 10);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.send_label, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public SetAutomanualLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indexes 0 to 11: 0 is the root, 1 is cancel, 2 is send, and 3 to 11
        // come from sViewsWithIds, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SetAutomanualLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        // Tags on the root, cancel and send are cleared after mapping, then setRootTag ties the
        // root view to this binding.
        this.cancel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.send.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        // Sets the listener bit so the first executeBindings attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so it also replaces the all-ones starting value of
                // mDirtyFlags; 0x2 alone is enough because it is the only bit executeBindings acts
                // on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from setPresenter, which changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 197 is the same id setPresenter passes to notifyPropertyChanged; any other id returns
        // false and leaves the binding unchanged.
        if (197 == variableId) {
            setPresenter((CommandPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable CommandPresenter Presenter) {
        // The field is written before the flag, so any later rebind or click sees the new
        // presenter; views are not touched because executeBindings ignores bit 0x1.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running at the same time raises its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Presenter
        CommandPresenter Presenter = mPresenter;

        // True only after invalidateAll; a presenter change alone leaves the listeners as they
        // were.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancel.setOnClickListener(mCallback3);
            this.send.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;
        // Presenter
        CommandPresenter Presenter = mPresenter;



        // sourceId is the id given to each OnClickListener in the constructor: 1 for cancel, 2 for
        // send. The presenter is read at click time, and a null presenter makes the click do
        // nothing. For example, tapping send before setPresenter has no effect, and tapping it
        // afterwards calls sendCommand.
        switch(sourceId) {
            case 1: {
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {


                    Presenter.back();
                }
                break;
            }
            case 2: {
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {


                    Presenter.sendCommand();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
