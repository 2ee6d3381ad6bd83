/*
 * Shows the same child list as MenuElement, with a checkbox at the right of each row. The byte
 * array multipleList in elementInfo holds two bytes per row: the item id, then its checked flag.
 * Each checkbox reads its start state from that array. A change writes the new flag into the array
 * and sends the row's id and flag through MenuManager.menuMultipleSet. onCreate resets the array,
 * points multipleElementInfo at this screen's elementInfo, and swaps in the checkbox adapter.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import it.valsavik.ambrogiolibrary.Utils;

import java.util.ArrayList;

import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;

public class MultipleElement extends MenuElement {
    /**
     * Checkbox width in dp.
     */
    public final static int BOX_WIDTH = 30;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each screen starts with an empty multipleList.
        elementInfo.putByteArray("multipleList", new byte[0]);
        multipleElementInfo = elementInfo;

        // Replaces the base adapter in onCreate, before onCreateView binds the field to the
        // ListView.
        adapter = new MultipleElementsAdapter(getActivity(), elements);
        adapter.notifyDataSetChanged();
    }

    protected class MultipleElementsAdapter extends MenuElement.ElementsAdapter {
        public MultipleElementsAdapter(Context context, ArrayList<Bundle> items) {
            super(context, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CheckBox checkbox = new CheckBox(getContext());
            // The tag keeps the row position for the listener. For example, position 3 maps to
            // bytes 6 (the id) and 7 (the flag).
            checkbox.setTag(position);
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Each row takes two bytes in multipleList: the item id, then its checked flag
                    byte[] list = elementInfo.getByteArray("multipleList");
                    // Stores the new flag in the shared array before sending it, so a later
                    // rebuild of the row shows the same state.
                    list[((Integer)compoundButton.getTag()) * 2 + 1] = (byte) (b ? 1 : 0);

                    try {
                        MenuManager.menuMultipleSet(id, list[((Integer)compoundButton.getTag()) * 2], list[((Integer)compoundButton.getTag()) * 2 + 1]);
                    } catch (IllegalAccessException | java.lang.InstantiationException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Pins the checkbox to the right edge, centred vertically, with a right margin of
            // ROW_HEIGHT / 2 = 40 dp.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Utils.dps2pixels(BOX_WIDTH, getContext()), RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.setMargins(0, 0, Utils.dps2pixels(MenuElement.ROW_HEIGHT / 2, getContext()), 0);
            checkbox.setLayoutParams(params);
            checkbox.setChecked(elementInfo.getByteArray("multipleList")[position * 2 + 1] != 0);

            // Either kind of base row has a RelativeLayout as its root, which lets the checkbox be
            // added to it directly.
            View view = super.getView(position, convertView, parent);

            ((ViewGroup) view).addView(checkbox);

            return view;
        }
    }
}
