/*
 * Shows the version string of an ApplicationStatus in the header's TextView and keeps it current.
 * setAppdata registers the object in observable slot 0, stores it, marks bit 0x1 and requests a
 * rebind. Later change events come back through onFieldChange to onChangeAppdata, which marks 0x1
 * for a whole-object change or 0x2 for the version. executeBindings takes the flags under the lock
 * and, if any of the three bits is set, reads getVersion and writes it to the TextView.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows appdata.version.
 */
public class NavHeaderMainBindingImpl extends NavHeaderMainBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public NavHeaderMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the LinearLayout root at 0 and the version TextView at 1, both located
        // without an id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NavHeaderMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, the one setAppdata fills with updateRegistration(0, ...).
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that only invalidateAll sets; it falls inside the 0x7 mask, so a
                // full refresh rewrites the text even when appdata is unchanged.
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
        // Id 7 is the same id setAppdata announces with notifyPropertyChanged; any other id
        // returns false, so the caller knows the value was not taken.
        if (7 == variableId) {
            setAppdata((selrovik.zaldetec.com.remote20.bindingmodels.ApplicationStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppdata(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.ApplicationStatus Appdata) {
        // Moves the change listener in slot 0 onto the new object and drops the one on any earlier
        // object.
        updateRegistration(0, Appdata);
        this.mAppdata = Appdata;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppdata((selrovik.zaldetec.com.remote20.bindingmodels.ApplicationStatus) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppdata(selrovik.zaldetec.com.remote20.bindingmodels.ApplicationStatus Appdata, int fieldId) {
        // fieldId 0 stands for a change of the whole object, and fieldId 274 sets 0x2, the bit the
        // flag map gives to appdata.version; any other property returns false and leaves the view
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 274) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appdataVersion = null;
        selrovik.zaldetec.com.remote20.bindingmodels.ApplicationStatus appdata = mAppdata;

        // Example: a version change sets only 0x2, and 0x2 & 0x7 is non-zero, so the text is read
        // again; with appdata null the TextView receives null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (appdata != null) {
                // read appdata.version
                appdataVersion = appdata.getVersion();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, appdataVersion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appdata
        flag 1 (0x2L): appdata.version
        flag 2 (0x4L): null
    flag mapping end*/
}
