/*
 * Binds a settings screen that nests six included layouts under one scrolling column and hands
 * each of them its own model object. Setters store a model, register for its changes, set one bit
 * in mDirtyFlags and ask for a rebind. The field-change callbacks set the same bits when an
 * observed object reports a whole-object change. executeBindings takes the bits under the lock,
 * clears them, pushes only the changed values into the child bindings, and then runs their pending
 * bindings in the same pass. Invalidation, pending checks and lifecycle owners are passed on to
 * every included binding.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SoundModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.UnitsModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WireModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WireShiftModel;

public class GeneralSettingsLayoutBindingImpl extends GeneralSettingsLayoutBinding  {

    /**
     * Describes the eleven binding slots: which include tags sit under which parent view, and
     * which slot and layout resource each one gets.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the scroll view root, 1 the column, 2 to 7 the six includes, and 8 to
        // 10 the plain views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Parent index 1 puts all six includes under the LinearLayout in slot 1. The three arrays
        // line up by position, so units_settings_layout goes to slot 3 with its own layout
        // resource.
        sIncludes.setIncludes(1, 
            new String[] {"lang_settings_layout", "units_settings_layout", "sound_settings_layout", "step_beyond_wire_layout", "wire_shift_layout", "ble_marker_layout"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.lang_settings_layout,
                selrovik.zaldetec.com.remote20.R.layout.units_settings_layout,
                selrovik.zaldetec.com.remote20.R.layout.sound_settings_layout,
                selrovik.zaldetec.com.remote20.R.layout.step_beyond_wire_layout,
                selrovik.zaldetec.com.remote20.R.layout.wire_shift_layout,
                selrovik.zaldetec.com.remote20.R.layout.ble_marker_layout});
        // Views found by id rather than by binding tag, each mapped to a slot above the include
        // range so the indexes never collide.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.imageView21, 8);
        sViewsWithIds.put(androidx.work.R.id.title, 9);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.textView18, 10);
    }
    /**
     * One bit per source of change: 0x1 lang, 0x2 units, 0x4 wireshift, 0x8 wire, 0x10 sound, 0x20
     * blemarker, 0x40 wireShift include, 0x80 bleMarker include, 0x100 programId, and 0x200 set by
     * invalidateAll to force every step. It starts at -1L, with all bits set, until the
     * constructor's invalidateAll narrows it to 0x200.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * These three includes are held privately here rather than in the base class; the constructor
     * fills them from slots 3, 4 and 5.
     */
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.UnitsSettingsLayoutBinding mboundView11;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.SoundSettingsLayoutBinding mboundView12;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.StepBeyondWireLayoutBinding mboundView13;

    public GeneralSettingsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an eleven-entry array from the
        // include and id tables above; the private constructor then casts the entries by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GeneralSettingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable fields, ids 0 to 7, that onFieldChange dispatches
        // on. The arguments match the base class fields by slot: bleMarker 7, image 8, lang 2, the
        // text views 10 and 9, wireShift 6.
        super(bindingComponent, root, 8
            , (selrovik.zaldetec.com.remote20.databinding.BleMarkerLayoutBinding) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (selrovik.zaldetec.com.remote20.databinding.LangSettingsLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (selrovik.zaldetec.com.remote20.databinding.WireShiftLayoutBinding) bindings[6]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (selrovik.zaldetec.com.remote20.databinding.UnitsSettingsLayoutBinding) bindings[3];
        // Links the child to this binding so its rebind requests go through this binding; slots 4
        // and 5 are linked the same way.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (selrovik.zaldetec.com.remote20.databinding.SoundSettingsLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (selrovik.zaldetec.com.remote20.databinding.StepBeyondWireLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView13);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes every current value even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 is in every mask that executeBindings tests, so
                // any earlier single bits are already covered.
                mDirtyFlags = 0x200L;
        }
        // Each included binding is also invalidated, so its own views refresh on the next pass and
        // not only the values pushed into it.
        lang.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        wireShift.invalidateAll();
        bleMarker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, under the lock; the includes are then
            // asked in order, and the first one with pending work ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lang.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (wireShift.hasPendingBindings()) {
            return true;
        }
        if (bleMarker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids are the generated binding resource ids
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false only for an unknown id. The cast must match the id's type or a
        // ClassCastException is thrown. For id 200 the value must be a non-null Integer, because
        // it is unboxed into the int setter. Id 27 takes a WireShiftModel, just as id 282 does.
        boolean variableSet = true;
            if (263 == variableId) {
                setUnits((UnitsModel) variable);
            }
            else if (282 == variableId) {
                setWireshift((WireShiftModel) variable);
            }
            else if (277 == variableId) {
                setWire((WireModel) variable);
            }
            else if (238 == variableId) {
                setSound((SoundModel) variable);
            }
            else if (27 == variableId) {
                setBlemarker((WireShiftModel) variable);
            }
            else if (200 == variableId) {
                setProgramId((java.lang.Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setUnits(@Nullable UnitsModel Units) {
        // Registers this binding as a listener on the new model under local field 1, which drops
        // the listener on the previous one; onChangeUnits then handles its notifications.
        // setWireshift, setWire, setSound and setBlemarker follow the same steps with fields 2 to
        // 5 and bits 0x4 to 0x20.
        updateRegistration(1, Units);
        this.mUnits = Units;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding itself, using the same id that setVariable uses.
        notifyPropertyChanged(263);
        super.requestRebind();
    }
    @Override
    public void setWireshift(@Nullable WireShiftModel Wireshift) {
        updateRegistration(2, Wireshift);
        this.mWireshift = Wireshift;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }
    @Override
    public void setWire(@Nullable WireModel Wire) {
        updateRegistration(3, Wire);
        this.mWire = Wire;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }
    @Override
    public void setSound(@Nullable SoundModel Sound) {
        updateRegistration(4, Sound);
        this.mSound = Sound;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }
    @Override
    public void setBlemarker(@Nullable WireShiftModel Blemarker) {
        updateRegistration(5, Blemarker);
        this.mBlemarker = Blemarker;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setProgramId(int ProgramId) {
        // A plain int, so nothing is registered: only bit 0x100 is set, and changes reach the view
        // only through this setter.
        this.mProgramId = ProgramId;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to every include so that observers inside them follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        lang.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        wireShift.setLifecycleOwner(lifecycleOwner);
        bleMarker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 1 to 5 are the ones the setters register; 0, 6 and 7 carry the lang, wireShift
        // and bleMarker include bindings. Any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLang((selrovik.zaldetec.com.remote20.databinding.LangSettingsLayoutBinding) object, fieldId);
            case 1 :
                return onChangeUnits((UnitsModel) object, fieldId);
            case 2 :
                return onChangeWireshift((WireShiftModel) object, fieldId);
            case 3 :
                return onChangeWire((WireModel) object, fieldId);
            case 4 :
                return onChangeSound((SoundModel) object, fieldId);
            case 5 :
                return onChangeBlemarker((WireShiftModel) object, fieldId);
            case 6 :
                return onChangeWireShift((selrovik.zaldetec.com.remote20.databinding.WireShiftLayoutBinding) object, fieldId);
            case 7 :
                return onChangeBleMarker((selrovik.zaldetec.com.remote20.databinding.BleMarkerLayoutBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole object changed
    private boolean onChangeLang(selrovik.zaldetec.com.remote20.databinding.LangSettingsLayoutBinding Lang, int fieldId) {
        // Any fieldId other than 0 is ignored and returns false. A true result sets the bit and
        // tells the base class the change was handled, which leads to a rebind. The handlers below
        // differ only in their bit, 0x2 to 0x80 for local ids 1 to 7.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnits(UnitsModel Units, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWireshift(WireShiftModel Wireshift, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWire(WireModel Wire, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSound(SoundModel Sound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlemarker(WireShiftModel Blemarker, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWireShift(selrovik.zaldetec.com.remote20.databinding.WireShiftLayoutBinding WireShift, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBleMarker(selrovik.zaldetec.com.remote20.databinding.BleMarkerLayoutBinding BleMarker, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so every push in this pass sees the same values.
        UnitsModel units = mUnits;
        WireShiftModel wireshift = mWireshift;
        WireModel wire = mWire;
        SoundModel sound = mSound;
        WireShiftModel blemarker = mBlemarker;
        int programId = mProgramId;
        // Each mask is one variable bit plus 0x200. Example: after setUnits alone, dirtyFlags is
        // 0x2, so only 0x2 & 0x202 is nonzero and only the units include gets a value. After
        // invalidateAll, dirtyFlags is 0x200 and every branch runs.
        if ((dirtyFlags & 0x220L) != 0) {
                this.bleMarker.setWire(blemarker);
        }
        if ((dirtyFlags & 0x202L) != 0) {
                this.mboundView11.setUnits(units);
        }
        if ((dirtyFlags & 0x210L) != 0) {
                this.mboundView12.setSounds(sound);
        }
        if ((dirtyFlags & 0x208L) != 0) {
                this.mboundView13.setWire(wire);
        }
        if ((dirtyFlags & 0x204L) != 0) {
                this.wireShift.setWire(wireshift);
        }
        // The wireShift include also receives programId. If only setProgramId was called,
        // dirtyFlags is 0x100; 0x100 & 0x300 is nonzero, so only this branch runs and the
        // include's wire value is left as it was.
        if ((dirtyFlags & 0x300L) != 0) {
                this.wireShift.setProgramId(programId);
        }
        // Runs each include's pending bindings now, in this order, so the values pushed above
        // reach their views in this pass rather than on a later frame.
        executeBindingsOn(lang);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(wireShift);
        executeBindingsOn(bleMarker);
    }
}
