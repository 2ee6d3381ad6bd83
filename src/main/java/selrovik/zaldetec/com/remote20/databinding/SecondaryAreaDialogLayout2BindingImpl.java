/*
 * Drives the secondary-area dialog from a SecondaryAreaModel. setArea stores and observes the
 * model, and changes to the model or to its direction and followwire sub-models set bits in
 * mDirtyFlags. executeBindings later turns those bits into the distance text, the visibility of
 * the container holding the followwire toggle, the models of the three included bindings and, on a
 * full refresh, the click listeners. Seven click listeners share one callback that switches on a
 * source id and calls the matching model action, reading mArea at click time. Flags are read and
 * written under the instance lock, so a change that arrives during a pass is kept for the next
 * one.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;
import selrovik.zaldetec.com.remote20.generated.callback.OnClickListener;

public class SecondaryAreaDialogLayout2BindingImpl extends SecondaryAreaDialogLayout2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: 0 to 9 hold views that the code below binds, 10 to 12 hold the three
        // included layouts, and 13 to 17 hold views with ids but no bound value. The first
        // argument of each setIncludes is the parent slot (0, 1 or 7) that hosts the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"boolean_layout"},
            new int[] {12},
            new int[] {R.layout.boolean_layout});
        sIncludes.setIncludes(1, 
            new String[] {"secondary_area_layout"},
            new int[] {10},
            new int[] {R.layout.secondary_area_layout});
        sIncludes.setIncludes(7, 
            new String[] {"boolean_layout"},
            new int[] {11},
            new int[] {R.layout.boolean_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.percentage_settings, 13);
        sViewsWithIds.put(R.id.percentage_title, 14);
        sViewsWithIds.put(R.id.distance_settings, 15);
        sViewsWithIds.put(R.id.distance_title, 16);
        sViewsWithIds.put(R.id.save_settings, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The boolean include hosted by the root in slot 12. It is given area.direction.
     */
    @Nullable
    private final selrovik.zaldetec.com.remote20.databinding.BooleanLayoutBinding mboundView01;
    /**
     * The area include hosted by linearLayout in slot 10. It is given the whole area model.
     */
    @Nullable
    private final selrovik.zaldetec.com.remote20.databinding.SecondaryAreaLayoutBinding mboundView1;
    /**
     * Its visibility follows the negated area.isDiy, and it hosts the followwire toggle.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    /**
     * The boolean include in slot 11, inside mboundView7, which is given area.followwire.
     */
    @Nullable
    private final selrovik.zaldetec.com.remote20.databinding.BooleanLayoutBinding mboundView71;
    // listeners
    private final View.OnClickListener mCallback59;
    private final View.OnClickListener mCallback65;
    private final View.OnClickListener mCallback64;
    private final View.OnClickListener mCallback62;
    private final View.OnClickListener mCallback60;
    private final View.OnClickListener mCallback63;
    private final View.OnClickListener mCallback61;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots: 0 is direction, 1 is followwire and
        // 2 is area. That is why 3 is passed to super as the field count.
        switch (localFieldId) {
            case 0 :
                return onChangeAreaDirection((Defs.BooleanModel) object, fieldId);
            case 1 :
                return onChangeAreaFollowwire((Defs.BooleanModel) object, fieldId);
            case 2 :
                return onChangeArea((Defs.SecondaryAreaModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAreaDirection(Defs.BooleanModel AreaDirection, int fieldId) {
        // Field id 0 means the direction object as a whole changed, so the direction bit is set
        // again.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAreaFollowwire(Defs.BooleanModel AreaFollowwire, int fieldId) {
        // Same rule as for direction, setting the followwire bit 0x2 instead.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeArea(Defs.SecondaryAreaModel Area, int fieldId) {
        // Id 0 marks the whole model and sets 0x4, which re-reads every area property. The other
        // ids mark single properties: 70 sets 0x8, so only the distance text is recomputed (the
        // 0x2c test), and 125 sets 0x10 for the visibility. 87 and 67 reuse the followwire and
        // direction bits, so those sub-models are read and registered again.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 70: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 125: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 87: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 67: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public SecondaryAreaDialogLayout2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SecondaryAreaDialogLayout2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the base constructor lists its views. For example, back
        // comes from slot 8 and save from slot 9.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            );
        // Clears the tags that mapBindings used to find these views, for every view bound below.
        this.back.setTag(null);
        this.distanceMinus.setTag(null);
        this.distancePlus.setTag(null);
        this.distanceValue.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (selrovik.zaldetec.com.remote20.databinding.BooleanLayoutBinding) bindings[12];
        // Registers each included binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (selrovik.zaldetec.com.remote20.databinding.SecondaryAreaLayoutBinding) bindings[10];
        setContainedBinding(this.mboundView1);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (selrovik.zaldetec.com.remote20.databinding.BooleanLayoutBinding) bindings[11];
        setContainedBinding(this.mboundView71);
        this.percentageMinus.setTag(null);
        this.percentagePlus.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 1);
        // The second argument is the source id that _internalCallbackOnClick switches on. The
        // assignments in executeBindings give 1 to the root, 2 to percentagePlus, 3 to
        // percentageMinus, 4 to distancePlus, 5 to distanceMinus, 6 to back and 7 to save.
        mCallback65 = new OnClickListener(this, 7);
        mCallback64 = new OnClickListener(this, 6);
        mCallback62 = new OnClickListener(this, 4);
        mCallback60 = new OnClickListener(this, 2);
        mCallback63 = new OnClickListener(this, 5);
        mCallback61 = new OnClickListener(this, 3);
        // Has to run after the listeners are created, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the refresh bit is set, but every test in executeBindings includes 0x20, so
                // this one bit forces all update blocks and the listener setup to run.
                mDirtyFlags = 0x20L;
        }
        mboundView1.invalidateAll();
        mboundView71.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any included binding with pending changes makes the whole dialog pending.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is stored, through setArea, and any other id returns false.
        if (8 == variableId) {
            setArea((Defs.SecondaryAreaModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArea(@Nullable Defs.SecondaryAreaModel Area) {
        // The model is registered before it is stored, so changes on it arrive as local field 2 in
        // place of the previous model. The 0x4 bit then makes the next pass read every area
        // property again. With a null area, the pass uses the defaults 0, null and false.
        updateRegistration(2, Area);
        this.mArea = Area;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its area property (id 8) changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a bit set while this pass runs is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String areaDistanceJavaLangObjectNullAreaDistanceInt0 = null;
        Defs.BooleanModel areaDirection = null;
        Defs.SecondaryAreaModel area = mArea;
        Defs.BooleanModel areaFollowwire = null;
        int areaDistanceInt0 = 0;
        boolean areaIsDiy = false;

        // 0x3f covers all six bits, so any dirty bit leads to reading the model.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 is refresh 0x20 plus area 0x4 plus direction 0x1. The read moves registration
            // slot 0 to whichever object is returned now, so a replaced direction sub-model is
            // observed instead of the old one.
            if ((dirtyFlags & 0x25L) != 0) {
                    // read area.direction
                    areaDirection = (area != null) ? area.getDirection() : null;
                    updateRegistration(0, areaDirection);
            }
            // 0x26 adds the followwire bit 0x2 to refresh and area, and moves registration slot 1
            // in the same way.
            if ((dirtyFlags & 0x26L) != 0) {
                    // read area.followwire
                    areaFollowwire = (area != null) ? area.getFollowwire() : null;
                    updateRegistration(1, areaFollowwire);
            }
            // 0x2c is refresh, area and distance 0x8. A null area gives distance 0, which is shown
            // as "0".
            if ((dirtyFlags & 0x2cL) != 0) {
                    // read area.distance
                    areaDistanceInt0 = (area != null) ? area.getDistance() : 0;

                areaDistanceJavaLangObjectNullAreaDistanceInt0 = java.lang.String.valueOf(areaDistanceInt0);
            }
            // 0x34 is refresh, area and isDiy 0x10. The value is negated before use: isDiy true
            // passes false to the visibility conversion, and a null area passes true.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read area.isDiy
                    areaIsDiy = (area != null) ? area.getIsDiy() : false;


                    // read !area.isDiy
                    areaIsDiy = !areaIsDiy;
            }
        }
        // Listeners are attached only on a full refresh, because their targets never change and
        // each click reads mArea again.
        if ((dirtyFlags & 0x20L) != 0) {
            this.back.setOnClickListener(mCallback64);
            this.distanceMinus.setOnClickListener(mCallback63);
            this.distancePlus.setOnClickListener(mCallback62);
            this.mboundView0.setOnClickListener(mCallback59);
            this.percentageMinus.setOnClickListener(mCallback61);
            this.percentagePlus.setOnClickListener(mCallback60);
            this.save.setOnClickListener(mCallback65);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceValue, areaDistanceJavaLangObjectNullAreaDistanceInt0);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView01.setModel(areaDirection);
        }
        // 0x24: the area include gets the model again only when it is replaced or on a full
        // refresh.
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView1.setArea(area);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView7.setVisibility(selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.visibilityConversion(areaIsDiy));
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.mboundView71.setModel(areaFollowwire);
        }
        // The children run last, so they bind the models they were just given in this pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView71);
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // area
        Defs.SecondaryAreaModel area = mArea;
        // area != null
        boolean areaJavaLangObjectNull = false;



        // Each case checks area for null again, so a click does nothing while no model is set.
        // percentageInc is the only action that receives the clicked view.
        switch(sourceId) {
            case 6: {
                // area != null
                areaJavaLangObjectNull = (area) != (null);
                if (areaJavaLangObjectNull) {




                    area.discard();
                }
                break;
            }
            case 1: {
                // area != null
                areaJavaLangObjectNull = (area) != (null);
                if (areaJavaLangObjectNull) {




                    area.nullClick();
                }
                break;
            }
            case 7: {
                // area != null
                areaJavaLangObjectNull = (area) != (null);
                if (areaJavaLangObjectNull) {




                    area.save();
                }
                break;
            }
            case 4: {
                // area != null
                areaJavaLangObjectNull = (area) != (null);
                if (areaJavaLangObjectNull) {




                    area.distanceInc();
                }
                break;
            }
            case 2: {
                // area != null
                areaJavaLangObjectNull = (area) != (null);
                if (areaJavaLangObjectNull) {




                    area.percentageInc(callbackArg_0);
                }
                break;
            }
            case 5: {
                // area != null
                areaJavaLangObjectNull = (area) != (null);
                if (areaJavaLangObjectNull) {




                    area.distanceDec();
                }
                break;
            }
            case 3: {
                // area != null
                areaJavaLangObjectNull = (area) != (null);
                if (areaJavaLangObjectNull) {




                    area.percentageDec();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): area.direction
        flag 1 (0x2L): area.followwire
        flag 2 (0x4L): area
        flag 3 (0x8L): area.distance
        flag 4 (0x10L): area.isDiy
        flag 5 (0x20L): null
    flag mapping end*/
}
