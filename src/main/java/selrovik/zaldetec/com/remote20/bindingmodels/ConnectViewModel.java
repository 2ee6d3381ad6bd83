/*
 * Observable loading and error flags for a connection screen, with a status icon derived from the
 * error flag.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import androidx.databinding.Bindable;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;

public class ConnectViewModel extends ViewModel {
    boolean loading;
    boolean error;

    public ConnectViewModel(boolean loading, boolean error) {
        this.loading = loading;
        this.error = error;
    }

    @Bindable
    public boolean getLoading() {
        return loading;
    }

    @Bindable
    public boolean getError() {
        return error;
    }

    public void setLoading(boolean value) {
        if (loading != value) {
            loading = value;
            notifyPropertyChanged(BR.loading);
        }
    }

    /**
     * The icon depends on error, so both properties are notified together; notifying only error
     * would leave the bound icon stale.
     */
    public void setError(boolean error) {
        if (this.error != error) {
            this.error = error;
            notifyPropertyChanged(BR.error);
            notifyPropertyChanged(BR.statusIcon);
        }
    }

    /**
     * A true error flag shows the location-off icon, and false shows the grey location-on icon.
     */
    @Bindable
    public int getStatusIcon() {
        return error ? R.drawable.ic_location_off_white_24dp : R.drawable.ic_location_on_grey_500_24dp;
    }
}
