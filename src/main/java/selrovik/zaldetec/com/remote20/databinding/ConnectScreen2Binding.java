/*
 * Gives typed access to eight views of the connect_screen2 layout, including a ConstraintLayout
 * and three MaterialButtons, plus one bindable String. Static factories either inflate the layout
 * or attach to a view that is already inflated. setUsername is abstract, so the subclass decides
 * how a new value updates the views. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one, and those give this layout's
 * id to ViewDataBinding.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

public abstract class ConnectScreen2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLl;

  @NonNull
  public final MaterialButton editBtn;

  @NonNull
  public final TextView help;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageUser;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final MaterialButton skipBtn;

  @NonNull
  public final TextView title;

  /**
   * Holds the value last passed to setUsername. It is null until that call, and getUsername
   * returns it as stored.
   */
  @Bindable
  protected String mUsername;

  /**
   * Receives views already resolved by the subclass. Every view field is final, so this is the
   * only place they are assigned.
   */
  protected ConnectScreen2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLl, MaterialButton editBtn, TextView help, ImageView image,
      ImageView imageUser, MaterialButton nextBtn, MaterialButton skipBtn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLl = bottomLl;
    this.editBtn = editBtn;
    this.help = help;
    this.image = image;
    this.imageUser = imageUser;
    this.nextBtn = nextBtn;
    this.skipBtn = skipBtn;
    this.title = title;
  }

  public abstract void setUsername(@Nullable String username);

  @Nullable
  public String getUsername() {
    return mUsername;
  }

  @NonNull
  public static ConnectScreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps callers of this overload off the deprecated signature
    // below, which performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectScreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root. Otherwise
    // root, if given, only supplies layout params.
    return ViewDataBinding.<ConnectScreen2Binding>inflateInternal(inflater, R.layout.connect_screen2, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectScreen2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectScreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is returned unattached.
    return ViewDataBinding.<ConnectScreen2Binding>inflateInternal(inflater, R.layout.connect_screen2, null, false, component);
  }

  public static ConnectScreen2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectScreen2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from connect_screen2, because bind returns the
    // general ViewDataBinding type.
    return (ConnectScreen2Binding)bind(component, view, R.layout.connect_screen2);
  }
}
