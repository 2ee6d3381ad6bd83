/*
 * Binds robot_summary_layout: its root LinearLayout includes a header_layout whose title and icon
 * this binding sets, and holds a pie chart it only exposes. setHeaderIcon marks bit 0x2 and
 * invalidateAll marks bit 0x4 under the instance lock. executeBindings copies the icon, sets the
 * title only on a full refresh, then runs the header's own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also pass through to the header binding.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.github.mikephil.charting.charts.PieChart;

import selrovik.zaldetec.com.remote20.R;

public class RobotSummaryLayoutBindingImpl extends RobotSummaryLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root, slot 0, includes header_layout, whose binding goes in slot 1; the pie chart is
        // found by id in slot 2, for three slots in all.
        sIncludes.setIncludes(0, 
            new String[] {"header_layout"},
            new int[] {1},
            new int[] {R.layout.header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.piechart, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bits: 0x1 header change event, 0x2 header icon set, 0x4 full refresh.
     */
    private long mDirtyFlags = -1L;

    public RobotSummaryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RobotSummaryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (HeaderLayoutBinding) bindings[1]
            , (PieChart) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the header, so a full refresh reaches both layouts.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts too, even when this binding's own bits are clear.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (109 == variableId) {
            // The value is unboxed: null throws NullPointerException and a non-Integer throws
            // ClassCastException.
            setHeaderIcon((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderIcon(int HeaderIcon) {
        this.mHeaderIcon = HeaderIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner so it can observe lifecycle-aware data.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((HeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(HeaderLayoutBinding Include, int fieldId) {
        if (fieldId == 0) {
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
        // localize variables for thread safety
        int headerIcon = mHeaderIcon;

        if ((dirtyFlags & 0x4L) != 0) {
            // The title is set only under bit 0x4, so it is written on the first pass and after
            // invalidateAll, not when only the icon changes.
            this.include.setTitle(getRoot().getResources().getString(R.string.last_summary_24h));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 covers both a new icon and a full refresh; e.g. setHeaderIcon alone gives bits
            // 0x2, which skips the title and passes the icon on.
            this.include.setIcon(headerIcon);
        }
        // Runs after the setters above so the header shows its new title and icon in the same
        // pass.
        executeBindingsOn(include);
    }
}
