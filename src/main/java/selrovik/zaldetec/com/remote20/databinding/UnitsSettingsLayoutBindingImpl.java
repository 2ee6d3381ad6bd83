/*
 * Keeps the units settings screen in step with a UnitsModel using three pairs of option images:
 * 12h/24h, mm-dd/dd-mm and ft/m. setUnits registers the model as observed field 0, and property
 * changes arrive in onChangeUnits as dirty bits. executeBindings turns those bits into accent or
 * translucent tints for each pair and attaches click listeners on a full rebind. Each listener
 * carries a source id, and _internalCallbackOnClick routes it to the matching UnitsModel method.
 * The dirty flags are read and written under synchronized(this).
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.UnitsModel;

public class UnitsSettingsLayoutBindingImpl extends UnitsSettingsLayoutBinding implements selrovik.zaldetec.com.remote20.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; slot 0 is the root, slots 1 to 6 are the six clickable
        // option images, and slots 7 to 11 are reference-only views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.imageView13, 7);
        sViewsWithIds.put(androidx.work.R.id.title, 8);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.textView22, 9);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.textView23, 10);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.textView24, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public UnitsSettingsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root, six bound images and five reference-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UnitsSettingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the superclass parameters: ddmm 1, ft 6, h12 4, h24 3, imageView13 7,
        // mmdd 2, mt 5, textView22 9, textView23 10, textView24 11, title 8.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared on the root and the six image views that carry expressions.
        this.ddmm.setTag(null);
        this.ft.setTag(null);
        this.h12.setTag(null);
        this.h24.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mmdd.setTag(null);
        this.mt.setTag(null);
        setRootTag(root);
        // Each listener's number is the source id switched on in _internalCallbackOnClick;
        // executeBindings decides which view each one is attached to.
        mCallback2 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 2);
        mCallback4 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 4);
        mCallback6 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 6);
        mCallback5 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 5);
        mCallback3 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 3);
        mCallback1 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; every block in executeBindings includes it in its
                // mask, so this recomputes all tints and reattaches the listeners.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 263 is also the id setUnits passes to notifyPropertyChanged; any other id returns false
        // to signal that the variable is not part of this layout.
        if (263 == variableId) {
            setUnits((UnitsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnits(@Nullable UnitsModel Units) {
        // Registration in slot 0 stops observing the previous model and starts observing the new
        // one, so its property changes reach onFieldChange.
        updateRegistration(0, Units);
        this.mUnits = Units;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUnits((UnitsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnits(UnitsModel Units, int fieldId) {
        // Field id 0 means the whole model changed; ids 151, 94 and 92 set the bits the mapping
        // labels units.mMdd, units.h12 and units.ft; any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 92) {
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
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean unitsH12 = false;
        boolean unitsMmdd = false;
        boolean unitsFt = false;
        int h12Tint = 0;
        int h24Tint = 0;
        int ddmmTint = 0;
        int mmddTint = 0;
        int ftTint = 0;
        int mtTint = 0;

        UnitsModel units = mUnits;

        // the selected option is tinted with the accent color, the other one stays translucent
        if ((dirtyFlags & 0x15L) != 0) {
                if (units != null) {
                    // read units.h12
                    unitsH12 = units.getH12();
                }
                if(unitsH12) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x10000L;
                }
                if (unitsH12) {
                    h24Tint = getColorFromResource(h24, R.color.ac_translucent_back_color);
                    h12Tint = getColorFromResource(h12, R.color.colorAccent);
                } else {
                    h24Tint = getColorFromResource(h24, R.color.colorAccent);
                    h12Tint = getColorFromResource(h12, R.color.ac_translucent_back_color);
                }
        }
        // The mask 0x13 covers units, units.mMdd and a full rebind; if getMMdd() is true, mmdd
        // gets the accent color and ddmm the translucent one, and the reverse when it is false or
        // the model is null.
        if ((dirtyFlags & 0x13L) != 0) {
                if (units != null) {
                    // read units.mMdd
                    unitsMmdd = units.getMMdd();
                }
                if(unitsMmdd) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x40L;
                }
                if (unitsMmdd) {
                    ddmmTint = getColorFromResource(ddmm, R.color.ac_translucent_back_color);
                    mmddTint = getColorFromResource(mmdd, R.color.colorAccent);
                } else {
                    ddmmTint = getColorFromResource(ddmm, R.color.colorAccent);
                    mmddTint = getColorFromResource(mmdd, R.color.ac_translucent_back_color);
                }
        }
        // The mask 0x19 covers units, units.ft and a full rebind; if getFt() is true, ft is
        // accented and mt is translucent.
        if ((dirtyFlags & 0x19L) != 0) {
                if (units != null) {
                    // read units.ft
                    unitsFt = units.getFt();
                }
                if(unitsFt) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x100L;
                }
                if (unitsFt) {
                    mtTint = getColorFromResource(mt, R.color.ac_translucent_back_color);
                    ftTint = getColorFromResource(ft, R.color.colorAccent);
                } else {
                    mtTint = getColorFromResource(mt, R.color.colorAccent);
                    ftTint = getColorFromResource(ft, R.color.ac_translucent_back_color);
                }
        }
        // Listeners are attached only on a full rebind because they never change; setUnits alone
        // sets 0x1, not 0x10, so it does not reattach them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ddmm.setOnClickListener(mCallback1);
            this.ft.setOnClickListener(mCallback6);
            this.h12.setOnClickListener(mCallback4);
            this.h24.setOnClickListener(mCallback3);
            this.mmdd.setOnClickListener(mCallback2);
            this.mt.setOnClickListener(mCallback5);
        }
        // Each pair's tint is applied only when its computing block ran, so the default tint value
        // of 0 is never written. setImageTintList exists from API 21, so older devices keep their
        // untinted images.
        if ((dirtyFlags & 0x13L) != 0 && getBuildSdkInt() >= 21) {
            this.ddmm.setImageTintList(Converters.convertColorToColorStateList(ddmmTint));
            this.mmdd.setImageTintList(Converters.convertColorToColorStateList(mmddTint));
        }
        if ((dirtyFlags & 0x19L) != 0 && getBuildSdkInt() >= 21) {
            this.ft.setImageTintList(Converters.convertColorToColorStateList(ftTint));
            this.mt.setImageTintList(Converters.convertColorToColorStateList(mtTint));
        }
        if ((dirtyFlags & 0x15L) != 0 && getBuildSdkInt() >= 21) {
            this.h12.setImageTintList(Converters.convertColorToColorStateList(h12Tint));
            this.h24.setImageTintList(Converters.convertColorToColorStateList(h24Tint));
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map 1 to ddmm, 2 to mmdd, 3 to h24, 4 to h12, 5 to mt and 6 to ft, each
        // calling the same-named UnitsModel method; with no model set the click does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                UnitsModel units = mUnits;
                boolean unitsNotNull = (units) != (null);
                if (unitsNotNull) {
                    units.mmddUnit();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                UnitsModel units = mUnits;
                boolean unitsNotNull = (units) != (null);
                if (unitsNotNull) {
                    units.h12Unit();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                UnitsModel units = mUnits;
                boolean unitsNotNull = (units) != (null);
                if (unitsNotNull) {
                    units.ftUnit();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                UnitsModel units = mUnits;
                boolean unitsNotNull = (units) != (null);
                if (unitsNotNull) {
                    units.mtUnit();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                UnitsModel units = mUnits;
                boolean unitsNotNull = (units) != (null);
                if (unitsNotNull) {
                    units.h24Unit();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                UnitsModel units = mUnits;
                boolean unitsNotNull = (units) != (null);
                if (unitsNotNull) {
                    units.ddmmUnit();
                }
                break;
            }
        }
    }
    /**
     * The all-ones start value is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): units
        flag 1 (0x2L): units.mMdd
        flag 2 (0x4L): units.h12
        flag 3 (0x8L): units.ft
        flag 4 (0x10L): null
    flag mapping end*/
}
