/*
 * Declares the typed views of the editor_main2 layout (app bar, editor frame, coordinator root and
 * toolbar) plus a bindable RobotStatus, and static factories that build or attach the binding
 * through ViewDataBinding. Setting the status is left abstract so the subclass can register it for
 * change callbacks and schedule a rebind, while getStatus simply returns the last value set.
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

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.iot.model.RobotStatus;

public abstract class EditorMain2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout editor;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only through the subclass's setStatus; protected so that subclass can read it while
   * binding.
   */
  @Bindable
  protected RobotStatus mStatus;

  /**
   * _localFieldCount sets how many observable slots the base reserves for registration.
   */
  protected EditorMain2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, FrameLayout editor, CoordinatorLayout mainContent, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.editor = editor;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
  }

  /**
   * The subclass shown stores the value, tracks it and forwards it to the included status layout
   * on the next rebind.
   */
  public abstract void setStatus(@Nullable RobotStatus status);

  @Nullable
  public RobotStatus getStatus() {
    return mStatus;
  }

  @NonNull
  public static EditorMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated root to root only when attachToRoot is true; the generic type argument
    // performs the cast.
    return ViewDataBinding.<EditorMain2Binding>inflateInternal(inflater, R.layout.editor_main2, root, attachToRoot, component);
  }

  @NonNull
  public static EditorMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<EditorMain2Binding>inflateInternal(inflater, R.layout.editor_main2, null, false, component);
  }

  public static EditorMain2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditorMain2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which concrete binding is created, so the view should be the root of
    // editor_main2.
    return (EditorMain2Binding)bind(component, view, R.layout.editor_main2);
  }
}
