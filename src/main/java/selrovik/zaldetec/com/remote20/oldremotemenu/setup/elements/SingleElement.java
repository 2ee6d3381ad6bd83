/*
 * Single-choice menu. Tapping a row sends this element's id and the item's id to
 * MenuManager.menuSingleSet. On success, the choice is stored in elementInfo as singleSelectedId
 * and singleLabel, the keys that MenuElement rows read to highlight an item and show it as the
 * second label. An item of type 0 ends the choice by going back. Other items open their own screen
 * through the delegate. When onFragmentResume runs, the screen goes back 500 ms later.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;

public class SingleElement extends MenuElement {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Replaces the base listener, which only opened the child screen.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectedItem(adapterView, i);
            }
        });

        return v;
    }

    @Override
    public void onFragmentResume() {
        // Posts to the fragment's view, so the view must exist when onFragmentResume is called.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                transitionBack();
            }
        }, 500L);
    }

    private void selectedItem(AdapterView<?> adapterView, int i) {
        // Indexes the same elements list that backs the adapter, so position i is the tapped row.
        Bundle item = elements.get(i);
        try {
            // The stored choice changes only when menuSingleSet returns true.
            if (MenuManager.menuSingleSet(elementInfo.getByte("id"), item.getByte("id"))) {
                elementInfo.putByte("singleSelectedId", item.getByte("id"));
                elementInfo.putString("singleLabel", item.getString("name"));

                // An item of type 0 has no screen of its own, so the choice is complete and the
                // screen goes back.
                if (item.getByte("type") != 0) {
                    if (delegate != null) {
                        delegate.elementCreateElement((Bundle) adapterView.getItemAtPosition(i));
                    }
                } else {
                    transitionBack();
                }
            }
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }
}
