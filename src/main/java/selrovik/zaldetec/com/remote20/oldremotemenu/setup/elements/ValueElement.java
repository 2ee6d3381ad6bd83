/*
 * Shows a numeric setting as a bold "value unit" label above a slider, with min, max, step, value
 * and unit text read from elementInfo. The short range is mapped linearly onto slider positions
 * 0..SLIDER_MAX. A user drag is mapped back, rounded to a multiple of step, and the thumb is
 * snapped to match. lastRealValue carries the current value between the listener callbacks.
 * MenuManager.menuValueSet sends it when the view is built and again each time a drag ends, and
 * after a successful send the value is written back to elementInfo.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import it.valsavik.ambrogiolibrary.Utils;

import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;
import selrovik.zaldetec.com.remote20.oldremotemenu.widget.BaseMediumTextView;

public class ValueElement extends ElementFragment
{
    /**
     * Slider positions; before step rounding, each position is worth (max - min) / 1000.
     */
    private static final int SLIDER_MAX = 1000;

    private String desc;

    private short value, min, max, step;

    /**
     * Kept as a float for the mapping math, but cast to short every time it is shown, sent or
     * stored.
     */
    private float lastRealValue;

    private SeekBar slider;
    private TextView text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        FragmentActivity ct = getActivity();

        RelativeLayout v2 = new RelativeLayout(ct);
        // The row has a fixed height of ELEMENT_HEIGHT dp, converted to pixels.
        v2.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Utils.dps2pixels(ELEMENT_HEIGHT, getActivity())));

        LinearLayout internal = new LinearLayout(ct);
        internal.setOrientation(LinearLayout.VERTICAL);
        internal.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        internal.setWeightSum(100f);
        internal.setGravity(Gravity.CENTER);
        v2.addView(internal);

        text = new BaseMediumTextView(ct);
        // Label and slider area each take weight 50 of 100, splitting the row's height.
        text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 50f));
        text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        text.setTypeface(text.getTypeface(), Typeface.BOLD);
        internal.addView(text);

        RelativeLayout tw = new RelativeLayout(ct);
        tw.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 50f));
        tw.setGravity(Gravity.CENTER);
        internal.addView(tw);

        slider = new SeekBar(ct);
        slider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        slider.setOnSeekBarChangeListener(new ChangeListener());
        slider.setMax(SLIDER_MAX);
        tw.addView(slider);

        min = elementInfo.getShort("min");
        max = elementInfo.getShort("max");
        value = elementInfo.getShort("value");

        step = elementInfo.getShort("step");

        desc = elementInfo.getString("desc");

        // normalize
        float v = 1f * value;
        // Example: min 0, max 200, value 50 gives norm 0.25, which becomes slider progress 250.
        float norm = (v - min) / (max - min);

        sliderSetNormalized(norm);
        // Rebuilt from norm and rounded, so float error does not change the value.
        lastRealValue = Math.round(min + norm * (max - min));

        try
        {
            // The initial value is sent but not written to elementInfo; only a completed drag does
            // that.
            MenuManager.menuValueSet(id, (short) lastRealValue);
        }
        catch (IllegalAccessException | java.lang.InstantiationException e)
        {
            e.printStackTrace();
        }

        text.setText((short) lastRealValue + " " + desc);

        return v2;
    }

    private void sliderSetNormalized(float normalized)
    {
        // The cast truncates, so 0.2499 becomes progress 249.
        slider.setProgress((int) (normalized * SLIDER_MAX));
    }

    private float normalize(int progress)
    {
        // Inverse of sliderSetNormalized: progress 430 gives 0.43.
        return 1f * progress / SLIDER_MAX;
    }

    private class ChangeListener implements SeekBar.OnSeekBarChangeListener
    {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
        {
            // setProgress inside sliderSetNormalized fires this listener again with fromUser
            // false; returning here stops that call from rounding a second time.
            if(!fromUser)
            {
                return;
            }

            // Rounds to the nearest multiple of step counted from zero, not from min: min 0, max
            // 200, step 25, progress 430 gives 86, and 86/25 = 3.44 rounds to 3, so the value is
            // 75.
            lastRealValue =  (float) (Math.round((min + normalize(progress) * (max - min))/step) *step);
            // Rounding can go past max when max is not a multiple of step: max 190, step 25,
            // progress 1000 gives 7.6, which rounds to 200, so one step is taken off to give 175.
            if(lastRealValue > max)
            {
                lastRealValue -= step;
            }

            // snap the slider to the stepped value
            sliderSetNormalized((float) (1d * (lastRealValue - min) / (1d * (max - min))));
            text.setText((short) lastRealValue + " " + desc);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar)
        {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar)
        {
            try
            {
                // Runs once per finished drag, not for each position passed; elementInfo is
                // updated only if the send does not throw.
                MenuManager.menuValueSet(id, (short) lastRealValue);
                elementInfo.putShort("value", (short) lastRealValue);
            }
            catch (IllegalAccessException | java.lang.InstantiationException e)
            {
                e.printStackTrace();
            }
        }
    }
}
