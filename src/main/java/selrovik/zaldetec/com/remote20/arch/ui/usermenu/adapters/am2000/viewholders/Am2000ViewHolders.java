/*
 * Supplies the RecyclerView view holders for the user menu, one per row kind. Each nested holder
 * has a static create factory that inflates its layout into a new holder. Each bindTo casts the
 * untyped model to the matching Defs model and binds it through the data-binding object inherited
 * from BaseHolder. bindTo throws ClassCastException when an adapter pairs a holder with the wrong
 * model type. ListVH is the one holder that does more: it fills a nested horizontal list and
 * restores its scroll position.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import it.valsavik.ambrogiolibrary.customview.utility.ItemClickSupport;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;
import selrovik.zaldetec.com.remote20.databinding.EnableDisableBinding;
import selrovik.zaldetec.com.remote20.databinding.Line200RainLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.ListLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.PhoneEntryLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.ScheduleDiyLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.ScheduleLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.SecondaryAreaLayoutBinding;

public class Am2000ViewHolders {
    /**
     * Row for a single phone entry, bound to a Defs.PhoneModel.
     */
    public static class PhoneVH extends BaseHolder<PhoneEntryLayoutBinding> {
        public static PhoneVH create(ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // Passing the parent with attachToRoot false lets the parent supply layout params
            // while RecyclerView still attaches the view itself.
            View view = layoutInflater.inflate(R.layout.phone_entry_layout, parent, false);

            return new PhoneVH(view);
        }

        public PhoneVH(View itemView) {
            super(itemView);
        }

        @Override
        public void bindTo(Object model, Object extra) {
            binding.setPhone((Defs.PhoneModel)model);
            // Pending bindings are flushed at once so a recycled row shows the new model in this
            // layout pass instead of the previous model.
            binding.executePendingBindings();
        }
    }

    /**
     * Row for a schedule entry bound to Defs.ScheduleDIYModel; it uses a different layout from
     * ScheduleL30VH.
     */
    public static class ScheduleDIYVH extends BaseHolder<ScheduleDiyLayoutBinding> {
        public static ScheduleDIYVH create(ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.schedule_diy_layout, parent, false);

            return new ScheduleDIYVH(view);
        }

        public ScheduleDIYVH(View itemView) {
            super(itemView);
        }

        @Override
        public void bindTo(Object model, Object extra) {
            binding.setSchedule((Defs.ScheduleDIYModel) model);
            binding.executePendingBindings();
        }
    }

    /**
     * Row for a schedule entry bound to Defs.ScheduleL30Model through schedule_layout.
     */
    public static class ScheduleL30VH extends BaseHolder<ScheduleLayoutBinding> {
        public static ScheduleL30VH create(ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.schedule_layout, parent, false);

            return new ScheduleL30VH(view);
        }

        public ScheduleL30VH(View itemView) {
            super(itemView);
        }

        @Override
        public void bindTo(Object model, Object extra) {
            binding.setSchedule((Defs.ScheduleL30Model)model);
            binding.executePendingBindings();
        }
    }

    /**
     * Row for one secondary area, bound to a Defs.SecondaryAreaModel.
     */
    public static class SecondaryAreaVH extends BaseHolder<SecondaryAreaLayoutBinding> {
        public static SecondaryAreaVH create(ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.secondary_area_layout, parent, false);

            return new SecondaryAreaVH(view);
        }

        public SecondaryAreaVH(View itemView) {
            super(itemView);
        }

        @Override
        public void bindTo(Object model, Object extra) {
            binding.setArea((Defs.SecondaryAreaModel)model);
            binding.executePendingBindings();
        }
    }

    /**
     * Row holding a titled, horizontally scrolling list whose items, adapter and click handling
     * all come from one Defs.ListModel.
     */
    public static class ListVH extends BaseHolder<ListLayoutBinding> {
        public static ListVH create(ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.list_layout, parent, false);

            return new ListVH(view);
        }

        public ListVH(View itemView) {
            super(itemView);
        }

        @Override
        public void bindTo(Object model, Object extra) {
            // The ListModel supplies the title, the inner adapter and the click listener, so a
            // single model fully drives this row.
            Defs.ListModel data = (Defs.ListModel) model;

            binding.setTitle(data.getName());
            binding.list.setAdapter(data.getAdapter());

            // The model itself receives clicks on the inner list items.
            ItemClickSupport.addTo(binding.list).setOnItemClickListener(data);
            // A fresh horizontal LinearLayoutManager is installed on every bind, which also resets
            // the scroll position before the restore below.
            binding.list.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));

            // Bindings are flushed before scrolling so the title and adapter are in place when the
            // list moves.
            binding.executePendingBindings();
            // The list scrolls to one position before the selection so that the item ahead of it
            // stays visible: a selection index of 4 scrolls to position 3. An index of 0 or below
            // leaves the list at the start.
            if (data.getSelectionIndex()>0)
                binding.list.scrollToPosition(data.getSelectionIndex()-1);
        }
    }

    /**
     * Row bound to a Defs.RainSensorModel through line200_rain_layout.
     */
    public static class RainSersorVH extends BaseHolder<Line200RainLayoutBinding> {
        public static RainSersorVH create(ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.line200_rain_layout, parent, false);

            return new RainSersorVH(view);
        }

        public RainSersorVH(View itemView) {
            super(itemView);
        }

        @Override
        public void bindTo(Object model, Object extra) {
            binding.setModel((Defs.RainSensorModel)model);
            binding.executePendingBindings();
        }
    }

    /**
     * Row for an on/off setting, bound to a Defs.BooleanModel.
     */
    public static class EnableDisableVH extends BaseHolder<EnableDisableBinding> {
        public static EnableDisableVH create(ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.enable_disable, parent, false);

            return new EnableDisableVH(view);
        }


        public EnableDisableVH(View itemView) {
            super(itemView);
        }

        @Override
        public void bindTo(Object model, Object extra) {
            binding.setModel((Defs.BooleanModel)model);
            binding.executePendingBindings();
        }
    }
}
