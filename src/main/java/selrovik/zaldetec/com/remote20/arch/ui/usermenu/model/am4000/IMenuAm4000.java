/*
 * Defines the contract that a robot settings menu backend offers to the UI. It has two parts: a
 * set of menu ids that link items into a tree through their parent ids, and get/set pairs over the
 * robot configuration, such as language, formats, units, sound, blade height, rain sensor, wire,
 * charging, areas, profiles and the week schedule. Implementations hold a RobotCfg and expose the
 * versioned GenericConfig.Robot4000Generic through getConfig. Callers change values through the
 * setters and call save separately.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000;

import android.content.Context;

import androidx.annotation.IntDef;

import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.ProfileModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.RobotCfg;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WeekScheduleViewModel;

public interface IMenuAm4000 {

	/**
	 * Retention is SOURCE only, so lint checks these ids at compile time. At runtime they are
	 * plain ints, and nothing stops an out-of-range value from being passed.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({MenuIds.NO_PARENT, MenuIds.ROOT, MenuIds.ROBOT_SETTINGS, MenuIds.GARDEN_SETTINGS, MenuIds.GENERAL_SETTINGS, MenuIds.PROFILE_SETTINGS, MenuIds.SCHEDULE_SETTINGS,
			MenuIds.RAIN_SENSOR_SETTINGS, MenuIds.RAIN_SENSOR_ON_SETTINGS, MenuIds.RAIN_SENSOR_DELAY_SETTINGS, MenuIds.RAIN_SENSOR_OFF_SETTINGS, MenuIds.CHARGE_SETTINGS,
			MenuIds.GSM_SETTINGS, MenuIds.LANG_SETTINGS, MenuIds.DATETIME_SETTINGS, MenuIds.UNITS_SETTINGS, MenuIds.SOUND_SETTINGS, MenuIds.BLADEHEIGHT_SETTINGS})
	public @interface MenuIds {
		// This is the parent id of an item that has no parent. Every real menu id is 0 or greater.
		int NO_PARENT = -1;

		// ROOT is the top menu. Its children name it as their parent id.
		int ROOT = 0;

		int ROBOT_SETTINGS = 1;

		int GARDEN_SETTINGS = 2;

		int GENERAL_SETTINGS = 3;

		int PROFILE_SETTINGS = 4;

		int SCHEDULE_SETTINGS = 5;

		int RAIN_SENSOR_SETTINGS = 6;

		int RAIN_SENSOR_ON_SETTINGS = 7;

		int RAIN_SENSOR_DELAY_SETTINGS = 8;

		int RAIN_SENSOR_OFF_SETTINGS = 9;

		int CHARGE_SETTINGS = 10;

		int GSM_SETTINGS = 11;

		int LANG_SETTINGS = 12;

		int DATETIME_SETTINGS = 13;

		int UNITS_SETTINGS = 14;

		int SOUND_SETTINGS = 15;

		int BLADEHEIGHT_SETTINGS = 16;

	}

	void save();

	RobotCfg getRobotCfg();

	void setRobotCfg(RobotCfg robot);

	GenericConfig.Robot4000Generic getConfig();

	int getLanguage();

	void setLanguage(int langVal);

	boolean getDateFormat();

	void setDateFormat(boolean status);

	boolean getTimeFormat();

	void setTimeFormat(boolean status);

	boolean getUnits();

	void setUnits(boolean status);

	boolean getSound();

	void setSound(boolean status);

	int getBladeHeight();

	void setBladeHeight(int position);

	int getRainSensorDelay();

	void setRainSensor(int value);

	int getWireShift();

	void setWireShift(int value);

	int getBleMarker();

	void setBleMarker(int bleMarker);

	int getChargingOption();

	void setChargingOption(int chargingOption);

	int getWireDistance();

	void setWireDistance(int wireDistance);

	int getCycleCount();

	int getAreaCount();

	int getProfileCount();

	int getActiveProfile();

	/**
	 * This is the only accessor that needs a Context, so a profile can't be built without one.
	 */
	ProfileModel.ProfileSettingsModel getProfile(Context context);

	int getMaxAreaDimension();

	/**
	 * Replaces the whole list of secondary areas at once. getAreas returns the list whose items
	 * the area screens edit.
	 */
	void setAreas(List<SecondaryAreaViewModel> areas);

	List<SecondaryAreaViewModel> getAreas();

	WeekScheduleViewModel getSchedule();

	void setSchedule(WeekScheduleViewModel schedule);

}
