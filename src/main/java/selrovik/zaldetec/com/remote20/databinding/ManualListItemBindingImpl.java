/*
 * Binds a manual list row to one observable ManualItemViewModel. The downloaded flag picks the
 * button label and whether the delete button shows, and the downloading flag swaps the
 * open/download button for a progress bar and a text view. Model setters and change events set
 * bits in mDirtyFlags, and executeBindings takes those bits and refreshes only the views they
 * touch. Two click callbacks forward delete and open-or-download taps to the model, each passing
 * the clicked view.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter;
import selrovik.zaldetec.com.remote20.bindingmodels.ManualItemViewModel;
import selrovik.zaldetec.com.remote20.generated.callback.OnClickListener;

public class ManualListItemBindingImpl extends ManualListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only imageView17 is located by its id, at bindings index 5; executeBindings leaves it
        // untouched.
        sViewsWithIds.put(R.id.imageView17, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback85;
    private final View.OnClickListener mCallback84;

    public ManualListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: 0 is the root, 1 delete, 2 openOrDownload, 3 the text, 4 the
        // progress bar and 5 imageView17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ManualListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (ImageView) bindings[5]
            , (Button) bindings[2]
            , (ProgressBar) bindings[4]
            );
        this.delete.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.openOrDownload.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new OnClickListener(this, 2);
        mCallback84 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every mask that executeBindings tests, so it refreshes every
                // view. It is also the only bit that attaches the two click listeners.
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
        if (153 == variableId) {
            setManual((ManualItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setManual(@Nullable ManualItemViewModel Manual) {
        // Points observation slot 0 at the new model and marks bit 0x1, which every
        // model-dependent branch tests.
        updateRegistration(0, Manual);
        this.mManual = Manual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeManual((ManualItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManual(ManualItemViewModel Manual, int fieldId) {
        // Bits: 0x1 for the whole model, 0x2 for field 71 and 0x4 for field 72. Field 71 feeds the
        // views that depend on downloaded (mask 0xb), and field 72 the ones that depend on
        // downloading (mask 0xd). Other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 72) {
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
            // Reading and clearing under the lock means a change reported mid-pass sets new bits
            // and is bound on a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ManualItemViewModel manual = mManual;
        String stringDownload = null;
        boolean downloaded = false;
        boolean downloading = false;
        boolean notDownloading = false;

        // 0xf is the union of 0xb and 0xd, so the model is consulted only when some view depends
        // on it.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xbL) != 0) {

                        // With no model set, downloaded stays false, which picks the download
                        // string and passes false to the delete button's visibility.
                        if (manual != null) {
                            // read manual.downloaded
                            downloaded = manual.getDownloaded();
                        }
                        if((dirtyFlags & 0xbL) != 0) {
                            if(downloaded) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }

                        // read downloaded ? @string/open : @string/download
                        stringDownload = this.openOrDownload.getResources().getString(downloaded ? R.string.open : R.string.download);
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (manual != null) {
                            // read manual.downloading
                            downloading = manual.getDownloading();
                        }
                        // openOrDownload follows the inverse of downloading, so it and the
                        // progress bar are always driven by opposite values. With no model set,
                        // downloading is false and notDownloading is true.
                        notDownloading = !downloading;
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.delete.setVisibility(BindAdapter.visibilityConversion(downloaded));
            TextViewBindingAdapter.setText(this.openOrDownload, stringDownload);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.delete.setOnClickListener(mCallback84);
            this.openOrDownload.setOnClickListener(mCallback85);
        }
        // Example: a field 72 event sets only 0x4. 0x4 & 0xb is 0, so the label and delete button
        // keep their state, while 0x4 & 0xd is nonzero, so the three visibilities are recomputed.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView3.setVisibility(BindAdapter.visibilityConversion(downloading));
            this.openOrDownload.setVisibility(BindAdapter.visibilityConversion(notDownloading));
            this.progress.setVisibility(BindAdapter.visibilityConversion(downloading));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId picks the action. The model is read once into a local, and the tap is dropped
        // if no model is set, so a click before setManual does nothing.
        Object manualViewModel;
        boolean BooleanmanualViewModel;
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                manualViewModel = mManual;
                BooleanmanualViewModel = manualViewModel != null;
                if(BooleanmanualViewModel) {
                    ((ManualItemViewModel) manualViewModel).openOrDownload(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                manualViewModel = mManual;
                BooleanmanualViewModel = manualViewModel != null;
                if(BooleanmanualViewModel) {
                    ((ManualItemViewModel) manualViewModel).delete(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
