/*
 * Base binding type for the area statistics scroll layout: it holds final references to the
 * layout's image views, area views, guidelines and spacer views, and it declares three bindable
 * variables. Their setters are abstract, so a concrete subclass stores each value and schedules a
 * rebind, while the getters here just return the stored field. The static inflate and bind methods
 * are the entry points: the non-deprecated overloads use DataBindingUtil's default component, and
 * all of them resolve through R.layout.area_stat_scroll_layout to produce an instance.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.AreaManager;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel;

public abstract class AreaStatScrollLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView a1;

  @NonNull
  public final ImageView a2;

  @NonNull
  public final ImageView a3;

  @NonNull
  public final ImageView a4;

  @NonNull
  public final ImageView a5;

  @NonNull
  public final ImageView a6;

  @NonNull
  public final ImageView a7;

  @NonNull
  public final ImageView a8;

  @NonNull
  public final View area1;

  @NonNull
  public final View area2;

  @NonNull
  public final View area3;

  @NonNull
  public final View area4;

  @NonNull
  public final View area5;

  @NonNull
  public final View area6;

  @NonNull
  public final View area7;

  @NonNull
  public final View area8;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guide0;

  @NonNull
  public final Guideline guide1000;

  @NonNull
  public final Guideline guide2000;

  @NonNull
  public final Guideline guideArea1;

  @NonNull
  public final Guideline guideArea2;

  @NonNull
  public final Guideline guideArea3;

  @NonNull
  public final Guideline guideArea4;

  @NonNull
  public final Guideline guideArea5;

  @NonNull
  public final Guideline guideArea6;

  @NonNull
  public final Guideline guideArea7;

  @NonNull
  public final Guideline guideArea8;

  @NonNull
  public final Guideline guideMax;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  @NonNull
  public final View view17;

  @NonNull
  public final View view6;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Written only by the subclass's setter; the getter returns this reference as it is.
   */
  @Bindable
  protected AreaManager mAreaManager;

  @Bindable
  protected SecondaryAreaViewModel mArea;

  @Bindable
  protected List<SecondaryAreaViewModel> mAreaList;

  /**
   * A subclass passes the views in this parameter order, which must match its bindings array
   * mapping; _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected AreaStatScrollLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView a1, ImageView a2, ImageView a3, ImageView a4, ImageView a5, ImageView a6,
      ImageView a7, ImageView a8, View area1, View area2, View area3, View area4, View area5,
      View area6, View area7, View area8, ConstraintLayout constraintLayout, Guideline guide0,
      Guideline guide1000, Guideline guide2000, Guideline guideArea1, Guideline guideArea2,
      Guideline guideArea3, Guideline guideArea4, Guideline guideArea5, Guideline guideArea6,
      Guideline guideArea7, Guideline guideArea8, Guideline guideMax, View view10, View view11,
      View view12, View view13, View view14, View view15, View view16, View view17, View view6,
      View view8, View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a1 = a1;
    this.a2 = a2;
    this.a3 = a3;
    this.a4 = a4;
    this.a5 = a5;
    this.a6 = a6;
    this.a7 = a7;
    this.a8 = a8;
    this.area1 = area1;
    this.area2 = area2;
    this.area3 = area3;
    this.area4 = area4;
    this.area5 = area5;
    this.area6 = area6;
    this.area7 = area7;
    this.area8 = area8;
    this.constraintLayout = constraintLayout;
    this.guide0 = guide0;
    this.guide1000 = guide1000;
    this.guide2000 = guide2000;
    this.guideArea1 = guideArea1;
    this.guideArea2 = guideArea2;
    this.guideArea3 = guideArea3;
    this.guideArea4 = guideArea4;
    this.guideArea5 = guideArea5;
    this.guideArea6 = guideArea6;
    this.guideArea7 = guideArea7;
    this.guideArea8 = guideArea8;
    this.guideMax = guideMax;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    this.view6 = view6;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * Implementations store the manager; the containing area-stat binding calls this from
   * executeBindings when its 0x4 or 0x10 bit is set.
   */
  public abstract void setAreaManager(@Nullable AreaManager areaManager);

  @Nullable
  public AreaManager getAreaManager() {
    return mAreaManager;
  }

  public abstract void setArea(@Nullable SecondaryAreaViewModel area);

  @Nullable
  public SecondaryAreaViewModel getArea() {
    return mArea;
  }

  /**
   * Called by the containing area-stat binding when its 0x8 or 0x10 bit is set; null is allowed.
   */
  public abstract void setAreaList(@Nullable List<SecondaryAreaViewModel> areaList);

  @Nullable
  public List<SecondaryAreaViewModel> getAreaList() {
    return mAreaList;
  }

  @NonNull
  public static AreaStatScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AreaStatScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id; root and attachToRoot mean the same as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<AreaStatScrollLayoutBinding>inflateInternal(inflater, R.layout.area_stat_scroll_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AreaStatScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AreaStatScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<AreaStatScrollLayoutBinding>inflateInternal(inflater, R.layout.area_stat_scroll_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static AreaStatScrollLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AreaStatScrollLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to this type, so the layout id here must be the one the view came
    // from.
    return (AreaStatScrollLayoutBinding)bind(component, view, R.layout.area_stat_scroll_layout);
  }
}
