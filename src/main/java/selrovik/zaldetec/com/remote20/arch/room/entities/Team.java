package selrovik.zaldetec.com.remote20.arch.room.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A team of robots (table team); its robots carry its id in Mower.teamId.
 */
@Entity(tableName = "team")
public class Team {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    public String teamId;

    public String name;
}
