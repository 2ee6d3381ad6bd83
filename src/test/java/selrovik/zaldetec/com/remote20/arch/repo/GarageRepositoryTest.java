/*
 * Checks GarageRepository against a Room MowerDatabase held in memory, under Robolectric. The
 * first test adds, finds, renames and deletes robots. The second builds a team, reads it with its
 * mowers, then deletes it. The third opens a version 1 file on disk through both migrations.
 * openGarage makes the architecture task executor and the repository's executor run work on the
 * calling thread, so every write and LiveData refresh is done before the next assertion.
 * closeGarage closes the database and restores the default executor. PresfManager is set up again
 * for each test because findRobotByImei writes the selected robot into it.
 */
package selrovik.zaldetec.com.remote20.arch.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Date;
import java.util.List;

import selrovik.zaldetec.com.remote20.Utils.PresfManager;
import selrovik.zaldetec.com.remote20.arch.room.MowerDatabase;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.room.entities.Team;
import selrovik.zaldetec.com.remote20.arch.room.entities.TeamWithMowers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GarageRepositoryTest {
    private Application app;
    /**
     * Rebuilt in memory for every test and closed afterwards, so no robot or team carries over
     * from one test to the next.
     */
    private MowerDatabase db;
    private GarageRepository garage;

    @Before
    public void openGarage() {
        // LiveData and Room's invalidation run inline, so a read right after a write sees it
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            // Reporting the test thread as the main thread lets LiveData's observeForever and
            // setValue, which check the thread, run here.
            @Override public boolean isMainThread() { return true; }
        });
        app = ApplicationProvider.getApplicationContext();
        // Must happen before any repository call that selects a robot, since the selection is read
        // back through PresfManager.getInstance().
        PresfManager.initialize(app);
        // The test calls the synchronous DAO reads (getRobots, getRobot, getRobotByImei) on this
        // thread, which Room refuses unless main-thread queries are allowed.
        db = Room.inMemoryDatabaseBuilder(app, MowerDatabase.class).allowMainThreadQueries().build();
        // With an inline executor, any work the repository hands off has finished when the call
        // returns.
        garage = new GarageRepository(db.garageDao(), db.teamDao(), db.teamWithMowersDao(), new InlineExecutorService());
    }

    @After
    public void closeGarage() {
        db.close();
        // A null delegate puts back ArchTaskExecutor's default executor, so the inline one does
        // not leak into other test classes.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /**
     * Room's LiveData runs its query only once it has an active observer. This attaches an empty
     * observer, reads the value, which the inline executor has already filled in, and removes the
     * observer. It gives null when the query matched no row.
     */
    private static <T> T valueOf(LiveData<T> live) {
        Observer<T> observer = value -> { };
        live.observeForever(observer);
        T value = live.getValue();
        live.removeObserver(observer);
        return value;
    }

    /**
     * Writes straight into connectInfo, so a new Mower must already carry one. A null imei leaves
     * the connect module disabled.
     */
    private static Mower mower(String name, String btAddress, String imei, long time) {
        Mower mower = new Mower();
        mower.name = name;
        mower.btAddress = btAddress;
        mower.programId = 125;
        mower.timestamp = new Date(time);
        mower.connectInfo.imeiAddress = imei;
        mower.connectInfo.enabled = imei != null;
        return mower;
    }

    @Test
    public void addSelectRenameAndDeleteRobots() {
        // Timestamps of 1000 and 2000 ms are what put L400 ahead of L250 in getRobotList.
        Mower older = mower("L250", "AA:BB:CC:DD:EE:FF", null, 1000);
        Mower newer = mower("L400", "11:22:33:44:55:66", "356000000000001", 2000);
        garage.addRobot(older);
        // Both the single-robot add and the varargs add are exercised.
        garage.addRobots(newer);
        // every new robot gets an id of its own; the list is newest first
        assertTrue(!older.robot_id.equals(newer.robot_id));
        List<Mower> robots = valueOf(garage.getRobotList());
        assertEquals(2, robots.size());
        assertEquals("L400", robots.get(0).name);
        assertEquals("L250", valueOf(garage.getRobotByBtAddress("AA:BB:CC:DD:EE:FF")).name);
        assertEquals("356000000000001", valueOf(garage.findConnectInfo(newer.robot_id)).imeiAddress);
        assertTrue(valueOf(garage.findConnectInfo(newer.robot_id)).enabled);
        // The older robot has no IMEI and connect disabled, which invalidOrDisable must report as
        // true.
        assertTrue(valueOf(garage.findConnectInfo(older.robot_id)).invalidOrDisable());

        // the IoT cloud names a robot by its IMEI; the app then selects it
        assertEquals(newer.robot_id, garage.getRobotByImei("356000000000001").robot_id);
        // An IMEI that no robot has yields null rather than an exception.
        assertNull(garage.getRobotByImei("356000000000002"));
        // The return value is not used; what matters is the selection stored in PresfManager.
        garage.findRobotByImei("356000000000001");
        assertEquals(newer.robot_id, PresfManager.getInstance().getSelectedRobot());

        // This one LiveData stays observed across the rename and the delete, so Room's
        // invalidation must first push the new name and then null into it.
        LiveData<Mower> selected = garage.getRobotById(older.robot_id);
        selected.observeForever(value -> { });
        older.name = "Front lawn";
        garage.updateMower(older);
        assertEquals("Front lawn", selected.getValue().name);
        assertEquals("Front lawn", garage.getRobot(older.robot_id).name);

        garage.deleteRobots(older);
        assertNull(selected.getValue());
        assertEquals(1, garage.getRobots().size());
        // deleteRobots is called here with an id string, and above with a Mower.
        garage.deleteRobots(newer.robot_id);
        assertTrue(garage.getRobots().isEmpty());
    }

    @Test
    public void aTeamWithItsLeaderAndDeletingTheTeamFreesItsRobots() {
        Mower leader = mower("Leader", "AA:AA:AA:AA:AA:AA", "356000000000001", 1000);
        Mower member = mower("Member", "BB:BB:BB:BB:BB:BB", "356000000000002", 2000);
        garage.addRobots(leader, member);
        Team team = new Team();
        team.teamId = "t1";
        team.name = "North";
        garage.addTeam(team);
        // as TeamViewModel adds robots to a team
        leader.teamId = "t1";
        // teamLeader is an int flag: 1 marks the leader and members keep 0. The loop below finds
        // the leader by any non-zero value.
        leader.teamLeader = 1;
        member.teamId = "t1";
        garage.updateMower(leader);
        garage.updateMower(member);

        assertEquals("North", valueOf(garage.findTeamById("t1")).name);
        LiveData<List<TeamWithMowers>> teams = garage.loadTeams();
        // Kept observed so that teams.getValue() follows every later change to the teams and their
        // robots.
        teams.observeForever(value -> { });
        assertEquals(1, teams.getValue().size());
        TeamWithMowers north = teams.getValue().get(0);
        assertEquals(2, north.mowers.size());
        Mower found = null;
        for (Mower m : north.mowers) {
            if (m.teamLeader != 0) found = m;
        }
        assertEquals(leader.robot_id, found.robot_id);

        // Deleting the team must empty the observed list and also reset teamId to null and
        // teamLeader to 0 on each robot that was in it.
        garage.deleteTeam("t1");
        assertTrue(teams.getValue().isEmpty());
        assertNull(valueOf(garage.findTeamById("t1")));
        for (Mower m : garage.getRobots()) {
            assertNull(m.teamId);
            assertEquals(0, m.teamLeader);
        }

        // The same Team is added again to check that deleteTeams removes every team and detaches
        // the member in the same way.
        garage.addTeam(team);
        member.teamId = "t1";
        garage.updateMower(member);
        garage.deleteTeams();
        assertTrue(teams.getValue().isEmpty());
        assertNull(garage.getRobot(member.robot_id).teamId);
    }

    @Test
    public void aVersionOneGarageOpensWithItsRobots() {
        File path = app.getDatabasePath("garage-room");
        // mkdirs is needed because the databases directory may not exist yet in a fresh app
        // sandbox.
        path.getParentFile().mkdirs();
        // the garage as version 1 held it: robots only, no team columns, no fleet or team table
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL("CREATE TABLE garage (robot_id TEXT NOT NULL, timestamp INTEGER, bluetooth_address TEXT,"
                + " board_serial TEXT, factory_serial TEXT, name TEXT, program_id INTEGER NOT NULL, revision INTEGER NOT NULL,"
                + " password TEXT, notifications INTEGER NOT NULL, flags INTEGER NOT NULL, imei TEXT, connect_enabled INTEGER,"
                + " PRIMARY KEY(robot_id))");
        // Only name and the NOT NULL columns are filled, so every other column stays null, as an
        // old row may have it.
        old.execSQL("INSERT INTO garage (robot_id, name, program_id, revision, notifications, flags)"
                + " VALUES ('r1', 'Old robot', 125, 1, 0, 0)");
        // Version 1 makes Room run MIGRATION_1_2 and then MIGRATION_2_3 on open. With no migration
        // and no destructive fallback, Room would refuse to open the file.
        old.setVersion(1);
        old.close();

        MowerDatabase upgraded = Room.databaseBuilder(app, MowerDatabase.class, "garage-room")
                .addMigrations(MowerDatabase.MIGRATION_1_2, MowerDatabase.MIGRATION_2_3)
                .allowMainThreadQueries().build();
        // The first DAO call is what opens the database and runs the migrations.
        Mower robot = upgraded.garageDao().getRobot("r1");
        assertEquals("Old robot", robot.name);
        assertNull(robot.teamId);
        assertEquals(0, robot.teamLeader);
        Team team = new Team();
        team.teamId = "t1";
        // The insert proves the team table exists after migration. getTeams returns the team even
        // though no robot belongs to it.
        upgraded.teamDao().insert(team);
        assertEquals(1, upgraded.teamWithMowersDao().getTeams().size());
        upgraded.close();
    }
}
