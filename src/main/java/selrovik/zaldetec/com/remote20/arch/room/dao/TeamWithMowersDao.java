/*
 * @Transaction makes Room read the team rows and then each team's robots, matched by teamId, as
 * one consistent snapshot. getTeams blocks, while loadTeams runs again when the tables it reads
 * change.
 */
package selrovik.zaldetec.com.remote20.arch.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import selrovik.zaldetec.com.remote20.arch.room.entities.TeamWithMowers;

/**
 * Teams with their robots, read in one transaction.
 */
@Dao
public interface TeamWithMowersDao {

    @Transaction
    @Query("SELECT * FROM team")
    List<TeamWithMowers> getTeams();

    @Transaction
    @Query("SELECT * FROM team")
    LiveData<List<TeamWithMowers>> loadTeams();
}
