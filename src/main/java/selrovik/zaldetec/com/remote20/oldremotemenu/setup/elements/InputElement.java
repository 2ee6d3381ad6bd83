/*
 * A menu-list element screen that keeps the layout MenuElement builds but clears the list's
 * item-click handler, so tapping a row triggers no item click.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class InputElement extends MenuElement {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // This runs after the superclass has built the view, so it replaces any listener that the
        // superclass set.
        list.setOnItemClickListener(null);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
