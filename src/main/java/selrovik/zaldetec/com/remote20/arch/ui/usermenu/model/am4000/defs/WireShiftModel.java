/*
 * Stores an int value together with min, max and middle bounds. Only value is read or written
 * here, and setValue refreshes every bound property, but only when the value changes.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs;

import androidx.databinding.BaseObservable;

public class WireShiftModel extends BaseObservable {
    private int value,middle,max,min;
    /**
     * The arguments come in the order value, min, max, middle, which differs from the field
     * declaration order.
     */
    public WireShiftModel(int value,int min,int max,int middle) {
        this.value = value;
        this.middle = middle;
        this.max = max;
        this.min = min;
    }

    public void setValue(int value) {
        if (this.value != value) {
            this.value = value;
            notifyChange();
        }
    }

    public int getValue() {
        return value;
    }
}
