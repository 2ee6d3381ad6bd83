/*
 * Builds the setup screen for a date element: a labelled date field and a save button. The field
 * starts at today's date, and today's day, month and year are written into the element bundle
 * straight away. A DatePickerDialog opened from the field overwrites those three bytes and the
 * shown text. Save hands the bundle to MenuManager.menuDateSet and leaves the screen.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements;

import android.app.DatePickerDialog;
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

import androidx.fragment.app.FragmentActivity;

import it.valsavik.ambrogiolibrary.Utils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;

public class DateElement extends ElementFragment {
    private EditText date;
    /**
     * Date-only format in the device's locale, created in onCreate before onCreateView uses it.
     */
    private DateFormat formatter;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatter = android.text.format.DateFormat.getDateFormat(getContext().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentActivity a = getActivity();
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

        RelativeLayout container1 = new RelativeLayout(getActivity());
        container1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 100.f));
        stylizeView(container1, getActivity());

        LinearLayout detail = new LinearLayout(getActivity());
        detail.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        detail.setWeightSum(100.f);
        detail.setOrientation(LinearLayout.HORIZONTAL);
        container1.addView(detail);

        TextView timeName = new TextView(a);
        timeName.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50.f));
        timeName.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // The label shows the element's name, which ElementFragment.onCreate read from the bundle.
        timeName.setText(name);
        timeName.setTextColor(getResources().getColor(R.color.ac_text_color));
        detail.addView(timeName);

        RelativeLayout timeContainer = new RelativeLayout(getActivity());
        timeContainer.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50.f));
        timeContainer.setGravity(Gravity.CENTER);
        detail.addView(timeContainer);

        date = new EditText(getActivity());
        date.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        // The bundle is filled with today's values here, before any touch, so saving without
        // opening the picker stores today's date.
        date.setText(formatter.format(new Date()));
        Calendar calnow = Calendar.getInstance();
        calnow.setTime(new Date());
        elementInfo.putByte("day", (byte) calnow.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH is zero-based, so 1 is added: March (2) is stored as 3.
        elementInfo.putByte("month", (byte) (calnow.get(Calendar.MONTH) + 1));
        // The year is stored as its offset from 2000 in a single byte, so the year must be
        // computed as the byte plus 2000 when it is read.
        elementInfo.putByte("year", (byte) (calnow.get(Calendar.YEAR) - 2000));
        date.setOnTouchListener((v12, event) -> {
            if(event.getAction() != MotionEvent.ACTION_DOWN) return false;

            // A fresh Calendar is made on each touch, so the picker always opens on today rather
            // than on the last picked date.
            Calendar calendar = Calendar.getInstance();
            EditText eT = date;
            DatePickerDialog datePickerDialog =
                new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
                    // The picker's zero-based month is set as is. Converting back through the
                    // Calendar applies the same +1 and -2000 rules used for the initial values.
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    elementInfo.putByte("day", (byte) calendar.get(Calendar.DAY_OF_MONTH));
                    elementInfo.putByte("month", (byte) (calendar.get(Calendar.MONTH) + 1));
                    elementInfo.putByte("year", (byte) (calendar.get(Calendar.YEAR) - 2000));
                    eT.setText(formatter.format(calendar.getTime()));

                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                   calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
            return false;
        });

        timeContainer.addView(date);

        Button save = new Button(getContext());
        save.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        save.setTextColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int buttonMargin = Utils.dps2pixels(8, getContext());
        buttonParam.setMargins(buttonMargin * 2, buttonMargin, buttonMargin * 2, buttonMargin);
        save.setLayoutParams(buttonParam);
        save.setText(R.string.save);
        save.setOnClickListener(v1 -> {
            try {
                // The bundle is sent with this fragment's id, and the screen closes only if the
                // call does not throw.
                MenuManager.menuDateSet(getContext(), id, elementInfo);
                getActivity().onBackPressed();
            } catch (IllegalAccessException | java.lang.InstantiationException e) {
                e.printStackTrace();
            }
        });

        ll.addView(container1);
        ll.addView(save);


        return v;
    }
}
