/*
 * Gives the menu items and handler for the Line200 model group, chosen by configuration id.
 * Configs 20 and 21 share one list of five items, while each config builds its own handler from
 * the context and the raw data bytes. Other config ids make both methods return null. The handler
 * classes come from the line200 adapter package, not the same-named line30 ones.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.line200.Config20MenuImpl;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.line200.Config21MenuImpl;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef;

class Line200 {
    private static final List<MenuItemDef> getConfig20MenuItems() {
        // The ids run 1, 2, 3, 5, 6, with no item numbered 4. Four items reuse setup_desc as their
        // description, and every item has layout 0, so none is a leaf.
        return new ArrayList<MenuItemDef>() {{
            add(new MenuItemDef(0x1, -1, R.string.setup, R.string.setup_desc, 0, R.drawable.settings_general));
            add(new MenuItemDef(0x2, -1, R.string.schedule, R.string.setup_desc, 0, R.drawable.work));
            add(new MenuItemDef(0x3, -1, R.string.secondary_area, R.string.setup_desc, 0, R.drawable.garden_settings));
            add(new MenuItemDef(0x5, -1, R.string.lang_options, R.string.setup_desc, 0, R.drawable.language));
            add(new MenuItemDef(0x6, -1, R.string.sms_alert, R.string.sms_alert_desc, 0, R.drawable.gsm));
        }};
    }

    /**
     * Config 21 falls through to config 20's list.
     */
    public final static List<MenuItemDef> getMenuItems(int configId) {
        switch (configId) {
            case 20:
            case 21:
                return getConfig20MenuItems();
            default:
                break;
        }
        return null;
    }

    /**
     * Each config has its own handler class, even though the menu items are shared.
     */
    public final static IMenuAm2000 getMenuImpl(Context c, int configId, byte[] data) {
        switch (configId) {
            case 20:
                return new Config20MenuImpl(c, data);
            case 21:
                return new Config21MenuImpl(c,data);
            default:
                break;
        }
        return null;
    }
}
