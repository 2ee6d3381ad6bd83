/*
 * Drives the sound settings screen from a SoundModel: the enabled flag decides which of the on and
 * off images gets the accent tint, and taps on those images call enable or disable on the model.
 * setSounds and the model's change notifications set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the flags under the lock and updates only the views whose
 * bits are set. Clicks go through two OnClickListener wrappers that call back into
 * _internalCallbackOnClick with source ids 1 and 2.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SoundModel;
import selrovik.zaldetec.com.remote20.generated.callback.OnClickListener;

public class SoundSettingsLayoutBindingImpl extends SoundSettingsLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that carry only an id and no binding expression get fixed slots 3 to 5 in the
        // mapped array; slots 0 to 2 hold the root, on and off, found through their binding tags.
        sViewsWithIds.put(R.id.imageView19, 3);
        sViewsWithIds.put(androidx.work.R.id.title, 4);
        sViewsWithIds.put(R.id.textView25, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    private long mDirtyFlags = -1L;

    public SoundSettingsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, on, off and the three views that carry only an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SoundSettingsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the model is the only observed object, registered in slot
        // 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tags on the root, off and on once they have been found, before the
        // binding is attached to the root.
        this.mboundView0.setTag(null);
        this.off.setTag(null);
        this.on.setTag(null);
        setRootTag(root);
        // Each wrapper carries the source id that _internalCallbackOnClick switches on: 1 for on,
        // 2 for off.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the initial-pass bit. It alone triggers attaching the click listeners, and
            // since it lies inside the 0x7 mask it also makes the first pass compute both tints.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 239 is the same id that setSounds passes to notifyPropertyChanged; other ids are
        // declined with false.
        if (239 == variableId) {
            setSounds((SoundModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSounds(@Nullable SoundModel Sounds) {
        // Moves the change listener from any previous model to this one in local slot 0, so its
        // later notifications reach onFieldChange.
        updateRegistration(0, Sounds);
        this.mSounds = Sounds;
        synchronized(this) {
            // 0x1 marks the model reference itself as replaced.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSounds((SoundModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0, a whole-object change, sets 0x1 and id 78 sets 0x2; any other property id
     * returns false, so no rebind is requested for it.
     */
    private boolean onChangeSounds(SoundModel Sounds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step lets changes that arrive during the
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SoundModel sounds = mSounds;
        boolean soundsEnabled = false;
        boolean soundsEnabledNegate = false;
        int onTintColor = 0;
        int offTintColor = 0;

        // Any model bit or the initial bit recomputes the tints; with a null model soundsEnabled
        // stays false, so off gets the accent colour and on the translucent one.
        if ((dirtyFlags & 0x7L) != 0) {
                if (sounds != null) {
                    // read sounds.enabled
                    soundsEnabled = sounds.getEnabled();
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (soundsEnabled) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                soundsEnabledNegate = !soundsEnabled;
                // "on" is highlighted while sounds are enabled
                onTintColor = soundsEnabled ? getColorFromResource(on, R.color.colorAccent) : getColorFromResource(on, R.color.ac_translucent_back_color);
                if ((dirtyFlags & 0x7L) != 0) {
                    if (soundsEnabledNegate) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // "off" is highlighted while sounds are disabled
                offTintColor = soundsEnabledNegate ? getColorFromResource(off, R.color.colorAccent) : getColorFromResource(off, R.color.ac_translucent_back_color);
            }
        // Listeners are attached only on the initial pass, since the callbacks read mSounds at
        // click time instead of capturing a model.
        if ((4L & dirtyFlags) != 0) {
                this.off.setOnClickListener(mCallback2);
                this.on.setOnClickListener(mCallback1);
            }
        if ((dirtyFlags & 0x7L) != 0) {
                // setImageTintList exists only from API 21, so on older devices the images keep
                // their default tint.
                if(getBuildSdkInt() >= 21) {

                        this.off.setImageTintList(Converters.convertColorToColorStateList(offTintColor));
                        this.on.setImageTintList(Converters.convertColorToColorStateList(onTintColor));
                    }
            }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch (sourceId) {
            case 1: {
                // Reads the current model at click time; a tap before any model is set does
                // nothing.
                SoundModel sounds = mSounds;
                boolean soundsJavaLangObjectNull = (sounds) != (null);
                if (soundsJavaLangObjectNull) {
                    sounds.enable(view);
                }
                break;
            }
            case 2: {
                // Same as case 1, but the off image calls disable.
                SoundModel sounds1 = mSounds;
                boolean sounds1JavaLangObjectNull = (sounds1) != (null);
                if (sounds1JavaLangObjectNull) {
                    sounds1.disable(view);
                }
                break;
            }
        }
    }
}
