/*
 * Turns a sensor range given as minimum, maximum and step into a zero-based slider index and back.
 * It keeps the starting value so that compare() can tell whether the chosen value is higher, lower
 * or the same. For example, min 10, max 50 and step 5 give getIntervall() 8, and a start of 20
 * gives index 2.
 */
package selrovik.zaldetec.com.remote20.arch.ui.grass_sensibility;

import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class GrassSensitivityModel extends BaseObservable {

    private int min;
    private int max;
    private int step;

    private int value;

    private int new_value;

    private int normValue;

    GrassSensitivityModel(int max, int min, int step, int sensibility){
        this.max =max;
        this.min =min;
        this.step = step;
        this.value =sensibility;
        this.new_value = sensibility;
        // A step of 0 would divide by zero, so the index then falls back to the raw offset from
        // min.
        this.normValue = step > 0 ? (sensibility - min) / step : sensibility - min;
    }

    int getIntervall(){
        // A non-positive step gives a range of 0, which leaves the slider with a single position.
        return step >0 ? (max-min)/step : 0;
    }

    @Bindable
    int getValue(){
       return normValue;
    }

    public int getRealValue() {
        return new_value;
    }

    @Bindable
    String getStringValue(){
        return String.valueOf(new_value);
    }

    public void setValue(int value) {
        // Setting the same index again changes nothing and sends no change notification.
        if(normValue != value) {
            // Maps the index back to a real value: with step 5 and min 10, index 4 gives 30.
            this.new_value = value * step + min;
            Log.d("Grass","Value -> " + this.new_value + " " + value);
            this.normValue = value;
            notifyChange();
        }
    }

    int compare(){
        // Compares against the value given to the constructor, so with a start of 20, a chosen 30
        // returns 1, 10 returns -1 and 20 returns 0.
        if(new_value > this.value){
            return 1;
        }else if(new_value < this.value){
            return -1;
        }else {
            return 0;
        }
    }
}
