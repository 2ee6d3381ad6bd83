/*
 * Builds the line30 configuration menus as RecyclerView lists, in the same way as the line200
 * adapter. Static factories wrap library config items in Defs menu models, and getItemViewType
 * forwards each model's getType(). onCreateViewHolder maps that number to an Am2000ViewHolders
 * holder, and onBindViewHolder passes the model to it. This adapter knows view types 0 to 3 only.
 * Its factories use L30 rain sensor and schedule models, make the back-to-recharge row optional,
 * and take a basic flag for secondary areas.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.line30;

import android.content.Context;
import android.view.ViewGroup;

import it.valsavik.ambrogiolibrary.adapters.CustomRecyclerAdapter;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigsAreaDefs;

import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.viewholders.Am2000ViewHolders;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

public class Config19MenuAdapter extends CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> {

    /**
     * Kept by reference from the constructor. A null list reads as zero rows in getItemCount and
     * getItemAt.
     */
    List<Defs.MenuModel> mItems;

    Config19MenuAdapter(ArrayList<Defs.MenuModel> items){
        mItems = items;
    }

    @Override
    public List<Defs.MenuModel> getItems() { return mItems; }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 4 and 5 have no case here, so they return null like any other unknown type.
        BaseHolder v = null;
        // view types as returned by Defs.MenuModel.getType()
        switch (viewType){
            case 0 :
                v = Am2000ViewHolders.EnableDisableVH.create(parent);
                return v;
            case 1 :
                v = Am2000ViewHolders.ListVH.create(parent);
                return v;
            case 2 :
                v = Am2000ViewHolders.SecondaryAreaVH.create(parent);
                return v;
            case 3 :
                v = Am2000ViewHolders.ScheduleL30VH.create(parent);
                return v;
        }
        return v;
    }

    @Override
    public int getItemViewType(int position) {
        // Forwards the model's type so the same number selects the holder. The super fallback is
        // reached only for a null or empty list.
        return mItems != null && mItems.size() > 0 ? mItems.get(position).getType() : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // The second bindTo argument is always null in this adapter, so the model at this position
        // is the only data given.
        holder.bindTo(mItems.get(position), null);
    }

    @Override
    public int getItemCount() { return mItems != null ? mItems.size() : 0; }

    @Override
    public Defs.MenuModel getItemAt(int position) { return  mItems != null ? mItems.get(position) : null; }

    public static Config19MenuAdapter SetupMenuAdapter(final Context context, final ConfigDefs.ByteItem rain_sensor, final ConfigDefs.ByteItem autosetup, final ConfigDefs.ByteItem vmeter_to_recharge){

        // Rows are added in order through double-brace initialisation. The rain sensor row is
        // always present, and the other two appear only when their item is non-null.
        return new Config19MenuAdapter(new ArrayList<Defs.MenuModel>(){
            {
                add(new Defs.L30RainSensorModel(context, R.string.config_rain_sensor_mode, R.string.rain_sensor, R.array.disable_enable_values, R.array.rain_options_detail, R.array.disable_enable_option, rain_sensor));
                if(autosetup != null)
                    add(new Defs.BooleanModel(context, R.string.config_enable_autosetup, R.string.auto_setup, R.array.disable_enable_values, R.array.auto_setup_details, R.array.disable_enable_option, autosetup, false));
                // Back-to-recharge uses the l30 value and detail arrays with the final flag false.
                // Config19MenuImpl passes null here for some program ids, which hides this row.
                if(vmeter_to_recharge != null)
                    add(new Defs.BooleanModel(context, R.string.config_vmeter_to_recharge, R.string.back_to_recharge, R.array.back_to_recharge_values_l30, R.array.back_to_recharge_details_l30, R.array.back_to_recharge_values_l30, vmeter_to_recharge, false));

            }
        });

    }

    public static Config19MenuAdapter ScheduleMenuAdapter(final Context context, final ConfigDefs.ScheduleItem schedule){
        return new Config19MenuAdapter(new ArrayList<Defs.MenuModel>(){
            {
                // One schedule row built from the L30 schedule value alone, with no border item.
                add( new Defs.ScheduleL30Model(context,R.string.schedule ,R.string.schedule, schedule));

            }
        });

    }

    public static Config19MenuAdapter SecurityMenuAdapter(final Context context, final ConfigDefs.ByteItem password_at_startup, final ConfigDefs.ByteItem lock_keyboard){
        return new Config19MenuAdapter(new ArrayList<Defs.MenuModel>(){
            {
                add(new Defs.BooleanModel(context, R.string.config_ask_password_at_startup, R.string.start_password, R.array.disable_enable_values, R.array.start_password_detail, R.array.disable_enable_option, password_at_startup, false));
                add(new Defs.BooleanModel(context, R.string.config_lock_keyboard, R.string.lock_keyboard, R.array.disable_enable_values, R.array.lock_keyboard_detail, R.array.disable_enable_option, lock_keyboard, false));
            }
        });

    }

    public static Config19MenuAdapter LangOptionsMenuAdapter(final Context context, final ConfigDefs.ByteItem language, final ConfigDefs.ByteItem date_format, final ConfigDefs.ByteItem time_format, final ConfigDefs.ByteItem distance_format){
        return new Config19MenuAdapter(new ArrayList<Defs.MenuModel>(){
            {
                // Same language and format rows as the line200 menu, using the same resource
                // arrays.
                add( new Defs.LanguagesListModel(context, R.string.config_language, R.string.language, R.array.language_values,  R.array.language_drawable, R.array.language_values, language));
                add( new Defs.BooleanModel(context, R.string.config_date_format, R.string.date_format, R.array.date_format_values, R.array.date_format_detail, R.array.date_format_values, date_format, false));
                add( new Defs.BooleanModel(context, R.string.config_time_format, R.string.time_format, R.array.time_format_values, R.array.time_format_detail, R.array.time_format_values, time_format, false));
                add( new Defs.BooleanModel(context, R.string.config_distance_format, R.string.distance_format, R.array.distance_format_values, R.array.distance_format_detail, R.array.distance_format_values, distance_format, false));
            }
        });

    }

    public static Config19MenuAdapter SecondaryAreaMenuAdapter(final Context context, final ConfigsAreaDefs.SecondaryAreaItemInterface[] areas, final boolean meters, final boolean basic){
        // A single manager is built from the whole areas array and shared by every row of this
        // menu.
        final Defs.SecondaryAreaManager manager = new Defs.SecondaryAreaManager(areas);
        return new Config19MenuAdapter(new ArrayList<Defs.MenuModel>(){
            {  int counter = 0;
                // basic is forwarded to every area row. counter numbers the rows 0, 1, 2 in array
                // order.
                for(ConfigsAreaDefs.SecondaryAreaItemInterface area : areas)
                    add( new Defs.SecondaryAreaModel(context, 0, R.string.area_label, counter++, android.R.color.transparent, R.color.colorAccent, area, meters, basic, manager));
            }
        });

    }
}
