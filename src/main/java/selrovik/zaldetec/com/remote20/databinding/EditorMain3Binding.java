/*
 * Declares the typed views of the editor_main3 layout (app bar, content container, editor frame,
 * coordinator root, tab strip and toolbar) plus a bindable RobotStatus, and static factories that
 * inflate or attach the binding. The status setter is abstract so the subclass can register the
 * value and schedule a rebind; getStatus returns whatever was last stored in mStatus.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.iot.model.RobotStatus;

public abstract class EditorMain3Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout editor;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigned only by the subclass's setStatus; protected so that subclass can read it during a
   * binding pass.
   */
  @Bindable
  protected RobotStatus mStatus;

  /**
   * container and editor are both FrameLayouts, so a subclass must keep them in this order to
   * avoid swapping them.
   */
  protected EditorMain3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, FrameLayout container, FrameLayout editor, CoordinatorLayout mainContent,
      TabLayout tab, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.container = container;
    this.editor = editor;
    this.mainContent = mainContent;
    this.tab = tab;
    this.toolbar = toolbar;
  }

  /**
   * The subclass shown stores the value, tracks changes to it and hands it to the included status
   * layout on the next rebind.
   */
  public abstract void setStatus(@Nullable RobotStatus status);

  @Nullable
  public RobotStatus getStatus() {
    return mStatus;
  }

  @NonNull
  public static EditorMain3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorMain3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is added to root only when attachToRoot is true; with a null root it remains
    // detached.
    return ViewDataBinding.<EditorMain3Binding>inflateInternal(inflater, R.layout.editor_main3, root, attachToRoot, component);
  }

  @NonNull
  public static EditorMain3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorMain3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root without parent layout params.
    return ViewDataBinding.<EditorMain3Binding>inflateInternal(inflater, R.layout.editor_main3, null, false, component);
  }

  public static EditorMain3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditorMain3Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding, so the view passed in should be the root of
    // editor_main3.
    return (EditorMain3Binding)bind(component, view, R.layout.editor_main3);
  }
}
