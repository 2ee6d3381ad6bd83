package selrovik.zaldetec.com.remote20.bindingmodels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import selrovik.zaldetec.com.remote20.BuildConfig;

/**
 * What the drawer header shows about the app.
 */
public class ApplicationStatus extends BaseObservable {

    @Bindable
    public String getVersion() {
        return BuildConfig.VERSION_NAME;
    }
}
