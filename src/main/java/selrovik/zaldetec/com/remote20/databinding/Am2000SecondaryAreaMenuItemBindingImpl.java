/*
 * Shows one menu entry: an icon, a title and a description from a menu model, a block shown while
 * the menu is selected, and a body list or area panel switched by the area's selected state.
 * Setters and callbacks set bits in mDirtyFlags. executeBindings reads only the menu getters whose
 * bits are dirty, writes only the matching views, then runs the included areaDetail binding.
 * Tapping the title reaches _internalCallbackOnClick through mCallback88, and that method toggles
 * the current menu's selection. If the menu then reports a change, the change comes back through
 * onChangeMenu and triggers the next rebind.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;
import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter;
import selrovik.zaldetec.com.remote20.generated.callback.OnClickListener;

public class Am2000SecondaryAreaMenuItemBindingImpl extends Am2000SecondaryAreaMenuItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Eight slots: 0 is the root ConstraintLayout, 1 the image, 2 the title, 3 a LinearLayout, 4
    // the description, 5 the RecyclerView, 6 the LinearLayout that hosts the include, and 7 the
    // included binding.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(6, 
        new String[] {"secondary_area_dialog_layout2"},
        new int[] {7},
        new int[] {selrovik.zaldetec.com.remote20.R.layout.secondary_area_dialog_layout2});
    sViewsWithIds = null;
  }

  // views

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.LinearLayout mboundView3;

  @NonNull
  private final android.widget.LinearLayout mboundView6;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback88;

  public Am2000SecondaryAreaMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private Am2000SecondaryAreaMenuItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 3 gives slot 0 to menu, slot 1 to areaDetail and slot 2 to area,
    // matching onFieldChange.
    super(bindingComponent, root, 3
        , (selrovik.zaldetec.com.remote20.databinding.SecondaryAreaDialogLayout2Binding) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    this.description.setTag(null);
    this.imageView.setTag(null);
    this.itemBody.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView6 = (android.widget.LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback88 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x100 is the full-refresh bit and lies in every mask below, so the first pass reads all
      // four menu getters, sets every view and installs the click listener.
      mDirtyFlags = 0x100L;
    }
    areaDetail.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (areaDetail.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than 157 or 8 returns false and changes nothing.
    if (157 == variableId) {
      setMenu((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef) variable);
    }
    else if (8 == variableId) {
      setArea((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMenu(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef Menu) {
    // Registers the new menu as local field 0, so its property changes arrive in onChangeMenu.
    updateRegistration(0, Menu);
    this.mMenu = Menu;
    synchronized(this) {
      // 0x1 lies in every per-property mask (0x121, 0x111, 0x141, 0x109), so a new menu rereads
      // all four getters and rewrites their views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(157);
    super.requestRebind();
  }

  @Override
  public void setArea(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel Area) {
    // The area uses local field 2 and bit 0x4, which selects both the areaDetail hand-off (mask
    // 0x104) and the visibility pass (mask 0x184).
    updateRegistration(2, Area);
    this.mArea = Area;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    areaDetail.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMenu((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef) object, fieldId);
      case 1 :
        return onChangeAreaDetail((selrovik.zaldetec.com.remote20.databinding.SecondaryAreaDialogLayout2Binding) object, fieldId);
      case 2 :
        return onChangeArea((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeMenu(MenuItemDef Menu, int fieldId) {
    // fieldId 0 refreshes everything the menu feeds. Each other id sets one bit, so only one
    // getter and one view are redone. For example, id 257 sets 0x10, which matches only mask
    // 0x111, so only the title is reread and set.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 115) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 257) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 225) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 61) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeAreaDetail(SecondaryAreaDialogLayout2Binding AreaDetail, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeArea(Defs.SecondaryAreaModel Area, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 225) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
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
      // Copying and clearing under the lock means a change that arrives during the pass sets fresh
      // bits for the next pass.
      mDirtyFlags = 0;
    }
    int menuTitle = 0;
    boolean menuSelected = false;
    int menuDescription = 0;
    int menuIconResId = 0;
    selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef menu = mMenu;
    selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel area = mArea;
    // 0x179 combines the menu bit, the four menu property bits and the full-refresh bit. 0x184
    // combines the area bit, the area.selected bit and the full-refresh bit.
    boolean invalidateMenu = ((dirtyFlags & 0x179L) != 0);
    boolean areaDetachedFromWindow = false;
    boolean areaSelected = false;
    boolean invalidateArea = ((dirtyFlags & 0x184L) != 0);

    if (invalidateMenu) {
      // Each getter and the view it feeds are guarded by the same mask, so a view is never written
      // with a default left by a skipped read.
      if ((dirtyFlags & 0x121L) != 0) {
        // With a null menu, the locals keep their defaults of false and 0, and those defaults are
        // what the matching views receive.
        if (menu != null) {
          // read menu.selected
          menuSelected = menu.getSelected();
        }
      }
      if ((dirtyFlags & 0x111L) != 0) {
        if (menu != null) {
          // read menu.title
          menuTitle = menu.getTitle();
        }
      }
      if ((dirtyFlags & 0x141L) != 0) {
        if (menu != null) {
          // read menu.description
          menuDescription = menu.getDescription();
        }
      }
      if ((dirtyFlags & 0x109L) != 0) {
        if (menu != null) {
          // read menu.iconResId
          menuIconResId = menu.getIconResId();
        }
      }
    }
    if (invalidateArea) {
      // read area.selected
      areaSelected = false;
      areaDetachedFromWindow = false;
      if (area != null) {
        areaSelected = area.getSelected();
      }

      // The item body and mboundView6 always receive opposite flags, so exactly one of the two is
      // driven as visible.
      areaDetachedFromWindow = !areaSelected;
    }
    if ((dirtyFlags & 0x104L) != 0) {

      this.areaDetail.setArea(area);
    }
    if ((dirtyFlags & 0x100L) != 0) {

      // The listener never changes, so it is attached only on a full refresh.
      this.title.setOnClickListener(mCallback88);
    }
    if ((dirtyFlags & 0x141L) != 0) {

      // The description and the title hold resource ids, so setText(int) resolves them as string
      // resources.
      this.description.setText(menuDescription);
    }
    if ((dirtyFlags & 0x109L) != 0) {

      BindAdapter.setImage(this.imageView, menuIconResId);
    }
    if (invalidateArea) {

      this.itemBody.setVisibility(BindAdapter.visibilityConversion(areaDetachedFromWindow));
      this.mboundView6.setVisibility(BindAdapter.visibilityConversion(areaSelected));
    }
    if ((dirtyFlags & 0x121L) != 0) {

      // The block in mboundView3 follows the menu's selected state, independent of the area.
      this.mboundView3.setVisibility(BindAdapter.visibilityConversion(menuSelected));
    }
    if ((dirtyFlags & 0x111L) != 0) {

      this.title.setText(menuTitle);
    }
    // Runs after areaDetail.setArea so the child binds with the current area.
    executeBindingsOn(areaDetail);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // menu != null
    boolean menuJavaLangObjectNull = false;
    // menu
    MenuItemDef menu = mMenu;


    // The check uses the local copy, so the method acts on the menu that was current when it read
    // mMenu. sourceId is not checked because this binding creates only one listener.
    menuJavaLangObjectNull = (menu) != (null);
    if (menuJavaLangObjectNull) {


      // If menu is null, the tap does nothing.
      menu.toogleSelection();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): menu
      flag 1 (0x2L): areaDetail
      flag 2 (0x4L): area
      flag 3 (0x8L): menu.iconResId
      flag 4 (0x10L): menu.title
      flag 5 (0x20L): menu.selected
      flag 6 (0x40L): menu.description
      flag 7 (0x80L): area.selected
      flag 8 (0x100L): null
  flag mapping end*/
}
