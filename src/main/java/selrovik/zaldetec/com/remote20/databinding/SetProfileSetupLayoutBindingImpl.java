/*
 * Binds a SetProfileModel to three selectable images. The image whose position matches the model's
 * profile index is tinted with colorAccent, the other two with colorPrimaryDark, and tapping an
 * image reports its position back to the model. Changes arrive as bits in mDirtyFlags: setProfile
 * sets 0x1 and invalidateAll sets 0x4, and both request a rebind directly, while a profile index
 * change on the observed model sets 0x2 through onFieldChange returning true. executeBindings
 * later takes and clears those bits under the object's lock, recomputes the tints and, only on a
 * full invalidation, installs the click listeners. All three listeners share one callback,
 * _internalCallbackOnClick, which tells the images apart by the source id each listener was
 * created with.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.work.R;

import selrovik.zaldetec.com.remote20.bindingmodels.SetProfileModel;
import selrovik.zaldetec.com.remote20.generated.callback.OnClickListener;

public class SetProfileSetupLayoutBindingImpl extends SetProfileSetupLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that take no part in the binding logic are found through this id-to-slot table,
        // which fills slots 4 to 13 of the bindings array; the root and the three images in slots
        // 0 to 3 are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.slogan, 5);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.v25guide, 6);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.v75guide, 7);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.h40guide, 8);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.guideline10, 9);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.cancel_label, 10);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.cancel, 11);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.send_label, 12);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.send, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Listener for p3, built with source id 3; mCallback8 and mCallback9 carry ids 1 and 2 and go
     * to p1 and p2.
     */
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;

    public SetProfileSetupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array, one slot per view index 0 to 13, and the private
        // constructor casts those slots into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SetProfileSetupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects: slot 0, which setProfile uses through
        // updateRegistration for the model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags on the root and the three images were needed only to find those views during
        // mapping, so they are reset to null.
        this.mboundView0.setTag(null);
        this.p1.setTag(null);
        this.p2.setTag(null);
        this.p3.setTag(null);
        // Registers this binding on root so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 2);
        // The listeners are created before this call so that the rebind it requests finds them
        // ready to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full invalidation replaces any earlier bits,
                // including the all-ones initial value. 0x4 alone still passes every 0x7 test in
                // executeBindings, so the tints and the listeners are all rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so pending work means exactly a nonzero dirty mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 198 is accepted, and any other id returns false without throwing; a
        // value that is not a SetProfileModel fails the cast.
        if (198 == variableId) {
            setProfile((SetProfileModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfile(@Nullable SetProfileModel Profile) {
        // Registration comes first, so the listener moves from the previous model to the new one,
        // or is removed for null, before the field changes. After this, profile index changes on
        // the model reach onFieldChange with local id 0.
        updateRegistration(0, Profile);
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under id 198, the same id setVariable maps to this
        // setter.
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so any other localFieldId reports no change.
                return onChangeProfile((SetProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfile(SetProfileModel Profile, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // A whole-object change is treated like a fresh setProfile, using the same 0x1 bit.
            return true;
        }
        // 199: profileIndex changed
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to any other field of the model return false and do not cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits in one locked step means a change that lands while
            // binding runs sets fresh bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int profileIndex = 0;
        boolean isProfile0 = false;
        int mboundView2Androidw3C0ColorColorAccentMboundView2Androidw3C0ColorColorPrimaryDark = 0;
        int mboundView1Androidw3C0ColorColorAccentMboundView1Androidw3C0ColorColorPrimaryDark = 0;
        SetProfileModel profile = mProfile;
        boolean isProfile2 = false;
        boolean isProfile1 = false;
        int mboundView3Androidw3C0ColorColorAccentMboundView3Androidw3C0ColorColorPrimaryDark = 0;

        // Any of the three bits recomputes all three tints, because the single index decides every
        // image's colour.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null profile the index stays 0, so p1 is treated as the selected image.
                if (profile != null) {
                    // read profile.profileIndex
                    profileIndex = profile.getProfileIndex();
                }


                // read profile.profileIndex == 0
                isProfile0 = (profileIndex) == (0);
                // read profile.profileIndex == 2
                isProfile2 = (profileIndex) == (2);
                // read profile.profileIndex == 1
                isProfile1 = (profileIndex) == (1);
            // These bits only record, in the local copy of the flags, which branch of each
            // comparison was taken.
            if((dirtyFlags & 0x7L) != 0) {
                if(isProfile0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isProfile2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isProfile1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read profile.profileIndex == 0 ? @color/colorAccent : @color/colorPrimaryDark
                mboundView1Androidw3C0ColorColorAccentMboundView1Androidw3C0ColorColorPrimaryDark = ((isProfile0) ? (getColorFromResource(p1, selrovik.zaldetec.com.remote20.R.color.colorAccent)) : (getColorFromResource(p1, selrovik.zaldetec.com.remote20.R.color.colorPrimaryDark)));
                // read profile.profileIndex == 2 ? @color/colorAccent : @color/colorPrimaryDark
                mboundView3Androidw3C0ColorColorAccentMboundView3Androidw3C0ColorColorPrimaryDark = ((isProfile2) ? (getColorFromResource(p3, selrovik.zaldetec.com.remote20.R.color.colorAccent)) : (getColorFromResource(p3, selrovik.zaldetec.com.remote20.R.color.colorPrimaryDark)));
                // read profile.profileIndex == 1 ? @color/colorAccent : @color/colorPrimaryDark
                mboundView2Androidw3C0ColorColorAccentMboundView2Androidw3C0ColorColorPrimaryDark = ((isProfile1) ? (getColorFromResource(p2, selrovik.zaldetec.com.remote20.R.color.colorAccent)) : (getColorFromResource(p2, selrovik.zaldetec.com.remote20.R.color.colorPrimaryDark)));
        }
        // Example: an index of 1 makes isProfile1 true, so p2 gets colorAccent while p1 and p3 get
        // colorPrimaryDark; an index of 3 or more, or a negative one, leaves all three dark. Tints
        // are set only when the build SDK is 21 or higher; below that no tint list is applied.
        if ((dirtyFlags & 0x7L) != 0 && getBuildSdkInt() >= 21) {

                this.p1.setImageTintList(Converters.convertColorToColorStateList(mboundView1Androidw3C0ColorColorAccentMboundView1Androidw3C0ColorColorPrimaryDark));
                this.p2.setImageTintList(Converters.convertColorToColorStateList(mboundView2Androidw3C0ColorColorAccentMboundView2Androidw3C0ColorColorPrimaryDark));
                this.p3.setImageTintList(Converters.convertColorToColorStateList(mboundView3Androidw3C0ColorColorAccentMboundView3Androidw3C0ColorColorPrimaryDark));
        }
        // Listeners are attached only on a full invalidation because they never depend on the
        // profile; they read mProfile at the moment of the click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.p1.setOnClickListener(mCallback8);
            this.p2.setOnClickListener(mCallback9);
            this.p3.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // profile
        SetProfileModel profile = mProfile;
        // profile != null
        boolean profileJavaLangObjectNull = false;



        // Source id 1 is p1 and passes 0, id 2 is p2 and passes 1, and id 3 is p3 and passes 2, so
        // the index given to setProfile is one less than the source id. With no profile set, a
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if(profileJavaLangObjectNull) {
                    profile.setProfile(callbackArg_0, 0);
                }
                break;
            }
            case 3: {
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if(profileJavaLangObjectNull) {
                    profile.setProfile(callbackArg_0, 2);
                }
                break;
            }
            case 2: {
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if(profileJavaLangObjectNull) {
                    profile.setProfile(callbackArg_0, 1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
