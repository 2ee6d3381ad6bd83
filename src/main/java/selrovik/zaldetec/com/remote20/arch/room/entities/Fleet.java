/*
 * Room entity for the fleet table. Its primary key is the pair of fleet id and robot id, so one
 * fleet id can appear on one row per robot.
 */
package selrovik.zaldetec.com.remote20.arch.room.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.util.Date;

@Entity(tableName = "fleet", primaryKeys = {"fleet_id", "robot_id"})
public class Fleet {

    @ColumnInfo(name = "fleet_id")
    public int fleetId;

    public Date timestamp;

    public String name;
    // This column is part of the composite primary key, so it must not be null.
    @NonNull
    @ColumnInfo(name = "robot_id")
    public String robotId;

}
