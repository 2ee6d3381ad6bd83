package selrovik.zaldetec.com.remote20.arch.room.entities;

import androidx.room.ColumnInfo;

/**
 * IoT cloud link of one robot: the IMEI of its SIM module and whether the app talks to it over the
 * network. Embedded in the garage row as the columns imei and connect_enabled.
 */
public class ConnectInfo {

    @ColumnInfo(name = "imei")
    public String imeiAddress;

    @ColumnInfo(name = "connect_enabled")
    public boolean enabled;

    public ConnectInfo() {
    }

    /**
     * True unless the link is enabled and has an IMEI.
     */
    public boolean invalidOrDisable() {
        return !(enabled && imeiAddress != null && !imeiAddress.isEmpty());
    }
}
