/*
 * Implements the work_until_layout binding. It shows a time string, a title and a slogan, tints
 * eight area icons so the selected one stands out, and sends taps back to the WorkUntil model or
 * the CommandPresenter. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. The model is also registered for change notifications, and onFieldChange turns those
 * into separate bits for its time and its area. executeBindings snapshots and clears the flags
 * under a lock, then rewrites only the views whose mask overlaps that snapshot. Each clickable
 * view gets an OnClickListener carrying a small source id, and _internalCallbackOnClick switches
 * on that id.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.connect.CommandPresenter;
import selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil;
import selrovik.zaldetec.com.remote20.generated.callback.OnClickListener;

public class WorkUntilLayoutBindingImpl extends WorkUntilLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // These views are found by id and go into slots 14 to 19. Slots 0 to 13 hold the root and
        // the views carrying binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v25guide, 14);
        sViewsWithIds.put(R.id.v75guide, 15);
        sViewsWithIds.put(R.id.h40guide, 16);
        sViewsWithIds.put(R.id.guideline10, 17);
        sViewsWithIds.put(R.id.cancel_label, 18);
        sViewsWithIds.put(R.id.send_label, 19);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * One listener exists for each clickable view. mCallbackN carries source id N minus 41; for
     * example, mCallback45 carries 4.
     */
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback51;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback46;

    public WorkUntilLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 20-slot array in a single walk of root, and the private constructor
        // casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private WorkUntilLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field slot 0, which setWork uses to register the model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.area1.setTag(null);
        this.area2.setTag(null);
        this.area3.setTag(null);
        this.area4.setTag(null);
        this.area5.setTag(null);
        this.area6.setTag(null);
        this.area7.setTag(null);
        this.area8.setTag(null);
        this.cancel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.send.setTag(null);
        this.textView23.setTag(null);
        this.textView24.setTag(null);
        this.textView25.setTag(null);
        setRootTag(root);
        // The listeners are built here and attached later, when the first pass runs with bit 0x40
        // set. Source ids 1 to 11 are the cases that _internalCallbackOnClick handles.
        mCallback47 = new OnClickListener(this, 6);
        mCallback43 = new OnClickListener(this, 2);
        mCallback42 = new OnClickListener(this, 1);
        mCallback50 = new OnClickListener(this, 9);
        mCallback48 = new OnClickListener(this, 7);
        mCallback44 = new OnClickListener(this, 3);
        mCallback51 = new OnClickListener(this, 10);
        mCallback49 = new OnClickListener(this, 8);
        mCallback45 = new OnClickListener(this, 4);
        mCallback52 = new OnClickListener(this, 11);
        mCallback46 = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x40, the full-refresh bit. Every mask in executeBindings includes
                // 0x40, so a full pass rewrites all texts and tints and attaches the listeners.
                mDirtyFlags = 0x40L;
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
        // Dispatches on the same ids that the setters pass to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, and a value of the wrong type for a known id fails at
        // the cast.
        if (284 == variableId) {
            setWork((WorkUntil) variable);
        }
        else if (237 == variableId) {
            setSlogan((String) variable);
        }
        else if (197 == variableId) {
            setPresenter((CommandPresenter) variable);
        }
        else if (257 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWork(@Nullable WorkUntil Work) {
        // Registers the new model in local field slot 0, replacing whatever was registered there,
        // so that its property changes reach onFieldChange.
        updateRegistration(0, Work);
        this.mWork = Work;
        synchronized(this) {
            // Bit 0x1 belongs to both the time mask and the tint mask, so a new model refreshes
            // the time text and all eight tints.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }
    @Override
    public void setSlogan(@Nullable String Slogan) {
        // Slogan, title and presenter are not registered, so changes inside them go unseen; only a
        // new setter call triggers a rebind.
        this.mSlogan = Slogan;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable CommandPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings includes 0x4. The presenter is read only when cancel or
            // send is tapped, so a new presenter takes effect on the next tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered model, is observed. Any other slot is reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeWork((WorkUntil) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWork(WorkUntil Work, int fieldId) {
        // fieldId 0: the whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 254) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Other property ids are ignored, and returning false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock, so a change made during this pass sets new bits and
            // is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so every view in this pass is built from the same set of
        // values.
        WorkUntil Work = mWork;
        String Slogan = mSlogan;
        CommandPresenter Presenter = mPresenter;
        java.lang.String Title = mTitle;
        int area1Color = 0;
        int area2Color = 0;
        int area3Color = 0;
        int area4Color = 0;
        int area5Color = 0;
        int area6Color = 0;
        int area7Color = 0;
        int area8Color = 0;
        java.lang.String timeString = null;

        // 0x71 is the union of the time mask 0x51 and the tint mask 0x61. Both contain 0x1, a new
        // model, and 0x40, a full refresh.
        if ((dirtyFlags & 0x71L) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {
                // With no model, timeString stays null and textView23 is given null text.
                if (Work != null) {
                    timeString = Work.getTime();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                int area = 0;
                // A null model leaves area at 0, so area1 is shown as selected.
                if (Work != null) {
                    area = Work.getArea();
                }
                // the selected area is tinted with the accent colour
                boolean area1Selected = area == 0;
                boolean area2Selected = area == 1;
                boolean area3Selected = area == 2;
                boolean area4Selected = area == 3;
                boolean area5Selected = area == 4;
                boolean area6Selected = area == 5;
                boolean area7Selected = area == 6;
                boolean area8Selected = area == 7;
                if (area2Selected) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
                if (area6Selected) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
                if (area1Selected) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
                if (area5Selected) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
                if (area4Selected) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
                if (area8Selected) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
                if (area3Selected) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
                if (area7Selected) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
                // Area values 0 to 7 map to area1 to area8. For example, getArea() returning 2
                // makes only area3Selected true, so area3Color becomes colorAccent and the other
                // seven get colorPrimaryDark. A value outside 0 to 7 leaves all eight dark. Each
                // colour is resolved through its own view.
                area1Color = area1Selected ? getColorFromResource(this.area1, R.color.colorAccent) : getColorFromResource(this.area1, R.color.colorPrimaryDark);
                area2Color = area2Selected ? getColorFromResource(this.area2, R.color.colorAccent) : getColorFromResource(this.area2, R.color.colorPrimaryDark);
                area3Color = area3Selected ? getColorFromResource(this.area3, R.color.colorAccent) : getColorFromResource(this.area3, R.color.colorPrimaryDark);
                area4Color = area4Selected ? getColorFromResource(this.area4, R.color.colorAccent) : getColorFromResource(this.area4, R.color.colorPrimaryDark);
                area5Color = area5Selected ? getColorFromResource(this.area5, R.color.colorAccent) : getColorFromResource(this.area5, R.color.colorPrimaryDark);
                area6Color = area6Selected ? getColorFromResource(this.area6, R.color.colorAccent) : getColorFromResource(this.area6, R.color.colorPrimaryDark);
                area7Color = area7Selected ? getColorFromResource(this.area7, R.color.colorAccent) : getColorFromResource(this.area7, R.color.colorPrimaryDark);
                area8Color = area8Selected ? getColorFromResource(this.area8, R.color.colorAccent) : getColorFromResource(this.area8, R.color.colorPrimaryDark);
            }
        }
        // Only a full refresh attaches listeners, since they are fixed objects that need setting
        // just once. textView23 gets source id 1, area1 to area8 get ids 2 to 9, cancel gets 10
        // and send gets 11.
        if ((dirtyFlags & 0x40L) != 0) {

            this.area1.setOnClickListener(mCallback43);
            this.area2.setOnClickListener(mCallback44);
            this.area3.setOnClickListener(mCallback45);
            this.area4.setOnClickListener(mCallback46);
            this.area5.setOnClickListener(mCallback47);
            this.area6.setOnClickListener(mCallback48);
            this.area7.setOnClickListener(mCallback49);
            this.area8.setOnClickListener(mCallback50);
            this.cancel.setOnClickListener(mCallback51);
            this.send.setOnClickListener(mCallback52);
            this.textView23.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // setImageTintList exists only from API 21. On older builds the colours are computed
            // but never applied.
            if(getBuildSdkInt() >= 21) {

                this.area1.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(area1Color));
                this.area2.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(area2Color));
                this.area3.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(area3Color));
                this.area4.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(area4Color));
                this.area5.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(area5Color));
                this.area6.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(area6Color));
                this.area7.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(area7Color));
                this.area8.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(area8Color));
            }
        }
        // Runs for a new model, a Work.time change or a full refresh.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView23, timeString);
        }
        // 0x48 is the title bit 0x8 plus the full-refresh bit.
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView24, Title);
        }
        // 0x42 is the slogan bit 0x2 plus the full-refresh bit.
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView25, Slogan);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                WorkUntil Work = mWork;
                // A tap before setWork, or after the model was set to null, does nothing.
                if (Work != null) {
                    Work.setupTime(callbackArg_0);
                }
                break;
            }
            case 2: {
                WorkUntil Work = mWork;
                if (Work != null) {
                    Work.setArea(callbackArg_0);
                }
                break;
            }
            case 3: {
                WorkUntil Work = mWork;
                if (Work != null) {
                    Work.setArea(callbackArg_0);
                }
                break;
            }
            case 4: {
                WorkUntil Work = mWork;
                if (Work != null) {
                    Work.setArea(callbackArg_0);
                }
                break;
            }
            case 5: {
                WorkUntil Work = mWork;
                if (Work != null) {
                    Work.setArea(callbackArg_0);
                }
                break;
            }
            case 6: {
                WorkUntil Work = mWork;
                if (Work != null) {
                    Work.setArea(callbackArg_0);
                }
                break;
            }
            case 7: {
                WorkUntil Work = mWork;
                if (Work != null) {
                    Work.setArea(callbackArg_0);
                }
                break;
            }
            case 8: {
                WorkUntil Work = mWork;
                if (Work != null) {
                    Work.setArea(callbackArg_0);
                }
                break;
            }
            case 9: {
                WorkUntil Work = mWork;
                if (Work != null) {
                    Work.setArea(callbackArg_0);
                }
                break;
            }
            case 10: {
                // Cancel and send go to the presenter, not the model. With no presenter set, the
                // tap is ignored.
                CommandPresenter Presenter = mPresenter;
                if (Presenter != null) {
                    Presenter.back();
                }
                break;
            }
            case 11: {
                CommandPresenter Presenter = mPresenter;
                if (Presenter != null) {
                    Presenter.sendCommand();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set. The field initializer runs before the constructor body, and the
     * constructor's invalidateAll then replaces this value with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Work
        flag 1 (0x2L): Slogan
        flag 2 (0x4L): Presenter
        flag 3 (0x8L): Title
        flag 4 (0x10L): Work.time
        flag 5 (0x20L): Work.area
        flag 6 (0x40L): null
    flag mapping end*/
}
