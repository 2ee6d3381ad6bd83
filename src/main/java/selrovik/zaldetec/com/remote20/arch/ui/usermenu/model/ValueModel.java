/*
 * An observable integer setting with a name and description given as string resource ids, a step
 * size and lower and upper limits. Bound views call incValue or decValue with the clicked view.
 * These step the value through setValue, which notifies BR.value only on a real change, or show a
 * toast once a limit is reached.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;

public class ValueModel extends BaseObservable {
    int name;
    int description;
    int value;
    int stepIncDep;
    int minValue;
    int maxValue;

    public ValueModel(@StringRes int name, @StringRes int description, int value, int stepIncDep, int minValue, int maxValue) {
        this.name = name;
        this.description = description;
        this.value = value;
        this.stepIncDep = stepIncDep;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Bindable
    public int getName() {
        return name;
    }

    @Bindable
    public int getDescription() {
        return description;
    }

    @Bindable
    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        if (this.value != value) {
            this.value = value;
            // data binding id of the "value" property
            notifyPropertyChanged(BR.value);
        }
    }

    /**
     * The limit is checked against the current value, not the result. With value 90, step 10 and
     * max 100, one press gives 100 and the next shows the toast. The view is used only to get a
     * context for the toast.
     */
    public void incValue(View v) {
        if (value < maxValue)
            setValue(value + stepIncDep);
        else
            Toast.makeText(v.getContext(), R.string.max_value_reached, Toast.LENGTH_SHORT).show();
    }

    /**
     * Mirrors incValue. With value 10, step 10 and min 0, one press gives 0 and the next shows the
     * toast.
     */
    public void decValue(View v) {
        if (value > minValue)
            setValue(value - stepIncDep);
        else
            Toast.makeText(v.getContext(), R.string.min_value_reached, Toast.LENGTH_SHORT).show();
    }
}
