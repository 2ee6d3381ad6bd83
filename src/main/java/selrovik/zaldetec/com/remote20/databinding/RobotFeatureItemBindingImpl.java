/*
 * Copies a FeatureViewModel's title, description, background image and btOnly flag into the
 * robot_feature_item views. The model is observed through local field slot 0. Its change
 * notifications reach onFieldChange, which sets bits in mDirtyFlags, and requestRebind schedules
 * executeBindings. executeBindings snapshots and clears those bits, then updates only the views
 * whose masks match. Every read and write of mDirtyFlags happens under the instance lock, so a
 * flag set during a pass is either in that pass's snapshot or left for the next one.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter;
import selrovik.zaldetec.com.remote20.bindingmodels.FeatureViewModel;

public class RobotFeatureItemBindingImpl extends RobotFeatureItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public RobotFeatureItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array with the views of the inflated root, and the private
        // constructor below unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RobotFeatureItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only the feature model is observed. Slot 0 is the
        // root ConstraintLayout; slots 1 to 4 become the image, title, description and bluetooth
        // views.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Each view is already placed in the bindings array, so its tag is cleared.
        this.bluetooth.setTag(null);
        this.description.setTag(null);
        this.imageView16.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Leaves a full pass pending, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 has no property of its own but is part of every mask in
                // executeBindings, so setting it alone forces all four views to update.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id handled by setFeature is accepted. Any other id returns false, so the caller
        // can tell the value was not applied.
        if (84 == variableId) {
            setFeature((FeatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeature(@Nullable FeatureViewModel Feature) {
        // Registers the new model in slot 0 before storing it, so its later property changes reach
        // onFieldChange. Passing another object replaces the earlier registration.
        updateRegistration(0, Feature);
        this.mFeature = Feature;
        synchronized(this) {
            // Bit 0x1 marks the whole model as replaced. It is in every property mask, so all four
            // values are read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFeature((FeatureViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the property id reported by the model to that property's dirty bit, following the flag
     * mapping below. fieldId 0 means the whole model changed and sets 0x1. Returning true tells
     * the base class a rebind is needed; an unrecognized id returns false and changes nothing.
     */
    private boolean onChangeFeature(FeatureViewModel Feature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags in one locked step, so changes flagged while views are
        // being written are kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model these defaults are written: 0 for the three int values and false for
        // btOnly.
        int featureTitle = 0;
        int featureDescription = 0;
        int featureBackgroundImage = 0;
        boolean featureBtOnly = false;
        FeatureViewModel feature = mFeature;

        // 0x3f covers all six bits. Each property mask combines its own bit with 0x1 (model
        // replaced) and 0x20 (full invalidate). For example, a backgroundImage change sets 0x2;
        // only 0x23 matches, so only the image view is updated and the text views stay untouched.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {
                if (feature != null) {
                    // read feature.description
                    featureDescription = feature.getDescription();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (feature != null) {
                    // read feature.title
                    featureTitle = feature.getTitle();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (feature != null) {
                    // read feature.backgroundImage
                    featureBackgroundImage = feature.getBackgroundImage();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (feature != null) {
                    // read feature.btOnly
                    featureBtOnly = feature.getBtOnly();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The bluetooth row's visibility is derived from btOnly through
            // BindAdapter.visibilityConversion.
            this.bluetooth.setVisibility(BindAdapter.visibilityConversion(featureBtOnly));
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.description.setText(featureDescription);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            BindAdapter.setImage(this.imageView16, featureBackgroundImage);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.title.setText(featureTitle);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feature
        flag 1 (0x2L): feature.backgroundImage
        flag 2 (0x4L): feature.title
        flag 3 (0x8L): feature.description
        flag 4 (0x10L): feature.btOnly
        flag 5 (0x20L): null
    flag mapping end*/
}
