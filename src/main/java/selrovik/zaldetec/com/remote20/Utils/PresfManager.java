/*
 * A process-wide singleton over the default SharedPreferences. initialize must be called before
 * getInstance, which throws IllegalStateException otherwise. Some keys come from string resources
 * read once in the constructor, and the others are fixed constants. Every write goes through
 * apply, so reads see the new value at once while the disk write happens in the background. Two
 * static helpers keep a Mower entity's password and connect flag in step with the stored values.
 */
package selrovik.zaldetec.com.remote20.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;

public class PresfManager {
    /**
     * Set by the first initialize call. getInstance throws while it is null, and the two static
     * Mower helpers then do nothing.
     */
    private static PresfManager mInstance = null;
    private final SharedPreferences mPrefs;
    /**
     * These keys are read from string resources in the constructor, unlike the fixed constant
     * keys.
     */
    private final String AutoLoginKey;
    /**
     * These flags are read with a default of true, so each news, tutorial and safety-alert flag
     * counts as enabled until it is saved as false.
     */
    private static final String DEALERS = "_DEALERS_";
    private static final String FRIENDS = "_FRIENDS_";
    private static final String REGISTER_PRODUCT = "_REGISTER_PRODUCT_";
    private static final String GEO_FENCE = "_GEO_FENCE_";
    private static final String ROBOT_INFO = "_ROBOT_INFO_";
    private static final String SHOW_GEOFENCE_TUTORIAL = "_SHOW_GEOFENCE_TUTORIAL_";
    private static final String SHOW_SAFETY_ALERT = "_SHOW_SAFETY_ALERT_";
    private static final String LAST_UPDATE = "_LAST_UPDATE_";
    private static final String LAST_APP_UPDATE = "_LAST_APP_UPDATE_";
    private static final String APP_VERSION = "APP_VERSION";
    private static final String LAST_APP_VERSION = "_LAST_APP_VERSION_";
    private static final String TELIT_PHONE_ID = "TELIT_PHONE_ID";
    private final String ConnectEnableKey;
    private final String ConnectImeiKey;
    private final String PasswordKey;
    private final String ConnectClientKey;
    private final String SelectedRobotId;

    private PresfManager(Context cxt) {
        mPrefs   = PreferenceManager.getDefaultSharedPreferences(cxt);
        AutoLoginKey      = cxt.getString(R.string.pref_auto_password_key);
        ConnectEnableKey  = cxt.getString(R.string.pref_enable_connect);
        ConnectImeiKey    = cxt.getString(R.string.pref_connect_settings_key);
        PasswordKey       = cxt.getString(R.string.pref_robot_password_key);
        ConnectClientKey  = cxt.getString(R.string.pref_client_name);
        SelectedRobotId   = cxt.getString(R.string.pref_selected_robot);
    }

    /**
     * Only the first call builds the instance; later calls keep it whatever context they pass.
     */
    public static void initialize(Context cxt) {
        if (mInstance == null)
            mInstance = new PresfManager(cxt);
    }

    //Handling instance
    public static PresfManager getInstance() {
        if (mInstance == null)
            throw new IllegalStateException(PresfManager.class.getSimpleName() +
                    " is not initialized, call initialize() first!");

        return mInstance;
    }

    /**
     * Static shortcut to the same SharedPreferences. It throws just as getInstance does before
     * initialization.
     */
    public static SharedPreferences getDefaultPreference() {
        return PresfManager.getInstance().mPrefs;
    }

    //Handling Client name
    public void saveClientName(String name) {
        mPrefs.edit().putString(ConnectClientKey, name).apply();
    }

    /**
     * Returns "user" when no client name has been saved.
     */
    public String getUserName() {
        return mPrefs.getString(ConnectClientKey, "user");
    }

    //Handling modem enabling
    public void saveConnectEnabled(boolean value) {
        mPrefs.edit().putBoolean(ConnectEnableKey, value).apply();
    }

    public boolean getConnectEnabled() {
        // False until a value is saved.
        return mPrefs.getBoolean(ConnectEnableKey, false);
    }

    //Auto login
    public void saveAutoLogin(boolean value) {
        mPrefs.edit().putBoolean(AutoLoginKey, value).apply();
    }


    public boolean getAutoLogin() {
        return mPrefs.getBoolean(AutoLoginKey, false);
    }

    public void setPassword(String password) {
        mPrefs.edit().putString(PasswordKey, password).apply();
    }

    public String getPassword() {
        // Null when no password is stored. Passing null to setPassword removes the entry, since
        // SharedPreferences treats a null string as a removal.
        return mPrefs.getString(PasswordKey, null);
    }

    public void setSelectedRobot(String adress) {
        mPrefs.edit().putString(SelectedRobotId, adress).apply();
    }

    public String getSelectedRobot() {
        // Null until a robot is selected.
        return mPrefs.getString(SelectedRobotId, null);
    }



    /**
     * Copies the mower's password and connect flag into preferences. The flag is stored as true
     * only when the mower has it set and has a non-empty IMEI; for example, enabled with an IMEI
     * of "" stores false. mower and connectInfo must be non-null.
     */
    public static void updatePreferencesWithMower(Mower mower) {
        if (mInstance != null) {
            mInstance.setPassword(mower.password);

            boolean hasImei = (mower.connectInfo.imeiAddress != null &&
                    !mower.connectInfo.imeiAddress.isEmpty());
            mInstance.saveConnectEnabled(mower.connectInfo.enabled &&
                    hasImei);
        }
    }

    /**
     * Works in the other direction for the connect flag only; the password is not copied back.
     */
    public static void updateMowerWithPreferences(Mower mower) {
        if (mInstance != null) {
            mower.connectInfo.enabled = mInstance.getConnectEnabled();
        }
    }

    public boolean getDealerNews() {
        return mPrefs.getBoolean(DEALERS, true);
    }

    public void setDealerNews(boolean enabled) {
        mPrefs.edit().putBoolean(DEALERS, enabled).apply();
    }

    public boolean getFriendsNews() {
        return mPrefs.getBoolean(FRIENDS, true);
    }

    public void setFriendsNews(boolean enabled) {
        mPrefs.edit().putBoolean(FRIENDS, enabled).apply();
    }

    public boolean getRegisterRobotNews() {
        return mPrefs.getBoolean(REGISTER_PRODUCT, true);
    }

    public void setRegisterRobotNews(boolean enabled) {
        mPrefs.edit().putBoolean(REGISTER_PRODUCT, enabled).apply();
    }

    public boolean getGeoFenceNews() {
        return mPrefs.getBoolean(GEO_FENCE, true);
    }

    public void setGeoFenceNews(boolean enabled) {
        mPrefs.edit().putBoolean(GEO_FENCE, enabled).apply();
    }

    public boolean getRobotInfoNews() {
        return mPrefs.getBoolean(ROBOT_INFO, true);
    }

    public void setRobotInfoNews(boolean enabled) {
        mPrefs.edit().putBoolean(ROBOT_INFO, enabled).apply();
    }

    /**
     * 0 when no update time has ever been stored.
     */
    public long getLastUpdateDatetime() {
        return mPrefs.getLong(LAST_UPDATE, 0);
    }

    public void setLastUpdateDate(long date) {
        mPrefs.edit().putLong(LAST_UPDATE, date).apply();
    }

    public long getLastAppUpdateDatetime() {
        return mPrefs.getLong(LAST_APP_UPDATE, 0);
    }

    public void setLastAppUpdateDatetime(long date) {
        mPrefs.edit().putLong(LAST_APP_UPDATE, date).apply();
    }

    public boolean getShowGeoFenceTutorial() {
        return mPrefs.getBoolean(SHOW_GEOFENCE_TUTORIAL, true);
    }

    public void setShowGeoFenceTutorial(boolean show) {
        mPrefs.edit().putBoolean(SHOW_GEOFENCE_TUTORIAL, show).apply();
    }

    public boolean getShowSafetyAlert() {
        return mPrefs.getBoolean(SHOW_SAFETY_ALERT, true);
    }

    public void setShowSafetyAlert(boolean show) {
        mPrefs.edit().putBoolean(SHOW_SAFETY_ALERT, show).apply();
    }

    /**
     * 0 when no version has ever been stored.
     */
    public int getLastAppVersion() {
        return mPrefs.getInt(LAST_APP_VERSION, 0);
    }

    public void setLastAppVersion(int version) {
        mPrefs.edit().putInt(LAST_APP_VERSION, version).apply();
    }

    public String getTelitPhoneId() {
        // Hyphens are removed on read, not on write, so a stored 12-34 comes back as 1234. A
        // missing value gives an empty string.
        return mPrefs.getString(TELIT_PHONE_ID, "").replace("-", "");
    }

    public void setTelitPhoneId(String telitPhoneId) {
        mPrefs.edit().putString(TELIT_PHONE_ID, telitPhoneId).apply();
    }
}
