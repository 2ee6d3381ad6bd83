/*
 * Binds the home menu screen to a mower model and to three included menu-item layouts. mapBindings
 * fills a 15-slot array from the inflated views, and the private constructor passes the typed
 * entries to the superclass. A model set through setMower or setVariable(172) is watched as local
 * field 1, and its change callbacks set bits in mDirtyFlags. executeBindings takes a snapshot of
 * those bits and pushes only the affected values, programId into imageView18 and name into title,
 * through BindAdapter. The three child bindings datetime, changePassword and grassSensibilty are
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;

public class Am2000HomemenuLayoutBindingImpl extends Am2000HomemenuLayoutBinding {

    /**
     * Declares three includes of robot_feature_menuitem inside slot 1, the inner ConstraintLayout,
     * stored at slots 4, 5 and 6; the size 15 must match the count passed to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"robot_feature_menuitem", "robot_feature_menuitem", "robot_feature_menuitem"},
            new int[] {4, 5, 6},
            new int[] {R.layout.robot_feature_menuitem,
                R.layout.robot_feature_menuitem,
                R.layout.robot_feature_menuitem});
        // Views that have an id but no binding expression get fixed slots 7 to 14, so mapBindings
        // can find them by id and the superclass can expose them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 7);
        sViewsWithIds.put(R.id.bt_icon, 8);
        sViewsWithIds.put(R.id.bt_icon_text, 9);
        sViewsWithIds.put(R.id.textView4, 10);
        // These three IDs come from the it.valsavik.stigaremote R class, not this package's
        // R. Renaming them there has to be mirrored here.
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.startbtn, 11);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.progress, 12);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.label, 13);
        sViewsWithIds.put(R.id.body, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the root once and returns the slot array that the private constructor
     * unpacks by index.
     */
    public Am2000HomemenuLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private Am2000HomemenuLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, ids 0 to 3, which must match the cases in
        // onFieldChange; the casts follow the slot numbers, so changing a slot in the static block
        // means changing its cast here.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (selrovik.zaldetec.com.remote20.databinding.RobotFeatureMenuitemBinding) bindings[5]
            , (selrovik.zaldetec.com.remote20.databinding.RobotFeatureMenuitemBinding) bindings[4]
            , (selrovik.zaldetec.com.remote20.databinding.RobotFeatureMenuitemBinding) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find the views that carry expressions, so those
        // tags do not stay on the views.
        this.imageView18.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Starting fully invalidated makes the first executeBindings write every bound value.
        invalidateAll();
    }

    /**
     * Bit 0x40 is part of both masks in executeBindings (0x52 and 0x62), so a full invalidation
     * rebinds both programId and name even without a model; the children are reset as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        datetime.invalidateAll();
        changePassword.invalidateAll();
        grassSensibilty.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or if any of the three included bindings
     * still has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (datetime.hasPendingBindings()) {
            return true;
        }
        if (changePassword.hasPendingBindings()) {
            return true;
        }
        if (grassSensibilty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (172 == variableId) {
            setMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMower(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower) {
        updateRegistration(1, Mower);
        this.mMower = Mower;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        datetime.setLifecycleOwner(lifecycleOwner);
        changePassword.setLifecycleOwner(lifecycleOwner);
        grassSensibilty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDatetime((selrovik.zaldetec.com.remote20.databinding.RobotFeatureMenuitemBinding) object, fieldId);
            case 1 :
                return onChangeMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
            case 2 :
                return onChangeGrassSensibilty((selrovik.zaldetec.com.remote20.databinding.RobotFeatureMenuitemBinding) object, fieldId);
            case 3 :
                return onChangeChangePassword((selrovik.zaldetec.com.remote20.databinding.RobotFeatureMenuitemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDatetime(selrovik.zaldetec.com.remote20.databinding.RobotFeatureMenuitemBinding Datetime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and sets 0x2; 200 sets 0x10 and 173 sets 0x20. For
     * example, a 173 change sets 0x20: 0x20 & 0x52 is 0, so imageView18 is left alone, while 0x20
     * & 0x62 is nonzero, so title gets the new name.
     */
    private boolean onChangeMower(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGrassSensibilty(selrovik.zaldetec.com.remote20.databinding.RobotFeatureMenuitemBinding GrassSensibilty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangePassword(selrovik.zaldetec.com.remote20.databinding.RobotFeatureMenuitemBinding ChangePassword, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mowerProgramId = 0;
        java.lang.String mowerName = null;
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel mower = mMower;

        if ((dirtyFlags & 0x72L) != 0) {



                // With a null mower the defaults 0 and null are still passed to the adapters
                // whenever their bits are set.
                if  (((dirtyFlags & 0x52L) != 0) && (mower != null)) {
                    // read mower.programId
                    mowerProgramId = mower.getProgramId();
                }
                if  (((dirtyFlags & 0x62L) != 0) && (mower != null)) {
                    // read mower.name
                    mowerName = mower.getName();
                }
        }
        if ((dirtyFlags & 0x52L) != 0) {

            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.setWorkForYou(this.imageView18, mowerProgramId);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.setRobotName(this.title, mowerName);
        }
        // Children run after this binding's own views, each one processing its own dirty flags.
        executeBindingsOn(datetime);
        executeBindingsOn(changePassword);
        executeBindingsOn(grassSensibilty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
