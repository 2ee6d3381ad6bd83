/*
 * The entry point for the menu model. It reduces a model id to a signed byte, uses that byte to
 * pick the DIY, Line30 or Line200 group, and passes the config id on to it. Both methods use the
 * same case lists and have to be changed together, or a model could get items but no handler, or
 * the reverse. An unknown model id, or a config its group doesn't know, gives null.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000;

import android.content.Context;

import java.util.List;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef;

public class MenuManager {
    public final static List<MenuItemDef> getMenuItems(int modelId, int configId) {

        // model id is the low byte, read as signed
        int mid = ((byte) (modelId & 0xff));
        // The case labels have to be written as these signed values, since an unsigned label such
        // as 139 could never match.
        switch (mid) {
            case -117:
            case 105:
                // DIY
                return DIY.getMenuItems(configId);

            case -116:
            case 96:
            case 97:
            case 99:
            case 113:
            case -23:
            case -22:
            case -21:
            case -20:
            case -19:
            case 72:
            case 73:
            case 74:
            case 115:
            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
                // LINE30
                return Line30.getMenuItems(configId);

            case 121:
            case 122:
            case 123:
            case 124:
                // LINE200
                return Line200.getMenuItems(configId);
            default:
                break;
        }

        return null;
    }

    public final static IMenuAm2000 getMenuImpl(Context context, int modelId, int configId, byte[] data) {
        // Uses the same signed low-byte conversion as getMenuItems, so both methods sort a given
        // model id into the same group.
        int mid = ((byte) (modelId & 0xff));

        // This case list must stay identical to the one in getMenuItems.
        switch (mid) {
            case -117:
            case 105:
                // DIY
                return DIY.getMenuImpl(context, configId, data);
            case -116:
            case 96:
            case 97:
            case 99:
            case 113:
            case -23:
            case -22:
            case -21:
            case -20:
            case -19:
            case 72:
            case 73:
            case 74:
            case 115:
            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
                // LINE30
                return Line30.getMenuImpl(context, configId, data);
            case 121:
            case 122:
            case 123:
            case 124:
                // LINE200
                return Line200.getMenuImpl(context, configId, data);
            default:
                break;
        }

        return null;
    }
}
