/*
 * Binds a fragment screen whose root is a CoordinatorLayout holding a toolbar, an animation view,
 * a bottom navigation bar, an editor container and an included status layout exposed as
 * connectStatus. The layout has no variables of its own, so the dirty flags only record changes to
 * that included binding. Invalidation, pending-binding checks, the lifecycle owner and execution
 * are all passed on to the child binding. The constructor fills a six-slot array: slot 0 is the
 * root, slot 1 the included binding and slots 2 to 5 the views with ids.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TrackerFragmentLayoutBindingImpl extends TrackerFragmentLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 6 matches the binding array size, and setIncludes at index 0 places the
        // included layout inside the root view with its binding stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"robot_status_layout_kt"},
            new int[] {1},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.robot_status_layout_kt});
        // These views have ids but no expressions; their slot numbers are what the private
        // constructor uses to cast each one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.toolbar, 2);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.main_animation, 3);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.bottom_nav, 4);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.editor_container, 5);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public TrackerFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a six-element array using the two
        // static tables; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TrackerFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the included binding, which is
        // the only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (selrovik.zaldetec.com.remote20.databinding.RobotStatusLayoutKtBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared once the views are mapped; setRootTag then ties this binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the mapping labels null, meaning a full rebind; plain assignment
                // drops any bits already pending.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its own expressions are reapplied on the next pass.
        connectStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, so a caller that waits for
        // bindings waits for both.
        if (connectStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout has no variables of its own; every id is accepted
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so any lifecycle-aware data it binds is
        // observed under this screen's lifecycle.
        connectStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is registered; any other id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeConnectStatus((selrovik.zaldetec.com.remote20.databinding.RobotStatusLayoutKtBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConnectStatus(selrovik.zaldetec.com.remote20.databinding.RobotStatusLayoutKtBinding ConnectStatus, int fieldId) {
        // Field id 0 means the child object as a whole changed; returning true asks the framework
        // to rebind.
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
        synchronized(this) {
            // The flags are cleared without being read because no expression here depends on them;
            // the only work is flushing the included binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(connectStatus);
    }
    /**
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll. Reads
     * and writes are guarded by synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): connectStatus
        flag 1 (0x2L): null
    flag mapping end*/
}
