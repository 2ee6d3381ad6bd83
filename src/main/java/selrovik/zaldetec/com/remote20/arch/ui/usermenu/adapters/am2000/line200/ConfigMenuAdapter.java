/*
 * Builds the line200 configuration menus as RecyclerView lists. Each static factory wraps library
 * config items (ByteItem, ScheduleItem, PhoneItem, secondary areas) in Defs menu models.
 * getItemViewType forwards each model's getType() value, and onCreateViewHolder maps that number
 * to one of the Am2000ViewHolders. onBindViewHolder then hands the model at that position to the
 * holder's bindTo. The list given to the constructor is kept by reference, not copied, and
 * getItems returns that same list.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.line200;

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

public class ConfigMenuAdapter extends CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> {

    /**
     * Backing list read by every lookup method. The null checks in getItemCount and getItemAt make
     * a null list show as an empty menu rather than fail.
     */
    List<Defs.MenuModel> mItems;

    /**
     * Package-private, so menus come from the static factories below, each of which passes a
     * freshly filled list.
     */
    ConfigMenuAdapter(ArrayList<Defs.MenuModel> items){
        mItems = items;
    }

    @Override
    public List<Defs.MenuModel> getItems() { return mItems; }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Starts as null and is returned unchanged for any view type outside 0 to 5, so a model
        // whose getType() falls outside that range gets no holder. A new kind of row needs a
        // matching case here.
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
            case 4 :
                v = Am2000ViewHolders.RainSersorVH.create(parent);
                return v;
            case 5 :
                v = Am2000ViewHolders.PhoneVH.create(parent);
                return v;
        }
        return v;
    }

    @Override
    public int getItemViewType(int position) {
        // The model's own type is what reaches onCreateViewHolder. The super fallback only applies
        // to a null or empty list, where getItemCount already reports zero rows.
        return mItems != null && mItems.size() > 0 ? mItems.get(position).getType() : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // The model is the only data passed to the holder here, because the second bindTo argument
        // is always null in this adapter.
        holder.bindTo(mItems.get(position), null);
    }

    @Override
    public int getItemCount() { return mItems != null ? mItems.size() : 0; }

    @Override
    public Defs.MenuModel getItemAt(int position) { return  mItems != null ? mItems.get(position) : null; }

    public static ConfigMenuAdapter SetupMenuAdapter(final Context context, final ConfigDefs.ByteItem rain_sensor, final ConfigDefs.ByteItem autosetup, final ConfigDefs.ByteItem vmeter_to_recharge){

        // Double-brace initialisation: an anonymous ArrayList subclass fills itself in its
        // instance initialiser, which is why the parameters are final. Rows appear in the order
        // they are added.
        return new ConfigMenuAdapter(new ArrayList<Defs.MenuModel>(){
            {
                add(new Defs.RainSensorModel(context, R.string.config_rain_sensor_mode, R.string.rain_sensor, R.array.rain_values_line200, R.array.rain_options_detail_line200, R.array.rain_values_line200, rain_sensor));
                // A null autosetup item drops that row, so this menu has either two or three rows.
                if(autosetup != null)
                    add(new Defs.BooleanModel(context, R.string.config_enable_autosetup, R.string.auto_setup, R.array.disable_enable_values, R.array.auto_setup_details, R.array.disable_enable_option, autosetup, false));
                // This row is always added, with no null check on vmeter_to_recharge. It is the
                // only BooleanModel in this file built with the final flag true.
                add(new Defs.BooleanModel(context, R.string.config_vmeter_to_recharge, R.string.back_to_recharge, R.array.back_to_recharge_values, R.array.back_to_recharge_values, R.array.back_to_recharge_values, vmeter_to_recharge, true));

            }
        });

    }

    public static ConfigMenuAdapter ScheduleMenuAdapter(final Context context, final ConfigDefs.ScheduleItem schedule, final ConfigDefs.ByteItem border){
        return new ConfigMenuAdapter(new ArrayList<Defs.MenuModel>(){
            {
                // A single row whose model receives both the schedule and the border item.
                add( new Defs.ScheduleModel(context,R.string.schedule ,R.string.schedule, schedule, border));

            }
        });

    }

    public static ConfigMenuAdapter SecurityMenuAdapter(final Context context, final ConfigDefs.ByteItem password_at_startup, final ConfigDefs.ByteItem lock_keyboard){
        return new ConfigMenuAdapter(new ArrayList<Defs.MenuModel>(){
            {
               add(new Defs.BooleanModel(context, R.string.config_ask_password_at_startup, R.string.start_password, R.array.disable_enable_values, R.array.start_password_detail, R.array.disable_enable_option, password_at_startup, false));
               add(new Defs.BooleanModel(context, R.string.config_lock_keyboard, R.string.lock_keyboard, R.array.disable_enable_values, R.array.lock_keyboard_detail, R.array.disable_enable_option, lock_keyboard, false));
            }
        });

    }

    public static ConfigMenuAdapter LangOptionsMenuAdapter(final Context context, final ConfigDefs.ByteItem language, final ConfigDefs.ByteItem date_format, final ConfigDefs.ByteItem time_format, final ConfigDefs.ByteItem distance_format){
        return new ConfigMenuAdapter(new ArrayList<Defs.MenuModel>(){
            {
                // The language row puts a drawable array in the detail slot. The three format rows
                // are BooleanModels whose value and option slots point at the same array.
                add( new Defs.LanguagesListModel(context, R.string.config_language, R.string.language, R.array.language_values,  R.array.language_drawable, R.array.language_values, language));
                add( new Defs.BooleanModel(context, R.string.config_date_format, R.string.date_format, R.array.date_format_values, R.array.date_format_detail, R.array.date_format_values, date_format, false));
                add( new Defs.BooleanModel(context, R.string.config_time_format, R.string.time_format, R.array.time_format_values, R.array.time_format_detail, R.array.time_format_values, time_format, false));
                add( new Defs.BooleanModel(context, R.string.config_distance_format, R.string.distance_format, R.array.distance_format_values, R.array.distance_format_detail, R.array.distance_format_values, distance_format, false));
            }
        });

    }

    public static ConfigMenuAdapter SecondaryAreaMenuAdapter(final Context context, final ConfigsAreaDefs.SecondaryAreaItemInterface[] areas, final boolean meters){
        // One manager is created per menu and given to every area row, so all rows of this adapter
        // share it.
        final Defs.SecondaryAreaManager manager = new Defs.SecondaryAreaManager(areas);
        return new ConfigMenuAdapter(new ArrayList<Defs.MenuModel>(){
            {  int counter = 0;
                // counter gives each row its index in areas, starting at 0 (three areas give 0, 1,
                // 2). The basic flag is always false for this line.
                for(ConfigsAreaDefs.SecondaryAreaItemInterface area : areas)
                    add( new Defs.SecondaryAreaModel(context, 0, R.string.area_label, counter++, android.R.color.transparent, R.color.colorAccent, area, meters, false, manager));
            }
        });

    }

    public static ConfigMenuAdapter SmsMenuAdapter(final Context context, final ConfigDefs.ByteItem daily_report, final ConfigDefs.PhoneItem[] phones){
        return new ConfigMenuAdapter(new ArrayList<Defs.MenuModel>(){
            {
                add( new Defs.BooleanModel(context, R.string.config_daily_report, R.string.daily_report, R.array.disable_enable_values, R.array.disable_enable_values, R.array.disable_enable_values, daily_report, false));
                // Reads phones[0] and phones[1] directly, so the array needs at least two entries
                // or this throws ArrayIndexOutOfBoundsException. Any further phones are not shown.
                add( new Defs.PhoneModel(context.getResources(), R.string.phone_1, 0, R.string.null_string, phones[0]));
                add( new Defs.PhoneModel(context.getResources(), R.string.phone_2, 0, R.string.null_string, phones[1]));
            }
        });

    }
}
