/*
 * Binds the app_info_layout tree, whose root is a NestedScrollView, to the fields of
 * AppInfoLayoutBinding. The public constructor maps twelve slots in one pass, ten by id and two by
 * tag, then casts them into the superclass. The only bound value is the privacy button's
 * visibility. On each pass that finds flag 0 set, executeBindings reads the has_privacy_policy
 * boolean resource and converts it with BindAdapter.visibilityConversion. Nothing is observed, so
 * a rebind happens only after invalidateAll.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter;

public class AppInfoLayoutBindingImpl extends AppInfoLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets a null include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is missing from this table, so the privacy button in slot 1 is found by its tag,
        // as is the root in slot 0.
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.app_info_btn, 3);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.version_text, 4);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.store_btn, 5);
        sViewsWithIds.put(R.id.textView33, 6);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.profile_name, 7);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.profile_version, 8);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.profile_db_version, 9);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.profile_revision, 10);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.fw_update_btn, 11);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public AppInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: indices 0 to 11, as used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AppInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed and onFieldChange is never given
        // work.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[11]
            , (ImageView) bindings[2]
            , (MaterialButton) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (MaterialButton) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Both tag-found views have their mapping tags cleared: the root above and the privacy
        // button here.
        this.privacyInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag. The mapping below lists it as null, the invalidate-all
                // marker.
                mDirtyFlags = 0x1L;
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
            // Returns true for any variableId and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change report returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so the check below
            // works on a stable value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With the constructor's invalidateAll, this runs on the first pass and again after each
        // later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // The visibility value comes from a resource. A configuration-specific
            // has_privacy_policy value therefore changes the result without any code change.
            this.privacyInfo.setVisibility(BindAdapter.visibilityConversion(this.privacyInfo.getResources().getBoolean(R.bool.has_privacy_policy)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
