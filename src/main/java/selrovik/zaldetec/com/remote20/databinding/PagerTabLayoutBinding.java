/*
 * Holds typed references to the tab strip and pager of pager_tab_layout and creates bindings for
 * that layout. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.pager_tab_layout, and both bind overloads go to the framework lookup for an existing
 * view. The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass finds the two views and hands them to the protected constructor.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for pager_tab_layout: the tabs and their pager.
 */
public abstract class PagerTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tab;

  /**
   * Both views are assigned once and are final, so a binding keeps the same tab strip and pager
   * for its whole life.
   */
  protected PagerTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager, TabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tab = tab;
  }

  @NonNull
  public static PagerTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PagerTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<PagerTabLayoutBinding>inflateInternal(inflater, R.layout.pager_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PagerTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PagerTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must add the returned root to a container itself.
    return ViewDataBinding.<PagerTabLayoutBinding>inflateInternal(inflater, R.layout.pager_tab_layout, null, false, component);
  }

  public static PagerTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PagerTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a pager_tab_layout inflation.
    return (PagerTabLayoutBinding)bind(component, view, R.layout.pager_tab_layout);
  }
}
