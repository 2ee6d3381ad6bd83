/*
 * Implements the profile binding. It fills the title and slogan text, tints three image views to
 * show which profile index is selected, and routes clicks on five views either to the
 * SetProfileModel or to the CommandPresenter. Setters and the observable profile raise bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits and recomputes
 * only the outputs whose masks match. Click callbacks read mProfile and mPresenter when they fire,
 * so a presenter change needs no view update. The profile is the only registered observable, so
 * its property changes arrive through onFieldChange.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.connect.CommandPresenter;
import selrovik.zaldetec.com.remote20.bindingmodels.SetProfileModel;
import selrovik.zaldetec.com.remote20.generated.callback.OnClickListener;

public class SetProfileLayoutBindingImpl extends SetProfileLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-based slots 8 to 13 are the guides and the two labels; slots 0 to 7 are filled
        // without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v25guide, 8);
        sViewsWithIds.put(R.id.v75guide, 9);
        sViewsWithIds.put(R.id.h40guide, 10);
        sViewsWithIds.put(R.id.guideline10, 11);
        sViewsWithIds.put(R.id.cancel_label, 12);
        sViewsWithIds.put(R.id.send_label, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback99;
    /**
     * Each listener is created once in the constructor and reused by every rebind; they differ
     * only in the id passed to OnClickListener.
     */
    private final android.view.View.OnClickListener mCallback96;
    private final android.view.View.OnClickListener mCallback98;
    private final android.view.View.OnClickListener mCallback97;
    private final android.view.View.OnClickListener mCallback95;

    public SetProfileLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, 0 to 13: 0 is the root, 1 title, 2 slogan, 3 to 5 the images p1 to p3, 6
        // cancel, 7 send, and 8 to 13 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SetProfileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observable profile, matching
        // updateRegistration(0, ...) in setProfile and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            );
        // Tags are cleared on the root and on every view this class updates or listens to, then
        // setRootTag ties the root to this binding.
        this.cancel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.p1.setTag(null);
        this.p2.setTag(null);
        this.p3.setTag(null);
        this.send.setTag(null);
        this.slogan.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback99 = new OnClickListener(this, 5);
        mCallback96 = new OnClickListener(this, 2);
        mCallback98 = new OnClickListener(this, 4);
        mCallback97 = new OnClickListener(this, 3);
        mCallback95 = new OnClickListener(this, 1);
        // Sets bit 0x20 so the first pass attaches listeners, computes the tints and sets both
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones starting value of mDirtyFlags. 0x20 is
                // part of every mask in executeBindings (0x31, 0x22, 0x28), so this single bit
                // refreshes the tints, the text and the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x4 from setPresenter, which changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged: 198 profile, 237
        // slogan, 197 presenter, 257 title. An unknown id returns false and changes nothing.
        if (198 == variableId) {
            setProfile((SetProfileModel) variable);
        }
        else if (237 == variableId) {
            setSlogan((java.lang.String) variable);
        }
        else if (197 == variableId) {
            setPresenter((CommandPresenter) variable);
        }
        else if (257 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfile(@Nullable SetProfileModel Profile) {
        // Moves the change registration in local slot 0 to this model before storing it, so later
        // property changes of the new model reach onFieldChange.
        updateRegistration(0, Profile);
        this.mProfile = Profile;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x31, so the tints are recomputed from the new model's
            // index.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    public void setSlogan(@Nullable java.lang.String Slogan) {
        this.mSlogan = Slogan;
        synchronized(this) {
            // Bit 0x2 is read only through mask 0x22, which refreshes the slogan text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }
    public void setPresenter(@Nullable CommandPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 appears in no mask in executeBindings, because clicks read mPresenter
            // directly; it only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x8 is read through mask 0x28, which refreshes the title text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the profile, is registered, so every other slot falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((SetProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfile(SetProfileModel Profile, int fieldId) {
        // Field id 0 is handled like a new model (0x1), and 199 marks only the index bit (0x10).
        // Both lie inside mask 0x31, so either one recomputes the tints. Any other field id
        // returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits raised by a setter during this pass stay in
            // mDirtyFlags for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // profile.profileIndex
        int profileProfileIndex = 0;
        // Presenter
        CommandPresenter Presenter = mPresenter;
        // profile
        SetProfileModel profile = mProfile;
        // slogan
        java.lang.String slogan = mSlogan;
        // profile.profileIndex == 1
        boolean profileProfileIndex1 = false;
        // profile.profileIndex == 2
        boolean profileProfileIndex2 = false;
        // title
        java.lang.String title = mTitle;
        // profile.profileIndex == 0 ? @color/colorAccent : @color/colorPrimaryDark
        int profileProfileIndex0ColorAccentColorColorPrimaryDark = 0;
        // profile.profileIndex == 0
        boolean profileProfileIndex0 = false;
        // profile.profileIndex == 2 ? @color/colorAccent : @color/colorPrimaryDark
        int profileProfileIndex2ColorAccentColorColorPrimaryDark = 0;
        // profile.profileIndex == 1 ? @color/colorAccent : @color/colorPrimaryDark
        int profileProfileIndex1ColorAccentColorColorPrimaryDark = 0;

        // Runs on a new model, an index change, or full invalidation.
        if ((dirtyFlags & 0x31L) != 0) {


            // With a null model the index stays 0, so p1 is treated as selected.
            if (profile != null) {
                // read profile.profileIndex
                profileProfileIndex = profile.getProfileIndex();
            }


                // read profile.profileIndex == 0
                profileProfileIndex0 = (profileProfileIndex) == (0);
                // read profile.profileIndex == 2
                profileProfileIndex2 = (profileProfileIndex) == (2);
                // read profile.profileIndex == 1
                profileProfileIndex1 = (profileProfileIndex) == (1);
        }
        // Example: an index of 2 makes only profileProfileIndex2 true, so p3 resolves to
        // colorAccent while p1 and p2 resolve to colorPrimaryDark. An index outside 0 to 2, such
        // as 5, leaves all three colorPrimaryDark.
        if ((dirtyFlags & 0x31L) != 0) {
            if((dirtyFlags & 0x31L) != 0) {
                if(profileProfileIndex0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(profileProfileIndex2) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(profileProfileIndex1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read profile.profileIndex == 0 ? @color/colorAccent : @color/colorPrimaryDark
                profileProfileIndex0ColorAccentColorColorPrimaryDark = ((profileProfileIndex0) ? (getColorFromResource(p1, R.color.colorAccent)) : (getColorFromResource(p1, R.color.colorPrimaryDark)));
                // read profile.profileIndex == 2 ? @color/colorAccent : @color/colorPrimaryDark
                profileProfileIndex2ColorAccentColorColorPrimaryDark = ((profileProfileIndex2) ? (getColorFromResource(p3, R.color.colorAccent)) : (getColorFromResource(p3, R.color.colorPrimaryDark)));
                // read profile.profileIndex == 1 ? @color/colorAccent : @color/colorPrimaryDark
                profileProfileIndex1ColorAccentColorColorPrimaryDark = ((profileProfileIndex1) ? (getColorFromResource(p2, R.color.colorAccent)) : (getColorFromResource(p2, R.color.colorPrimaryDark)));
        }
        // Bit 0x20 is set only by invalidateAll, so listeners are attached on the first pass and
        // again after any later invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cancel.setOnClickListener(mCallback98);
            this.p1.setOnClickListener(mCallback95);
            this.p2.setOnClickListener(mCallback96);
            this.p3.setOnClickListener(mCallback97);
            this.send.setOnClickListener(mCallback99);
        }
        // Below SDK level 21 no tint is applied, even though the colors above are still resolved.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 21
            if(getBuildSdkInt() >= 21) {

                // Each color is wrapped in a single-color state list, so the tint is the same in
                // every view state.
                this.p1.setImageTintList(Converters.convertColorToColorStateList(profileProfileIndex0ColorAccentColorColorPrimaryDark));
                this.p2.setImageTintList(Converters.convertColorToColorStateList(profileProfileIndex1ColorAccentColorColorPrimaryDark));
                this.p3.setImageTintList(Converters.convertColorToColorStateList(profileProfileIndex2ColorAccentColorColorPrimaryDark));
            }
        }
        // Runs when the slogan was set or on full invalidation.
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.slogan, slogan);
        }
        // Runs when the title was set or on full invalidation.
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.title, title);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Presenter
        CommandPresenter Presenter = mPresenter;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;
        // profile != null
        boolean profileJavaLangObjectNull = false;
        // profile
        SetProfileModel profile = mProfile;



        // sourceId is the id given to each listener in the constructor: 1 p1, 2 p2, 3 p3, 4
        // cancel, 5 send. Each image passes the clicked view and a position (0 for p1, 1 for p2, 2
        // for p3); that is the same index value which gives that image the accent tint. A click
        // does nothing while its target, the model or the presenter, is null.
        switch(sourceId) {
            case 5: {
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {


                    Presenter.sendCommand();
                }
                break;
            }
            case 2: {
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {




                    profile.setProfile(callbackArg_0, 1);
                }
                break;
            }
            case 4: {
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {


                    Presenter.back();
                }
                break;
            }
            case 3: {
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {




                    profile.setProfile(callbackArg_0, 2);
                }
                break;
            }
            case 1: {
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {




                    profile.setProfile(callbackArg_0, 0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): slogan
        flag 2 (0x4L): presenter
        flag 3 (0x8L): title
        flag 4 (0x10L): profile.profileIndex
        flag 5 (0x20L): null
        flag 6 (0x40L): profile.profileIndex == 0 ? @color/colorAccent : @color/colorPrimaryDark
        flag 7 (0x80L): profile.profileIndex == 0 ? @color/colorAccent : @color/colorPrimaryDark
        flag 8 (0x100L): profile.profileIndex == 1 ? @color/colorAccent : @color/colorPrimaryDark
        flag 9 (0x200L): profile.profileIndex == 1 ? @color/colorAccent : @color/colorPrimaryDark
        flag 10 (0x400L): profile.profileIndex == 2 ? @color/colorAccent : @color/colorPrimaryDark
        flag 11 (0x800L): profile.profileIndex == 2 ? @color/colorAccent : @color/colorPrimaryDark
    flag mapping end*/
}
