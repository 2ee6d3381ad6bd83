/*
 * Drives one rain sensor row: a title reading "name: stringValue", a description line, and three
 * buttons (disabled, pause, restart). Their backgrounds show which of the values 0, 1 or 2 is
 * current, and their clicks call disable, pause or restart on the current model. Replacing the
 * model and observed field changes only set bits in mDirtyFlags; executeBindings clears them under
 * the lock and updates just the views whose inputs changed. Bit 0x1 is the whole model, 0x2 and
 * 0x4 are single fields, and 0x8 is a full refresh from invalidateAll, the only time the click
 * listeners are attached.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.generated.callback.OnClickListener;

public class Line200RainLayoutBindingImpl extends Line200RainLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    public Line200RainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots, matching the casts in the private constructor: 0 is the root
        // layout, 1 the title TextView, 2 the description, 3 disabled, 4 pause and 5 restart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Line200RainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.description.setTag(null);
        this.disabled.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pause.setTag(null);
        this.restart.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new OnClickListener(this, 2);
        mCallback93 = new OnClickListener(this, 3);
        mCallback91 = new OnClickListener(this, 1);
        // Runs after the listeners exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only the full-refresh bit, which every
                // update mask below includes.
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
        // 162 is the only variable id handled; for any other id the method returns false and
        // nothing changes.
        if (162 == variableId) {
            setModel((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.RainSensorModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.RainSensorModel Model) {
        // Observing the model under local field id 0 routes its property changes into
        // onFieldChange under case 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.RainSensorModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.RainSensorModel Model, int fieldId) {
        // Field id 0 counts as a whole-model change, and 173 and 273 set their own bits. Other ids
        // return false, so no rebind is requested for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 273) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps any change that arrives mid-pass for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String ModelToDisplay = null;
        java.lang.String ModelDescription = null;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.RainSensorModel Model = mModel;
        int ModelBackgroundStatusColorColorAccentRestartGroup0 = 0;
        boolean EnableColorRDisabled = false;
        boolean EnableColorRRestart = false;
        boolean EnableColorRPause = false;
        java.lang.String ModelName = null;
        int ModelValue = 0;
        java.lang.String ModelNameColon = null;
        int EnableColorRDisabledGroup0 = 0;
        int EnableColorRGroup0 = 0;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0x9 is the model or a full refresh, so a change with field id 173 or 273 leaves
                // the description alone.
                if ((dirtyFlags & 0x9L) != 0) {
                        if (Model != null) {
                            // read Model.description
                            ModelDescription = Model.getDescription();
                        }
                }
                // With a null model both parts stay null, and Java string concatenation writes
                // each as "null", so the title reads "null: null".
                if ((dirtyFlags & 0xbL) != 0) {
                        if (Model != null) {
                            // read Model.name
                            ModelName = Model.getName();
                            // read Model.stringValue
                            ModelToDisplay = Model.getStringValue();
                        }


                        // read Model.name + ": " + Model.stringValue
                        ModelNameColon = (ModelName) + (": ") + (ModelToDisplay);
                }
                // A null model leaves ModelValue at 0, which highlights the disabled button.
                // Example: value 2 gives disabled white, pause white and restart accent; a value
                // such as 3 matches none of them, so all three stay white.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (Model != null) {
                            // read Model.value
                            ModelValue = Model.getValue();
                        }


                        // read Model.value == 1
                        EnableColorRPause = (ModelValue) == (1);
                        // read Model.value == 0
                        EnableColorRDisabled = (ModelValue) == (0);
                        // read Model.value == 2
                        EnableColorRRestart = (ModelValue) == (2);
                        if((dirtyFlags & 0xdL) != 0) {
                            if(EnableColorRPause) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                        if((dirtyFlags & 0xdL) != 0) {
                            if(EnableColorRDisabled) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                        if((dirtyFlags & 0xdL) != 0) {
                            if(EnableColorRRestart) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read Model.value == 1 ? @color/colorAccent : @color/white
                        EnableColorRGroup0 = ((EnableColorRPause) ? (getColorFromResource(pause, R.color.colorAccent)) : (getColorFromResource(pause, R.color.white)));
                        // read Model.value == 0 ? @color/colorAccent : @color/white
                        EnableColorRDisabledGroup0 = ((EnableColorRDisabled) ? (getColorFromResource(disabled, R.color.colorAccent)) : (getColorFromResource(disabled, R.color.white)));
                        // read Model.value == 2 ? @color/colorAccent : @color/white
                        ModelBackgroundStatusColorColorAccentRestartGroup0 = ((EnableColorRRestart) ? (getColorFromResource(restart, R.color.colorAccent)) : (getColorFromResource(restart, R.color.white)));
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, ModelDescription);
        }
        // Only invalidateAll sets 0x8, so listeners are attached on the first pass and after each
        // invalidateAll, never on a plain model change. They need no rebinding because clicks read
        // mModel when they happen.
        if ((dirtyFlags & 0x8L) != 0) {

            this.disabled.setOnClickListener(mCallback91);
            this.pause.setOnClickListener(mCallback92);
            this.restart.setOnClickListener(mCallback93);
        }
        // The backgrounds are plain colour drawables, and all three buttons are redone together
        // because a single value decides them.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.disabled, androidx.databinding.adapters.Converters.convertColorToDrawable(EnableColorRDisabledGroup0));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pause, androidx.databinding.adapters.Converters.convertColorToDrawable(EnableColorRGroup0));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.restart, androidx.databinding.adapters.Converters.convertColorToDrawable(ModelBackgroundStatusColorColorAccentRestartGroup0));
        }
        // 0xb adds bit 0x2, so a change with field id 173 refreshes the title but not the buttons.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, ModelNameColon);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Reads mModel at click time, so a row whose model was swapped acts on the new one, and a
        // click with no model does nothing. An unknown source id matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.RainSensorModel Model = mModel;
                if (Model != null) {
                    Model.disable();
                }
                break;
            }
            case 2: {
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.RainSensorModel Model = mModel;
                if (Model != null) {
                    Model.pause();
                }
                break;
            }
            case 3: {
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.RainSensorModel Model = mModel;
                if (Model != null) {
                    Model.restart();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
