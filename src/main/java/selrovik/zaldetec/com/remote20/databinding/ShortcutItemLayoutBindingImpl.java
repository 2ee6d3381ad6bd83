/*
 * Fills in a shortcut item. executeBindings copies the label into the label view, hands the icon
 * value to BindAdapter.setImage and, on a full invalidation, sets a click listener on the root
 * layout. Each setter stores its value, sets its own dirty bit (label 0x1, presenter 0x2, shortcut
 * id 0x4, icon 0x8) and requests a rebind, while invalidateAll sets 0x10. A tap on the root reads
 * the presenter and the shortcut id as they are at that moment and calls
 * presenter.onNewMethodFired with the id. Those two values therefore take effect without any view
 * being rebound.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import selrovik.zaldetec.com.remote20.arch.ui.iot.IMowerMethodInterface;
import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter;
import selrovik.zaldetec.com.remote20.generated.callback.OnClickListener;

public class ShortcutItemLayoutBindingImpl extends ShortcutItemLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all three views (root, icon and label) are found through their binding
        // tags during mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback94;

    public ShortcutItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShortcutItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed objects: no variable is registered for change tracking, so onFieldChange
        // is never reached for them.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags served only to locate these views during mapping and are reset to null.
        this.icon.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new OnClickListener(this, 1);
        // The listener is created before invalidateAll so the first binding pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask in executeBindings (0x18, 0x11 and 0x10), so a
                // full invalidation rebinds the icon, the label and the listener.
                mDirtyFlags = 0x10L;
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
        // Accepts ids 132, 197, 228 and 114, and returns false for any other id. For 228 and 114
        // the Object is unboxed to int, so null throws NullPointerException and a non-Integer
        // value throws ClassCastException.
        if (132 == variableId) {
            setLabel((String) variable);
        }
        else if (197 == variableId) {
            setPresenter((IMowerMethodInterface) variable);
        }
        else if (228 == variableId) {
            setShortcutId((int) variable);
        }
        else if (114 == variableId) {
            setIcon((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    public void setPresenter(@Nullable IMowerMethodInterface Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    /**
     * The presenter bit 0x2 and this 0x4 bit match no mask in executeBindings; the click handler
     * reads both fields directly at tap time.
     */
    public void setShortcutId(int ShortcutId) {
        this.mShortcutId = ShortcutId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }
    public void setIcon(int Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so every field change reports false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once into locals so each view is bound from one consistent set of
        // values.
        java.lang.String label = mLabel;
        IMowerMethodInterface presenter = mPresenter;
        int shortcutId = mShortcutId;
        int icon = mIcon;

        // Example: setIcon alone sets 0x8, which passes 0x18 but neither 0x11 nor 0x10, so only
        // the image is rebound.
        if ((dirtyFlags & 0x18L) != 0) {

            BindAdapter.setImage(this.icon, icon);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.label, label);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback94);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        IMowerMethodInterface presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // shortcutId
        int shortcutId = mShortcutId;



        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // With no presenter the tap is dropped; otherwise a shortcut id of 5 leads to
            // onNewMethodFired(5).
            presenter.onNewMethodFired(shortcutId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
