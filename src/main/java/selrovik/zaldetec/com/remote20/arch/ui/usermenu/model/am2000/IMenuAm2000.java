package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000;

import it.valsavik.ambrogiolibrary.adapters.CustomRecyclerAdapter;
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig;

import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;

/**
 * Settings menu of an AM2000-family robot (line 30, line 200, DIY), built over the config read from
 * the robot. Each section gives the adapter of its rows, or null when the model has no such
 * section; save gives the config block to write back.
 */
public interface IMenuAm2000<T extends GenericConfig> {

	CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSetup();

	CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSchedule();

	CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSecondaryArea();

	CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSecurity();

	CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getLangOptions();

	CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getPhoneOptions();

	T getConfig();

	byte[] save();
}
