package selrovik.zaldetec.com.remote20.arch.room.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import java.util.Date;
import java.util.UUID;

/**
 * One robot of the garage (table garage).
 */
@Entity(tableName = "garage")
public class Mower {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "robot_id")
    public String robot_id;

    public Date timestamp;

    @ColumnInfo(name = "bluetooth_address")
    public String btAddress;

    @ColumnInfo(name = "board_serial")
    public String boardSerial;

    @ColumnInfo(name = "factory_serial")
    public String factorySerial;

    public String name;

    @ColumnInfo(name = "program_id")
    public int programId;

    public int revision;

    public String password;

    public int notifications;

    public int flags;

    /**
     * Id of the team the robot belongs to, null when it belongs to none.
     */
    public String teamId;

    /**
     * 1 when the robot leads its team.
     */
    public int teamLeader;

    @Embedded
    public ConnectInfo connectInfo;

    /**
     * A new robot with an id of its own, stamped now, with an IoT link that is not enabled.
     */
    public Mower() {
        robot_id = UUID.randomUUID().toString();
        timestamp = new Date();
        connectInfo = new ConnectInfo();
    }

    /**
     * True for the robots the app shows over Bluetooth first: every robot outside the 4000 series,
     * and the 4000-series robots without a display of their own.
     */
    public boolean hasRemoteDisplay() {
        return !ProgramID.contain(ProgramID.ROBOT4000_IDS, (byte) programId)
                || ProgramID.contain(ProgramID.ROBOT4000_NoDisplay_ids, (byte) programId);
    }

    /**
     * True for the robots that can show their display in the app.
     */
    public boolean supportRemoteDisplay() {
        return ProgramID.contain(ProgramID.ROBOT4000_IDS, (byte) programId);
    }
}
