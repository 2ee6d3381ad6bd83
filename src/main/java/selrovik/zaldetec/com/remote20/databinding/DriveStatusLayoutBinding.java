/*
 * Exposes the three named views of drive_status_layout, a connect button and two text views, as
 * public final fields of a binding type. The static inflate overloads inflate that layout and
 * create the binding in one step. The bind overloads attach a binding to a view already inflated
 * from it. Each overload without a component argument passes DataBindingUtil's default component
 * to the deprecated overload that takes one.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class DriveStatusLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button connectBtn;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textView26;

  /**
   * The local field count goes straight to ViewDataBinding; DriveStatusLayoutBindingImpl passes 0
   * because it observes no objects.
   */
  protected DriveStatusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button connectBtn, TextView status, TextView textView26) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectBtn = connectBtn;
    this.status = status;
    this.textView26 = textView26;
  }

  @NonNull
  public static DriveStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriveStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DriveStatusLayoutBinding>inflateInternal(inflater, R.layout.drive_status_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DriveStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriveStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view comes back detached, and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<DriveStatusLayoutBinding>inflateInternal(inflater, R.layout.drive_status_layout, null, false, component);
  }

  public static DriveStatusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DriveStatusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built, so the cast holds only for a view
    // inflated from drive_status_layout.
    return (DriveStatusLayoutBinding)bind(component, view, R.layout.drive_status_layout);
  }
}
