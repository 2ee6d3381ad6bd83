/*
 * Binds detect_layout, which has no variables. Its only work is to start an alpha animation on
 * three image views that have no id when a pass runs after invalidateAll. Views with ids are found
 * through sViewsWithIds and handed to the parent's public fields, while the root and the three
 * animated views are found by tag position. A single dirty bit, 0x1, covers everything:
 * invalidateAll sets it and executeBindings clears it.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.AnimationBindingAdapter;

public class DetectLayoutBindingImpl extends DetectLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view3, 4);
    sViewsWithIds.put(R.id.imageView4, 5);
    sViewsWithIds.put(R.id.linearLayout, 6);
    sViewsWithIds.put(R.id.imageView5, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout layoutRoot;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final ImageView mboundView2;
  @NonNull
  private final ImageView mboundView3;

  private long mDirtyFlags = -1L;

  public DetectLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DetectLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero local fields, so onFieldChange has nothing to observe. The casts follow the
    // order of the parent constructor's parameters, not the slot numbers; for example, slot 5 is
    // passed first.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[6]
        , (View) bindings[4]
        );
    this.layoutRoot = (ConstraintLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // This branch runs only after invalidateAll, so the animations start on the first pass and
    // again after each later invalidateAll. All three views get the same arguments.
    if (((dirtyFlags & 0x1L) != 0)) {
      AnimationBindingAdapter.setAlphaAnimation(this.mboundView1, R.id.alpha_animator, (float) 0.2, 0);
      AnimationBindingAdapter.setAlphaAnimation(this.mboundView2, R.id.alpha_animator, (float) 0.2, 0);
      AnimationBindingAdapter.setAlphaAnimation(this.mboundView3, R.id.alpha_animator, (float) 0.2, 0);
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
