/*
 * Builds the user-menu adapters for a DIY configuration parsed through the library's v1 DIY struct
 * into a Config1. buildConfig turns the raw bytes into that object. Each getter then reads typed
 * items by string key from the inherited config and hands them to a Config1MenuAdapter factory.
 * Setup, schedule and secondary-area menus are built. Language, phone and security getters return
 * null.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.diy;

import android.content.Context;

import it.valsavik.ambrogiolibrary.adapters.CustomRecyclerAdapter;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.structs.v1.DIY;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs.ByteItem;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigsAreaDefs.ConfigAreaDIY;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigsAreaDefs.SecondaryAreaItemInterface;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.DIYConfigDefs.ConfigArea;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.DIYConfigDefs.ScheduleItem;
import it.valsavik.ambrogiolibrary.robots.programmers.config.diy.Config1;

import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.ConfigMenuBaseImpl;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.MenuModel;

public class Config1MenuImpl extends ConfigMenuBaseImpl<Config1> {
    public Config1MenuImpl(Context context, byte[] config) {
        super(context, config);
    }

    @Override
    protected Config1 buildConfig(byte[] config) {
        // Building the v1 DIY struct can throw either reflection exception. Either one is printed
        // and the method then returns null rather than rethrowing.
        try {
            return new Config1(new DIY.DIYConfig(config));
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }



    @Override
    public CustomRecyclerAdapter<MenuModel,BaseHolder> getSetup()
    {

        // Both items are looked up by key and passed on as items, not values. The factory then
        // places the rain sensor row before the work mode row.
        @SuppressWarnings("unchecked")
        ByteItem disable_rain_sensor = (ByteItem) config.getConfig().get("disable_rain_sensor");
        @SuppressWarnings("unchecked")
        ByteItem workmode_auto = (ByteItem) config.getConfig().get("workmode_auto");

        return Config1MenuAdapter.SetupMenuAdapter(
                mContext,
                disable_rain_sensor,
                workmode_auto);
    }

    @Override
    public CustomRecyclerAdapter<MenuModel,BaseHolder> getSchedule()
    {

        // The schedule item is unwrapped with getValue, so the menu model receives the schedule
        // struct rather than the item.
        @SuppressWarnings("unchecked")
        final ScheduleItem src = (ScheduleItem) config.getConfig().get("schedule");

        return Config1MenuAdapter.ScheduleMenuAdapter(
                mContext,
                src.getValue());

    }

    @Override
    public CustomRecyclerAdapter<MenuModel,BaseHolder>  getLangOptions() {
        // No language adapter is built for this configuration, so callers get null.
        return null;
    }

    @Override
    public CustomRecyclerAdapter<MenuModel,BaseHolder> getPhoneOptions() {
        // No phone adapter is built here, so callers get null.
        return null;
    }

    @Override
    public CustomRecyclerAdapter<MenuModel,BaseHolder> getSecurity() {
        // No security adapter is built here, so callers get null.
        return null;
    }

    @Override
    public CustomRecyclerAdapter<MenuModel,BaseHolder> getSecondaryArea() {

        // Exactly one area is read. The loop runs once with i = 0, so the key is "config_area_0",
        // and the wrapper gets area index 0 together with the inherited mConfigVersion.
        final SecondaryAreaItemInterface[] areas = new SecondaryAreaItemInterface[1];

        for(int i=0;i<1;i++)
        {
            final String key = String.format("config_area_%d", i);
            @SuppressWarnings("unchecked") final ConfigArea src = (ConfigArea) config.getConfig().get(key);

            areas[i] = new ConfigAreaDIY(
                    mConfigVersion,
                    i,
                    src.getValue());
        }

        // The one-element array becomes a one-row list whose model holds its own
        // SecondaryAreaManager.
        return Config1MenuAdapter.SecondaryAreaMenuAdapter(mContext, areas);

    }

    @Override
    public Config1 getConfig() {
        // Returns the inherited parsed configuration, typed as Config1.
        return config;
    }
}
