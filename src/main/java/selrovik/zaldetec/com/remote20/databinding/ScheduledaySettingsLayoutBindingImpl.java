/*
 * Binds the schedule-day settings layout to its views and to the binding of its included help
 * layout. The static tables map the included help layout and four views with ids to slots in the
 * bindings array, and the constructor reads the root LinearLayout and those views out of that
 * array. The help layout's binding is treated as a child: invalidation, pending checks, lifecycle
 * owner and execution are each passed on to it from here. The dirty-flag word tracks only that
 * child (0x1) and a full-refresh bit (0x2), and this class stores no variable of its own.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class ScheduledaySettingsLayoutBindingImpl extends ScheduledaySettingsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 is the included help layout, and 2 to 5 are the views put in
        // sViewsWithIds below. The count has to match the 6 passed to mapBindings in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"schedule_help_layout"},
            new int[] {1},
            new int[] {R.layout.schedule_help_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.help, 3);
        sViewsWithIds.put(R.id.rview, 4);
        sViewsWithIds.put(R.id.add_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only field handled here, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHelpLayout((selrovik.zaldetec.com.remote20.databinding.ScheduleHelpLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHelpLayout(selrovik.zaldetec.com.remote20.databinding.ScheduleHelpLayoutBinding HelpLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks the help layout dirty, and returning true tells the base class
                        // that a rebind is needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public ScheduledaySettingsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the six-slot array that the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ScheduledaySettingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (selrovik.zaldetec.com.remote20.databinding.ScheduleHelpLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the full-refresh bit, and the next
                // executeBindings sets the word back to 0.
                mDirtyFlags = 0x2L;
        }
        helpLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change still waiting in the help layout's binding also counts as pending here.
        if (helpLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        helpLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No model value is read in this layout, so a pass only clears the flags and runs the
            // help layout's binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(helpLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): helpLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
