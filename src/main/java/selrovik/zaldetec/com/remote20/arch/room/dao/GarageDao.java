/*
 * Room generates the SQL behind each method. Inserts replace a row that has the same primary key,
 * and updates abort on a constraint conflict. The @Delete and @Update methods match rows by
 * primary key, so for a Mower only robot_id counts. A query that returns one object gives the
 * first matching row, or null when none matches.
 */
package selrovik.zaldetec.com.remote20.arch.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import selrovik.zaldetec.com.remote20.arch.room.entities.ConnectInfo;
import selrovik.zaldetec.com.remote20.arch.room.entities.Fleet;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;

/**
 * Robots of the garage (table garage) and their fleets (table fleet). The LiveData reads run again
 * whenever the garage changes; the other reads block and must not run on the main thread.
 */
@Dao
public interface GarageDao {

    /**
     * Conflicts are on robot_id, so a Mower built with the no-argument constructor has a fresh
     * UUID and is added rather than replacing anything.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMowers(List<Mower> mowers);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMowers(Mower... mowers);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFleets(List<Fleet> fleets);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFleets(Fleet... fleets);

    @Delete
    void deleteMowers(List<Mower> mowers);

    @Delete
    void deleteMowers(Mower... mowers);

    @Delete
    void deleteFleets(List<Fleet> fleets);

    @Delete
    void deleteFleets(Fleet... fleets);

    /**
     * ABORT rolls back this call's changes when a constraint fails; a Mower whose robot_id is not
     * in the table changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateMowers(List<Mower> mowers);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateMowers(Mower... mowers);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateFleets(List<Fleet> fleets);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateFleets(Fleet... fleets);

    /**
     * All robots, the newest first.
     */
    @Query("SELECT * FROM garage ORDER BY timestamp DESC")
    List<Mower> getRobots();

    @Query("SELECT * FROM garage ORDER BY timestamp DESC")
    LiveData<List<Mower>> loadMowers();

    /**
     * Room expands the array into one placeholder per id.
     */
    @Query("SELECT * FROM garage WHERE robot_id IN( :robotIds )")
    LiveData<List<Mower>> loadMowers(String... robotIds);

    @Query("SELECT * FROM garage WHERE robot_id = :id")
    LiveData<Mower> loadMower(String id);

    @Query("SELECT * FROM garage WHERE bluetooth_address = :address")
    LiveData<Mower> loadMowerWithBtAddress(String address);

    @Query("SELECT * FROM garage WHERE board_serial = :boardSerial")
    Mower loadMowerWithBoardSerial(String boardSerial);

    @Query("SELECT * FROM garage WHERE factory_serial = :serial")
    Mower loadMowerByFactorySerial(String serial);

    @Query("SELECT * FROM garage WHERE robot_id = :mowerId")
    Mower loadMowerById(String mowerId);

    /**
     * Only the two columns ConnectInfo maps are selected; Room matches them to its fields by
     * column name.
     */
    @Query("SELECT imei, connect_enabled FROM garage WHERE robot_id = :robotId")
    LiveData<ConnectInfo> loadConnectInfo(String robotId);

    @Query("SELECT imei, connect_enabled FROM garage WHERE robot_id IN( :robotId ) ")
    LiveData<List<ConnectInfo>> loadConnectInfo(String... robotId);

    @Query("SELECT imei, connect_enabled FROM garage")
    List<ConnectInfo> loadAllConnectInfo();

    @Query("SELECT * FROM garage WHERE robot_id = :robotId")
    Mower getRobot(String robotId);

    /**
     * With several IMEIs and several matching robots, which one is returned is not fixed, since
     * the query has no ORDER BY.
     */
    @Query("SELECT * FROM garage WHERE imei IN ( :imeiList )")
    Mower findMowerByImei(String... imeiList);

    @Query("SELECT * FROM garage WHERE imei = :imeiAddress")
    Mower findMowerByImei(String imeiAddress);

    /**
     * Deletes by id without loading the rows first.
     */
    @Query("DELETE FROM garage WHERE robot_id IN( :mowerId )")
    void deleteMower(String... mowerId);

    @Query("DELETE FROM fleet WHERE fleet_id IN( :fleetId )")
    void deleteFleets(String... fleetId);
}
