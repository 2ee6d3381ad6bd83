/*
 * Custom LinearLayout that turns a list of Defs.MenuModel into child rows. For each model,
 * buildView inflates a layout chosen by the type code, bindModel attaches the matching data
 * binding and model, and only then is the view added. The codes handled in buildView and bindModel
 * must stay in step, and each code must match the model's class, because bindModel casts by type.
 * Models with any other type produce no view and are skipped.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import it.valsavik.ambrogiolibrary.customview.utility.ItemClickSupport;

import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;
import selrovik.zaldetec.com.remote20.databinding.EnableDisableBinding;
import selrovik.zaldetec.com.remote20.databinding.Line200RainLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.ListLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.PhoneEntryLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.ScheduleDiyLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.ScheduleLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.SecondaryAreaLayoutBinding;

public class MenuItemsLinearLayout extends LinearLayout {

    List<Defs.MenuModel> mItems;


    public MenuItemsLinearLayout(Context context) {
        super(context);
    }

    public MenuItemsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuItemsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Package-private entry point; each call replaces the whole set of children.
     */
    void setMenuItems(List<Defs.MenuModel> items) {
        mItems = items;
        buildList();
    }

    void buildList() {
        // Clearing first makes repeated calls replace the rows instead of appending to them. A
        // null list leaves the layout empty.
        removeAllViews();
        if (mItems == null) {
            return;
        }
        for (Defs.MenuModel m : mItems) {
            View view = buildView(m);

            //bind
            if (view != null) {
                // Bound before addView, so the row is attached with its data already set.
                bindModel(view, m);
                addView(view);
            }
        }
    }

    // model types: 0 boolean, 1 list, 2 secondary area, 3 schedule, 4 rain sensor, 5 phone entry, 6 DIY schedule
    View buildView(Defs.MenuModel model) {
        // Each layout is inflated with this view as parent but not attached. The child gets this
        // layout's LayoutParams, and buildList decides when to add it.
        if (model.getType() == 0) {
            //build boolean
            return LayoutInflater.from(getContext()).inflate(R.layout.enable_disable, this, false);

        } else if (model.getType() == 1) {
            return LayoutInflater.from(getContext()).inflate(R.layout.list_layout, this, false);
        } else if (model.getType() == 2) {
            return LayoutInflater.from(getContext()).inflate(R.layout.secondary_area_layout, this, false);
        } else if (model.getType() == 3) {
            return LayoutInflater.from(getContext()).inflate(R.layout.schedule_layout, this, false);
        }else if (model.getType() == 6) {
            return LayoutInflater.from(getContext()).inflate(R.layout.schedule_diy_layout, this, false);
        }else if (model.getType() == 5) {
            return LayoutInflater.from(getContext()).inflate(R.layout.phone_entry_layout, this, false);
        }else if (model.getType() == 4) {
            return LayoutInflater.from(getContext()).inflate(R.layout.line200_rain_layout, this, false);
        }

        // Any other type code returns null, which buildList skips.
        return null;
    }

    void bindModel(View view, Defs.MenuModel model) {
        // Each cast below must match its type code; a model of another class throws
        // ClassCastException.
        if (model.getType() == 0) {
            //build boolean
            EnableDisableBinding binding = DataBindingUtil.bind(view);
            binding.setModel((Defs.BooleanModel) model);

        } else if (model.getType() == 1) {

            ListLayoutBinding binding = DataBindingUtil.bind(view);
            Defs.ListModel listModel = (Defs.ListModel) model;
            binding.setTitle(listModel.getName());
            // Both the list's adapter and its click listener come from the ListModel, so the model
            // itself handles item taps.
            binding.list.setAdapter(listModel.getAdapter());
            ItemClickSupport.addTo(binding.list).setOnItemClickListener(listModel);
            binding.list.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Pending bindings run before scrolling, so the title and list content are in place
            // first.
            binding.executePendingBindings();

            // Brings the entry before the selection into view, so the selection sits next to it. A
            // selectionIndex of 3 scrolls to position 2; 0 or less leaves the list at its start.
            if (listModel.getSelectionIndex() > 0) {
                binding.list.scrollToPosition(listModel.getSelectionIndex() - 1);
            }
        } else if (model.getType() == 2) {
            SecondaryAreaLayoutBinding binding = DataBindingUtil.bind(view);
            binding.setArea((Defs.SecondaryAreaModel) model);
        } else if (model.getType() == 3) {
            ScheduleLayoutBinding binding = DataBindingUtil.bind(view);
            // Types 3 and 6 are separate schedule kinds, each with its own model class and layout.
            binding.setSchedule((Defs.ScheduleL30Model) model);
        } else if (model.getType() == 6) {
            ScheduleDiyLayoutBinding binding = DataBindingUtil.bind(view);
            binding.setSchedule((Defs.ScheduleDIYModel) model);
        } else if (model.getType() == 4) {
            Line200RainLayoutBinding binding = DataBindingUtil.bind(view);
            // Type 4 binds a RainSensorModel and type 5 a PhoneModel, matching the layouts
            // buildView inflated for them.
            binding.setModel((Defs.RainSensorModel) model);
        } else if (model.getType() == 5) {
            PhoneEntryLayoutBinding binding = DataBindingUtil.bind(view);
            binding.setPhone((Defs.PhoneModel) model);
        }
    }
}
