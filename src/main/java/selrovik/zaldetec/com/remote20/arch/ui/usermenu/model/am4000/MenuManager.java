/*
 * Builds the menu backend for a robot configuration by choosing an implementation from the
 * config's version number. It also keeps a lazily created singleton that destroy releases.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000;

import android.content.Context;

import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig;
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v3.Config3;
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v4.Config4;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.config.ConfigV3;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.config.ConfigV4;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.RobotCfg;

public class MenuManager {


	/**
	 * Versions 1, 2 and 3 all map to ConfigV3 and version 4 maps to ConfigV4. Any other version,
	 * or a null config, returns null, so callers must check the result. The cast throws if the
	 * config object does not match its declared version.
	 */
	public static MenuNavigator getMenuNavigator(Context context, int age, GenericConfig.Robot4000Generic config, RobotCfg robotCfg) throws Exception {

		if (config != null) {
			switch (config.getVersion()) {

				case  1:
				case  2:
				case  3:
					return new ConfigV3(context, (Config3) config, age, robotCfg);

				case  4:
					return new ConfigV4(context, (Config4) config, age, robotCfg);
			}
		}
		return null;
	}

	private static MenuManager _instance;

	/**
	 * The instance is created on first use with no synchronization, so the first call is expected
	 * to come from a single thread.
	 */
	public static MenuManager getInstance() {
		if (_instance == null)
			_instance = new MenuManager();

		return _instance;
	}

	/**
	 * After destroy, the next getInstance call creates a fresh instance.
	 */
	public static void destroy() {
		if (_instance != null) {
			_instance = null;
		}
	}

}
