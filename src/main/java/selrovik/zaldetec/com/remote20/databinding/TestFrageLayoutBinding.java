/*
 * Exposes the six buttons of test_frage_layout as final fields. The binding is made either by
 * inflating that layout or by wrapping a view already inflated from it. The three-argument inflate
 * and the one-argument bind pass on DataBindingUtil's default component. Every entry point ends in
 * ViewDataBinding's inflateInternal or bind, keyed by R.layout.test_frage_layout.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for test_frage_layout: the buttons that add test robots.
 */
public abstract class TestFrageLayoutBinding extends ViewDataBinding {
  /**
   * Each button field is set once by the constructor from the subclass's mapped views and never
   * reassigned.
   */
  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The buttons are
   * positional and must arrive in order, button2 through button7.
   */
  protected TestFrageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button2, Button button3, Button button4, Button button5, Button button6,
      Button button7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
  }

  @NonNull
  public static TestFrageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only lends layout params unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TestFrageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TestFrageLayoutBinding>inflateInternal(inflater, R.layout.test_frage_layout, root, attachToRoot, component);
  }

  /**
   * The view is inflated with no parent and is not attached, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static TestFrageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TestFrageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TestFrageLayoutBinding>inflateInternal(inflater, R.layout.test_frage_layout, null, false, component);
  }

  /**
   * Meant for a view already inflated from test_frage_layout; the cast assumes the binding
   * produced belongs to that layout.
   */
  public static TestFrageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TestFrageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TestFrageLayoutBinding)bind(component, view, R.layout.test_frage_layout);
  }
}
