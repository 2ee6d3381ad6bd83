/*
 * Looks up the discovery_layout views by id through sViewsWithIds and passes them to the parent's
 * public fields; the layout has no variables or bound expressions. invalidateAll still sets a
 * dirty bit and requests a rebind, and executeBindings only clears that bit, so hasPendingBindings
 * returns true until the first pass runs.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import selrovik.zaldetec.com.remote20.R;

public class DiscoveryLayoutBindingImpl extends DiscoveryLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.background, 1);
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.label1, 3);
    sViewsWithIds.put(R.id.device, 4);
    sViewsWithIds.put(R.id.lens, 5);
    sViewsWithIds.put(it.valsavik.stigaremote.R.id.rview, 6);
    sViewsWithIds.put(R.id.rescan, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout layoutRoot;

  private long mDirtyFlags = -1L;

  public DiscoveryLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DiscoveryLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's parameter order, not the slot order; for example, device is in
    // slot 4 but is the second view argument.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageView) bindings[4]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[3]
        , (ImageView) bindings[5]
        , (Button) bindings[7]
        , (RecyclerView) bindings[6]
        );
    this.layoutRoot = (ConstraintLayout) bindings[0];
    this.layoutRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no views to update, so the pass only clears the pending bit.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
