/*
 * Builds the main wizard binding: the constructor maps the root, the included bottom button at
 * index 1 and the pager and page indicator found by id, then asks for a first bind. With no
 * variables of its own, each pass clears its flags and runs the included binding, and
 * invalidation, pending checks and the lifecycle owner are passed on to it. A change reported by
 * the included binding arrives through onFieldChange slot 0, marks a bit and returns true, which
 * leads to a new pass.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import selrovik.zaldetec.com.remote20.R;

public class WizardMainLayoutBindingImpl extends WizardMainLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four binding slots: root at 0, the included bottom_wizard_button_ at 1, pager at 2 and page
    // indicator at 3, matching the casts in the private constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"bottom_wizard_button_"},
        new int[] {1},
        new int[] {R.layout.bottom_wizard_button_});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(it.valsavik.stigaremote.R.id.pager, 2);
    sViewsWithIds.put(R.id.pageIndicatorView, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public WizardMainLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private WizardMainLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the count of observed local fields; only slot 0 is handled, in onFieldChange.
    super(bindingComponent, root, 1, (PageIndicatorView) bindings[3], (ViewPager) bindings[2], (selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x2, the bit labelled null, marks a full rebind; the included binding is
        // invalidated as well so both refresh on the next pass.
        mDirtyFlags = 0x2L;
    }
    stepButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The included binding's work runs inside this binding's executeBindings, so its pending state
    // counts here.
    if (stepButton.hasPendingBindings()) {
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
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included binding follows the same lifecycle as this one.
    stepButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeStepButton((selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStepButton(selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding StepButton, int fieldId) {
    // fieldId 0 sets bit 0x1 and returns true; any other field id is ignored and returns false.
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
      // No view here reads a particular bit, so the flags are zeroed together before running the
      // included binding.
      mDirtyFlags = 0;
    }
    executeBindingsOn(stepButton);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): stepButton
      flag 1 (0x2L): null
  flag mapping end*/
}
