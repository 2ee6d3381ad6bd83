/*
 * Connects a WorkUntil model to the layout's views: the model's time is shown in textView23, the
 * area image matching its area value is tinted, and taps on these views call back into the model.
 * setWork and onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears that mask under the same lock, then updates only the views whose bits were set. Every
 * click listener is a numbered wrapper that routes into _internalCallbackOnClick, which picks the
 * model method by that number. The constructor ends with invalidateAll, so the first pass sets
 * everything up.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class WorkUntilSetupLayoutBindingImpl extends WorkUntilSetupLayoutBinding implements selrovik.zaldetec.com.remote20.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings only resolves this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 9 are absent here, so
        // mapBindings finds those views by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.slogan, 11);
        sViewsWithIds.put(R.id.v25guide, 12);
        sViewsWithIds.put(R.id.v75guide, 13);
        sViewsWithIds.put(R.id.h40guide, 14);
        sViewsWithIds.put(R.id.area_group1, 15);
        sViewsWithIds.put(R.id.area_group2, 16);
        sViewsWithIds.put(R.id.guideline10, 17);
        sViewsWithIds.put(R.id.cancel_label, 18);
        sViewsWithIds.put(R.id.cancel, 19);
        sViewsWithIds.put(R.id.send_label, 20);
        sViewsWithIds.put(R.id.send, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback79;
    private final android.view.View.OnClickListener mCallback82;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback83;
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback80;
    private final android.view.View.OnClickListener mCallback78;
    private final android.view.View.OnClickListener mCallback81;

    public WorkUntilSetupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves 22 slots, 0 to 21, before handing the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private WorkUntilSetupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects: only the WorkUntil model, tracked as local
        // field 0. Arguments must follow the base constructor's order, so slots jump around, e.g.
        // textView23 is slot 1 and title is slot 10.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            );
        // Clears the tags that were used to find these views in mapBindings.
        this.area1.setTag(null);
        this.area2.setTag(null);
        this.area3.setTag(null);
        this.area4.setTag(null);
        this.area5.setTag(null);
        this.area6.setTag(null);
        this.area7.setTag(null);
        this.area8.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView23.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Sources are wired in executeBindings: 1 goes to textView23, and 2 to 9 go to area1 to
        // area8 in order.
        mCallback79 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 5);
        mCallback82 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 8);
        mCallback76 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 2);
        mCallback75 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 1);
        mCallback83 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 9);
        mCallback77 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 3);
        mCallback80 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 6);
        mCallback78 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 4);
        mCallback81 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 7);
        // Sets the initial-binding bit, so the first executeBindings reads the model and attaches
        // all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask, but bit 0x8 lies inside every mask
                // executeBindings tests (0xf, 0xb, 0xd and 0x8), so every view update runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change waits for executeBindings, which zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 284: id of the "work" variable
        if (284 == variableId) {
            setWork((selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil) variable);
        }
        else {
            // Any other id leaves the binding untouched and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    public void setWork(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil Work) {
        // Moves observation to the new model as local field 0, so its later property changes
        // arrive in onFieldChange.
        updateRegistration(0, Work);
        this.mWork = Work;
        synchronized(this) {
            // Bit 0x1 falls in both 0xb and 0xd, so time and area are both re-read.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the work property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setWork, is observed; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                // The cast holds because setWork only ever registers a WorkUntil at local field 0.
                return onChangeWork((selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil) object, fieldId);
            default :
                return false;
        }
    }
    private boolean onChangeWork(selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil Work, int fieldId) {
        // fieldId 0 means the whole model changed, so both its time and area are re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 254) {
            // Bit 0x2 is in 0xb only, so this re-reads the time and leaves the area tints alone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    // Bit 0x4 is in 0xd only, so only the area tints are recomputed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids of the model do not affect these views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String workTime = null;
        int workArea = 0;
        boolean areaIs0 = false;
        boolean areaIs1 = false;
        boolean areaIs2 = false;
        boolean areaIs3 = false;
        boolean areaIs4 = false;
        boolean areaIs5 = false;
        boolean areaIs6 = false;
        boolean areaIs7 = false;
        int area1Color = 0;
        int area2Color = 0;
        int area3Color = 0;
        int area4Color = 0;
        int area5Color = 0;
        int area6Color = 0;
        int area7Color = 0;
        int area8Color = 0;
        // Read once into a local so a concurrent setWork cannot swap the model part way through
        // the pass.
        selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil work = mWork;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {
                    // With a null model workTime stays null, and that null is what textView23
                    // receives.
                    if (work != null) {
                        // read work.time
                        workTime = work.getTime();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // read work.area
                workArea = ((work != null) ? work.getArea() : 0);


                // At most one flag is true: values 0 to 7 each set one, and any other value leaves
                // all eight false, so every image gets colorPrimaryDark.
                areaIs1 = (workArea) == (1);
                areaIs5 = (workArea) == (5);
                areaIs0 = (workArea) == (0);
                areaIs4 = (workArea) == (4);
                areaIs3 = (workArea) == (3);
                areaIs7 = (workArea) == (7);
                areaIs2 = (workArea) == (2);
                areaIs6 = (workArea) == (6);
                if((dirtyFlags & 0xdL) != 0) {
                    if(areaIs1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(areaIs5) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(areaIs0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(areaIs4) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(areaIs3) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(areaIs7) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(areaIs2) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(areaIs6) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // the selected area (0..7 -> area1..area8) is tinted with the accent colour
                if (areaIs1) {
                    // getColorFromResource resolves the colour id through the given view's
                    // context.
                    area2Color = getColorFromResource(area2, R.color.colorAccent);
                } else {
                    area2Color = getColorFromResource(area2, R.color.colorPrimaryDark);
                }
                if (areaIs5) {
                    area6Color = getColorFromResource(area6, R.color.colorAccent);
                } else {
                    area6Color = getColorFromResource(area6, R.color.colorPrimaryDark);
                }
                if (areaIs0) {
                    area1Color = getColorFromResource(area1, R.color.colorAccent);
                } else {
                    area1Color = getColorFromResource(area1, R.color.colorPrimaryDark);
                }
                if (areaIs4) {
                    area5Color = getColorFromResource(area5, R.color.colorAccent);
                } else {
                    area5Color = getColorFromResource(area5, R.color.colorPrimaryDark);
                }
                if (areaIs3) {
                    area4Color = getColorFromResource(area4, R.color.colorAccent);
                } else {
                    area4Color = getColorFromResource(area4, R.color.colorPrimaryDark);
                }
                if (areaIs7) {
                    area8Color = getColorFromResource(area8, R.color.colorAccent);
                } else {
                    area8Color = getColorFromResource(area8, R.color.colorPrimaryDark);
                }
                // Example: work.area of 2 sets only areaIs2, so area3 gets colorAccent here while
                // the other seven branches pick colorPrimaryDark.
                if (areaIs2) {
                    area3Color = getColorFromResource(area3, R.color.colorAccent);
                } else {
                    area3Color = getColorFromResource(area3, R.color.colorPrimaryDark);
                }
                if (areaIs6) {
                    area7Color = getColorFromResource(area7, R.color.colorAccent);
                } else {
                    area7Color = getColorFromResource(area7, R.color.colorPrimaryDark);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on the initial-binding bit; the wrappers read mWork when
            // tapped, so a model change never needs them re-attached.
            this.area1.setOnClickListener(mCallback76);
            this.area2.setOnClickListener(mCallback77);
            this.area3.setOnClickListener(mCallback78);
            this.area4.setOnClickListener(mCallback79);
            this.area5.setOnClickListener(mCallback80);
            this.area6.setOnClickListener(mCallback81);
            this.area7.setOnClickListener(mCallback82);
            this.area8.setOnClickListener(mCallback83);
            this.textView23.setOnClickListener(mCallback75);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setImageTintList exists from API 21, so on older builds the selection tint is not
            // shown.
            if(getBuildSdkInt() >= 21) {
                // Each int colour becomes a single-colour ColorStateList, so every view state
                // draws the same tint.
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
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs when bit 0x1, 0x2 or 0x8 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView23, workTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null model makes any tap do nothing; each case checks before calling.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // work
                selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil work = mWork;
                // work != null
                boolean workJavaLangObjectNull = false;
                workJavaLangObjectNull = (work) != (null);
                if (workJavaLangObjectNull) {
                    // Receives the tapped textView23 as its view argument.
                    work.setupTime(callbackArg_0);
                }
                break;
            }
            case 2: {
                selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil work = mWork;
                boolean workJavaLangObjectNull = false;
                workJavaLangObjectNull = (work) != (null);
                if (workJavaLangObjectNull) {
                    // Cases 2 to 9 differ only in source number; each passes the tapped view to
                    // setArea, and that view is all that tells area1 apart from area8 here.
                    work.setArea(callbackArg_0);
                }
                break;
            }
            case 3: {
                selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil work = mWork;
                boolean workJavaLangObjectNull = false;
                workJavaLangObjectNull = (work) != (null);
                if (workJavaLangObjectNull) {
                    work.setArea(callbackArg_0);
                }
                break;
            }
            case 4: {
                selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil work = mWork;
                boolean workJavaLangObjectNull = false;
                workJavaLangObjectNull = (work) != (null);
                if (workJavaLangObjectNull) {
                    work.setArea(callbackArg_0);
                }
                break;
            }
            case 5: {
                selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil work = mWork;
                boolean workJavaLangObjectNull = false;
                workJavaLangObjectNull = (work) != (null);
                if (workJavaLangObjectNull) {
                    // Source 5 belongs to area4, since sources 2 to 9 follow area1 to area8.
                    work.setArea(callbackArg_0);
                }
                break;
            }
            case 6: {
                selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil work = mWork;
                boolean workJavaLangObjectNull = false;
                workJavaLangObjectNull = (work) != (null);
                if (workJavaLangObjectNull) {
                    work.setArea(callbackArg_0);
                }
                break;
            }
            case 7: {
                selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil work = mWork;
                boolean workJavaLangObjectNull = false;
                workJavaLangObjectNull = (work) != (null);
                if (workJavaLangObjectNull) {
                    work.setArea(callbackArg_0);
                }
                break;
            }
            case 8: {
                selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil work = mWork;
                boolean workJavaLangObjectNull = false;
                workJavaLangObjectNull = (work) != (null);
                if (workJavaLangObjectNull) {
                    work.setArea(callbackArg_0);
                }
                break;
            }
            case 9: {
                selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil work = mWork;
                boolean workJavaLangObjectNull = false;
                workJavaLangObjectNull = (work) != (null);
                if (workJavaLangObjectNull) {
                    // Source 9 belongs to area8, the last area image.
                    work.setArea(callbackArg_0);
                }
                break;
            }
            default:
                // Unknown source numbers are ignored.
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): work
        flag 1 (0x2L): work.time
        flag 2 (0x4L): work.area
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
