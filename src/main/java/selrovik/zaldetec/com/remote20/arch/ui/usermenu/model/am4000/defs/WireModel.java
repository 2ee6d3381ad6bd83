/*
 * Stores one of three levels, 0, 1 or 2, and exposes one bindable boolean per level, so a layout
 * can show them as exclusive choices. A value outside 0 to 2 leaves all three getters false.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class WireModel extends BaseObservable {


    private static final int MIN = 0;
    private static final int MED = 1;
    private static final int MAX = 2;
    int value;

    public WireModel(int value) {
        this.value = value;
    }

    @Bindable
    public boolean getMin() {
        return value == MIN;
    }

    @Bindable
    public boolean getMed() {
        return value == MED;
    }

    @Bindable
    public boolean getMax() {
        return value == MAX;
    }

    public void setValue(int value) {
        if (this.value != value) {
            this.value = value;
            // notifyChange is used rather than a single id because two getters change together,
            // e.g. moving from MIN to MAX turns getMin false and getMax true.
            notifyChange();
        }
    }

    public void setMin() {
        setValue(MIN);
    }

    public void setMed() {
        setValue(MED);
    }

    public void setMax() {
        setValue(MAX);
    }

    public int getValue() {
        return value;
    }
}
