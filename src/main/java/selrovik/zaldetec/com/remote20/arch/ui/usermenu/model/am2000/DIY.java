/*
 * Gives the menu items and the handler object for the DIY model group, chosen by configuration id.
 * Configs 1 and 2 share the same three items, while each config gets its own handler class built
 * from a context and the raw data bytes. For any other config id both methods return null, so
 * callers have to check.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.diy.Config1MenuImpl;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.diy.Config2MenuImpl;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef;

class DIY {
    /**
     * Builds a new list on every call through an anonymous ArrayList subclass with an initializer
     * block, so a caller can change its copy without affecting others. Each item has parent -1 and
     * layout 0, so isLeaf is false for all three.
     */
    private static final List<MenuItemDef> getConfig1MenuItems() {
        return new ArrayList<MenuItemDef>() {{
            add(new MenuItemDef(1, -1, R.string.setup, R.string.setup_desc, 0, R.drawable.general_settings));
            add(new MenuItemDef(2, -1, R.string.schedule, R.string.schedule_descr, 0, R.drawable.robot_settings));
            add(new MenuItemDef(3, -1, R.string.secondary_area, R.string.secondary_area_desc, 0, R.drawable.garden_settings));
        }};
    }

    /**
     * Config 2 falls through to config 1's list.
     */
    public final static List<MenuItemDef> getMenuItems(int configId) {
        switch (configId) {
            case 1:
            case 2:
                return getConfig1MenuItems();
            default:
                break;
        }
        return null;
    }

    /**
     * The context and data are passed unchanged to the handler chosen for the config.
     */
    public final static IMenuAm2000 getMenuImpl(Context c, int configId, byte[] data) {
        switch (configId) {
            case 1:
                return new Config1MenuImpl(c, data);
            case 2:
                return new Config2MenuImpl(c, data);
            default:
                break;
        }
        return null;
    }
}
