/*
 * Defines the callback invoked when a menu entry is clicked, handing over both the clicked view
 * and its menu item.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000;

import android.view.View;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.MenuItemAm4000;

public interface IMenuClickAm4000 {
    void onMenuItemClicked(View v, MenuItemAm4000 selectedItem);
}
