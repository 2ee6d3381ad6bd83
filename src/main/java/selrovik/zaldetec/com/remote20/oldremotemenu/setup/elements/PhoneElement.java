/*
 * Edits a phone number. It adds a half-width label and a digit-only field to the base view's body,
 * and fills the field from the "number" value in elementInfo. About 200 ms later it focuses the
 * field and opens the keyboard. When the keyboard's Done action fires, the text is stored back
 * into elementInfo and sent with MenuManager.menuPhoneSet. Only a true result hides the keyboard
 * and leaves the screen; otherwise the screen stays open with the text kept.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import it.valsavik.ambrogiolibrary.Utils;

import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;

public class PhoneElement extends ElementFragment  {
    /**
     * Created in onCreateView and read by sendPhone.
     */
    private EditText phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();

        // The frame comes from ElementFragment, and the content is placed into its body through
        // postOnBody.
        BaseView view = (BaseView) super.onCreateView(inflater, container, savedInstanceState);

        RelativeLayout bodyLayout = new RelativeLayout(activity);
        // The body height is ELEMENT_HEIGHT in dp, converted to pixels.
        bodyLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Utils.dps2pixels(ELEMENT_HEIGHT, getActivity())));
        view.postOnBody(bodyLayout);

        LinearLayout subLayout = new LinearLayout(activity);
        subLayout.setOrientation(LinearLayout.VERTICAL);
        subLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        subLayout.setWeightSum(100);
        subLayout.setGravity(Gravity.CENTER);
        bodyLayout.addView(subLayout);

        RelativeLayout layout = new RelativeLayout(getActivity());
        // A weight of 100 out of the sublayout's 100 makes this row fill the body.
        layout.setLayoutParams(new LinearLayout.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0, 100));
        stylizeView(layout, getActivity());

        LinearLayout subSubLayout = new LinearLayout(getActivity());
        subSubLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        subSubLayout.setWeightSum(100);
        subSubLayout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(subSubLayout);

        TextView label = new TextView(activity);
        // The label and the number field each take half the width. The label is right-aligned so
        // it sits next to the field.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50);
        label.setLayoutParams(params1);
        label.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        label.setText(name);
        subSubLayout.addView(label);

        RelativeLayout numberLayout = new RelativeLayout(getActivity());
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50);
        numberLayout.setLayoutParams(params2);
        numberLayout.setGravity(Gravity.CENTER);
        subSubLayout.addView(numberLayout);

        phone = new EditText(activity);
        phone.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        // Only digits can be typed.
        phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        phone.setOnEditorActionListener(new ConfirmListener());
        // Starts from the number already stored for this field.
        phone.setText(elementInfo.getString("number"));
        numberLayout.addView(phone);

        subLayout.addView(layout);

        // Focus the field and open the keyboard once the view is laid out
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 200 ms delay gives the new view time to attach before it takes focus. The
                // flag 1 passed to showSoftInput is InputMethodManager.SHOW_IMPLICIT.
                phone.requestFocus();
                InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(phone, 1);
            }
        }, 200);

        return view;
    }

    private class ConfirmListener implements EditText.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendPhone();
            }
            // Returns true for every editor action, but only Done sends the number.
            return true;
        }
    }

    private void sendPhone() {
        // Writes the text first, so elementInfo carries it into menuPhoneSet. The stored value
        // changes even if the call returns false.
        elementInfo.putString("number", phone.getText().toString());

        try {
            // A false result or an exception leaves the keyboard open and the screen in place.
            if (MenuManager.menuPhoneSet(id, elementInfo)) {
                InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.hideSoftInputFromWindow(phone.getWindowToken(), 0);

                transitionBack();
            }
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }
}
