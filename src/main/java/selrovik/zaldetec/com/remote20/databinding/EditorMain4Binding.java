/*
 * Declares the typed members of the editor_main4 layout together with two bindable values, a
 * connection status and a robot status, both from RobotEntities. Most members are views, but
 * connectStatus is the binding of an included layout and is attached as a contained binding during
 * construction. Both setters are abstract, so storing, tracking and applying the values is left to
 * a concrete subclass, while the getters return the protected fields. Static factories inflate
 * editor_main4 or attach to an existing root, using the default component unless one is passed.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldetec.valdalor.commons.connect.RobotEntities;

import selrovik.zaldetec.com.remote20.R;

public abstract class EditorMain4Binding extends ViewDataBinding {
  /**
   * appBar is typed as a plain View, so callers get no layout-specific API from it.
   */
  @NonNull
  public final View appBar;

  /**
   * A binding object rather than a view; its own fields give access to the included status
   * layout's views.
   */
  @NonNull
  public final RobotStatusLayoutKtBinding connectStatus;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout goAway;

  @NonNull
  public final ImageView goawayIcon;

  @NonNull
  public final TextView keepOutText;

  @NonNull
  public final ConstraintLayout mainContent;

  /**
   * Although named tab, this member is a CardView.
   */
  @NonNull
  public final CardView tab;

  @NonNull
  public final ImageView traceIcon;

  @NonNull
  public final ConstraintLayout tracePosition;

  @NonNull
  public final TextView traceText;

  /**
   * Set only through the subclass's setConnectionStatus; protected so that subclass can read it
   * while binding.
   */
  @Bindable
  protected RobotEntities.ConnectionStatus mConnectionStatus;

  /**
   * Set only through the subclass's setStatus, using the RobotEntities status type rather than the
   * one in the other editor bindings.
   */
  @Bindable
  protected RobotEntities.Status mStatus;

  /**
   * The arguments must follow this order, since three ConstraintLayouts (goAway, mainContent,
   * tracePosition) and two ImageViews share types and could be swapped without any compile error.
   */
  protected EditorMain4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View appBar, RobotStatusLayoutKtBinding connectStatus, FrameLayout frame,
      ConstraintLayout goAway, ImageView goawayIcon, TextView keepOutText,
      ConstraintLayout mainContent, CardView tab, ImageView traceIcon,
      ConstraintLayout tracePosition, TextView traceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.connectStatus = connectStatus;
    // Marks the included binding as contained right after storing it, so its rebind requests are
    // routed through this binding.
    setContainedBinding(this.connectStatus);
    this.frame = frame;
    this.goAway = goAway;
    this.goawayIcon = goawayIcon;
    this.keepOutText = keepOutText;
    this.mainContent = mainContent;
    this.tab = tab;
    this.traceIcon = traceIcon;
    this.tracePosition = tracePosition;
    this.traceText = traceText;
  }

  /**
   * The subclass decides how a new connection status is stored and applied to the views.
   */
  public abstract void setConnectionStatus(@Nullable RobotEntities.ConnectionStatus connectionStatus);

  @Nullable
  public RobotEntities.ConnectionStatus getConnectionStatus() {
    return mConnectionStatus;
  }

  /**
   * The subclass decides how a new robot status is stored and applied to the views.
   */
  public abstract void setStatus(@Nullable RobotEntities.Status status);

  @Nullable
  public RobotEntities.Status getStatus() {
    return mStatus;
  }

  @NonNull
  public static EditorMain4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorMain4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached to root only when attachToRoot is true; the generic type argument
    // performs the cast.
    return ViewDataBinding.<EditorMain4Binding>inflateInternal(inflater, R.layout.editor_main4, root, attachToRoot, component);
  }

  @NonNull
  public static EditorMain4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorMain4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and without parent layout params.
    return ViewDataBinding.<EditorMain4Binding>inflateInternal(inflater, R.layout.editor_main4, null, false, component);
  }

  public static EditorMain4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditorMain4Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding, so the view should be the root of editor_main4.
    return (EditorMain4Binding)bind(component, view, R.layout.editor_main4);
  }
}
