/*
 * Takes a numeric PIN in a masked field, and focuses it with the keyboard about 200 ms after the
 * view is built. When Done fires, up to six typed digits become raw byte values, padded with zeros
 * to six bytes, and are sent with their count to MenuManager.menuPinCheck. If the check succeeds,
 * the keyboard closes and the screen goes back. Otherwise the field is cleared and tinted red.
 * MenuElement also embeds this fragment in type 8 rows.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import it.valsavik.ambrogiolibrary.Utils;

import java.nio.ByteBuffer;

import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;

public class PinElement extends ElementFragment {
    private EditText pin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();

        RelativeLayout layout = new RelativeLayout(activity);
        // The height is ELEMENT_HEIGHT in dp.
        layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Utils.dps2pixels(ELEMENT_HEIGHT, getActivity())));

        pin = new EditText(activity);
        pin.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        // The password variation hides the digits as they are typed.
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pin.setOnEditorActionListener(new ConfirmListener());
        layout.addView(pin);

        // Focus the field and open the keyboard once the view is laid out
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pin.requestFocus();
                InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(pin, 1);
            }
        }, 200);

        return layout;
    }

    private class ConfirmListener implements EditText.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendPin();
            }
            return true;
        }
    }

    private void sendPin() {
        // Takes a copy of the typed text to convert.
        Editable str = Editable.Factory.getInstance().newEditable(pin.getText());

        // Digits are sent as raw values (0-9), zero-padded to 6 bytes
        ByteBuffer buffer = ByteBuffer.allocate(6);
        buffer.mark();

        int count = 0;
        // Stops at six characters, and count tracks the bytes written. For example, "1234" gives
        // 1,2,3,4 with count at 4.
        for (int i = 0; i < str.length() && i < 6; ++i, ++count) {
            buffer.put((byte) (str.charAt(i) - '0'));
        }

        // Pads the rest with zero bytes. Continuing the example, the buffer becomes 1,2,3,4,0,0.
        for (; count < 6; ++count) {
            buffer.put((byte) 0);
        }

        // Moves the position back to 0, so menuPinCheck reads from the first digit.
        buffer.rewind();

        try {
            // The length sent is the typed length capped at 6. Eight digits send the first six
            // with a length of 6, and "1234" sends a length of 4.
            if (MenuManager.menuPinCheck(id, buffer, (byte) Math.min(str.length(), 6))) {
                InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.hideSoftInputFromWindow(pin.getWindowToken(), 0);

                transitionBack();
                return;
            }
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }

        // Reached both when the check returns false and when it throws. The field is emptied for
        // another try.
        pin.setText("");
        pin.setBackgroundColor(Color.argb(50, 255, 0, 0));
    }
}
