/*
 * Binds a MowerBindingModel and an OnGarageListener to the garage item views, tracking changed
 * inputs in a bit mask so each rebind touches only the affected views. setMower registers the
 * mower as observed field 0, and its property notifications reach onFieldChange, which maps each
 * property id to one dirty bit. The setters and invalidateAll also set bits and then request a
 * rebind. executeBindings snapshots and clears the mask under the object's lock, reads only the
 * mower getters whose bits are set, and pushes the values into text, visibility, tint and image
 * setters. Four click listeners, created once with source ids 1 to 4, all funnel into
 * _internalCallbackOnClick, which forwards the click to the presenter with the current mower.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.garage.OnGarageListener;
import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.generated.callback.OnClickListener;

public class GarageItemLayoutBindingImpl extends GarageItemLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views that have an id but no binding expression slots 10 to 13 in the bindings
        // array; the bound views fill slots 0 to 9 by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.model_label, 10);
        sViewsWithIds.put(R.id.revision_label, 11);
        sViewsWithIds.put(R.id.barrier2, 12);
        sViewsWithIds.put(R.id.linearLayout3, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit layout: 0x1 mower object, 0x2 presenter, 0x4 to 0x200 one mower property each, 0x400
     * full bind. The starting value of -1 makes every bit dirty until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback41;

    public GarageItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 14-slot array, which the private constructor then
        // casts slot by slot to each view's type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private GarageItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, which setMower uses as field 0.
        super(bindingComponent, root, 1
            , (Barrier) bindings[12]
            , (ImageView) bindings[7]
            , (MaterialButton) bindings[9]
            , (ConstraintLayout) bindings[13]
            , (MaterialCardView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (ImageView) bindings[3]
            , (MaterialButton) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (MaterialButton) bindings[8]
            , (TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views.
        this.connect.setTag(null);
        this.deleteBtn.setTag(null);
        this.materialCardView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.model.setTag(null);
        this.mowerImage.setTag(null);
        this.name.setTag(null);
        this.revision.setTag(null);
        this.settinsBtn.setTag(null);
        this.update.setTag(null);
        // Records this binding on the root view so a later lookup on that view can find it.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 2);
        // Each listener carries a source id (mCallback38 gets 1, 39 gets 2, 40 gets 3, 41 gets 4).
        // _internalCallbackOnClick switches on that id, so the id, not the field name, decides
        // which presenter method runs.
        mCallback40 = new OnClickListener(this, 3);
        mCallback38 = new OnClickListener(this, 1);
        mCallback41 = new OnClickListener(this, 4);
        // Marks everything dirty, so the first executeBindings attaches the click listeners and
        // reads every mower property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x400 alone is enough, because every mask tested in executeBindings
                // includes that bit.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even one whose property value did not actually
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: 172 goes to setMower and 197 goes to setPresenter. A wrong
        // object type for a matching id throws ClassCastException at the cast, and any other id
        // returns false without changing anything.
        boolean variableSet = true;
        // 172: mower
        if (172 == variableId) {
            setMower((MowerBindingModel) variable);
        }
        // 197: presenter
        else if (197 == variableId) {
            setPresenter((OnGarageListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMower(@Nullable MowerBindingModel Mower) {
        // Switches observation to the new mower before storing it, so later property changes from
        // that object arrive in onFieldChange as field 0.
        updateRegistration(0, Mower);
        this.mMower = Mower;
        synchronized(this) {
            // Bit 0x1 alone reruns every mower-dependent block in executeBindings, since each of
            // their masks includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    public void setPresenter(@Nullable OnGarageListener Presenter) {
        // The presenter is not observed, and its bit 0x2 is in no mask tested in executeBindings.
        // The rebind therefore updates no view, and the click handler reads mPresenter at click
        // time instead.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The mower is the only registered field, so any other local id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMower((MowerBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMower(MowerBindingModel Mower, int fieldId) {
        // _all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // name
        else if (fieldId == 173) {
            // Each named property sets its own bit: name 0x4, programId 0x8, model 0x10, version
            // 0x20, updateAvailable 0x40, validConnect 0x80, hasConnect 0x100 and hasSettings
            // 0x200. For example, a version change (274) sets 0x20, and only the revision block,
            // with mask 0x421, reruns.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // programId
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // model
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // version
        else if (fieldId == 274) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // updateAvailable
        else if (fieldId == 264) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // validConnect
        else if (fieldId == 271) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // hasConnect
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // hasSettings
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
            // Returning false tells the base class that nothing bound here changed, so no rebind
            // follows.
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask together under the lock means a change that arrives
            // during the bind sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetModelMowerBindingGetName = null;
        boolean modelGetUpdateAvailable = false;
        java.lang.String modelGetVersion = null;
        int connectAndroidColorColorStateList = 0;
        boolean modelValidConnect = false;
        int modelProgramId = 0;
        // The fields are copied into locals once, so a setter running meanwhile cannot swap the
        // mower halfway through the bind.
        MowerBindingModel Mower = mMower;
        java.lang.String modelGetModelMower = null;
        boolean modelHasConnect = false;
        OnGarageListener presenter = mPresenter;
        boolean modelHasSettings = false;

        // 0x7fd is every bit except the presenter's 0x2, so a change to the presenter alone skips
        // all mower reads.
        if ((dirtyFlags & 0x7fdL) != 0) {
            if ((dirtyFlags & 0x405L) != 0) {
                    // With a null mower each local keeps its default (null text, false, 0), and
                    // the views receive those defaults.
                    if (Mower != null) {
                        // read Mower.name
                        modelGetModelMowerBindingGetName = Mower.getName();
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (Mower != null) {
                        // read Mower.updateAvailable
                        modelGetUpdateAvailable = Mower.getUpdateAvailable();
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (Mower != null) {
                        // read Mower.version
                        modelGetVersion = Mower.getVersion();
                    }
            }
            if ((dirtyFlags & 0x409L) != 0) {

                    if (Mower != null) {
                        // read Mower.programId
                        modelProgramId = Mower.getProgramId();
                    }
            }
            // The tint is resolved whenever this block runs: colorAccent when validConnect is
            // true, otherwise colorPrimaryDark, which also covers a null mower.
            if ((dirtyFlags & 0x481L) != 0) {

                    if (Mower != null) {
                        // read Mower.validConnect
                        modelValidConnect = Mower.getValidConnect();
                    }
                if((dirtyFlags & 0x481L) != 0) {
                    if(modelValidConnect) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read validConnect ? @color/colorAccent : @color/colorPrimaryDark
                    connectAndroidColorColorStateList = getColorFromResource(connect, modelValidConnect ? R.color.colorAccent : R.color.colorPrimaryDark);
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (Mower != null) {
                        // read Mower.model
                        modelGetModelMower = Mower.getModel();
                    }
            }
            if ((dirtyFlags & 0x501L) != 0) {

                    if (Mower != null) {
                        // read Mower.hasConnect
                        modelHasConnect = Mower.getHasConnect();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (Mower != null) {
                        // read Mower.hasSettings
                        modelHasSettings = Mower.getHasSettings();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x481L) != 0) {

            // ImageView.setImageTintList exists only from API 21, so on older devices the connect
            // icon is left with its default tint.
            if (getBuildSdkInt() >= 21) {
                    this.connect.setImageTintList(Converters.convertColorToColorStateList(connectAndroidColorColorStateList));
            }
        }
        if ((dirtyFlags & 0x501L) != 0) {

                this.connect.setVisibility(BindAdapter.visibilityConversion(modelHasConnect));
        }
        // The click listeners depend on no input, so they are attached only on a full bind marked
        // by 0x400.
        if ((dirtyFlags & 0x400L) != 0) {

            this.deleteBtn.setOnClickListener(mCallback41);
            this.materialCardView.setOnClickListener(mCallback38);
            this.name.setOnClickListener(mCallback39);
            this.settinsBtn.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            TextViewBindingAdapter.setText(this.model, modelGetModelMower);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            // Reruns when programId (0x8) or the mower changes; a null mower passes programId 0.
            BindAdapter.setImageFromProgramId(this.mowerImage, modelProgramId, 0);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            TextViewBindingAdapter.setText(this.name, modelGetModelMowerBindingGetName);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            TextViewBindingAdapter.setText(this.revision, modelGetVersion);
        }
        if ((dirtyFlags & 0x601L) != 0) {

                this.settinsBtn.setVisibility(BindAdapter.visibilityConversion(modelHasSettings));
        }
        if ((dirtyFlags & 0x441L) != 0) {

                this.update.setVisibility(BindAdapter.visibilityConversion(modelGetUpdateAvailable));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Mower
        MowerBindingModel Mower = mMower;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        OnGarageListener presenter = mPresenter;



        // Source 1 is the card (onGarageClick), 2 the name button (onGarageEditName), 3 the
        // settings button (onGarageSettingsClick) and 4 the delete button (onGarageDeleteClick). A
        // null presenter drops the click, while a null mower is still passed on.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onGarageClick(callbackArg_0, Mower);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onGarageEditName(callbackArg_0, Mower);
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onGarageSettingsClick(callbackArg_0, Mower);
                }
                break;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onGarageDeleteClick(callbackArg_0, Mower);
                }
                break;
            }
        }
    }
}
