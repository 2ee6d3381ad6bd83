/*
 * Connects the home menu layout to its included bottom binding; the layout evaluates no
 * expressions of its own. Its dirty bits only record that work is pending. executeBindings clears
 * them and runs the child, while invalidateAll, hasPendingBindings and setLifecycleOwner are
 * passed on to bottom so it stays in step with this binding.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class Am4000HomemenuLayoutBindingImpl extends Am4000HomemenuLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 is the root LinearLayout, 1 the included root menu binding, and 2 the
    // FrameLayout found by R.id.main.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"am4000_rootmenu_layout"},
        new int[] {1},
        new int[] {selrovik.zaldetec.com.remote20.R.layout.am4000_rootmenu_layout});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.main, 2);
  }

  // views

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public Am4000HomemenuLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private Am4000HomemenuLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 gives slot 0 to bottom, matching the single case in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (selrovik.zaldetec.com.remote20.databinding.Am4000RootmenuLayoutBinding) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-refresh bit. It only makes hasPendingBindings report pending work, since
      // executeBindings tests no bits.
      mDirtyFlags = 0x2L;
    }
    bottom.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work pending in the child counts as pending here too.
    if (bottom.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    bottom.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBottom((selrovik.zaldetec.com.remote20.databinding.Am4000RootmenuLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeBottom(Am4000RootmenuLayoutBinding Bottom, int fieldId) {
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
      // There are no expressions to evaluate, so clearing the flags is all this binding's own pass
      // does before the child runs.
      mDirtyFlags = 0;
    }
    executeBindingsOn(bottom);
  }

  // the layout declares no variables
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bottom
      flag 1 (0x2L): null
  flag mapping end*/
}
