package selrovik.zaldetec.com.remote20.arch.room.entities;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

/**
 * A team with the robots whose teamId is the team's id.
 */
public class TeamWithMowers {

    @Embedded
    public Team team;

    @Relation(parentColumn = "id", entityColumn = "teamId")
    public List<Mower> mowers;
}
