/*
 * Builds an editable time-of-day screen for one menu element: the element's name beside a text
 * field, with a save button underneath. The hour and minute are stored as bytes in elementInfo
 * under "hour" and "minute". They are read when the view is built, rewritten by a time picker
 * dialog that opens on touch, and shown in the field using the locale time format created in
 * onCreate. MenuManager.menuTimeSet sends the current elementInfo once when the view is built and
 * again on save, and a successful save then goes back.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.valsavik.ambrogiolibrary.Utils;

import java.text.DateFormat;
import java.util.Date;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;

public class TimeElement extends ElementFragment
{
    /**
     * Display field for the chosen time; the picker callback also writes into it.
     */
    private EditText time;

    /**
     * Created in onCreate, so onCreateView depends on onCreate having run first.
     */
    private DateFormat formatter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Follows the device's 12/24-hour preference for every time shown in the field.
        formatter = android.text.format.DateFormat.getTimeFormat(getContext().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        final Context ct = getActivity();
        // The cast assumes ElementFragment's view is a BaseView, whose body receives helpLayout.
        BaseView v = (BaseView) super.onCreateView(inflater, container, savedInstanceState);

        RelativeLayout helpLayout = new RelativeLayout(ct);
        helpLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        v.postOnBody(helpLayout);

        LinearLayout rl = new LinearLayout(ct);
        rl.setOrientation(LinearLayout.VERTICAL);
        rl.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rl.setWeightSum(100f);
        rl.setGravity(Gravity.CENTER);
        helpLayout.addView(rl);

        RelativeLayout v2 = new RelativeLayout(getActivity());
        // Zero height with weight 100 out of rl's sum of 100 lets v2 get its height from weight
        // instead of its own measurement.
        v2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 100f));
        stylizeView(v2, getActivity());

        LinearLayout internal = new LinearLayout(getActivity());
        internal.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        internal.setWeightSum(100f);
        internal.setOrientation(LinearLayout.HORIZONTAL);
        v2.addView(internal);

        TextView nameElement = new TextView(ct);
        // Label and picker area each take weight 50 of the row's sum of 100, so they split the
        // width in half.
        nameElement.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 50f));
        nameElement.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        nameElement.setText(this.name);
        internal.addView(nameElement);

        RelativeLayout pickerLayout = new RelativeLayout(getActivity());
        pickerLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 50f));
        pickerLayout.setGravity(Gravity.CENTER);
        internal.addView(pickerLayout);

        time = new EditText(getActivity());
        time.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The stored time set a few lines below replaces this text before the view is returned.
        time.setText(formatter.format(new Date()));

        byte hour = elementInfo.getByte("hour");
        byte minute = elementInfo.getByte("minute");

        // Milliseconds since midnight: hour 7, minute 30 gives (7*3600 + 30*60)*1000 = 27,000,000,
        // and 23:59 gives 86,340,000, which still fits in an int.
        time.setText(formatter.format(Utils.getSecondFromZeroDate((hour * 60 * 60 + minute * 60) * 1000)));

        try
        {
            // Sends the stored time as soon as the view is built, before any edit; either checked
            // exception is only printed and the screen still appears.
            MenuManager.menuTimeSet(getContext(), id, elementInfo);
        }
        catch (IllegalAccessException | java.lang.InstantiationException e)
        {
            e.printStackTrace();
        }

        time.setOnTouchListener((v1, event) ->
        {
            switch (event.getAction())
            {
                // Every press-down opens a new dialog, pre-filled from the bytes in elementInfo at
                // that moment.
                case MotionEvent.ACTION_DOWN:

                    EditText hourText = time;

                    new TimePickerDialog(getActivity(),
                            (timePicker, selectedHour, selectedMinute) ->
                            {
                                // Picker hours 0–23 and minutes 0–59 fit in a byte; menuTimeSet
                                // only sees them on Save or when the view is next built.
                                elementInfo.putByte("hour", (byte) selectedHour);
                                elementInfo.putByte("minute", (byte) selectedMinute);
                                hourText.setText(formatter.format(Utils.getSecondFromZeroDate((selectedHour * 60 * 60 + selectedMinute * 60) * 1000)));

                            }, elementInfo.getByte("hour"), elementInfo.getByte("minute"), android.text.format.DateFormat.is24HourFormat(ct)).show();

                    break;
            }

            // Returning false leaves the touch unconsumed, so the field keeps its normal touch
            // handling alongside the dialog.
            return false;
        });

        pickerLayout.addView(time);

        Button save = new Button(getContext());
        save.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        save.setTextColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 8 dp converted to pixels, which gives 16 dp side margins and 8 dp top and bottom.
        int to_dp = Utils.dps2pixels(8, getContext());
        params.setMargins(2*to_dp, to_dp, 2*to_dp, to_dp);
        save.setLayoutParams(params);
        save.setText(R.string.save);
        save.setOnClickListener(v1 ->
        {
            try
            {
                // Back navigation runs only when the send returns normally; after an exception the
                // screen stays open.
                MenuManager.menuTimeSet(getContext(), id, elementInfo);
                getActivity().onBackPressed();
            }
            catch (IllegalAccessException | java.lang.InstantiationException e)
            {
                e.printStackTrace();
            }
        });

        // rl stacks the labelled row above the save button.
        rl.addView(v2);
        rl.addView(save);

        return v;
    }
}
