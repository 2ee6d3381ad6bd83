/*
 * View holders for the menu sections shown by MenuItemAdapter, built on the binding field
 * inherited from BaseHolder. The generic bindTo(Object, Object) ignores the secondary model and
 * forwards a MenuItemDef to the typed bindTo. The schedule and default holders inflate the same
 * item layout and hand the section adapter's items to its testLayout view. The secondary-area
 * holder instead hosts the adapter in a two-column grid and binds the tapped area into its layout.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.valsavik.ambrogiolibrary.adapters.CustomRecyclerAdapter;
import it.valsavik.ambrogiolibrary.customview.utility.ItemClickSupport;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;
import selrovik.zaldetec.com.remote20.databinding.Am2000MenuItemBinding;
import selrovik.zaldetec.com.remote20.databinding.Am2000SecondaryAreaMenuItemBinding;

public abstract class MenuItemVH<T extends ViewDataBinding> extends BaseHolder<T> {


    public MenuItemVH(View itemView) {
        super(itemView);
    }

    @Override
    public void bindTo(Object model, Object secondaryModel) {
        // Throws ClassCastException if the model is not a MenuItemDef.
        bindTo((MenuItemDef) model);
    }

    public abstract void bindTo(MenuItemDef def);

    public static class ScheduleMenuItemVH extends MenuItemVH<Am2000MenuItemBinding> {

        /**
         * Sub-adapter supplied by the menu; only its item list is read at bind time.
         */
        final CustomRecyclerAdapter mAdapter;

        public static ScheduleMenuItemVH create(ViewGroup parent, CustomRecyclerAdapter adapter) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View root = inflater.inflate(R.layout.am2000_menu_item, parent, false);
            return new ScheduleMenuItemVH(root, adapter);
        }

        public ScheduleMenuItemVH(View itemView, CustomRecyclerAdapter adapter) {
            super(itemView);
            mAdapter = adapter;
        }


        @Override
        public void bindTo(MenuItemDef def) {
            binding.setMenu(def);
            // getItems() is read on every bind, so a rebind picks up changes made to the adapter's
            // items.
            binding.testLayout.setMenuItems(mAdapter.getItems());

            // Applies the bindings now instead of on the next frame, so the row is measured with
            // its content in place.
            binding.executePendingBindings();
        }

    }

    public static class DefaultMenuItemVH extends MenuItemVH<Am2000MenuItemBinding> {


        final CustomRecyclerAdapter mAdapter;

        public static DefaultMenuItemVH create(ViewGroup parent, CustomRecyclerAdapter adapter) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View root = inflater.inflate(R.layout.am2000_menu_item, parent, false);
            return new DefaultMenuItemVH(root, adapter);
        }

        public DefaultMenuItemVH(View itemView, CustomRecyclerAdapter adapter) {
            super(itemView);
            mAdapter = adapter;
        }


        @Override
        public void bindTo(MenuItemDef def) {
            binding.setMenu(def);
            binding.testLayout.setMenuItems(mAdapter.getItems());
            binding.executePendingBindings();
        }

    }

    public static class SecondaryAreaMenuItemVH extends MenuItemVH<Am2000SecondaryAreaMenuItemBinding> {

        final CustomRecyclerAdapter mAdapter;

        public static SecondaryAreaMenuItemVH create(ViewGroup parent, CustomRecyclerAdapter adapter) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View root = inflater.inflate(R.layout.am2000_secondary_area_menu_item, parent, false);
            return new SecondaryAreaMenuItemVH(root, adapter);
        }

        public SecondaryAreaMenuItemVH(View itemView, CustomRecyclerAdapter adapter) {
            super(itemView);
            mAdapter = adapter;
        }


        @Override
        public void bindTo(MenuItemDef def) {
            RecyclerView recyclerView = binding.itemBody;

            binding.setMenu(def);
            recyclerView.setAdapter(mAdapter);
            recyclerView.setNestedScrollingEnabled(true);

            // Each bind calls ItemClickSupport.addTo and sets the listener. A tap casts the item
            // to SecondaryAreaModel, so the adapter must hold only those. The tapped area is
            // marked selected and edited, then shown as the binding's area.
            ItemClickSupport.addTo(recyclerView)
                    .setOnItemClickListener((recyclerView1, position, v) -> {
                        Defs.SecondaryAreaModel area = (Defs.SecondaryAreaModel) mAdapter.getItemAt(position);
                        area.setSelected(true);
                        area.setEdited(true);
                        binding.setArea(area);
                    });
            // Fixed size tells the RecyclerView that its own size does not depend on the adapter's
            // contents. Items are laid out in two vertical columns.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2, RecyclerView.VERTICAL, false));

            binding.executePendingBindings();
        }

    }

}
