/*
 * Draws one profile item: the first ImageView shows the profile's drawable resource and the
 * visibility of the second ImageView follows the selected state. setProfile and property changes
 * reported through onFieldChange set bits in mDirtyFlags under the object lock and ask for a
 * rebind. executeBindings takes and clears the bits in one step and, through masks, re-reads and
 * applies only what changed. invalidateAll, called from the constructor, sets the bit that makes
 * both views be applied again.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows profile.drawable; the check mark is visible while profile.selected.
 */
public class ProfileItemLayoutBindingImpl extends ProfileItemLayoutBinding {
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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ProfileItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are collected by tag: the FrameLayout root at 0 and the two ImageViews at 1
        // and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProfileItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is where the observed profile is registered.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it is part of both masks in executeBindings, so
                // every view is set again.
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
        // 198 is the id this binding takes for the profile; any other id returns false so the
        // caller knows it was not accepted.
        if (198 == variableId) {
            setProfile((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.ProfileModel.ProfileItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.ProfileModel.ProfileItemModel Profile) {
        // Registers the new profile in observer slot 0, so its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Profile);
        this.mProfile = Profile;
        synchronized(this) {
            // Bit 0x1 marks the whole profile as replaced, and both masks include it, so drawable
            // and selected are both read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.ProfileModel.ProfileItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfile(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.ProfileModel.ProfileItemModel Profile, int fieldId) {
        // fieldId 0 means every property changed and is handled like a replaced profile; 73 sets
        // 0x2, which only the drawable mask 0xb covers, and 225 sets 0x4, which only the selected
        // mask 0xd covers. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change arriving during this pass sets
        // fresh bits and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int profileDrawable = 0;
        boolean profileSelected = false;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.ProfileModel.ProfileItemModel profile = mProfile;

        // With a null profile both reads are skipped, so the image is set to resource 0 and the
        // check mark gets the conversion of false. Example: after only fieldId 225, dirtyFlags is
        // 0x4; 0x4 & 0xb is 0 and 0x4 & 0xd is 0x4, so only the check mark is updated.
        if ((dirtyFlags & 0xfL) != 0) {
            if (profile != null) {
                if ((dirtyFlags & 0xbL) != 0) {
                    // read profile.drawable
                    profileDrawable = profile.getDrawable();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    // read profile.selected
                    profileSelected = profile.getSelected();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView1.setImageResource(profileDrawable);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setVisibility(selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.visibilityConversion(profileSelected));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): profile.drawable
        flag 2 (0x4L): profile.selected
        flag 3 (0x8L): null
    flag mapping end*/
}
