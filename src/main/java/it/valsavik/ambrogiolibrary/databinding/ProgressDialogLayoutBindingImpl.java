/*
 * Implements the password-dialog binding. Each of the six setters stores a value, sets its own
 * dirty bit and requests a rebind. executeBindings later copies and clears the bits under the lock
 * and updates only the views whose inputs changed. Bit 0x80 is set by invalidateAll and is part of
 * every mask, so a full refresh updates every view. The included image binding is kept in step:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach
 * mainContent, and a change reported by it marks bit 0x1.
 */
package it.valsavik.ambrogiolibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import it.valsavik.ambrogiolibrary.BR;
import it.valsavik.ambrogiolibrary.R;

/**
 * Binding with a LinearLayout root: title (binding_1), description (binding_2), password
 * (binding_3), remember checkbox (binding_4), progress bar (binding_5), OK button (binding_6), the
 * included image layout and the wrong-password label.
 */
public class ProgressDialogLayoutBindingImpl extends ProgressDialogLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 the root, 1 to 6 the tagged views, 7 the included image layout, 8 the
        // wrong-password label.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 0, the root, holds one include: the base_progress_dialog_layout binding placed in
        // slot 7.
        sIncludes.setIncludes(0,
            new String[] {"base_progress_dialog_layout"},
            new int[] {7},
            new int[] {R.layout.base_progress_dialog_layout});
        sViewsWithIds = new SparseIntArray();
        // The wrong-password label has an id but no bound expression, so it is found by id and put
        // in slot 8.
        sViewsWithIds.put(R.id.wrong_password, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ProgressBar mboundView5;

    public ProgressDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProgressDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, slot 0 in onFieldChange, which is the included
        // mainContent binding.
        super(bindingComponent, root, 1
            , (BaseProgressDialogLayoutBinding) bindings[7]
            , (EditText) bindings[3]
            , (Button) bindings[6]
            , (CheckBox) bindings[4]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        // password, positive and rememberPasswordCb have their tags cleared through the parent's
        // fields; wrongPassword is reached by its id, so it has no binding tag to clear.
        this.password.setTag(null);
        this.positive.setTag(null);
        this.rememberPasswordCb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-refresh bit, then invalidates the included
                // binding too, so both redraw on the next pass.
                mDirtyFlags = 0x80L;
        }
        mainContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the included binding has work.
        if (mainContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else if (BR.loginEnabled == variableId) {
            // The boolean and int casts unbox, so a null or wrongly typed variable throws; an
            // unknown id returns false.
            setLoginEnabled((boolean) variable);
        }
        else if (BR.progressing == variableId) {
            setProgressing((boolean) variable);
        }
        else if (BR.passwordLen == variableId) {
            setPasswordLen((int) variable);
        }
        else if (BR.showButton == variableId) {
            setShowButton((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    public void setLoginEnabled(boolean LoginEnabled) {
        this.mLoginEnabled = LoginEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.loginEnabled);
        super.requestRebind();
    }

    @Override
    public void setProgressing(boolean Progressing) {
        this.mProgressing = Progressing;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.progressing);
        super.requestRebind();
    }

    @Override
    public void setPasswordLen(int PasswordLen) {
        this.mPasswordLen = PasswordLen;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.passwordLen);
        super.requestRebind();
    }

    @Override
    public void setShowButton(boolean ShowButton) {
        this.mShowButton = ShowButton;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showButton);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle.
        mainContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainContent((BaseProgressDialogLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainContent(BaseProgressDialogLayoutBinding MainContent, int fieldId) {
        // Only a whole-object change of the included binding marks bit 0x1; no mask in
        // executeBindings tests that bit, so it only keeps a rebind pending, and the included
        // views update through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        String title = mTitle;
        String description = mDescription;
        boolean loginEnabled = mLoginEnabled;
        boolean progressing = mProgressing;
        int passwordLen = mPasswordLen;
        boolean showButton = mShowButton;
        // The password and OK take input only while login is enabled and nothing is in progress.
        boolean canLogin = loginEnabled && !progressing;

        // Each mask is 0x80 plus the bits of the inputs a view uses. Example: setProgressing(true)
        // leaves dirtyFlags at 0x10, which matches 0x98 and 0x90 but not 0x88, so the password and
        // OK are updated and the bar is shown while the checkbox is left as it was.
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, description);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            // Both depend on loginEnabled and progressing, hence bits 0x8 and 0x10 together: with
            // loginEnabled true and progressing false they are enabled, and any other pair
            // disables them.
            this.password.setEnabled(canLogin);
            this.positive.setEnabled(canLogin);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The checkbox follows loginEnabled alone, so it stays enabled during progress.
            this.rememberPasswordCb.setEnabled(loginEnabled);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // GONE hides the bar and frees its space when nothing is in progress.
            this.mboundView5.setVisibility(progressing ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.password, passwordLen);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // With showButton false the OK button is removed from the layout, not only hidden.
            this.positive.setVisibility(showButton ? View.VISIBLE : View.GONE);
        }
        // Runs the included layout's pending bindings after this one's, so its image updates in
        // the same pass.
        executeBindingsOn(mainContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainContent
        flag 1 (0x2L): title
        flag 2 (0x4L): description
        flag 3 (0x8L): loginEnabled
        flag 4 (0x10L): progressing
        flag 5 (0x20L): passwordLen
        flag 6 (0x40L): showButton
        flag 7 (0x80L): null
    flag mapping end*/
}
