/*
 * Names the columns of the garage and configuration tables and the action values a garage record
 * can carry. The contract, manager and provider build their SQL strings from these constants.
 */
package selrovik.zaldetec.com.remote20.database;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Interfaccia con i nomi delle colonne del garage database
 */


public interface IGarageDatabase extends IBaseDatabase {

    public static final String RECORD_ID = "record_id";
    public static final String TIMESTAMP = "timestamp";
    public static final String BTADDRESS = "bt_address";
    public static final String BOARD_SERIAL = "board_serial";
    public static final String FACTORY_SERIAL = "factory_serial";
    public static final String NAME = "name";
    public static final String PROGRAMID = "program_id";
    public static final String REVISION = "revision";
    public static final String ACTION = "action";
    /**
     * Interface fields are public static final even without modifiers. LOGIN's column is named
     * password.
     */
    static final String LOGIN = "password";
    static final String ROBOT_IMEI = "imei";
    static final String CONNECT_ENABLED = "connect_enabled";

    public static final String CONFIG_VERSION = "configuration_version";
    public static final String CONFIG_NAME = "configuration_name";
    public static final String CONFIG_VALUE = "configuration_value";


    /**
     * With source retention the annotation is discarded at compilation, but its constants can
     * still be used. ACTION_DELETED's value is the one GarageTable.NOT_DELETED filters out.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType {
        final String ACTION_CONNECTED = "connected";
        final String ACTION_CREATED = "created";
        final String ACTION_DELETED = "deleted";
        final String ACTION_UPDATED="updated";
        final String ACTION_SUBSTITUTED="substituted";
        final String ACTION_SETTINGS_CHANGED = "settings_changed";
    }
}
