package selrovik.zaldetec.com.remote20.arch.repo;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Utils.PresfManager;
import selrovik.zaldetec.com.remote20.arch.room.dao.GarageDao;
import selrovik.zaldetec.com.remote20.arch.room.dao.TeamDao;
import selrovik.zaldetec.com.remote20.arch.room.dao.TeamWithMowersDao;
import selrovik.zaldetec.com.remote20.arch.room.entities.ConnectInfo;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.room.entities.Team;
import selrovik.zaldetec.com.remote20.arch.room.entities.TeamWithMowers;

/**
 * The garage: the robots the user added and their teams. LiveData reads come straight from the
 * database and follow its changes; every write runs on the io executor, one after the other in the
 * order they were asked for. The blocking reads must be called off the main thread.
 */
public class GarageRepository {

    private final GarageDao garageDao;
    private final TeamDao teamDao;
    private final TeamWithMowersDao teamWithMowersDao;
    private final ExecutorService io;

    public GarageRepository(GarageDao garageDao, TeamDao teamDao, TeamWithMowersDao teamWithMowersDao, ExecutorService io) {
        this.garageDao = garageDao;
        this.teamDao = teamDao;
        this.teamWithMowersDao = teamWithMowersDao;
        this.io = io;
    }

    /** All robots, the newest first. */
    public LiveData<List<Mower>> getRobotList() {
        return garageDao.loadMowers();
    }

    public LiveData<Mower> getRobotById(String robotId) {
        return garageDao.loadMower(robotId);
    }

    public LiveData<Mower> getRobotByBtAddress(String btAddress) {
        return garageDao.loadMowerWithBtAddress(btAddress);
    }

    public LiveData<ConnectInfo> findConnectInfo(String robotId) {
        return garageDao.loadConnectInfo(robotId);
    }

    /** Blocking. */
    public List<Mower> getRobots() {
        return garageDao.getRobots();
    }

    /** Blocking; null when no robot has this id. */
    public Mower getRobot(String robotId) {
        return garageDao.getRobot(robotId);
    }

    /** Blocking; null when no robot has this IMEI. */
    public Mower getRobotByImei(String imei) {
        return garageDao.findMowerByImei(imei);
    }

    /**
     * Makes the robot with this IMEI the selected one (PresfManager), on the io executor; nothing
     * changes when no robot has it.
     */
    public void findRobotByImei(String imei) {
        io.execute(() -> {
            Mower robot = garageDao.findMowerByImei(imei);
            if (robot != null) {
                PresfManager.getInstance().setSelectedRobot(robot.robot_id);
            }
        });
    }

    /** Adds the robot, or replaces the one with the same id. */
    public void addRobot(Mower mower) {
        io.execute(() -> garageDao.insertMowers(mower));
    }

    public void addRobots(Mower... mowers) {
        io.execute(() -> garageDao.insertMowers(mowers));
    }

    public void updateMower(Mower mower) {
        io.execute(() -> garageDao.updateMowers(mower));
    }

    public void deleteRobots(Mower... mowers) {
        io.execute(() -> garageDao.deleteMowers(mowers));
    }

    public void deleteRobots(String... robotIds) {
        io.execute(() -> garageDao.deleteMower(robotIds));
    }

    public LiveData<List<TeamWithMowers>> loadTeams() {
        return teamWithMowersDao.loadTeams();
    }

    public LiveData<Team> findTeamById(String teamId) {
        return teamDao.findTeamById(teamId);
    }

    public void addTeam(Team team) {
        io.execute(() -> teamDao.insert(team));
    }

    /** Deletes the team; its robots then belong to no team. */
    public void deleteTeam(String teamId) {
        io.execute(() -> teamDao.delete(teamId));
    }

    public void deleteTeams() {
        io.execute(teamDao::deleteAll);
    }
}
