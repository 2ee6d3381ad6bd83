/*
 * Declares typed handles for the app_info_layout views: four MaterialButtons, a logo ImageView,
 * and six TextViews for profile and version details. It also provides static factories that
 * inflate or bind that layout. The subclass maps the views and passes them into the protected
 * constructor in parameter order. Every inflate and bind overload ends in a ViewDataBinding helper
 * with R.layout.app_info_layout.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

public abstract class AppInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton appInfoBtn;

  @NonNull
  public final MaterialButton fwUpdateBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialButton privacyInfo;

  @NonNull
  public final TextView profileDbVersion;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileRevision;

  @NonNull
  public final TextView profileVersion;

  @NonNull
  public final MaterialButton storeBtn;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView versionText;

  /**
   * Arguments arrive in this parameter order, which is alphabetical by field name and differs from
   * the order of the mapped slots. The subclass passes 0 for _localFieldCount.
   */
  protected AppInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton appInfoBtn, MaterialButton fwUpdateBtn, ImageView logo,
      MaterialButton privacyInfo, TextView profileDbVersion, TextView profileName,
      TextView profileRevision, TextView profileVersion, MaterialButton storeBtn,
      TextView textView33, TextView versionText) {
    // Fields are final, so each is assigned exactly once, right after the superclass sets up the
    // root.
    super(_bindingComponent, _root, _localFieldCount);
    this.appInfoBtn = appInfoBtn;
    this.fwUpdateBtn = fwUpdateBtn;
    this.logo = logo;
    this.privacyInfo = privacyInfo;
    this.profileDbVersion = profileDbVersion;
    this.profileName = profileName;
    this.profileRevision = profileRevision;
    this.profileVersion = profileVersion;
    this.storeBtn = storeBtn;
    this.textView33 = textView33;
    this.versionText = versionText;
  }

  @NonNull
  public static AppInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.app_info_layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<AppInfoLayoutBinding>inflateInternal(inflater, R.layout.app_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AppInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned view is not attached to any parent.
    return ViewDataBinding.<AppInfoLayoutBinding>inflateInternal(inflater, R.layout.app_info_layout, null, false, component);
  }

  public static AppInfoLayoutBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from app_info_layout for the cast to hold.
    return (AppInfoLayoutBinding)bind(component, view, R.layout.app_info_layout);
  }
}
