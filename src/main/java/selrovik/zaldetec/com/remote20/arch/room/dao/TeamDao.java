/*
 * Keeps the garage consistent with the team table. Each delete first clears teamId and teamLeader
 * on the robots of the team or teams and then removes the team rows. Both steps run in one
 * transaction, so if either fails neither is kept and no robot points at a missing team.
 */
package selrovik.zaldetec.com.remote20.arch.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import selrovik.zaldetec.com.remote20.arch.room.entities.Team;

/**
 * Teams (table team). Deleting a team frees its robots: they belong to no team and lead none.
 */
@Dao
public abstract class TeamDao {

    /**
     * REPLACE swaps in the new row for a team with the same id; its robots keep their teamId,
     * since only the team table changes.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(Team team);

    @Query("SELECT * FROM team WHERE id = :id")
    public abstract LiveData<Team> findTeamById(String id);

    @Transaction
    public void delete(String id) {
        releaseMowers(id);
        deleteTeam(id);
    }

    @Transaction
    public void deleteAll() {
        releaseAllMowers();
        deleteAllTeams();
    }

    @Query("UPDATE garage SET teamId = NULL, teamLeader = 0 WHERE teamId = :id")
    abstract void releaseMowers(String id);

    /**
     * IS NOT NULL limits the update to robots that are in a team.
     */
    @Query("UPDATE garage SET teamId = NULL, teamLeader = 0 WHERE teamId IS NOT NULL")
    abstract void releaseAllMowers();

    @Query("DELETE FROM team WHERE id = :id")
    abstract void deleteTeam(String id);

    @Query("DELETE FROM team")
    abstract void deleteAllTeams();
}
