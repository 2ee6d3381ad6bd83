/*
 * Drives a RecyclerView of top-level menu sections for one IMenuAm2000. Each MenuItemDef's id
 * doubles as its view type. onCreateViewHolder maps ids 1 to 6 to a holder kind and feeds it the
 * matching sub-adapter from the menu. Selection state lives on the defs themselves and is changed
 * through toogleSelection.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.IMenuAm2000;

public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemVH> {


    private java.util.List<MenuItemDef> menuItems;
    IMenuAm2000 mAm2000Menu;

    public MenuItemAdapter(IMenuAm2000 am2000Menu, List<MenuItemDef> defs) {
        this.menuItems = defs;
        // A null list is replaced by an empty one so that size, add and clear work.
        if (defs == null) {
            this.menuItems = new ArrayList<>();
        }


        this.mAm2000Menu = am2000Menu;
    }

    @Override
    public MenuItemVH onCreateViewHolder(ViewGroup parent, int viewType) {

        MenuItemVH vh = null;
        // the view type is the menu item id
        switch (viewType) {
            // Setup, security, language and phone menus share DefaultMenuItemVH; schedule and
            // secondary area have their own holders. A new menu id needs its own case here.
            case 1:
                vh = MenuItemVH.DefaultMenuItemVH.create(parent, mAm2000Menu.getSetup());
                break;
            case 2:
                vh = MenuItemVH.ScheduleMenuItemVH.create(parent, mAm2000Menu.getSchedule());
                break;
            case 3:
                vh = MenuItemVH.SecondaryAreaMenuItemVH.create(parent, mAm2000Menu.getSecondaryArea());
                break;
            case 4:
                vh = MenuItemVH.DefaultMenuItemVH.create(parent, mAm2000Menu.getSecurity());
                break;
            case 5:
                vh = MenuItemVH.DefaultMenuItemVH.create(parent, mAm2000Menu.getLangOptions());
                break;
            case 6:
                vh = MenuItemVH.DefaultMenuItemVH.create(parent, mAm2000Menu.getPhoneOptions());
                break;

            default:
                try {
                    throw new Exception("MenuIds non definito! si prega di correggere!!!! FAVA!");
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(MenuItemVH holder, int position) {
        //bind definition
        holder.bindTo(menuItems.get(position));
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the end falls back to the default view type instead of reading the list.
        if (menuItems == null || position >= menuItems.size()) {
            return super.getItemViewType(position);
        }

        MenuItemDef def = menuItems.get(position);
        return def.getId();
    }

    public void setMenuItems(java.util.List<MenuItemDef> defs) {
        menuItems = defs;
        notifyDataSetChanged();
    }

    public void removeAll() {
        // Clears the list object that was passed in, so a caller holding that list sees it emptied
        // too.
        menuItems.clear();
        notifyDataSetChanged();
    }

    public void add(MenuItemDef def) {
        menuItems.add(def);
        // Only the appended row is notified, so existing rows are not rebound.
        notifyItemInserted(menuItems.size() - 1);
    }

    public MenuItemDef getItemAt(int position) {
        if (menuItems == null || position >= menuItems.size()) {
            return null;
        }
        return menuItems.get(position);
    }

    public void toogleSelection(int index) {
        if (menuItems == null || index >= menuItems.size()) {
            return;
        }
        // Toggling the item that is already selected delegates to that item's own toggle. Any
        // other index becomes the only selected def, and every other def is deselected.
        MenuItemDef item = getItemAt(index);
        if (item.getSelected()) {
            getItemAt(index).toogleSelection();
        } else {
            //l'item non e' selezionato
            for (int i = 0; i < menuItems.size(); i++) {
                MenuItemDef it = menuItems.get(i);
                it.setSelected(i == index);

            }
        }
    }

    public IMenuAm2000 getMenu() {
        return mAm2000Menu;
    }


}
