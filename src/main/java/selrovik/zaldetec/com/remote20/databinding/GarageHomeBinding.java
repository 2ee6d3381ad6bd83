package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for garage_home: the garage list and the pair buttons; title and slogan show when the
 * garage is empty.
 */
public abstract class GarageHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView garage;

  @NonNull
  public final MaterialButton pairButton;

  @NonNull
  public final MaterialButton pairButton2;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView title;

  protected GarageHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView garage, MaterialButton pairButton, MaterialButton pairButton2, TextView slogan,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.garage = garage;
    this.pairButton = pairButton;
    this.pairButton2 = pairButton2;
    this.slogan = slogan;
    this.title = title;
  }

  @NonNull
  public static GarageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GarageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GarageHomeBinding>inflateInternal(inflater, R.layout.garage_home, root, attachToRoot, component);
  }

  @NonNull
  public static GarageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GarageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GarageHomeBinding>inflateInternal(inflater, R.layout.garage_home, null, false, component);
  }

  public static GarageHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GarageHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (GarageHomeBinding)bind(component, view, R.layout.garage_home);
  }
}
