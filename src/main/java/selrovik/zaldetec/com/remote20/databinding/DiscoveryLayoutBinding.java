/*
 * Gives typed access to the discovery_layout views (a background, a header with a label and two
 * images, a RecyclerView and a rescan Button) through public final fields. The static inflate
 * overloads inflate R.layout.discovery_layout with or without a parent, and the ones without a
 * component pass DataBindingUtil's default component. bind attaches to a view already inflated
 * from that layout. The class declares no bindable variables.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import selrovik.zaldetec.com.remote20.R;

public abstract class DiscoveryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final ImageView device;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView label1;

  @NonNull
  public final ImageView lens;

  @NonNull
  public final Button rescan;

  @NonNull
  public final RecyclerView rview;

  /**
   * Each field is set exactly once, here, from the views the subclass looked up.
   */
  protected DiscoveryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, ImageView device, ConstraintLayout header, TextView label1, ImageView lens,
      Button rescan, RecyclerView rview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.device = device;
    this.header = header;
    this.label1 = label1;
    this.lens = lens;
    this.rescan = rescan;
    this.rview = rview;
  }

  @NonNull
  public static DiscoveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoveryLayoutBinding>inflateInternal(inflater, R.layout.discovery_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and the view is not attached, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<DiscoveryLayoutBinding>inflateInternal(inflater, R.layout.discovery_layout, null, false, component);
  }

  @NonNull
  public static DiscoveryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoveryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding registered for this layout id is a DiscoveryLayoutBinding.
    return (DiscoveryLayoutBinding)bind(component, view, R.layout.discovery_layout);
  }
}
