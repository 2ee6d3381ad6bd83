/*
 * Builds the user-menu adapters for one kind of configuration by wrapping the raw configuration
 * bytes in a Config20 and reading its items by string key. Each get* method looks up typed items
 * in config.getConfig() and passes them to the matching Config19MenuAdapter factory. The low byte
 * of mProgramId decides which optional items are offered. getSetup also changes the configuration
 * it reads from: for some program ids it zeroes items before building the menu.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.line30;

import android.content.Context;

import it.valsavik.ambrogiolibrary.adapters.CustomRecyclerAdapter;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigsAreaDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.l30.Config20;

import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.ConfigMenuBaseImpl;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

public class Config20MenuImpl extends ConfigMenuBaseImpl<Config20> {
    public Config20MenuImpl(Context context, byte[] configuration) {
        super(context, configuration);
    }

    /**
     * Returns the Config20 parsed from the same byte array given to the constructor, so every
     * later lookup reads and edits that object.
     */
    @Override
    protected Config20 buildConfig(byte[] configuration) {
        return new Config20(configuration);
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSetup() {
        // Only the low byte of mProgramId is compared; for example 0x160 masks to 0x60, so isDum
        // is true.
        boolean isDum = (mProgramId & 0xff) == 0x60 || (mProgramId & 0xff) == 0x74;
        boolean isIg = (byte) (mProgramId & 0xff) == (byte) 0xE9 || (mProgramId & 0xff) == 'H';
        boolean isGsm = (byte) (mProgramId & 0xff) == (byte) 0x8C;
        // The zeroed item is also replaced by null in the adapter call below, so it is written as
        // 0 but never shown for these program ids.
        if (isDum || isIg) {
            ((ConfigDefs.ByteItem)config.getConfig().get("enable_autosetup")).setValue((byte)0);
        }
        if (isDum || isGsm) {
            ((ConfigDefs.ByteItem)config.getConfig().get("vmeter_to_recharge")).setValue((byte)0);
        }
        // The rain sensor item is always passed; the other two are null whenever the flags above
        // cleared them.
        return Config19MenuAdapter.SetupMenuAdapter(
                mContext,
                (ConfigDefs.ByteItem)config.getConfig().get("rain_sensor_mode"),
                (isDum || isIg)?null:((ConfigDefs.ByteItem)config.getConfig().get("enable_autosetup")),
                (isDum || isGsm)?null:((ConfigDefs.ByteItem)config.getConfig().get("vmeter_to_recharge")));
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSchedule() {
        // The "schedule" entry must hold a ScheduleL30, or this cast throws ClassCastException.
        ConfigDefs.ScheduleL30 scheduleL30 = (ConfigDefs.ScheduleL30) config.getConfig().get("schedule");
        return Config19MenuAdapter.ScheduleMenuAdapter(mContext, scheduleL30.getValue());
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSecondaryArea() {
        boolean isSiren = (mProgramId & 0xff) == 0x60;
        byte dum = (byte) (mProgramId % 255);
        boolean isDum = isSiren || dum == (byte) 0x74 || dum == (byte) '\u008c';
        boolean isIg = (byte) (mProgramId & 0xff) == 0x74 || (byte) (mProgramId & 0xff) == (byte) '\u00e9' || (byte) (mProgramId & 0xff) == (byte) 'H';
        boolean isGsm = (byte) (mProgramId & 0xff) == (byte) '\u0075' || (byte) (mProgramId & 0xff) == (byte) '\u00ea' || (byte) (mProgramId & 0xff) == (byte) '\u008c';

        // The tags are zero-based, so three areas read "Secondary Area 0" to "Secondary Area 2".
        String SECONDARY_AREA_TEMPLATE = "Secondary Area %d";
        int numArea = 3;
        // isGsm is checked after isIg, so it wins when both hold: a low byte of 0x8C gives 2
        // areas, and 0x74 gives 1.
        if (isIg)
            numArea = 1;
        if (isGsm)
            numArea = 2;

        int i = 0;

        ConfigsAreaDefs.SecondaryAreaItemInterface[] areas = new ConfigsAreaDefs.SecondaryAreaItemInterface[numArea];
        while (i < areas.length) {
            String tag = String.format(SECONDARY_AREA_TEMPLATE, i);

            // Each tag must exist as a ConfigItem whose value implements
            // SecondaryAreaItemInterface, or the lookup or the cast fails.
            areas[i] = (ConfigsAreaDefs.SecondaryAreaItemInterface) (((ConfigDefs.ConfigItem) config.getConfig().get(tag)).getValue());

            i++;
        }

        // Any nonzero distance_format byte counts as metric; only 0 selects the other format.
        boolean metricFormat = ((ConfigDefs.ByteItem) config.getConfig().get("distance_format")).getValue() != 0;
        return Config19MenuAdapter.SecondaryAreaMenuAdapter(mContext, areas, metricFormat, isDum);
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSecurity() {
        return Config19MenuAdapter.SecurityMenuAdapter(
                mContext,
                (ConfigDefs.ByteItem) config.getConfig().get("ask_password_at_startup"),
                (ConfigDefs.ByteItem) config.getConfig().get("lock_keyboard"));
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getPhoneOptions() {
        // No phone options exist for this configuration, so callers must accept a null adapter.
        return null;
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getLangOptions() {
        return Config19MenuAdapter.LangOptionsMenuAdapter(
                mContext,
                (ConfigDefs.ByteItem) config.getConfig().get("language"),
                (ConfigDefs.ByteItem) config.getConfig().get("date_format"),
                (ConfigDefs.ByteItem) config.getConfig().get("time_format"),
                (ConfigDefs.ByteItem) config.getConfig().get("distance_format")
                );
    }

    @Override
    public Config20 getConfig() {
        return config;
    }
}
