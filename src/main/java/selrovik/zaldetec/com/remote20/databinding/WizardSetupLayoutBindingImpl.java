/*
 * Maps the setup screen's views into the fields of WizardSetupLayoutBinding and does no other
 * binding work. The constructor looks up ten views by id into an array of eleven, with index 0 the
 * root, then asks for a first bind. There are no variables or observed fields, so each bind only
 * clears the single dirty bit.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.work.R;

public class WizardSetupLayoutBindingImpl extends WizardSetupLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets a fixed index from 1 to 10; the private constructor casts those indices into
    // the super constructor's parameter order, so both must change together when a view is added.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.wizard_card, 2);
    sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.wiz_icon, 3);
    sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.wizard_text, 4);
    sViewsWithIds.put(it.valsavik.stigaremote.R.id.wiz_btn, 5);
    sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.wiz_skip_btn, 6);
    sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.adv_card, 7);
    sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.adv_icon, 8);
    sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.advanced_text, 9);
    sViewsWithIds.put(it.valsavik.stigaremote.R.id.adv_btn, 10);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public WizardSetupLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is one more than the highest index in sViewsWithIds, leaving index 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private WizardSetupLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observed local fields, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0, (TextView) bindings[10], (CardView) bindings[7], (ImageView) bindings[8], (TextView) bindings[9], (TextView) bindings[1], (TextView) bindings[5], (ImageView) bindings[3], (TextView) bindings[6], (CardView) bindings[2], (TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The one flag, labelled null, stands for a full rebind; executeBindings clears it without
        // touching any view.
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
      // No variables exist for this layout, so nothing is stored whatever the id, and true comes
      // back.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every change, so no rebind is requested from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
