/*
 * Keeps one language row in step with a LanguageItemModel. It shows the model's language text and
 * its flag drawable, and a background that is the accent colour when the model is selected and
 * transparent otherwise. setLang and change events from the observed model only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and touches only the views whose bits are set. Bit 0x1 means the whole model, 0x2, 0x4 and
 * 0x8 mark single fields, and 0x10 is the full refresh from invalidateAll.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;

public class LanguageItemLayoutBindingImpl extends LanguageItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LanguageItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots from the root, read by the private constructor below:
        // index 0 is the root ConstraintLayout, 1 the ImageView and 2 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LanguageItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the language model registered
        // in setLang, is watched.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.imageView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so a row shows no text, no flag and a transparent background
        // even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it drops the all-ones start value of the
                // field, so the only pending bit is the full-refresh bit.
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
        // 133 is the only variable id this binding accepts; any other id leaves the views alone
        // and returns false, so callers can tell the variable was not handled here.
        if (133 == variableId) {
            setLang((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel.LanguageItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLang(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel.LanguageItemModel Lang) {
        // Registers the new model under local field id 0, so its property changes arrive in
        // onFieldChange under case 0.
        updateRegistration(0, Lang);
        this.mLang = Lang;
        synchronized(this) {
            // 0x1 is part of all three refresh masks, so a new model, or null, redraws the text,
            // the flag and the background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLang((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel.LanguageItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLang(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel.LanguageItemModel Lang, int fieldId) {
        // Field id 0 is handled like replacing the model and sets 0x1, and each other known field
        // id sets its own bit. Unknown ids return false and schedule no work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 134) {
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
            // Takes a snapshot and clears it under the lock, so a change that lands while views
            // are being set leaves fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String languageDescription = null;
        int langModelBackground = 0;
        android.graphics.drawable.Drawable langModelFlag = null;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel.LanguageItemModel langModelEmpty = mLang;
        boolean langModelSelected = false;

        // 0x1f covers every bit that can be pending; when none is set, nothing is read from the
        // model.
        if ((dirtyFlags & 0x1fL) != 0) {



                // 0x19 is the model, field 134 or a full refresh. Example: a change with field id
                // 225 sets only 0x2, which misses this mask, so the text is not reread while the
                // background below is.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (langModelEmpty != null) {
                            // read Lang.language
                            languageDescription = langModelEmpty.getLanguage();
                        }
                }
                // With a null model, selected stays false, so the background falls back to
                // transparent.
                if ((dirtyFlags & 0x13L) != 0) {
                        if (langModelEmpty != null) {
                            // read Lang.selected
                            langModelSelected = langModelEmpty.getSelected();
                        }
                        if((dirtyFlags & 0x13L) != 0) {
                            if(langModelSelected) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                        // read Lang.selected ? @color/colorAccent : @android:color/transparent
                        langModelBackground = ((langModelSelected) ? (getColorFromResource(mboundView0, R.color.colorAccent)) : (getColorFromResource(mboundView0, android.R.color.transparent)));
                }
                if ((dirtyFlags & 0x15L) != 0) {
                        if (langModelEmpty != null) {
                            // read Lang.flag
                            langModelFlag = langModelEmpty.getFlag();
                        }
                }
        }
        // The setter masks repeat the read masks, so a view is set only when its value was just
        // recomputed. A null model clears both the drawable and the text.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView2, langModelFlag);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(langModelBackground));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, languageDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
