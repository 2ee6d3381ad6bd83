/*
 * Binds a TimeCycleViewModel to the schedule_setup2 view tree. Two text views show the formatted
 * start and stop times, eight image views are tinted by whether area indices 0 to 7 are enabled,
 * another is tinted by the border-cut flag, and twelve click listeners send taps back to the
 * model. Changes travel through the mDirtyFlags bit set: setCycle and the model's property
 * notifications set bits under a lock, then executeBindings takes and clears them and refreshes
 * only the views whose mask matches. The model is the single observed local field, number 0.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.valsavik.stigaremote.R;

import selrovik.zaldetec.com.remote20.Utils.DateTimeUtils;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel;
import selrovik.zaldetec.com.remote20.generated.callback.OnClickListener;

public class ScheduleSetup2BindingImpl extends ScheduleSetup2Binding implements OnClickListener.Listener {

    /**
     * No included layouts. sViewsWithIds maps save_btn to slot 13 of the mapped view array; the
     * views that carry binding expressions take slots 0 to 12.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.save_btn, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Shows the formatted start time; a tap calls onSetStartTime.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Tinted by area index 7 and toggles that area on tap.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * Tinted by borderCut; a tap calls onToggleBorderCut.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * A tap calls fullDay on the model.
     */
    @NonNull
    private final android.widget.Button mboundView12;
    /**
     * Shows the formatted stop time; a tap calls onSetStopTime.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Area index 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Area index 3.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Area index 5.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root and fills an array of 14 slots, 0 to 13, which the private
     * constructor then picks apart.
     */
    public ScheduleSetup2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ScheduleSetup2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the observer slot for the model. The public views come from
        // slots 7, 9, 5, 3 and 13, so slot numbers do not follow the field names: area5 is slot 7
        // and imageView9 is slot 3.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[13]
            );
        // The tags that let mapBindings locate these views are cleared once the references are
        // held.
        this.area5.setTag(null);
        this.area6.setTag(null);
        this.imageView8.setTag(null);
        this.imageView9.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so a later lookup on that view finds it.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 12);
        mCallback23 = new OnClickListener(this, 8);
        mCallback19 = new OnClickListener(this, 4);
        mCallback16 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 9);
        mCallback17 = new OnClickListener(this, 2);
        mCallback25 = new OnClickListener(this, 10);
        mCallback21 = new OnClickListener(this, 6);
        mCallback20 = new OnClickListener(this, 5);
        mCallback26 = new OnClickListener(this, 11);
        mCallback22 = new OnClickListener(this, 7);
        mCallback18 = new OnClickListener(this, 3);
        // Called last, so the first binding pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 54, marked as cycle, is accepted. Any other id returns false, so a caller can tell
     * the variable is not part of this layout. A value of the wrong type for id 54 fails at the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // cycle
        if (54 == variableId) {
            setCycle((TimeCycleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCycle(@Nullable TimeCycleViewModel Cycle) {
        // Moves the observer on local field 0 to the new model, so its property notifications
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, Cycle);
        this.mCycle = Cycle;
        synchronized(this) {
            // Bit 0x1 alone makes every model-derived value stale, since 0x1 lies in masks 0x11,
            // 0x13, 0x15 and 0x19.
            mDirtyFlags |= 0x1L;
        }
        // 54 is the id marked as cycle, so this announces the change of this binding's own
        // property to its observers.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCycle((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into a dirty bit: 0 (whole object) gives 0x1, 240 gives 0x2, 248 gives
     * 0x4 and 32 gives 0x8. Any other id returns false and causes no rebind. Example: a startTime
     * notification sets 0x2; only mask 0x13 contains it, so only the start-time text is rebuilt.
     */
    private boolean onChangeCycle(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel Cycle, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // startTime
        else if (fieldId == 240) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // stopTime
        else if (fieldId == 248) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // borderCut
        else if (fieldId == 32) {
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
        // The bits are copied and zeroed under the lock. A change that lands while views are being
        // updated therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals keep their defaults when the model is null. All nine tints then resolve to
        // colorPrimaryDark, and both times are formatted from 0.
        int areaIsEnabled4LogicArea5ColorColorAccentArea5AndroidColorColorPrimaryDark = 0;
        int cycleStartTime = 0;
        java.lang.String cycleStartTimeToFormattedTime = null;
        int areaIsEnabled7LogicMboundView10ColorColorAccentMboundView10AndroidColorColorPrimaryDark = 0;
        int areaIsEnabled3LogicMboundView6ColorColorAccentMboundView6AndroidColorColorPrimaryDark = 0;
        int areaIsEnabled5LogicMboundView8ColorColorAccentMboundView8AndroidColorColorPrimaryDark = 0;
        int cycleStopTime = 0;
        java.lang.String cycleStopTimeToFormattedTime = null;
        int areaIsEnabled0LogicImageView9ColorColorAccentImageView9AndroidColorColorPrimaryDark = 0;
        int areaIsEnabled1LogicMboundView4ColorColorAccentMboundView4AndroidColorColorPrimaryDark = 0;
        int areaIsEnabled2LogicImageView8ColorColorAccentImageView8AndroidColorColorPrimaryDark = 0;
        int areaIsEnabled6LogicArea6ColorColorAccentArea6AndroidColorColorPrimaryDark = 0;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
        boolean cycleBorderCut = false;
        int cycleBorderCutMboundView11ColorColorAccentMboundView11AndroidColorColorPrimaryDark = 0;
        boolean areaIsEnabled0 = false;
        boolean areaIsEnabled7 = false;
        boolean areaIsEnabled3 = false;
        boolean areaIsEnabled4 = false;
        boolean areaIsEnabled6 = false;
        boolean areaIsEnabled1 = false;
        boolean areaIsEnabled2 = false;
        boolean areaIsEnabled5 = false;

        // 0x1f spans all five bits; if none is set, nothing is recomputed and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Area states are read only for the whole-object bit 0x1 or the full-invalidation bit
            // 0x10. No per-area property bit exists, so a toggled area shows only after a
            // whole-object notification (fieldId 0) or a new setCycle.
            if ((dirtyFlags & 0x11L) != 0) {
                if (cycle != null) {
                    // read cycle.areaIsEnabled(0)
                    areaIsEnabled0 = cycle.areaIsEnabled(0);
                    // read cycle.areaIsEnabled(7)
                    areaIsEnabled7 = cycle.areaIsEnabled(7);
                    // read cycle.areaIsEnabled(3)
                    areaIsEnabled3 = cycle.areaIsEnabled(3);
                    // read cycle.areaIsEnabled(4)
                    areaIsEnabled4 = cycle.areaIsEnabled(4);
                    // read cycle.areaIsEnabled(6)
                    areaIsEnabled6 = cycle.areaIsEnabled(6);
                    // read cycle.areaIsEnabled(1)
                    areaIsEnabled1 = cycle.areaIsEnabled(1);
                    // read cycle.areaIsEnabled(2)
                    areaIsEnabled2 = cycle.areaIsEnabled(2);
                    // read cycle.areaIsEnabled(5)
                    areaIsEnabled5 = cycle.areaIsEnabled(5);
                }
            // These higher bits record in the local copy which colour branch was taken. The view
            // updates further down test only the low masks.
            if((dirtyFlags & 0x11L) != 0) {
                if(areaIsEnabled0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(areaIsEnabled7) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(areaIsEnabled3) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(areaIsEnabled4) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(areaIsEnabled6) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(areaIsEnabled1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(areaIsEnabled2) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(areaIsEnabled5) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // Each area view is tinted colorAccent when its index is enabled and
                // colorPrimaryDark otherwise. Views map to indices as follows: imageView9 to 0,
                // mboundView4 to 1, imageView8 to 2, mboundView6 to 3, area5 to 4, mboundView8 to
                // 5, area6 to 6, mboundView10 to 7. Example: with areaIsEnabled(4) true and all
                // others false, only area5 gets colorAccent.
                areaIsEnabled4LogicArea5ColorColorAccentArea5AndroidColorColorPrimaryDark = ((areaIsEnabled4) ? (getColorFromResource(area5, selrovik.zaldetec.com.remote20.R.color.colorAccent)) : (getColorFromResource(area5, selrovik.zaldetec.com.remote20.R.color.colorPrimaryDark)));
                areaIsEnabled7LogicMboundView10ColorColorAccentMboundView10AndroidColorColorPrimaryDark = ((areaIsEnabled7) ? (getColorFromResource(mboundView10, selrovik.zaldetec.com.remote20.R.color.colorAccent)) : (getColorFromResource(mboundView10, selrovik.zaldetec.com.remote20.R.color.colorPrimaryDark)));
                areaIsEnabled3LogicMboundView6ColorColorAccentMboundView6AndroidColorColorPrimaryDark = ((areaIsEnabled3) ? (getColorFromResource(mboundView6, selrovik.zaldetec.com.remote20.R.color.colorAccent)) : (getColorFromResource(mboundView6, selrovik.zaldetec.com.remote20.R.color.colorPrimaryDark)));
                areaIsEnabled5LogicMboundView8ColorColorAccentMboundView8AndroidColorColorPrimaryDark = ((areaIsEnabled5) ? (getColorFromResource(mboundView8, selrovik.zaldetec.com.remote20.R.color.colorAccent)) : (getColorFromResource(mboundView8, selrovik.zaldetec.com.remote20.R.color.colorPrimaryDark)));
                areaIsEnabled0LogicImageView9ColorColorAccentImageView9AndroidColorColorPrimaryDark = ((areaIsEnabled0) ? (getColorFromResource(imageView9, selrovik.zaldetec.com.remote20.R.color.colorAccent)) : (getColorFromResource(imageView9, selrovik.zaldetec.com.remote20.R.color.colorPrimaryDark)));
                areaIsEnabled1LogicMboundView4ColorColorAccentMboundView4AndroidColorColorPrimaryDark = ((areaIsEnabled1) ? (getColorFromResource(mboundView4, selrovik.zaldetec.com.remote20.R.color.colorAccent)) : (getColorFromResource(mboundView4, selrovik.zaldetec.com.remote20.R.color.colorPrimaryDark)));
                areaIsEnabled2LogicImageView8ColorColorAccentImageView8AndroidColorColorPrimaryDark = ((areaIsEnabled2) ? (getColorFromResource(imageView8, selrovik.zaldetec.com.remote20.R.color.colorAccent)) : (getColorFromResource(imageView8, selrovik.zaldetec.com.remote20.R.color.colorPrimaryDark)));
                areaIsEnabled6LogicArea6ColorColorAccentArea6AndroidColorColorPrimaryDark = ((areaIsEnabled6) ? (getColorFromResource(area6, selrovik.zaldetec.com.remote20.R.color.colorAccent)) : (getColorFromResource(area6, selrovik.zaldetec.com.remote20.R.color.colorPrimaryDark)));
            }

            // Rebuilt for a new model (0x1), a startTime change (0x2) or full invalidation (0x10).
            // With a null model, formatTime still runs on 0.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (cycle != null) {
                        // read cycle.startTime
                        cycleStartTime = cycle.getStartTime();
                    }


                    // read DateTimeUtils.formatTime(cycle.startTime)
                    cycleStartTimeToFormattedTime = DateTimeUtils.formatTime(cycleStartTime);
            }
            // Same pattern for stopTime, using bit 0x4 in mask 0x15.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (cycle != null) {
                        // read cycle.stopTime
                        cycleStopTime = cycle.getStopTime();
                    }


                    // read DateTimeUtils.formatTime(cycle.stopTime)
                    cycleStopTimeToFormattedTime = DateTimeUtils.formatTime(cycleStopTime);
            }
            // Mask 0x19 covers a new model, a borderCut change (0x8) or full invalidation; a null
            // model counts as false.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (cycle != null) {
                        // read cycle.borderCut
                        cycleBorderCut = cycle.getBorderCut() ;
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(cycleBorderCut) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read cycle.borderCut ? @color/colorAccent : @color/colorPrimaryDark
                    cycleBorderCutMboundView11ColorColorAccentMboundView11AndroidColorColorPrimaryDark = ((cycleBorderCut) ? (getColorFromResource(mboundView11, selrovik.zaldetec.com.remote20.R.color.colorAccent)) : (getColorFromResource(mboundView11, selrovik.zaldetec.com.remote20.R.color.colorPrimaryDark)));
            }
        }
        // setImageTintList exists from API 21. Below that, the area images keep whatever tint they
        // already have.
        if ((dirtyFlags & 0x11L) != 0) {
            if (getBuildSdkInt() >= 21) {

                this.area5.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(areaIsEnabled4LogicArea5ColorColorAccentArea5AndroidColorColorPrimaryDark));
                this.area6.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(areaIsEnabled6LogicArea6ColorColorAccentArea6AndroidColorColorPrimaryDark));
                this.imageView8.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(areaIsEnabled2LogicImageView8ColorColorAccentImageView8AndroidColorColorPrimaryDark));
                this.imageView9.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(areaIsEnabled0LogicImageView9ColorColorAccentImageView9AndroidColorColorPrimaryDark));
                this.mboundView10.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(areaIsEnabled7LogicMboundView10ColorColorAccentMboundView10AndroidColorColorPrimaryDark));
                this.mboundView4.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(areaIsEnabled1LogicMboundView4ColorColorAccentMboundView4AndroidColorColorPrimaryDark));
                this.mboundView6.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(areaIsEnabled3LogicMboundView6ColorColorAccentMboundView6AndroidColorColorPrimaryDark));
                this.mboundView8.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(areaIsEnabled5LogicMboundView8ColorColorAccentMboundView8AndroidColorColorPrimaryDark));
            }
        }
        // Runs only when 0x10 is set, which happens on the first pass and after invalidateAll. The
        // listeners are fixed objects that read mCycle at tap time, so a new model does not need
        // them reattached.
        if ((dirtyFlags & 0x10L) != 0) {
            this.area5.setOnClickListener(mCallback22);
            this.area6.setOnClickListener(mCallback24);
            this.imageView8.setOnClickListener(mCallback20);
            this.imageView9.setOnClickListener(mCallback18);
            this.mboundView1.setOnClickListener(mCallback16);
            this.mboundView10.setOnClickListener(mCallback25);
            this.mboundView11.setOnClickListener(mCallback26);
            this.mboundView12.setOnClickListener(mCallback27);
            this.mboundView2.setOnClickListener(mCallback17);
            this.mboundView4.setOnClickListener(mCallback19);
            this.mboundView6.setOnClickListener(mCallback21);
            this.mboundView8.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cycleStartTimeToFormattedTime);
        }
        // Border-cut tint, guarded by the same API 21 check as the area tints.
        if ((dirtyFlags & 0x19L) != 0) {
            if (getBuildSdkInt() >= 21) {

                this.mboundView11.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(cycleBorderCutMboundView11ColorColorAccentMboundView11AndroidColorColorPrimaryDark));
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cycleStopTimeToFormattedTime);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {

        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // cycle
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
                // cycle != null
                boolean cycleJavaLangObjectNull = false;



                cycleJavaLangObjectNull = (cycle) != (null);
                // With no model set, the tap is ignored.
                if (cycleJavaLangObjectNull) {




                    // The tapped view is passed on to the model.
                    cycle.onSetStartTime(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // cycle
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
                // cycle != null
                boolean cycleJavaLangObjectNull = false;



                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {




                    // The tapped view is passed on, as for the start time.
                    cycle.onSetStopTime(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // cycle
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
                // cycle != null
                boolean cycleJavaLangObjectNull = false;



                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {




                    // Area index 0, from imageView9.
                    cycle.onToggleArea(0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // cycle
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
                // cycle != null
                boolean cycleJavaLangObjectNull = false;



                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {




                    // Area index 1, from mboundView4.
                    cycle.onToggleArea(1);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // cycle
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
                // cycle != null
                boolean cycleJavaLangObjectNull = false;



                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {




                    // Area index 2, from imageView8.
                    cycle.onToggleArea(2);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // cycle
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
                // cycle != null
                boolean cycleJavaLangObjectNull = false;



                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {




                    // Area index 3, from mboundView6.
                    cycle.onToggleArea(3);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // cycle
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
                // cycle != null
                boolean cycleJavaLangObjectNull = false;



                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {




                    // Area index 4, from area5.
                    cycle.onToggleArea(4);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // cycle
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
                // cycle != null
                boolean cycleJavaLangObjectNull = false;



                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {




                    // Area index 5, from mboundView8.
                    cycle.onToggleArea(5);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // cycle
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
                // cycle != null
                boolean cycleJavaLangObjectNull = false;



                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {




                    // Area index 6, from area6.
                    cycle.onToggleArea(6);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // cycle
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
                // cycle != null
                boolean cycleJavaLangObjectNull = false;



                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {




                    // Area index 7, from mboundView10.
                    cycle.onToggleArea(7);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // cycle
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
                // cycle != null
                boolean cycleJavaLangObjectNull = false;



                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {




                    // From mboundView11, the view tinted by borderCut.
                    cycle.onToggleBorderCut();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // cycle
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
                // cycle != null
                boolean cycleJavaLangObjectNull = false;



                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {




                    // From mboundView12.
                    cycle.fullDay();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cycle
        flag 1 (0x2L): cycle.startTime
        flag 2 (0x4L): cycle.stopTime
        flag 3 (0x8L): cycle.borderCut
        flag 4 (0x10L): null
    flag mapping end*/
}
