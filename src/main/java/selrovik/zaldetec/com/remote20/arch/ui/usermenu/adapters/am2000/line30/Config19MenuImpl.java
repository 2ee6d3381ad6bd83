/*
 * Supplies the line30 configuration pages from a Config19. Each getter looks up named items in
 * config.getConfig() and passes them to a Config19MenuAdapter factory. getSetup and
 * getSecondaryArea first test the low part of mProgramId against fixed values. From those tests
 * they hide setup rows, reset the hidden values, and choose how many secondary areas to list. This
 * line has no phone page.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.line30;

import android.content.Context;

import it.valsavik.ambrogiolibrary.adapters.CustomRecyclerAdapter;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigsAreaDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.l30.Config19;

import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.ConfigMenuBaseImpl;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

public class Config19MenuImpl extends ConfigMenuBaseImpl<Config19> {

    public Config19MenuImpl(Context context, byte[] mac_address) {

        super(context, mac_address);

    }

    @Override
    protected Config19 buildConfig(byte[] mac_address) {
        return new Config19(mac_address);
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSetup() {
        // & 255 keeps the low eight bits, while % 255 is a remainder whose sign follows
        // mProgramId. For that reason the flags below can compare against negative values such as
        // -23 and -116.
        boolean isAmberga = (mProgramId & 255) == 0x60 || ( mProgramId % 255) == 0x74;
        boolean isAmbergaAndL78 =  (mProgramId % 255) == -23 ||  (mProgramId % 255) == 0x48;
        boolean isL108 = (mProgramId % 255) == -116;

        boolean isAnglShapedArea = isAmberga || isL108;

        // A hidden option's stored value is first forced to 0, before the matching null is passed
        // to the adapter below.
        if(isAmberga || isAmbergaAndL78){
            ((ConfigDefs.ByteItem)config.getConfig().get("enable_autosetup")).setValue((byte)0);
        }

        if(isAmberga || isL108){
            ((ConfigDefs.ByteItem)config.getConfig().get("vmeter_to_recharge")).setValue((byte)0);
        }

        // Passing null for autosetup or vmeter_to_recharge makes SetupMenuAdapter skip that row.
        // The same flags drive both the resets above and these nulls, so they must stay in step.
        CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> adapter = Config19MenuAdapter.SetupMenuAdapter(mContext,
                                                                            (ConfigDefs.ByteItem)config.getConfig().get("rain_sensor_mode"),
                                                                            isAmberga || isAmbergaAndL78 ? null : (ConfigDefs.ByteItem)config.getConfig().get("enable_autosetup"),
                                                                            isAnglShapedArea || isL108 ? null : (ConfigDefs.ByteItem)config.getConfig().get("vmeter_to_recharge"));

        return adapter;
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSchedule() {
        // The schedule entry is cast to ScheduleL30, and only its value reaches the adapter.
        ConfigDefs.ScheduleL30 schedule = (ConfigDefs.ScheduleL30)config.getConfig().get("schedule");
        CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> adapter = Config19MenuAdapter.ScheduleMenuAdapter(mContext, schedule.getValue());
        return adapter;
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSecondaryArea() {
        // The (byte) casts compare signed low bytes, so values of 0x80 and above, such as 0x8C and
        // 0xE9, are cast on both sides for the comparison to match.
        boolean isAnglShapedArea = (byte)(mProgramId & 255) == 0x60 || (byte)(mProgramId % 255) == 0x74 || (byte)(mProgramId % 255) == (byte)0x8C;
        boolean isAnglShapedArea_1 = (byte)(mProgramId & 255) == 0x74 || (byte)(mProgramId & 255) == (byte)0xE9 || (byte)(mProgramId & 255) == 0x48;
        boolean isAnglShapedArea_2 = (byte)(mProgramId & 255) == 0x75 || (byte)(mProgramId & 255) == (byte)0xEA || (byte)(mProgramId & 255) == (byte)0x8C;

        // The first list is checked first, and ids that match neither list get three areas.
        // Example: a low byte of 0x75 matches only the second list, giving two areas.
        int areas = isAnglShapedArea_1 ? 1 : isAnglShapedArea_2 ? 2 : 3;
        ConfigsAreaDefs.SecondaryAreaItemInterface[] saiis = new ConfigsAreaDefs.SecondaryAreaItemInterface[areas] ;

        for (int i = 0; i < areas; i++){
            // Keys count up from "Secondary Area 0", so two areas read "Secondary Area 0" and
            // "Secondary Area 1". Each entry's value is cast to the area interface.
            String area_name = String.format("Secondary Area %d", i);
            saiis[i] = (ConfigsAreaDefs.SecondaryAreaItemInterface)((ConfigDefs.ConfigItem) config.getConfig().get(area_name)).getValue();
        }

        // Any non-zero distance_format counts as meters.
        boolean meters = ((ConfigDefs.ByteItem)config.getConfig().get("distance_format")).getValue() != 0;

        // isAnglShapedArea becomes the basic flag for every area row.
        return Config19MenuAdapter.SecondaryAreaMenuAdapter(mContext, saiis, meters, isAnglShapedArea);
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSecurity() {
        return  Config19MenuAdapter.SecurityMenuAdapter(mContext,
                (ConfigDefs.ByteItem)config.getConfig().get("ask_password_at_startup"),
                (ConfigDefs.ByteItem)config.getConfig().get("lock_keyboard"));
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getLangOptions() {
        return Config19MenuAdapter.LangOptionsMenuAdapter(mContext,
                (ConfigDefs.ByteItem)config.getConfig().get("language"),
                (ConfigDefs.ByteItem)config.getConfig().get("date_format"),
                (ConfigDefs.ByteItem)config.getConfig().get("time_format"),
                (ConfigDefs.ByteItem)config.getConfig().get("distance_format"));
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getPhoneOptions() {
        // This configuration has no phone options, so callers receive null instead of an adapter.
        return null;
    }

    @Override
    public Config19 getConfig() {
        return config;
    }
}
