/*
 * Drives a robot over a Client connection once it has been detected and logged in. The constructor
 * builds a robot for the mower's program id. detect() runs that robot's fast-detect runnable on a
 * new thread, and subclasses answer the detection result by logging in. Once authenticated,
 * enable() fills a ring of ten direction slots and starts a "Joystick" HandlerThread; every 100 ms
 * it sends either a queued one-shot command or the next slot's turn value to mDriveImpl. Joystick
 * input rewrites the slots under the instance lock. Presenter callbacks raised while no presenter
 * is attached are kept as one pending action, each newer one replacing the last, and replayed on
 * attach.
 */
package selrovik.zaldetec.com.remote20.drive;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import it.valsavik.ambrogiolibrary.KillableRunnable;
import it.valsavik.ambrogiolibrary.Utils;
import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.robots.RobotFactoryHelper;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class DriveClientBase<T extends DriveProtocolImpl> implements DriveClientInterface, OnDetectListener, StickLayout.StickDelegate {

    /**
     * Delay in milliseconds between two sends of the timer task, used for the first post and for
     * each repost.
     */
    static final int PERIOD = 100;
    /**
     * Each tick consumes one slot, so a full pass over the ring takes 10 × 100 = 1000 ms.
     */
    static final int DIRECTIONS_COUNT = 10; //the update will be sent every 100ms or 1 orders as little, then the orders I'll need 100ms are 10.
    /**
     * Ring of '-', 'R' and 'L' chars read one per tick by sendTask; rewritten by enable() and
     * stickPercentage().
     */
    byte[] mDirections;
    int mDirectionsIndex = 0;
    MowerBindingModel mMower;
    Client mClient;
    T mDriveImpl;
    DriveViewPresenter mView;
    BaseRobot mRobot;
    GarageRepository garageRepository;
    protected boolean mAuthenticated = false;
    private int mPower;
    private float mDegrees;
    private Handler mHandler;
    private HandlerThread mHandlerThread;
    /**
     * One-shot command queued by sendCommand and taken and cleared by the next tick; null means
     * nothing is queued, and a second call before a tick overwrites the first.
     */
    private Byte mCommand;
    /**
     * Holds only the latest presenter notification raised while no view was attached.
     */
    private Runnable mPendingAction;
    private KillableRunnable mRunnable;

    DriveClientBase(MowerBindingModel mMower, Client client, GarageRepository garageRepository) {
        this.mMower = mMower;
        this.mClient = client;
        this.garageRepository = garageRepository;
        // The program id is narrowed to a byte; this instance is passed as the detect listener, so
        // onDetectCompleted and the other detect callbacks arrive here.
        mRobot = RobotFactoryHelper.create((byte) mMower.getProgramId(), mClient, this, null, null);
        mDirections = new byte[DIRECTIONS_COUNT];
    }

    @Override
    public void destroy() {
        // Drops the view, the pending action and the detect worker; the send timer keeps running
        // until disable() stops it.
        mView = null;
        if(mPendingAction!=null) {
            mPendingAction = null;
        }
        if (mRunnable!=null){
            mRunnable.interrupt();
            mRunnable=null;
        }
    }

    public void attachViewPresenter(DriveViewPresenter view) {
        this.mView = view;
        // The pending action is cleared before it runs so it is delivered once; its lambda reads
        // mView, which is non-null at this point.
        if (view != null && mPendingAction != null) {
            Runnable action = mPendingAction;
            mPendingAction = null;
            action.run();
        }
    }

    public void detachViewPresenter() {
        this.mView = null;
    }

    @Override
    public void onDetectBoardStart(BaseBoard board) {

    }

    @Override
    public void onDetectUnsupportedBoard() {

    }

    @Override
    public boolean hasSpiral() {
        return true;
    }

    @Override
    public void enable() {
        // initialize direction array to do nothing (the joystick is centered)
        if(mAuthenticated) {
            mClient.timeout = 0.5;
            for (int i = 0; i < DIRECTIONS_COUNT; i++) {
                mDirections[i] = '-';
            }
            startSendTimer();
        }
    }

    @Override
    public void disable() {
        // Switches the client back to the boot service and stops the periodic sends.
        mClient.setService(ClientService.BOOT_SERVICE);
        stopSendTimer();
    }

    protected final void notifyRobotNeedsAuth() {
        if (mView != null) {
            mView.onRobotNeedsAuth();
        } else {
            // - the view is null, so we save the action
            mPendingAction = () -> mView.onRobotNeedsAuth();
        }
    }

    protected final void notifyApplicationUpdateNeeded() {
        if (mView != null) {
            mView.onApplicationUpdateNeeded();
        } else {
            // - the view is null, so we save the action
            mPendingAction = () -> mView.onApplicationUpdateNeeded();
        }
    }

    protected final void onRobotBtMismatch() {
        if (mView != null) {
            mView.onRobotBtMismatch(mMower);
        } else {
            // - the view is null, so we save the action
            mPendingAction = () -> mView.onRobotBtMismatch(mMower);
        }
    }

    protected final void onRobotNoReply() {
        if (mView != null) {
            mView.onRobotNoReply();
        } else {
            // - the view is null, so we save the action
            mPendingAction = () -> mView.onRobotNoReply();
        }
    }

    @Override
    public void onDetectError(int result) {

    }

    protected final void onRobotReadyToBeDriven() {
        if (mView != null) {
            mView.onRobotReadyToBeDriven();
        } else {
            // - the view is null, so we save the action
            mPendingAction = () -> mView.onRobotReadyToBeDriven();
        }
    }

    public void detect() {
        // Stores the robot's detect runnable so destroy() can interrupt it; the detect listener
        // methods receive its result.
        mRunnable = mRobot.fastDetectRunnable();
        execute();
    }

    public void execute() {
        startWorker();
    }

    /**
     * Needs detect() to have set mRunnable first, else it throws; each call starts a new thread on
     * the same runnable.
     */
    protected void startWorker() {
        if(mRunnable!=null){
            Thread t = new Thread(mRunnable);
            t.start();
        }else{
            throw new NullPointerException("Runnable cannot be null");
        }
    }

    synchronized void stopSendTimer() {
        // Quits the looper and clears all queued callbacks; setting mHandler to null also stops a
        // task that is already running from posting itself again.
        if (mHandler != null) {
            mHandlerThread.quit();
            mHandler.removeCallbacks(null);
            mHandler.removeCallbacksAndMessages(null);
            mHandlerThread = null;
            mHandler = null;
        }
    }

    synchronized void startSendTimer() {
        // Stops any earlier timer first so only one handler thread sends at a time.
        stopSendTimer();
        // Start a new thread for the control timer
        mHandlerThread = new HandlerThread("Joystick");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        // The first send happens one period after start, and sendTask then posts itself again.
        mHandler.postDelayed(sendTask, PERIOD);
    }

    synchronized void sendCommand(char command) {
        mCommand = (byte) (command & 0xFF);
    }

    private final Runnable sendTask = new Runnable() {
        public void run() {
            Byte command;
            // Take and clear under the lock so each command set by sendCommand is sent exactly
            // once.
            synchronized (DriveClientBase.this) {
                command = mCommand;
                mCommand = null;
            }
            // A queued command takes the whole tick, so no turn is sent and the direction slot is
            // not consumed on that tick.
            if (command != null) {
                mDriveImpl.command((char) (byte) command);
            } else {
                //Check if we need to turn
                byte dir;
                synchronized (DriveClientBase.this) {
                    // Reads the current slot and advances the index; the modulo below wraps it
                    // from 10 back to 0.
                    dir = mDirections[mDirectionsIndex++];
                }
                mDirectionsIndex %= DIRECTIONS_COUNT;
                // 'R' sends turn(1), 'L' sends turn(-1) and '-' sends turn(0), so every tick
                // without a command sends a turn value.
                if (dir == 'R') {
                    mDriveImpl.turn(1);
                } else if (dir == 'L') {
                    mDriveImpl.turn(-1);
                } else {
                    mDriveImpl.turn(0);
                }
            }


            // Reads mHandler into a local because stopSendTimer may set it to null from another
            // thread between the check and the post.
            Handler handler = mHandler;
            if (handler != null)
                handler.postDelayed(sendTask, PERIOD);
        }
    };


    @Override
    public void stickDirection(char dir) {
    }

    @Override
    public synchronized void stickPercentage(final float power) {
        // reset all directions to '-'
        for (int j = 0; j < DIRECTIONS_COUNT; j++) {
            mDirections[j] = '-';
        }
        //Check how many angles we should spend to rotare
        int rotations = (int) Math.abs(power / 0.1);
        int delay = 0;
        try {
            if (rotations != 0) {
                delay = (int) Utils.range(DIRECTIONS_COUNT / rotations, 0f, 5f);
            }
        } catch (ArithmeticException e) {
            e.printStackTrace();
        }
        // A step of 0 leaves all slots '-' and also keeps the loops below from never advancing i.
        if (delay == 0) return;

        int i = 0;
        if (power > 0) {
            for (; i < DIRECTIONS_COUNT; i += delay) {
                mDirections[i] = 'R';
            }
        } else if (power < 0) {
            for (; i < DIRECTIONS_COUNT; i += delay) {
                mDirections[i] = 'L';
            }
        }
    }

    /**
     * Callbacks the client raises on the attached screen, either directly or later through the
     * pending action.
     */
    interface DriveViewPresenter {

        Context getContext();

        void onRobotNeedsAuth();

        void onRobotBtMismatch(MowerBindingModel mower);

        void onRobotNoReply();

        void onRobotReadyToBeDriven();

        void onApplicationUpdateNeeded();
    }
}
