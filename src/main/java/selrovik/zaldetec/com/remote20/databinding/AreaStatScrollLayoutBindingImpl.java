/*
 * Drives an eight-slot horizontal area chart from an area manager and a list of area items. It
 * places eight guidelines from the percent of the first eight list items, shows a text built from
 * the manager's maximum, shows or hides four groups depending on whether the manager reports more
 * than four areas, and sends taps on eight image views to the manager as zero-based indexes.
 * Setters and observed item changes OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits, clears them, and recomputes only the outputs whose masks
 * overlap the snapshot. Each list item it reads is observed under its own local field id, so a
 * change on that item comes back through onFieldChange, sets that item's bits and schedules the
 * next pass.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.AreaManager;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel;

public class AreaStatScrollLayoutBindingImpl extends AreaStatScrollLayoutBinding implements selrovik.zaldetec.com.remote20.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so sIncludes stays null and mapBindings has no includes
     * to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of views with no binding expression to fixed slots 22 through 45
        // of the bindings array. Slots 0 through 21 hold the views the constructor takes by index
        // and whose tags it clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 22);
        sViewsWithIds.put(R.id.area1, 23);
        sViewsWithIds.put(R.id.area2, 24);
        sViewsWithIds.put(R.id.area3, 25);
        sViewsWithIds.put(R.id.area4, 26);
        sViewsWithIds.put(R.id.area5, 27);
        sViewsWithIds.put(R.id.area6, 28);
        sViewsWithIds.put(R.id.area7, 29);
        sViewsWithIds.put(R.id.area8, 30);
        sViewsWithIds.put(R.id.view10, 31);
        sViewsWithIds.put(R.id.view11, 32);
        sViewsWithIds.put(R.id.view12, 33);
        sViewsWithIds.put(R.id.view13, 34);
        sViewsWithIds.put(R.id.view14, 35);
        sViewsWithIds.put(R.id.view15, 36);
        sViewsWithIds.put(R.id.view16, 37);
        sViewsWithIds.put(R.id.view17, 38);
        sViewsWithIds.put(R.id.guide_max, 39);
        sViewsWithIds.put(R.id.guide_2000, 40);
        sViewsWithIds.put(R.id.guide_1000, 41);
        sViewsWithIds.put(R.id.view8, 42);
        sViewsWithIds.put(R.id.view9, 43);
        sViewsWithIds.put(R.id.guide_0, 44);
        sViewsWithIds.put(R.id.view6, 45);
    }
    // views
    @NonNull
    private final android.widget.HorizontalScrollView mboundView0;
    /**
     * One of four constraint groups in slots 18 to 21. executeBindings sets all four from the same
     * area-count test, so they are always shown or hidden together.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView18;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView19;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView20;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView21;
    /**
     * Text view in slot 9 that receives the string "100% (" + max + "mq)" built from the manager's
     * maximum.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Together with mCallback30 above, these eight listeners each wrap this binding with a source
     * id from 1 to 8. The numeric suffix does not follow the source id in order, so check the
     * constructor: for example mCallback32 carries id 3 and is attached to a3.
     */
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback34;

    public AreaStatScrollLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 46-element array, one slot per view the
        // binding knows (indexes 0 to 45). The private constructor then casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private AreaStatScrollLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed up is the number of observable local fields, ids 0 to 8, used by
        // updateRegistration and reported back to onFieldChange. The view arguments fill the
        // superclass's public fields, so their order must match that constructor's parameter list
        // exactly.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[43]
            );
        // Clearing the tags drops the layout markers now that each view is held in a field.
        // setRootTag below tags the root so the binding can be found from the root view.
        this.a1.setTag(null);
        this.a2.setTag(null);
        this.a3.setTag(null);
        this.a4.setTag(null);
        this.a5.setTag(null);
        this.a6.setTag(null);
        this.a7.setTag(null);
        this.a8.setTag(null);
        this.guideArea1.setTag(null);
        this.guideArea2.setTag(null);
        this.guideArea3.setTag(null);
        this.guideArea4.setTag(null);
        this.guideArea5.setTag(null);
        this.guideArea6.setTag(null);
        this.guideArea7.setTag(null);
        this.guideArea8.setTag(null);
        this.mboundView0 = (android.widget.HorizontalScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (androidx.constraintlayout.widget.Group) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.constraintlayout.widget.Group) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (androidx.constraintlayout.widget.Group) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (androidx.constraintlayout.widget.Group) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 1);
        mCallback32 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 3);
        mCallback31 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 2);
        mCallback37 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 8);
        mCallback35 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 6);
        mCallback36 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 7);
        mCallback33 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 4);
        mCallback34 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 5);
        // Starts the first full pass. invalidateAll sets only bit 19, and every mask in
        // executeBindings contains 0x80000, so every output is computed and the click listeners
        // are attached.
        invalidateAll();
    }

    /**
     * This assigns rather than ORs, so any pending bits are replaced by bit 19 alone. Nothing is
     * lost, because bit 19 already selects every output in executeBindings. It also overwrites the
     * all-ones initial value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still unprocessed, that is, between a setter or observed
     * change and the next executeBindings, which zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 11 is the manager, 8 the single area and 10 the list. Any other
     * id returns false, telling the caller this layout has no such variable. A value of the wrong
     * type for a known id throws ClassCastException at the cast. The list cast is unchecked, so a
     * list with other element types fails only later, when executeBindings assigns an item.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setAreaManager((AreaManager) variable);
        }
        else if (8 == variableId) {
            setArea((SecondaryAreaViewModel) variable);
        }
        else if (10 == variableId) {
            setAreaList((List<SecondaryAreaViewModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the manager, sets bit 9 (0x200) and requests a rebind. Bit 9 appears only in mask
     * 0x80200, so a new manager recomputes the group visibility and the max text but leaves the
     * guidelines and listeners alone. The listeners need no rebind because the click handler reads
     * mAreaManager at tap time.
     */
    @Override
    public void setAreaManager(@Nullable AreaManager AreaManager) {
        this.mAreaManager = AreaManager;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Only stores the value. It sets no dirty bit, sends no property notification and requests no
     * rebind, and executeBindings never reads mArea.
     */
    @Override
    public void setArea(@Nullable SecondaryAreaViewModel Area) {
        this.mArea = Area;
    }
    /**
     * Stores the list and sets bit 10 (0x400). Bit 10 is part of all eight per-item masks, so
     * replacing the list re-reads slots 0 to 7, re-registers their observers and repositions all
     * eight guidelines. Bit 10 is not in 0x80200, so the text and groups are left as they were.
     */
    @Override
    public void setAreaList(@Nullable List<SecondaryAreaViewModel> AreaList) {
        this.mAreaList = AreaList;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Called by the superclass when an observable registered under a local field id reports a
     * change. localFieldId identifies the registration, not the list index: for example, 0 is list
     * index 1 and 4 is list index 0, matching the updateRegistration calls in executeBindings.
     * Returning true asks for a rebind; false drops the event.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAreaList1((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel) object, fieldId);
            case 1 :
                return onChangeAreaList6((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel) object, fieldId);
            case 2 :
                return onChangeArea((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel) object, fieldId);
            case 3 :
                return onChangeAreaList3((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel) object, fieldId);
            case 4 :
                return onChangeAreaList0((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel) object, fieldId);
            case 5 :
                return onChangeAreaList5((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel) object, fieldId);
            case 6 :
                return onChangeAreaList2((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel) object, fieldId);
            case 7 :
                return onChangeAreaList7((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel) object, fieldId);
            case 8 :
                return onChangeAreaList4((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChangeAreaList handler follows the same pattern. fieldId 0 (any property) sets the
     * item's low bit (0 to 8), and property 189 sets its high bit (11 to 18). Both bits belong to
     * that item's mask alone. For example, if item 1 reports 189, bit 0x800 is set, only mask
     * 0x80c01 matches, and only guideArea2 is rewritten. Any other property id returns false.
     */
    private boolean onChangeAreaList1(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel AreaList1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 189) {
            // 0x800 pairs with 0x1 in the same mask, so a specific change and an any-property
            // change on item 1 cause the same work.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAreaList6(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel AreaList6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArea(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel Area, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAreaList3(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel AreaList3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAreaList0(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel AreaList0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAreaList5(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel AreaList5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAreaList2(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel AreaList2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAreaList7(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel AreaList7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAreaList4(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel AreaList4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * First derives every value from a snapshot of the dirty bits: the manager values under mask
     * 0x80200 and each list slot under its own mask. Then it writes to the views only the outputs
     * whose masks match that snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside the lock means any bit set by a setter or observer
        // during this pass stays in mDirtyFlags for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String areaMaxText = null;
        boolean areaCountMoreThanFour = false;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.AreaManager areaManager = mAreaManager;
        java.util.List<selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel> areaList = mAreaList;
        float areaListD0Dimension = 0;
        float areaListD1Dimension = 0;
        float areaListD2Dimension = 0;
        float areaListD3Dimension = 0;
        float areaListD4Dimension = 0;
        float areaListD5Dimension = 0;
        float areaListD6Dimension = 0;
        float areaListD7Dimension = 0;

        // A null manager leaves count and max at 0, giving a false visibility input and the text
        // "100% (0mq)". Worked example: count 5 and max 300 give areaCountMoreThanFour true and
        // "100% (300mq)". Count 4 gives false, because the test is strictly greater than four.
        if ((dirtyFlags & 0x80200L) != 0) {
                int areaCount = 0;
                int areaMax = 0;

                if (areaManager != null) {
                    // read AreaManager.getAreaCount()
                    areaCount = areaManager.getAreaCount();
                    // read AreaManager.getAreaMax()
                    areaMax = areaManager.getAreaMax();
                }

                // read areaCount > 4
                areaCountMoreThanFour = (areaCount) > (4);

                // read "100% (" + AreaManager.getAreaMax() + "mq)"
                areaMaxText = "100% (" + java.lang.String.valueOf(areaMax) + "mq)";
        }
        // 0xffdfb covers bits 0 to 19 except bits 2 and 9, so a pass caused only by a manager
        // change skips all list work.
        if ((dirtyFlags & 0xffdfbL) != 0) {

            // Slot 1 is recomputed on invalidateAll (0x80000), a new list (0x400), any change on
            // the item (0x1) or a change of its property 189 (0x800). Each block below repeats
            // this for one slot, with its own two bits.
            if ((dirtyFlags & 0x80c01L) != 0) {
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel areaListD1 = null;
                float areaListD1Percent = 0;
                // getFromList yields null when the index is past the end of the list. For example,
                // a three-item list gives null for slots 3 to 7, which then keep percent 0 but
                // still pass through formatDimension.
                if (areaList != null) {
                    // read AreaList[1]
                    areaListD1 = getFromList(areaList, 1);
                }
                // Observes the item under local field 0 so its later changes reach
                // onChangeAreaList1. Running this on every pass moves the observer when index 1
                // now holds a different object, and a null item removes the previous observer.
                updateRegistration(0, areaListD1);
                if (areaListD1 != null) {
                    // read AreaList[1].getPercent()
                    areaListD1Percent = areaListD1.getPercent();
                }
                // read AreaBinding.formatDimension(0.1f, 0.6f, AreaList[1].getPercent())
                areaListD1Dimension = selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.AreaBinding.formatDimension(0.1f, 0.6f, areaListD1Percent);
            }
            // Slot 6 uses local field 1 and bits 0x2 and 0x1000. Local field ids and bit numbers
            // follow registration order, not list index, so keep them in step across
            // onFieldChange, the masks and the flag map when editing.
            if ((dirtyFlags & 0x81402L) != 0) {
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel areaListD6 = null;
                float areaListD6Percent = 0;
                if (areaList != null) {
                    // read AreaList[6]
                    areaListD6 = getFromList(areaList, 6);
                }
                updateRegistration(1, areaListD6);
                if (areaListD6 != null) {
                    // read AreaList[6].getPercent()
                    areaListD6Percent = areaListD6.getPercent();
                }
                // read AreaBinding.formatDimension(0.1f, 0.6f, AreaList[6].getPercent())
                areaListD6Dimension = selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.AreaBinding.formatDimension(0.1f, 0.6f, areaListD6Percent);
            }
            if ((dirtyFlags & 0x82408L) != 0) {
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel areaListD3 = null;
                float areaListD3Percent = 0;
                if (areaList != null) {
                    // read AreaList[3]
                    areaListD3 = getFromList(areaList, 3);
                }
                updateRegistration(3, areaListD3);
                if (areaListD3 != null) {
                    // read AreaList[3].getPercent()
                    areaListD3Percent = areaListD3.getPercent();
                }
                // read AreaBinding.formatDimension(0.1f, 0.6f, AreaList[3].getPercent())
                areaListD3Dimension = selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.AreaBinding.formatDimension(0.1f, 0.6f, areaListD3Percent);
            }
            // Slot 0 uses local field 4 and bits 0x10 and 0x4000, and its value goes to
            // guideArea1. In general, list index n ends up on guideArea n+1.
            if ((dirtyFlags & 0x84410L) != 0) {
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel areaListD0 = null;
                float areaListD0Percent = 0;
                if (areaList != null) {
                    // read AreaList[0]
                    areaListD0 = getFromList(areaList, 0);
                }
                updateRegistration(4, areaListD0);
                if (areaListD0 != null) {
                    // read AreaList[0].getPercent()
                    areaListD0Percent = areaListD0.getPercent();
                }
                // read AreaBinding.formatDimension(0.1f, 0.6f, AreaList[0].getPercent())
                areaListD0Dimension = selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.AreaBinding.formatDimension(0.1f, 0.6f, areaListD0Percent);
            }
            if ((dirtyFlags & 0x88420L) != 0) {
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel areaListD5 = null;
                float areaListD5Percent = 0;
                if (areaList != null) {
                    // read AreaList[5]
                    areaListD5 = getFromList(areaList, 5);
                }
                updateRegistration(5, areaListD5);
                if (areaListD5 != null) {
                    // read AreaList[5].getPercent()
                    areaListD5Percent = areaListD5.getPercent();
                }
                // read AreaBinding.formatDimension(0.1f, 0.6f, AreaList[5].getPercent())
                areaListD5Dimension = selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.AreaBinding.formatDimension(0.1f, 0.6f, areaListD5Percent);
            }
            if ((dirtyFlags & 0x90440L) != 0) {
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel areaListD2 = null;
                float areaListD2Percent = 0;
                if (areaList != null) {
                    // read AreaList[2]
                    areaListD2 = getFromList(areaList, 2);
                }
                updateRegistration(6, areaListD2);
                if (areaListD2 != null) {
                    // read AreaList[2].getPercent()
                    areaListD2Percent = areaListD2.getPercent();
                }
                // read AreaBinding.formatDimension(0.1f, 0.6f, AreaList[2].getPercent())
                areaListD2Dimension = selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.AreaBinding.formatDimension(0.1f, 0.6f, areaListD2Percent);
            }
            if ((dirtyFlags & 0xa0480L) != 0) {
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel areaListD7 = null;
                float areaListD7Percent = 0;
                if (areaList != null) {
                    // read AreaList[7]
                    areaListD7 = getFromList(areaList, 7);
                }
                updateRegistration(7, areaListD7);
                if (areaListD7 != null) {
                    // read AreaList[7].getPercent()
                    areaListD7Percent = areaListD7.getPercent();
                }
                // read AreaBinding.formatDimension(0.1f, 0.6f, AreaList[7].getPercent())
                areaListD7Dimension = selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.AreaBinding.formatDimension(0.1f, 0.6f, areaListD7Percent);
            }
            // Slot 4 uses local field 8, the last of the nine local fields declared to the
            // superclass, together with bits 0x100 and 0x40000.
            if ((dirtyFlags & 0xc0500L) != 0) {
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel areaListD4 = null;
                float areaListD4Percent = 0;
                if (areaList != null) {
                    // read AreaList[4]
                    areaListD4 = getFromList(areaList, 4);
                }
                updateRegistration(8, areaListD4);
                if (areaListD4 != null) {
                    // read AreaList[4].getPercent()
                    areaListD4Percent = areaListD4.getPercent();
                }
                // read AreaBinding.formatDimension(0.1f, 0.6f, AreaList[4].getPercent())
                areaListD4Dimension = selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.AreaBinding.formatDimension(0.1f, 0.6f, areaListD4Percent);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80000L) != 0) {
            // Listeners are attached only in a pass that carries bit 19. Later passes do not touch
            // them, so they stay in place. View a1 through a8 receives the callback with source id
            // 1 through 8.
            this.a1.setOnClickListener(mCallback30);
            this.a2.setOnClickListener(mCallback31);
            this.a3.setOnClickListener(mCallback32);
            this.a4.setOnClickListener(mCallback33);
            this.a5.setOnClickListener(mCallback34);
            this.a6.setOnClickListener(mCallback35);
            this.a7.setOnClickListener(mCallback36);
            this.a8.setOnClickListener(mCallback37);
        }
        // Each guideline write uses the same mask as its compute block, so a guideline is written
        // only in a pass that computed its value. Otherwise its local float is still 0, and
        // writing it would move the guideline.
        if ((dirtyFlags & 0x84410L) != 0) {
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.setGuideline(this.guideArea1, areaListD0Dimension);
        }
        if ((dirtyFlags & 0x80c01L) != 0) {
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.setGuideline(this.guideArea2, areaListD1Dimension);
        }
        if ((dirtyFlags & 0x90440L) != 0) {
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.setGuideline(this.guideArea3, areaListD2Dimension);
        }
        if ((dirtyFlags & 0x82408L) != 0) {
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.setGuideline(this.guideArea4, areaListD3Dimension);
        }
        if ((dirtyFlags & 0xc0500L) != 0) {
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.setGuideline(this.guideArea5, areaListD4Dimension);
        }
        if ((dirtyFlags & 0x88420L) != 0) {
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.setGuideline(this.guideArea6, areaListD5Dimension);
        }
        if ((dirtyFlags & 0x81402L) != 0) {
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.setGuideline(this.guideArea7, areaListD6Dimension);
        }
        if ((dirtyFlags & 0xa0480L) != 0) {
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.setGuideline(this.guideArea8, areaListD7Dimension);
        }
        // Writes the group visibility and the max text only in passes where they were recomputed,
        // keeping them in step with mask 0x80200 above.
        if ((dirtyFlags & 0x80200L) != 0) {
            this.mboundView18.setVisibility(selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.visibilityConversion(areaCountMoreThanFour));
            this.mboundView19.setVisibility(selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.visibilityConversion(areaCountMoreThanFour));
            this.mboundView20.setVisibility(selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.visibilityConversion(areaCountMoreThanFour));
            this.mboundView21.setVisibility(selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.visibilityConversion(areaCountMoreThanFour));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, areaMaxText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field at tap time, so a manager set after the last rebind is used at once.
        // Source id n maps to onAreaClicked(n - 1), giving zero-based indexes 0 to 7 for a1 to a8.
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.AreaManager areaManager = mAreaManager;

        switch(sourceId) {
            case 1: {
                boolean modelNull = false;

                modelNull = (areaManager == null);


                // After the flip, modelNull means a manager is present, so a tap with no manager
                // set does nothing instead of throwing.
                modelNull = !modelNull;
                if (modelNull) {
                    areaManager.onAreaClicked(0);
                }
                break;
            }
            case 2: {
                boolean modelNull = false;

                modelNull = (areaManager == null);


                modelNull = !modelNull;
                if (modelNull) {
                    areaManager.onAreaClicked(1);
                }
                break;
            }
            case 3: {
                boolean modelNull = false;

                modelNull = (areaManager == null);


                modelNull = !modelNull;
                if (modelNull) {
                    areaManager.onAreaClicked(2);
                }
                break;
            }
            case 4: {
                boolean modelNull = false;

                modelNull = (areaManager == null);


                modelNull = !modelNull;
                if (modelNull) {
                    areaManager.onAreaClicked(3);
                }
                break;
            }
            case 5: {
                boolean modelNull = false;

                modelNull = (areaManager == null);


                modelNull = !modelNull;
                if (modelNull) {
                    areaManager.onAreaClicked(4);
                }
                break;
            }
            case 6: {
                boolean modelNull = false;

                modelNull = (areaManager == null);


                modelNull = !modelNull;
                if (modelNull) {
                    areaManager.onAreaClicked(5);
                }
                break;
            }
            case 7: {
                boolean modelNull = false;

                modelNull = (areaManager == null);


                modelNull = !modelNull;
                if (modelNull) {
                    areaManager.onAreaClicked(6);
                }
                break;
            }
            case 8: {
                boolean modelNull = false;

                modelNull = (areaManager == null);


                modelNull = !modelNull;
                if (modelNull) {
                    areaManager.onAreaClicked(7);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AreaList[1]._all
        flag 1 (0x2L): AreaList[6]._all
        flag 2 (0x4L): Area._all
        flag 3 (0x8L): AreaList[3]._all
        flag 4 (0x10L): AreaList[0]._all
        flag 5 (0x20L): AreaList[5]._all
        flag 6 (0x40L): AreaList[2]._all
        flag 7 (0x80L): AreaList[7]._all
        flag 8 (0x100L): AreaList[4]._all
        flag 9 (0x200L): areaManager
        flag 10 (0x400L): areaList
        flag 11 (0x800L): AreaList[1] property 189
        flag 12 (0x1000L): AreaList[6] property 189
        flag 13 (0x2000L): AreaList[3] property 189
        flag 14 (0x4000L): AreaList[0] property 189
        flag 15 (0x8000L): AreaList[5] property 189
        flag 16 (0x10000L): AreaList[2] property 189
        flag 17 (0x20000L): AreaList[7] property 189
        flag 18 (0x40000L): AreaList[4] property 189
        flag 19 (0x80000L): invalidateAll
    flag mapping end*/
}
