package selrovik.zaldetec.com.remote20.bindingmodels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import selrovik.zaldetec.com.remote20.Utils.DateUtils;

public class ConnectTraficModel extends BaseObservable {

    /**
     * data consumed during actual service subscription
     */
    private float usageMonthData = 0;

    /**
     * Start date of current data usage
     */
    private String createdOnDate = null;

    @Bindable
    public String getCreatedOn() {
        return createdOnDate;
    }

    @Bindable
    public int getPercentage() {
        return (int)((usageMonthData / 2f) * 100f);
    }

    @Bindable
    public String getDataConsumption() {
        return usageMonthData < 1 ?
                String.format("%3d Kb", (int)(usageMonthData * 1_000)) :
                String.format("%.3f Mb", usageMonthData);
    }

    /**
     * Update current state
     * @param data current connect usage data
     * @param createdOn service start date
     */
    public void updateInfo(double data, String createdOn) {

        double dataConsumed = data;

        // Narrowed to float for storage.
        usageMonthData = (float)dataConsumed;

        createdOnDate = DateUtils.ConvertDateFromISO(createdOn);

        // Refreshes every bound property at once.
        notifyChange();
    }

}
