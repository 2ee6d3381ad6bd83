/*
 * Builds the user-menu adapters for a line200 configuration parsed into a Config21, using the same
 * ConfigMenuAdapter factories and keys as the Config20 menus. Each getter reads typed items by
 * string key from the inherited config and hands them to one factory per menu: setup, schedule,
 * language options, phone options, security and secondary areas. The inherited mProgramId alters
 * two menus. At 122, autosetup is passed as null and only two secondary areas are read.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.line200;

import android.content.Context;

import it.valsavik.ambrogiolibrary.adapters.CustomRecyclerAdapter;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs.ByteItem;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs.ConfigItem;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs.PhoneItem;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs.Schedule;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigsAreaDefs.SecondaryAreaItemInterface;
import it.valsavik.ambrogiolibrary.robots.programmers.config.l200.Config21;

import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.ConfigMenuBaseImpl;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.MenuModel;

public class Config21MenuImpl extends ConfigMenuBaseImpl<Config21> {

    public Config21MenuImpl(Context context, byte[] config) {
        super(context, config);
    }

    @Override
    protected Config21 buildConfig(byte[] config) {
        // The raw bytes go straight into the Config21 constructor, with no exception handling in
        // between.
        return new Config21(config);
    }

    @Override
    public CustomRecyclerAdapter<MenuModel,BaseHolder> getSetup()
    {


        @SuppressWarnings("unchecked")
        ByteItem rain_sensor = (ByteItem) config.getConfig().get("rain_sensor_mode");
        
        // For program id 122 autosetup is replaced by null without any lookup. Other ids read
        // "enable_autosetup".
        @SuppressWarnings("unchecked")
        ByteItem autosetup = (mProgramId == 122)?null:(ByteItem) config.getConfig().get("enable_autosetup");
        @SuppressWarnings("unchecked")
        ByteItem follow_wire_to_recharge = (ByteItem) config.getConfig().get("follow_wire_to_recharge");



        // Rain sensor, autosetup and follow-wire items are passed by position, so this order must
        // match the factory's parameters.
        return ConfigMenuAdapter.SetupMenuAdapter(
                mContext,
                rain_sensor,
                autosetup,
                follow_wire_to_recharge       );

    }

    @Override
    public CustomRecyclerAdapter<MenuModel,BaseHolder> getSchedule()
    {

        // The schedule goes in as its unwrapped value, but the border mask goes in as the whole
        // item.
        @SuppressWarnings("unchecked")
        Schedule schedule = (Schedule) config.getConfig().get("schedule");

        @SuppressWarnings("unchecked")
        ByteItem border_mask = (ByteItem) config.getConfig().get("border_mask");

        return ConfigMenuAdapter.ScheduleMenuAdapter(
                mContext,
                schedule.getValue(),
                border_mask
                );

    }

    @Override
    public CustomRecyclerAdapter<MenuModel,BaseHolder> getLangOptions()
    {


        // Language, date, time and distance format items are read by key. The distance format is
        // read again when building the secondary areas.
        @SuppressWarnings("unchecked")
        ByteItem _l200_language = (ByteItem) config.getConfig().get("language");
        @SuppressWarnings("unchecked")
        ByteItem _dateFormat = (ByteItem) config.getConfig().get("date_format");
        @SuppressWarnings("unchecked")
        ByteItem _timeFormat = (ByteItem) config.getConfig().get("time_format");
        @SuppressWarnings("unchecked")
        ByteItem _l200_distance_format = (ByteItem) config.getConfig().get("distance_format");



        return ConfigMenuAdapter.LangOptionsMenuAdapter(
                mContext,
                _l200_language,
                _dateFormat,
                _timeFormat,
                _l200_distance_format);
    }

    @Override
    public CustomRecyclerAdapter<MenuModel,BaseHolder> getPhoneOptions()
    {


        // The daily report item is passed alongside a two-element phone array, with number 1 first
        // and number 2 second.
        @SuppressWarnings("unchecked")
        ByteItem _l200_daily_report = (ByteItem) config.getConfig().get("daily_report");

        @SuppressWarnings("unchecked")
        PhoneItem _phone_number_1 = (PhoneItem) config.getConfig().get("Phone number 1");
        @SuppressWarnings("unchecked")
        PhoneItem _phone_number_2 = (PhoneItem) config.getConfig().get("Phone number 2");


        return ConfigMenuAdapter.SmsMenuAdapter(
                mContext,
                _l200_daily_report,
                new PhoneItem[]{
                        _phone_number_1,
                        _phone_number_2
                });
    }

    @Override
    public CustomRecyclerAdapter<MenuModel,BaseHolder> getSecurity()
    {

        // The password-at-startup and keyboard-lock items are passed whole, in that order.
        @SuppressWarnings("unchecked")
        ByteItem _l200_ask_password_power_up = (ByteItem) config.getConfig().get("ask_password_at_startup");
        @SuppressWarnings("unchecked")
        ByteItem _l200_lock_keyboard = (ByteItem) config.getConfig().get("lock_keyboard");

        return ConfigMenuAdapter.SecurityMenuAdapter(
                mContext,
                _l200_ask_password_power_up,
                _l200_lock_keyboard
                );
    }

    @Override
    public CustomRecyclerAdapter<MenuModel,BaseHolder> getSecondaryArea()
    {

        // The area count is 2 for program id 122 and 3 otherwise. For example, any id other than
        // 122 reads keys "Secondary Area 0" through "Secondary Area 2".
        int areas_size = (mProgramId == 122)?2:3;

        final SecondaryAreaItemInterface[] areas = new SecondaryAreaItemInterface[areas_size];

        for(int i=0;i<areas_size;i++)
        {
            // The value inside each keyed ConfigItem is already an area object, so it is stored
            // without wrapping.
            @SuppressWarnings("unchecked") SecondaryAreaItemInterface src = (SecondaryAreaItemInterface) ((ConfigItem)config.getConfig().get(String.format("Secondary Area %d",i))).getValue();
            areas[i] = src;
        }

        @SuppressWarnings("unchecked")
        ByteItem _l200_distance_unit = (ByteItem)config.getConfig().get("distance_format");

        // isDoubleRes is true for any nonzero distance format. For example, 2 gives true and 0
        // gives false.
        boolean isDoubleRes = _l200_distance_unit.getValue() != 0;

        return ConfigMenuAdapter.SecondaryAreaMenuAdapter(mContext, areas, isDoubleRes);

    }


    @Override
    public Config21 getConfig()
    {
        // Returns the inherited parsed configuration, typed as Config21.
        return config;
    }
}
