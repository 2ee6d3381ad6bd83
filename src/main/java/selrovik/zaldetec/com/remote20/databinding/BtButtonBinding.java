/*
 * Declares a bindable Drawable and a bindable String for the bt_button layout, together with a
 * reference to its LinearLayout and static factories that inflate or bind that layout. The getters
 * return whatever the subclass stored. setText and setImage are left to the subclass, where they
 * also schedule the rebind that copies the values into the layout's image and text views. The
 * factories without a component argument pass DataBindingUtil's default component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class BtButtonBinding extends ViewDataBinding {

    // variables
    @Nullable
    @Bindable
    protected Drawable mImage;
    @Nullable
    @Bindable
    protected String mText;
    // views
    @NonNull
    public final android.widget.LinearLayout bluetooth;

    /**
     * Only the container is exposed; the subclass keeps the image and text views private and fills
     * them from the two variables.
     */
    protected BtButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout bluetooth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bluetooth = bluetooth;
    }

    // getters and setters
    @Nullable
    public String getText() {
        return mText;
    }

    public abstract void setText(@Nullable String Text);

    @Nullable
    public Drawable getImage() {
        return mImage;
    }

    public abstract void setImage(@Nullable Drawable Image);


    @NonNull
    public static BtButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BtButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BtButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bt_button, root, attachToRoot, component);
    }

    @NonNull
    public static BtButtonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BtButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (BtButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bt_button, null, false, component);
    }

    public static BtButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BtButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing bt_button view instead of inflating a new one.
        return (BtButtonBinding) bind(component, view, R.layout.bt_button);
    }
}
