/*
 * Declares the Room database of the garage, with three DAOs and two migrations that bring a
 * version 1 or 2 file up to version 3. Dates are stored through TimeConverters. The migrations
 * take effect only where the code that builds the database adds them. Each must leave the tables
 * as the entities describe, or Room rejects the database when it opens.
 */
package selrovik.zaldetec.com.remote20.arch.room;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import selrovik.zaldetec.com.remote20.arch.room.dao.GarageDao;
import selrovik.zaldetec.com.remote20.arch.room.dao.TeamDao;
import selrovik.zaldetec.com.remote20.arch.room.dao.TeamWithMowersDao;
import selrovik.zaldetec.com.remote20.arch.room.entities.Fleet;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.room.entities.Team;

/**
 * The garage: robots, fleets and teams. Version 1 held the robots, version 2 added the fleets,
 * version 3 the teams (a team table, and the team id and leader flag of each robot).
 */
@Database(entities = {Mower.class, Fleet.class, Team.class}, version = 3, exportSchema = false)
@TypeConverters(TimeConverters.class)
public abstract class MowerDatabase extends RoomDatabase {

    public abstract GarageDao garageDao();

    public abstract TeamDao teamDao();

    public abstract TeamWithMowersDao teamWithMowersDao();

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Composite key: a row is one robot in one fleet, so the same robot can belong to
            // several fleets.
            database.execSQL("CREATE TABLE IF NOT EXISTS `fleet` (`fleet_id` INTEGER NOT NULL, `timestamp` INTEGER, `name` TEXT, `robot_id` TEXT NOT NULL, PRIMARY KEY(`fleet_id`, `robot_id`))");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `team` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
            // Existing robots get a null teamId, which means no team.
            database.execSQL("ALTER TABLE `garage` ADD COLUMN `teamId` TEXT");
            // A NOT NULL column added to a table with rows needs a default; 0 marks every existing
            // robot as not a leader.
            database.execSQL("ALTER TABLE `garage` ADD COLUMN `teamLeader` INTEGER NOT NULL DEFAULT 0");
        }
    };
}
