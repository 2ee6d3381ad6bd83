/*
 * Gives typed access to the html, image, title and two button views of the connect_screen1 layout,
 * plus one bindable String. Static factories either inflate the layout or attach to a view that is
 * already inflated. setHtmlText is abstract, so the subclass decides how the string reaches the
 * screen. Overloads without a component pass DataBindingUtil's default component to the overloads
 * that take one, and those give the layout id to ViewDataBinding.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

public abstract class ConnectScreen1Binding extends ViewDataBinding {
  @NonNull
  public final TextView html;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final MaterialButton skipBtn;

  @NonNull
  public final TextView title;

  /**
   * Holds the string last passed to setHtmlText. It is null until that call, and getHtmlText
   * returns it unchanged.
   */
  @Bindable
  protected String mHtmlText;

  /**
   * Receives views already looked up by the subclass. The view fields are final, so they are
   * assigned only here.
   */
  protected ConnectScreen1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView html, ImageView image, MaterialButton nextBtn, MaterialButton skipBtn,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.html = html;
    this.image = image;
    this.nextBtn = nextBtn;
    this.skipBtn = skipBtn;
    this.title = title;
  }

  public abstract void setHtmlText(@Nullable String htmlText);

  @Nullable
  public String getHtmlText() {
    return mHtmlText;
  }

  @NonNull
  public static ConnectScreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectScreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root. Otherwise
    // root only lends layout params.
    return ViewDataBinding.<ConnectScreen1Binding>inflateInternal(inflater, R.layout.connect_screen1, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectScreen1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectScreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is unattached.
    return ViewDataBinding.<ConnectScreen1Binding>inflateInternal(inflater, R.layout.connect_screen1, null, false, component);
  }

  public static ConnectScreen1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectScreen1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from connect_screen1, because bind returns the general
    // ViewDataBinding type.
    return (ConnectScreen1Binding)bind(component, view, R.layout.connect_screen1);
  }
}
