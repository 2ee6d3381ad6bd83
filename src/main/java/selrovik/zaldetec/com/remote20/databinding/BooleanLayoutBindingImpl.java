/*
 * Shows a Defs.BooleanModel as a pair of buttons, one labeled with the true option and one with
 * the false option, together with a description and a "name: value" line. setModel registers the
 * model in observable slot 0. onFieldChange maps each recognized property event to its own dirty
 * bit, so executeBindings rewrites only the views that property feeds. Clicks on the two buttons
 * come back through _internalCallbackOnClick, which calls setTrue or setFalse on whatever model is
 * current at click time.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

public class BooleanLayoutBindingImpl extends BooleanLayoutBinding implements selrovik.zaldetec.com.remote20.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id; all five slots that mapBindings fills come from tagged
        // views.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    /**
     * Bit layout: 0x1 is the whole model, 0x2 to 0x40 are single model properties and 0x80 is a
     * full invalidation; executeBindings tests each view against a mask of these bits.
     */
    private long mDirtyFlags = -1L;

    public BooleanLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BooleanLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (MaterialButton) bindings[3]
                , (MaterialButton) bindings[4]
                , (TextView) bindings[1]
        );
        this.description.setTag(null);
        this.disabled.setTag(null);
        this.enable.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback54 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 2);
        this.mCallback53 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the only bit that reattaches the click listeners, and every view mask
            // includes it, so this forces a full pass.
            mDirtyFlags = 0x80L;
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
        // model
        if (162 == variableId) {
            setModel((Defs.BooleanModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable Defs.BooleanModel Model) {
        // Slot 0 registration makes the model's property events arrive at onFieldChange as
        // localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((Defs.BooleanModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(Defs.BooleanModel Model, int fieldId) {
        // Field id 0 is the whole-object notice and sets 0x1, which every view mask includes. Each
        // other recognized id sets one bit that reaches only its own views: 173 and 250 the name
        // line, 61 the description, 83 the false button text, 128 the button colors and 259 the
        // true button text. An unknown id returns false, and nothing rebinds.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 173) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 250) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 61) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 83) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 128) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 259) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelFalseOption = null;
        String modelName = null;
        int androidColorWhiteDisabledAndroidColorColorAccentEnable = 0;
        boolean modelIsTrue = false;
        String modelStringValue = null;
        boolean modelIsTrueModelIsTrueModelIsFalseModelIsFalse = false;
        Defs.BooleanModel model = mModel;
        int modelIsTrueAndroidColorColorAccentAndroidColorWhite = 0;
        java.lang.String modelDescription = null;
        java.lang.String modelTrueOption = null;

        // Reads are skipped when no relevant bit is set; for example, bit 0x8 alone matches only
        // 0x89, so only the description is read and set.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x91L) != 0) {
                // read model.falseOption
                modelFalseOption = (model != null) ? model.getFalseOption() : null;
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                // read model.trueOption
                modelTrueOption = (model != null) ? model.getTrueOption() : null;
            }
            if ((dirtyFlags & 0x89L) != 0) {
                // read model.description
                modelDescription = (model != null) ? model.getDescription() : null;
            }
            // The name and the string value feed one text, so a change to either one re-reads
            // both.
            if ((dirtyFlags & 0x87L) != 0) {

                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.stringValue
                    modelStringValue = model.getStringValue();
                }


            }
            if ((dirtyFlags & 0xa1L) != 0) {

                if (model != null) {
                    // read model.isTrue
                    modelIsTrue = model.getIsTrue();
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (modelIsTrue) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (!modelIsTrue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read !model.isTrue
                modelIsTrueModelIsTrueModelIsFalseModelIsFalse = !modelIsTrue;
                // read model.isTrue ? @color/colorAccent : @color/white
                modelIsTrueAndroidColorColorAccentAndroidColorWhite = ((modelIsTrue) ? (getColorFromResource(enable, R.color.colorAccent)) : (getColorFromResource(enable, R.color.white)));
                // read !model.isTrue ? @color/colorAccent : @color/white
                androidColorWhiteDisabledAndroidColorColorAccentEnable = ((modelIsTrueModelIsTrueModelIsFalseModelIsFalse) ? (getColorFromResource(disabled, R.color.colorAccent)) : (getColorFromResource(disabled, R.color.white)));
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, modelDescription);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disabled, modelFalseOption);
        }
        // The listeners read mModel at click time, so they are attached only on a full
        // invalidation and need no update when the model changes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.disabled.setOnClickListener(mCallback53);
            this.enable.setOnClickListener(mCallback54);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // setStrokeColor takes a ColorStateList, so the single color int is wrapped before
            // use.
            this.disabled.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidColorWhiteDisabledAndroidColorColorAccentEnable));
            this.disabled.setTextColor(androidColorWhiteDisabledAndroidColorColorAccentEnable);
            this.enable.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelIsTrueAndroidColorColorAccentAndroidColorWhite));
            this.enable.setTextColor(modelIsTrueAndroidColorColorAccentAndroidColorWhite);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enable, modelTrueOption);
        }
        if ((dirtyFlags & 0x87L) != 0) {
            // String concatenation turns a null name or value into the text "null", so a null
            // model shows "null: null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, modelName + ": " + modelStringValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        Defs.BooleanModel model = mModel;

        // With a null model, a click on either button does nothing.
        switch (sourceId) {
            case 2: {
                if (model != null) {
                    model.setTrue();
                }
                break;
            }
            case 1: {
                if (model != null) {
                    model.setFalse();
                }
                break;
            }
        }
    }
}
