/*
 * Declares the binding for editor_buttons_layout2 as thirteen public final view references. These
 * cover image buttons, labels, a seek bar, a barrier, a material button and the nested constraint
 * layouts that group them. The constructor stores each reference once and passes the local field
 * count up to ViewDataBinding. The inflate overloads create views and binding together, and the
 * bind overloads wrap a view already inflated from this layout. Each overload without a component
 * argument passes DataBindingUtil's default component to the deprecated one that takes it.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

public abstract class EditorButtonsLayout2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView help;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView newPoint;

  @NonNull
  public final ImageView save;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final ImageView send;

  @NonNull
  public final ConstraintLayout setup;

  @NonNull
  public final ImageView time;

  @NonNull
  public final MaterialButton undoBtn;

  /**
   * These parameters and the subclass's arguments must stay in the same order. Otherwise
   * same-typed views, such as the six ImageViews or three ConstraintLayouts, would be swapped
   * silently.
   */
  protected EditorButtonsLayout2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, Barrier barrier4, ConstraintLayout buttons,
      ConstraintLayout content, TextView help, TextView label, ImageView newPoint, ImageView save,
      AppCompatSeekBar seekbar, ImageView send, ConstraintLayout setup, ImageView time,
      MaterialButton undoBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.barrier4 = barrier4;
    this.buttons = buttons;
    this.content = content;
    this.help = help;
    this.label = label;
    this.newPoint = newPoint;
    this.save = save;
    this.seekbar = seekbar;
    this.send = send;
    this.setup = setup;
    this.time = time;
    this.undoBtn = undoBtn;
  }

  @NonNull
  public static EditorButtonsLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorButtonsLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties these factories to editor_buttons_layout2; inflateInternal inflates it
    // and returns the binding for its root.
    return ViewDataBinding.<EditorButtonsLayout2Binding>inflateInternal(inflater, R.layout.editor_buttons_layout2, root, attachToRoot, component);
  }

  @NonNull
  public static EditorButtonsLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorButtonsLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<EditorButtonsLayout2Binding>inflateInternal(inflater, R.layout.editor_buttons_layout2, null, false, component);
  }

  public static EditorButtonsLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditorButtonsLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    return (EditorButtonsLayout2Binding)bind(component, view, R.layout.editor_buttons_layout2);
  }
}
