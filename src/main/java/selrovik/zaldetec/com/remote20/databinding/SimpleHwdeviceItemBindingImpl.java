/*
 * Drives one hardware-device row: it shows the board's name, progress percentage and optional
 * marker, colours the row, and shows either a result image or a busy indicator. The board is
 * observed as local field 0, so the setters and onChangeDevice mark bits in one dirty mask.
 * executeBindings reads and clears that mask and rewrites only the views whose bits are set. Bits
 * 0x1 to 0x80 stand for the board, both colours and the board's name, optional, progress, updating
 * and detecting properties, 0x100 forces a full refresh, and 0x200 to 0x1000 only record branches
 * within one pass.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter;

public class SimpleHwdeviceItemBindingImpl extends SimpleHwdeviceItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SimpleHwdeviceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five bound views at 1 to 5; no id map is needed because
        // every view used is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SimpleHwdeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observed board. Slot order differs from field order: textView3 is
        // slot 1, optionalTv 2, textView2 3, progressbar 4 and imageView23 5.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.imageView23.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionalTv.setTag(null);
        this.progressbar.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter or property callback sets 0x100, and it is part of every mask in
                // executeBindings, so every view is written on the next pass.
                mDirtyFlags = 0x100L;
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
        // backcolor
        if (18 == variableId) {
            // The value is unboxed, so a null Integer here throws NullPointerException instead of
            // setting a colour; the same holds for textcolor below.
            setBackcolor((Integer) variable);
        }
        // device
        else if (64 == variableId) {
            setDevice((BaseBoard) variable);
        }
        // textcolor
        else if (252 == variableId) {
            setTextcolor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackcolor(int Backcolor) {
        this.mBackcolor = Backcolor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setDevice(@Nullable BaseBoard Device) {
        // Moves the property listener from the previous board to this one, so later property
        // changes arrive in onFieldChange as local field 0.
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setTextcolor(int Textcolor) {
        this.mTextcolor = Textcolor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((BaseBoard) object, fieldId);
        }
        return false;
    }
    /**
     * Gives each labelled property of the board its own bit, so a change redraws only the views
     * that read it. For example, a progress change sets 0x20, which with 0x1 and 0x100 forms the
     * 0x121 mask for the bar and percentage text. Any other id returns false and asks for no
     * rebind.
     */
    private boolean onChangeDevice(BaseBoard Device, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // name
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // optional
        else if (fieldId == 186) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // progress
        else if (fieldId == 201) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // updating
        else if (fieldId == 268) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // detecting
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
        int backcolor = mBackcolor;
        BaseBoard device = mDevice;
        int textcolor = mTextcolor;
        java.lang.String percentage1 = null;
        java.lang.String stringValueOfPercentage11 = null;
        int result_drawable = 0;
        int percentage = 0;
        boolean detecting1 = false;
        boolean notDetecting = false;
        boolean imageVisible = false;
        boolean busy = false;
        boolean updating1 = false;
        boolean notUpdating = false;
        boolean detecting = false;
        boolean optional = false;
        java.lang.String device_name = null;

        // 0x1c1 covers board, updating, detecting and full refresh, because the two visibility
        // values depend on both flags.
        if ((dirtyFlags & 0x1c1L) != 0) {

                if (device != null) {
                    // read device.updating
                    updating1 = device.getUpdating();
                }
            // Records the branch taken: 0x1000 when updating and 0x800 otherwise, and below, 0x400
            // when not updating and 0x200 when updating. These bits never reach mDirtyFlags; they
            // only steer the 0xc00 block in this pass.
            if((dirtyFlags & 0x1c1L) != 0) {
                if(updating1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read !updating
            notUpdating = !updating1;
            if((dirtyFlags & 0x1c1L) != 0) {
                if(notUpdating) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x109L) != 0) {


                if (device != null) {
                    // read device.name
                    device_name = device.getName();
                }
        }
        // With no board the progress stays 0 and the text becomes "0%"; a board with progress 42
        // gives "42%".
        if ((dirtyFlags & 0x121L) != 0) {


                if (device != null) {
                    // read device.progress
                    percentage = device.getProgress();
                }


                // read String.valueOf(device.progress)
                percentage1 = java.lang.String.valueOf(percentage);


                // read (String.valueOf(device.progress)) + ("%")
                stringValueOfPercentage11 = (percentage1) + ("%");
        }
        if ((dirtyFlags & 0x101L) != 0) {


                if (device != null) {
                    // read device.resultDrawable
                    result_drawable = device.getResultDrawable();
                }
        }
        if ((dirtyFlags & 0x181L) != 0) {


                if (device != null) {
                    // read device.detecting
                    detecting1 = device.getDetecting();
                }
        }
        if ((dirtyFlags & 0x111L) != 0) {


                if (device != null) {
                    // read device.optional
                    optional = device.getOptional();
                }
        }

        // When only updating changed (0x40) this block is skipped; detecting is then read in the
        // next block, and only when not updating, since busy is true anyway while updating.
        if ((dirtyFlags & 0x181L) != 0) {

                // read device.detecting
                detecting = detecting1;
        }
        // 0xc00 is nonzero only when updating is false, the one case where detecting decides the
        // image; otherwise notDetecting stays false.
        if((dirtyFlags & 0xc00L) != 0) {
            if(device != null) {

                    // read device.detecting
                    detecting1 = device.getDetecting();
                detecting = detecting1;
            }

            // read !detecting, only needed while not updating
            notDetecting = ((dirtyFlags & 0x400L) != 0) ? (!detecting) : (false);
        }
        // imageVisible is !updating && !detecting and busy is updating || detecting, so the two
        // are always opposite. For example, updating false and detecting true gives imageVisible
        // false and busy true.
        if((dirtyFlags & 0x1c1L) != 0) {

                // read !updating ? !detecting : false
                imageVisible = ((notUpdating) ? (notDetecting) : (false));


                // read updating ? true : detecting
                busy = ((updating1) ? (true) : (detecting));
        }
        if ((dirtyFlags & 0x101L) != 0) {

            BindAdapter.setImage(this.imageView23, result_drawable);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // Tint lists on the image and the progress bar exist only from API 21, so older
            // devices get only the text colours.
            if (getBuildSdkInt() >= 21) {

                this.imageView23.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(textcolor));
                this.progressbar.setProgressTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(textcolor));
            }
            this.optionalTv.setTextColor(textcolor);
            this.textView2.setTextColor(textcolor);
            this.textView3.setTextColor(textcolor);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {

            // textView2 holds the percentage, so it is shown and hidden together with the bar.
            this.imageView23.setVisibility(BindAdapter.visibilityConversion(imageVisible));
            this.progressbar.setVisibility(BindAdapter.visibilityConversion(busy));
            this.textView2.setVisibility(BindAdapter.visibilityConversion(busy));
        }
        // The background colour is wrapped in a drawable; this runs only for a backcolor change
        // (0x2) or a full refresh.
        if ((dirtyFlags & 0x102L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(backcolor));
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.optionalTv.setVisibility(BindAdapter.visibilityConversion(optional));
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.progressbar.setProgress(percentage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, stringValueOfPercentage11);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // While detecting, the bar is indeterminate and animates instead of showing the
            // progress value.
            this.progressbar.setIndeterminate(detecting1);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, device_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
