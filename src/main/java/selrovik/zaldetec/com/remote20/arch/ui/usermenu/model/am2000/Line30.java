/*
 * Gives the menu items and handler for this model group, chosen by configuration id. Configs 19
 * and 20 share one list of four items, while each builds its own handler from the context and the
 * raw data bytes. Other ids make both methods return null. Config20MenuImpl here comes from the
 * line30 adapter package, so it is a different class from the one Line200 uses.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.line30.Config19MenuImpl;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.line30.Config20MenuImpl;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef;

/**
 * AM2000 Line 30
 */
class Line30 {
    private static final List<MenuItemDef> getConfig19MenuItems() {
        // The ids run 1, 2, 3, 5, with no item 4. All items are top level with layout 0, so none
        // is a leaf.
        return new ArrayList<MenuItemDef>() {{
            add(new MenuItemDef(0x1, -1, R.string.setup, R.string.setup_desc, 0, R.drawable.general_settings));
            add(new MenuItemDef(0x2, -1, R.string.schedule, R.string.schedule_descr, 0, R.drawable.robot_settings));
            add(new MenuItemDef(0x3, -1, R.string.secondary_area, R.string.secondary_area_desc, 0, R.drawable.garden_settings));
            add(new MenuItemDef(0x5, -1, R.string.lang_options, R.string.lang_options_descr, 0, R.drawable.language));
        }};
    }

    /**
     * Config 20 falls through to config 19's list.
     */
    public final static List<MenuItemDef> getMenuItems(int configId) {
        switch (configId) {
            case 19:
            case 20:
                return getConfig19MenuItems();
            default:
                break;
        }
        return null;
    }

    /**
     * The data bytes are passed unchanged to the handler for the config.
     */
    public final static IMenuAm2000 getMenuImpl(Context c, int configId, byte[] data) {
        switch (configId) {
            case 19:
                return new Config19MenuImpl(c, data);

            case 20:
                return new Config20MenuImpl(c, data);
            default:
                break;
        }
        return null;
    }
}
