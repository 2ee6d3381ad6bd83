/*
 * Holds a RecyclerView adapter for the DIY configuration menus and three static factories that
 * fill it with menu models. Each factory builds a list of MenuModel objects tied to configuration
 * items, a schedule or secondary areas, and passes that list to the package-private constructor.
 * At display time getItemViewType reads each model's own type, onCreateViewHolder turns that
 * number into a holder from Am2000ViewHolders, and onBindViewHolder binds the model at the same
 * position. The stored list is the only state, and every method reads it.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.diy;

import android.content.Context;
import android.view.ViewGroup;

import it.valsavik.ambrogiolibrary.adapters.CustomRecyclerAdapter;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.structs.Settings;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigsAreaDefs;

import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.viewholders.Am2000ViewHolders;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.MenuModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.ScheduleDIYModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaManager;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel;

public class Config1MenuAdapter extends CustomRecyclerAdapter<MenuModel,BaseHolder> {
    /**
     * Backing list for every adapter method. The constructor stores the caller's list itself
     * rather than a copy, so changes made to that list show up here.
     */
    List<MenuModel> mItems;

    /**
     * Package-private, so code outside this package gets adapters only through the static
     * factories below.
     */
    Config1MenuAdapter(ArrayList<MenuModel> menu_opt) {
        mItems = menu_opt;

    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The numbers here must match what the models' getType returns, because getItemViewType
        // passes that value straight through. Type 6 gets the schedule holder, 0 the
        // enable/disable holder, 1 the list holder and 2 the secondary area holder. Any other
        // number reaches the default branch.
        switch (viewType) {
            case 6:
                return Am2000ViewHolders.ScheduleDIYVH.create(parent);
            case 0:
                return Am2000ViewHolders.EnableDisableVH.create(parent);
            case 1:
                return Am2000ViewHolders.ListVH.create(parent);
            case 2:
                return Am2000ViewHolders.SecondaryAreaVH.create(parent);
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is non-null and non-empty, the model at this position picks its own holder
        // type. When the list is null or empty, the base class value is used instead.
        if (mItems != null && mItems.size() > 0)
            return mItems.get(position).getType();

        return super.getItemViewType(position);
    }


    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {

        // Binds the same model whose type chose this holder. The second argument is always null
        // here.
        holder.bindTo(mItems.get(position),null);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public List<MenuModel> getItems() {
        return mItems;
    }

    @Override
    public MenuModel getItemAt(int pos) {
        // Returns null only when the list itself is null. An index outside the list still throws
        // IndexOutOfBoundsException from List.get.
        return mItems != null ? mItems.get(pos) : null;
    }
    
    

    public static Config1MenuAdapter SetupMenuAdapter(final Context context,
                                                      final ConfigDefs.ByteItem rainSensor,
                                                      final ConfigDefs.ByteItem workMode
                                                      )
    {

        // The anonymous ArrayList subclass adds its items in its instance initializer. Here the
        // rain sensor row lands at position 0 and the work mode row at position 1.
        return new Config1MenuAdapter(new ArrayList<MenuModel>(){{

            add(
                    new BooleanModel(context,
                            R.string.config_rain_sensor_mode,
                            R.string.rain_sensor,
                            R.array.enable_disable_values, R.array.diyrain_options_detail,
                            R.array.enable_disable_values,
                            rainSensor,
                            true
                    )
            );


            add(
                    new BooleanModel(context,
                            R.string.config_workmode_auto,
                            R.string.workmode,
                            R.array.workmode_values, R.array.diyworkmode_options_detail,
                            R.array.workmode_values,
                            workMode,
                            false
                    )
            );
        }});
        }

    /**
     * Builds a one-row list holding a ScheduleDIYModel that wraps the given schedule struct. The
     * same string resource is used for both of its text arguments.
     */
    public static Config1MenuAdapter ScheduleMenuAdapter(final Context context,
                                                         final Settings.Schedule src
    )
    {

        return new Config1MenuAdapter(new ArrayList<MenuModel>(){{

            add(
                    new ScheduleDIYModel(context,
                            R.string.schedule,
                            R.string.schedule,
                            src
                    )
            );
        }});

    }

    public static Config1MenuAdapter SecondaryAreaMenuAdapter(
                                                         final Context context,
                                                         final ConfigsAreaDefs.SecondaryAreaItemInterface[] areas
    )
    {

        // One manager is built from the whole array and handed to every area model, so all rows
        // share it.
        final SecondaryAreaManager manager = new SecondaryAreaManager(areas);

        return new Config1MenuAdapter(new ArrayList<MenuModel>(){{

            // Running index for the models. The post-increment gives 0 to the first area and 1 to
            // the second, and so on, which keeps each index equal to the area's position in the
            // array.
            int i=0;

            for (ConfigsAreaDefs.SecondaryAreaItemInterface src : areas) {
                add(
                        new SecondaryAreaModel(context,
                                0,
                                R.string.area_label,
                                i++,
                                android.R.color.transparent,
                                R.color.colorAccent,
                                src,
                                false,
                                true,
                                manager
                        )
                );
            }
        }});

    }
}
