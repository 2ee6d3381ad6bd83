/*
 * Builds the setup screen for a cycle element: one row each for a start time and a stop time, plus
 * a save button. Each time is kept in the element's bundle as seconds since midnight, under the
 * keys "startTime" and "stopTime". Touching a time field opens a TimePickerDialog; picking a time
 * writes the seconds back to the bundle and refreshes the field's text. Save sends the whole
 * bundle to MenuManager.menuCycleSet and then leaves the screen. The base class fills the bundle,
 * name and id before this code reads them.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Log;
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

import androidx.fragment.app.FragmentActivity;

import it.valsavik.ambrogiolibrary.Utils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;

/**
 * Lays its content into the BaseView that ElementFragment creates, so the views appear once that
 * view attaches to a window.
 */
public class CycleElement extends ElementFragment {

    /**
     * The two editable fields are held as fields so that the picker callbacks can rewrite their
     * text after the dialog closes.
     */
    private EditText cycleStart;
    private EditText cycleStop;
    /**
     * Time-only format in the device's locale and 12/24-hour setting. It is created in onCreate,
     * which the fragment lifecycle runs before onCreateView uses it.
     */
    private DateFormat formatter;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatter = android.text.format.DateFormat.getTimeFormat(getContext().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentActivity a = getActivity();
        // The superclass creates the BaseView. postOnBody keeps the layout built here and adds it
        // to the scrolling body when the view is attached.
        ElementFragment.BaseView v = (ElementFragment.BaseView) super.onCreateView(inflater, container, savedInstanceState);

        RelativeLayout l = new RelativeLayout(a);
        l.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        v.postOnBody(l);

        LinearLayout ll = new LinearLayout(a);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        ll.setWeightSum(100.f);
        ll.setGravity(Gravity.CENTER);
        l.addView(ll);

        // Start
        RelativeLayout startContainer = new RelativeLayout(getActivity());
        // The start and stop rows each take 50 of the parent's weight sum of 100.
        startContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 50.f));
        stylizeView(startContainer, getActivity());

        LinearLayout startDetail = new LinearLayout(getActivity());
        startDetail.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        startDetail.setWeightSum(100.f);
        startDetail.setOrientation(LinearLayout.HORIZONTAL);
        startContainer.addView(startDetail);

        TextView start = new TextView(a);
        // The label and the edit box each take 50 of the row's 100 weight, so each is half the
        // row's width.
        start.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50.f));
        start.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        start.setText(R.string.cycle_start);
        start.setTextColor(getResources().getColor(R.color.ac_text_color));
        startDetail.addView(start);

        RelativeLayout startEditBox = new RelativeLayout(getActivity());
        startEditBox.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50.f));
        startEditBox.setGravity(Gravity.CENTER);
        startDetail.addView(startEditBox);

        cycleStart = new EditText(getActivity());
        cycleStart.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        // The stored seconds are multiplied by 1000 to get milliseconds, passed through
        // Utils.getSecondFromZeroDate, and the result is formatted. Bundle.getInt yields 0 when
        // the key is absent. The largest value, 23:59, is 86,340,000 ms, which fits in an int.
        cycleStart.setText(formatter.format(Utils.getSecondFromZeroDate(elementInfo.getInt("startTime") * 1000)));
        cycleStart.setOnTouchListener((v1, event) -> {
            // Only ACTION_DOWN opens the dialog, so a single touch gesture never opens more than
            // one picker.
            if(event.getAction() != MotionEvent.ACTION_DOWN) return false;

            Calendar calendar = Calendar.getInstance();
            // The picker is seeded from the bundle on every touch, not from the field text, so it
            // opens on the last picked value.
            Date d = new Date(Utils.getSecondFromZeroDate(elementInfo.getInt("startTime") * 1000));
            calendar.setTime(d);
            EditText eT = cycleStart;
            TimePickerDialog timePickerDialog =
                new TimePickerDialog(getActivity(), (view, hour, minute) -> {
                    // The value is seconds since midnight, and picking 7:30 gives 7*3600 + 30*60 =
                    // 27000. Seconds within the minute are always 0.
                    int time = (hour * 60 * 60) + (minute * 60);
                    elementInfo.putInt("startTime", time);
                    eT.setText(formatter.format(Utils.getSecondFromZeroDate(time * 1000)));
                }, calendar.get(Calendar.HOUR_OF_DAY),
                   calendar.get(Calendar.MINUTE), android.text.format.DateFormat.is24HourFormat(getContext()));
            timePickerDialog.show();
            // Returning false leaves the touch unconsumed, so the EditText still handles it in its
            // usual way.
            return false;
        });

        startEditBox.addView(cycleStart);

        ll.addView(startContainer);

        // Stop
        RelativeLayout stopContainer = new RelativeLayout(getActivity());
        stopContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 50.f));
        stylizeView(stopContainer, getActivity());

        LinearLayout stopDetail = new LinearLayout(getActivity());
        stopDetail.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stopDetail.setWeightSum(100.f);
        stopDetail.setOrientation(LinearLayout.HORIZONTAL);
        stopContainer.addView(stopDetail);

        TextView stop = new TextView(a);
        stop.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50.f));
        stop.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        stop.setText(R.string.cycle_stop);
        stop.setTextColor(getResources().getColor(R.color.ac_text_color));
        stopDetail.addView(stop);

        RelativeLayout stopEditBox = new RelativeLayout(getActivity());
        stopEditBox.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50.f));
        stopEditBox.setGravity(Gravity.CENTER);
        stopDetail.addView(stopEditBox);

        cycleStop = new EditText(getActivity());
        cycleStop.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        // Works the same way as the start field, using "stopTime".
        cycleStop.setText(formatter.format(Utils.getSecondFromZeroDate(elementInfo.getInt("stopTime") * 1000)));
        cycleStop.setOnTouchListener((v2, event) -> {
            if(event.getAction() != MotionEvent.ACTION_DOWN) return false;

            Calendar calendar = Calendar.getInstance();
            Date d = new Date(Utils.getSecondFromZeroDate(elementInfo.getInt("stopTime") * 1000));
            calendar.setTime(d);
            Log.d("CYCLE: STOP ", String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)) + " " + String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)));
            EditText eT = cycleStop;
            TimePickerDialog timePickerDialog =
                new TimePickerDialog(getActivity(), (view, hour, minute) -> {
                    int time = (hour * 60 * 60) + (minute * 60);
                    elementInfo.putInt("stopTime", time);
                    eT.setText(formatter.format(Utils.getSecondFromZeroDate(time * 1000)));
                }, calendar.get(Calendar.HOUR_OF_DAY),
                   calendar.get(Calendar.MINUTE), android.text.format.DateFormat.is24HourFormat(getContext()));
            timePickerDialog.show();
            return false;

        });

        stopEditBox.addView(cycleStop);

        Button save = new Button(getContext());
        save.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        save.setTextColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int buttonMargin = Utils.dps2pixels(8, getContext());
        buttonParam.setMargins(buttonMargin * 2, buttonMargin, buttonMargin * 2, buttonMargin);
        save.setLayoutParams(buttonParam);
        save.setText(R.string.save);
        save.setOnClickListener(v3 -> {
            try {
                // The bundle is sent with this fragment's id. Only on success does the back press
                // close the screen; if an exception is thrown, its stack trace is printed and the
                // screen stays open.
                MenuManager.menuCycleSet(getContext(), id, elementInfo);
                getActivity().onBackPressed();
            } catch (IllegalAccessException | java.lang.InstantiationException e) {
                e.printStackTrace();
            }
        });

        ll.addView(stopContainer);
        ll.addView(save);

        return v;
    }

}
