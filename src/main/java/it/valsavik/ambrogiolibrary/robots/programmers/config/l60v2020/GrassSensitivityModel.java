package it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020;

import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * The grass sensitivity of a robot with grass sensors: maps a seekbar position (0..interval) to a
 * robot value, min + position * step.
 */
public class GrassSensitivityModel extends BaseObservable {

    private int min;
    private int max;
    private int step;

    private int value;

    private int new_value;

    private int normValue;

    public GrassSensitivityModel(int max, int min, int step, int sensibility) {
        this.max = max;
        this.min = min;
        this.step = step;
        this.value = sensibility;
        this.new_value = sensibility;
        this.normValue = step > 0 ? (sensibility - min) / step : sensibility - min;
    }

    /** sensibility: the robot's byte, signed. */
    public GrassSensitivityModel(int max, int min, int step, byte sensibility) {
        this(max, min, step, (int) sensibility);
    }

    public int getIntervall() {
        // A step of zero or less gives an interval of 0 and avoids dividing by zero.
        return step > 0 ? (max - min) / step : 0;
    }

    @Bindable
    public int getValue() {
        return normValue;
    }

    public int getRealValue() {
        return new_value;
    }

    @Bindable
    public String getStringValue() {
        return String.valueOf(new_value);
    }

    public void setValue(int value) {
        if (normValue != value) {
            this.new_value = value * step + min;
            Log.d("Grass", "Value -> " + this.new_value + " " + value);
            this.normValue = value;
            notifyChange();
        }
    }

    /** Compares against the value given at construction, not the previous seekbar position. */
    public int compare() {
        if (new_value > this.value) {
            return 1;
        } else if (new_value < this.value) {
            return -1;
        } else {
            return 0;
        }
    }
}
