/*
 * Turns the numeric ValueModel into a distance setting with three derived bindable values: a
 * border resource id taken from the supplied array, whether the distance is zero, and the distance
 * as text in centimetres or inches. The model listens to its own changes. Each BR.value
 * notification recomputes the border index and then re-notifies border, onWire and unitValue, so
 * views bound to any of them refresh together. Preset setters jump straight to one of five
 * distances.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import selrovik.zaldetec.com.remote20.BR;

public class OnWireModel extends ValueModel {
    /**
     * Centimetres per inch, so dividing a centimetre value by it gives inches.
     */
    private static final float CM_TO_IN_K = 2.54f;
    /**
     * Indexed by BorderDistance positions 0 to 4, so the array needs at least five entries or
     * getBorder throws ArrayIndexOutOfBoundsException.
     */
    int[] mBorderIds;
    int mCurrentBorderIdIndex;
    /**
     * When true the text is in centimetres, otherwise in inches.
     */
    boolean mMetersUnit;

    /**
     * Positions in mBorderIds, one for each preset distance.
     */
    @IntDef({BorderDistance.BORDER_ZERO, BorderDistance.BORDER_25, BorderDistance.BORDER_50, BorderDistance.BORDER_75, BorderDistance.BORDER_100})
    @Retention(RetentionPolicy.SOURCE)
    private @interface BorderDistance {
        int BORDER_ZERO = 0;
        int BORDER_25 = 1;
        int BORDER_50 = 2;
        int BORDER_75 = 3;
        int BORDER_100 = 4;
    }

    /**
     * The distance each position stands for, matched against value in init.
     */
    @IntDef({BorderDistanceValue.BORDER_ZERO, BorderDistanceValue.BORDER_25, BorderDistanceValue.BORDER_50, BorderDistanceValue.BORDER_75, BorderDistanceValue.BORDER_100})
    @Retention(RetentionPolicy.SOURCE)
    private @interface BorderDistanceValue {
        int BORDER_ZERO = 0;
        int BORDER_25 = 25;
        int BORDER_50 = 50;
        int BORDER_75 = 75;
        int BORDER_100 = 100;
    }

    public OnWireModel(@StringRes int name, @StringRes int description, int value, int stepIncDec, int minValue, int maxValue, boolean metersOrInches, int[] borderIds) {
        super(name, description, value, stepIncDec, minValue, maxValue);
        mBorderIds = borderIds;
        mMetersUnit = metersOrInches;
        // The callback fires only on later changes, so init is called here to set the index for
        // the starting value.
        this.addOnPropertyChangedCallback(onWireDistance);
        init();
    }

    /**
     * Maps the value to a border position. For example, 50 gives position 2 and so mBorderIds[2].
     * Any value other than 25, 50, 75 or 100, such as 30 reached by stepping, falls to position 0,
     * the same as zero.
     */
    private void init() {
        if (value == BorderDistanceValue.BORDER_25) {
            mCurrentBorderIdIndex = BorderDistance.BORDER_25;
        } else if (value == BorderDistanceValue.BORDER_50) {
            mCurrentBorderIdIndex = BorderDistance.BORDER_50;
        } else if (value == BorderDistanceValue.BORDER_75) {
            mCurrentBorderIdIndex = BorderDistance.BORDER_75;
        } else if (value == BorderDistanceValue.BORDER_100) {
            mCurrentBorderIdIndex = BorderDistance.BORDER_100;
        } else {
            mCurrentBorderIdIndex = BorderDistance.BORDER_ZERO;
        }
    }

    final OnPropertyChangedCallback onWireDistance = new OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The notifications sent below come back through this same callback with other ids and
            // are ignored here, so they don't loop.
            if (propertyId == BR.value) {
                init();

                // ids of "border", "onWire" and "unitValue"
                notifyPropertyChanged(BR.border);
                notifyPropertyChanged(BR.onWire);
                notifyPropertyChanged(BR.unitValue);
            }
        }
    };

    @Bindable
    public int getBorder() {
        return mBorderIds[mCurrentBorderIdIndex];
    }

    @Bindable
    public boolean getOnWire() {
        // True only for exactly 0, not for other values that share position 0.
        return value == BorderDistanceValue.BORDER_ZERO;
    }

    @Bindable
    public String getUnitValue() {
        // The division is done in float and then cut down to an int. For example, 100 cm gives
        // 39.37, shown as "39 in", and 25 cm gives 9.84, shown as "9 in".
        int value = super.getValue();
        if (mMetersUnit)
            return String.format("%d cm", value);
        else
            return String.format("%d in", (int) (value / CM_TO_IN_K));
    }

    /**
     * Each preset goes through setValue, so nothing is notified if the value is already at that
     * distance.
     */
    public void set100() {
        setValue(BorderDistanceValue.BORDER_100);
    }

    public void set75() {
        setValue(BorderDistanceValue.BORDER_75);
    }

    public void set50() {
        setValue(BorderDistanceValue.BORDER_50);
    }

    public void set25() {
        setValue(BorderDistanceValue.BORDER_25);
    }

    public void set0() {
        setValue(BorderDistanceValue.BORDER_ZERO);
    }
}
