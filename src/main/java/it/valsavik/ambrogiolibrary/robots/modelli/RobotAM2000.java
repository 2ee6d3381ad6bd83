package it.valsavik.ambrogiolibrary.robots.modelli;

import android.os.SystemClock;

import it.valsavik.ambrogiolibrary.KillableRunnable;
import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.database.Firmware_DAO;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000;
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000Compass3dProgrammer;
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000Dis3000Programmer;
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000EncMagDualProgrammer;
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000GsmProgrammer;
import it.valsavik.ambrogiolibrary.robots.programmers.Programmer;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Board;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Devices;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnResetBoardActionListener;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnUpdateListener;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.ServiceDateListener;

import java.util.ArrayList;

/**
 * A robot of the AM2000 family and of the boards before the AM4000 series (L200, L75, L30, DIY,
 * NCR, L50/L60): its main board answers the boot protocol on service 0x80 and its application the
 * remote service (0x83); the modules on its I2C bus (display, GSM, compass, magnetic encoders) are
 * reached through the main board's bridge. Detection reads what the main board runs; an update
 * writes the package's firmware to the main board, then to each module of the model the package
 * has an image for.
 */
public class RobotAM2000 extends BaseRobot<Am2000, Am2000Board> {
    private byte[] mTime = new byte[0];
    private byte[] mDate = new byte[0];

    public RobotAM2000(FirmwareManager firmwareManager, Client client, OnDetectListener listener) {
        super(firmwareManager, client, listener);
        setupProgrammers();
    }

    @Override
    public void setupProgrammers() {
        mMainProgrammer = new Am2000(mClient, mFirmwareManager, this);
        mDevicesProgrammers = new ArrayList<>();
    }

    @Override
    public byte[] getTime() {
        return mTime;
    }

    @Override
    public void setTime(byte[] time) {
        mTime = time;
    }

    @Override
    public byte[] getDate() {
        return mDate;
    }

    @Override
    public void setDate(byte[] date) {
        mDate = date;
    }

    public void addDeviceProgrammer(Programmer<?> programmer) {
        mDevicesProgrammers.add(programmer);
    }

    @Override
    public String getMotherboardType() {
        return Devices.AM2000BOARD;
    }

    /** The boot protocol reads no configuration: the remote service opens it to a paired phone. */
    @Override
    public void decodeConfig() {
    }

    /** Reads what the main board runs; false when it does not answer. */
    boolean detectMainBoard() {
        if (!mMainProgrammer.autodetect()) {
            return false;
        }
        mMotherboard = (Am2000Board) mMainProgrammer.getBoardData();
        addOrReplace(mMotherboard);
        return true;
    }

    /** Nothing is notified when the main board does not answer. */
    @Override
    protected KillableRunnable buildDetectRunnable() {
        return new KillableRunnable() {
            @Override
            public void run() {
                if (detectMainBoard() && !isInterrupted()) {
                    notifyDetectCompleted();
                }
            }
        };
    }

    /**
     * As the detection, then the link goes to the application's remote service, where the
     * commands that follow a fast detection (login, drive) go.
     */
    @Override
    protected KillableRunnable buildFastDetectRunnable() {
        return new KillableRunnable() {
            @Override
            public void run() {
                boolean detected = detectMainBoard();
                mClient.setService(ClientService.REMOTE_SERVICE);
                if (detected && !isInterrupted()) {
                    notifyDetectCompleted();
                }
            }
        };
    }

    /**
     * The main board first; the modules only once it took its firmware, each with the first image
     * the package has for it (none: nothing to do), then the main board is reset on its boot
     * service, as Robot4000 does, so that it leaves the bridge the modules were reached through
     * and its boot loader starts the application. A module that was not updated makes the update
     * complete with errors.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected KillableRunnable buildUpdateRunnable(final OnUpdateListener listener, final Firmware_DAO firmware, final int programId) {
        return new KillableRunnable() {
            @Override
            public void run() {
                mBoards.clear();
                boolean updated = !isInterrupted() && mMainProgrammer.updateWith(firmware);
                mMotherboard = (Am2000Board) mMainProgrammer.getBoardData();
                mBoards.add(mMotherboard);
                boolean allUpdated = true;
                for (int i = 0; updated && i < mDevicesProgrammers.size() && !isInterrupted(); i++) {
                    Programmer programmer = mDevicesProgrammers.get(i);
                    Dependencies[] images = firmware.getDeviceFirmware(programmer.getTargerDevice(), programId);
                    allUpdated &= programmer.updateWith(images != null ? images[0] : null);
                    mBoards.add(programmer.getBoardData());
                }
                if (updated) {
                    mMainProgrammer.setBootService();
                    mMainProgrammer.poll(10);
                    mMainProgrammer.reset(10);
                    SystemClock.sleep(6000);
                }
                if (isInterrupted() || !updated) {
                    listener.onUpdateFailed();
                } else if (allUpdated) {
                    listener.onUpdateCompleted(RobotAM2000.this);
                } else {
                    listener.onUpdateCompletedWithErrors(RobotAM2000.this);
                }
            }
        };
    }

    /** The boot protocol has no erase of the main board: the reset fails. */
    @Override
    protected KillableRunnable buildResetBoardRunnable(final OnResetBoardActionListener listener) {
        return new KillableRunnable() {
            @Override
            public void run() {
                listener.onResetFailed(RobotAM2000.this);
            }
        };
    }

    /** The PIN lives in the configuration the remote service keeps: no reset over the boot protocol. */
    @Override
    protected KillableRunnable buildResetPasswordRunnable(Client client, final OnResetBoardActionListener listener) {
        return new KillableRunnable() {
            @Override
            public void run() {
                listener.onResetFailed(RobotAM2000.this);
            }
        };
    }

    /** No service date is kept over the boot protocol. */
    @Override
    protected KillableRunnable buildServiceDateRunnable(int year, int month, int day, final ServiceDateListener listener) {
        return new KillableRunnable() {
            @Override
            public void run() {
                listener.onServiceDateFailed();
            }
        };
    }

    /** Builds an AM2000 robot with the programmers of the modules its model has (Robots). */
    public static class RobotAM2000Builder {
        private FirmwareManager firmwareManager;
        private Client client;
        private OnDetectListener listener;
        private int programId;

        private RobotAM2000Builder() {
        }

        public static RobotAM2000Builder builder() {
            return new RobotAM2000Builder();
        }

        public RobotAM2000Builder withFirmwareManager(FirmwareManager firmwareManager) {
            this.firmwareManager = firmwareManager;
            return this;
        }

        public RobotAM2000Builder withClient(Client client) {
            this.client = client;
            return this;
        }

        public RobotAM2000Builder withListener(OnDetectListener listener) {
            this.listener = listener;
            return this;
        }

        public RobotAM2000Builder withProgramId(int programId) {
            this.programId = programId;
            return this;
        }

        public RobotAM2000 build() {
            return setup(new RobotAM2000(firmwareManager, client, listener));
        }

        /**
         * Adds the programmers of the modules of programId's model, each on the robot's client;
         * a robot that has them already keeps its own.
         */
        public RobotAM2000 setup(RobotAM2000 robot) {
            if (!robot.mDevicesProgrammers.isEmpty()) {
                return robot;
            }
            Robots.RobotEnum model = Robots.RobotEnum.getRobot((byte) programId);
            if (model == null) {
                return robot;
            }
            Client c = robot.mClient;
            FirmwareManager fm = robot.mFirmwareManager;
            for (String device : model.getDevices()) {
                switch (device) {
                    case Devices.DIS3000:
                        robot.addDeviceProgrammer(new Am2000Dis3000Programmer(c, fm, robot));
                        break;
                    case Devices.GSM:
                        robot.addDeviceProgrammer(new Am2000GsmProgrammer(c, fm, robot));
                        break;
                    case Devices.COMPASS3D:
                        robot.addDeviceProgrammer(new Am2000Compass3dProgrammer(c, fm, robot));
                        break;
                    case Devices.MAGNETENCODER:
                        robot.addDeviceProgrammer(new Am2000EncMagDualProgrammer(c, fm, robot));
                        break;
                    default:
                        break;
                }
            }
            return robot;
        }
    }
}
