/*
 * Drives an L60 mower over Bluetooth through an L60Controller and exposes robot status, security
 * lock and grass sensitivity as LiveData. One scheduled executor runs the shared task, either
 * every POLL_PERIOD while polling or every DRIVE_PERIOD while driving. disable() shuts the
 * executor down and posts IDLE before either mode starts. The button methods store a one-shot
 * command byte, and stickPercentage fills a ten-slot direction ring. Under this object's lock,
 * task sends the pending command, or the next ring slot when no command is waiting. Controller
 * queries run on btExecutor and post their results back.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel.l60

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import it.valsavik.ambrogiolibrary.Utils
import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.communication.protocol.l60.RemoteL60

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel
import selrovik.zaldetec.com.remote20.arch.viewmodel.RemoteController
import selrovik.zaldetec.com.remote20.bindingmodels.L60Status
import selrovik.zaldetec.com.remote20.bindingmodels.SetDatetimeModel
import selrovik.zaldetec.com.remote20.drive.StickLayout

class L60ViewModel(application: Application,
                   btExecutor: ExecutorService,
                   garageRepository: GarageRepository)
    : BaseMenuViewmodel<L60Controller>(application, btExecutor, garageRepository),
        RemoteController.Master, StickLayout.StickDelegate {

    /**
     * Pending one-shot command set by the button methods and consumed, then cleared, by task; read
     * and written only under this object's lock.
     */
    internal var mCommand: Byte? = null
    /**
     * Next slot of mDirections that task sends; cycles 0 to DIRECTIONS_COUNT - 1.
     */
    internal var mDirectionsIndex: Int = 0

    internal var scheduler: ScheduledExecutorService? = null
    internal var mRobotStatus: MutableLiveData<L60Status> = MutableLiveData()
    internal var securityLockStatus: MutableLiveData<Boolean> = MutableLiveData()
    internal var grassSensitivity: MutableLiveData<Int> = MutableLiveData()
    /**
     * Ring of turn values that task sends one per tick while no command is pending.
     */
    internal val mDirections: ByteArray = ByteArray(DIRECTIONS_COUNT)

    val robotStatus: LiveData<L60Status>
        get() = mRobotStatus

    fun getSecurityLockStatus(): LiveData<Boolean> = securityLockStatus

    val maxGrassSensitivity: Int
        get() = mController.grassSensibilityMax()

    val minGrassSensitivity: Int
        get() = mController.grassSensibilityMin()

    val stepGrassSensitivity: Int
        get() = mController.grassSensibilityStep()

    fun getGrassSensitivity(): LiveData<Int> = grassSensitivity

    val controller: L60Controller
        get() = mController


    override fun initController() {
        mController = L60Controller(mClient?.communicationChannel, 0, 3, this, 0)
    }

    fun hasSecurityLock(): Boolean = true


    override fun connectWith(btAddress: String) {
        disconnectClient()
        // Connects to the address stored on the current liveMower value and returns without
        // connecting when it is null; an existing client is reused rather than rebuilt.
        liveMower.value?.let { mower ->
            if (mower.btAddress == null)
                return@let
            if (mClient == null) {
                mClient = BtClient(getApplication(), mower.btAddress, null)
            }
            mClient.addConnectionListener(this)
            mClient.connect()
        }

    }

    fun setRobotId(robotId: String) {
        this@L60ViewModel.robotId.value = robotId
    }

    override fun onCommandSuccess() {
    }

    override fun onCommandError() {
    }

    override fun onDateInvalid() {
        val datetime = SetDatetimeModel(null)
        // Sets the robot date from a freshly built SetDatetimeModel, then resumes polling.
        mController.setDate(datetime.date)
        startPolling()
    }

    override fun readConfiguration() {
        // do nothing
    }

    override fun writeConfiguration() {
        // do nothing
    }

    public override fun onRobotStatus(data: ByteArray?) {
        try {
            val status = RemoteL60.Status()
            // Decoding errors are only printed, so a malformed frame leaves the previous status in
            // robotStatus.
            status.decode(data)
            mRobotStatus.postValue(L60Status(status))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun startPolling() {
        // Stops any running scheduler first, so polling and driving never run their own executors
        // at the same time.
        disable()
        postStatus(Status.POLLING)
        scheduler = Executors.newSingleThreadScheduledExecutor()
        scheduler?.scheduleAtFixedRate(task, 0L, POLL_PERIOD, TimeUnit.MILLISECONDS)
    }

    override fun stopPolling() {
        disable()
        disconnect()
    }

    fun startRobot(workMode: Int, delayTime: Int, duration: Int) {
        btExecutor.submit(Runnable {
            mController.onStart(workMode, delayTime, duration)
        })
    }


    fun checkSecurityLockStatus() {
        btExecutor.execute({
            securityLockStatus.postValue(mController.isLockSecurityEnabled())
        })
    }

    fun checkGrassSensorStatus() {
        btExecutor.execute({
            val sensitivity = mController.getGrassSensibility()
            grassSensitivity.postValue(sensitivity)
        })
    }

    companion object {

        const val DIRECTIONS_COUNT = 10

        const val DRIVE_PERIOD: Long = 100L
        const val POLL_PERIOD = 1000L
    }

    fun disable() {
        // shutdown lets an already running task finish but schedules no further runs.
        if (scheduler != null) scheduler!!.shutdown()
        scheduler = null
        postStatus(Status.IDLE)
    }

    fun isReady(): Boolean {
        return mStatus.value == Status.READY
    }

    override fun stickDirection(direction: Char) {
    }

    override fun stickPercentage(power: Float) {
        // Locks on this, the same lock task uses, so task never reads the ring while it is half
        // rewritten.
        synchronized(this) {
            // Straight by default; every step-th slot turns right (positive power) or left (negative power)
            for (i in 0..9) mDirections[i] = 45
            var index = 0f
            try {
                // Worked example: power 0.25 gives div 2.5 and 10 / div = 4; with index 4, slots
                // 0, 4 and 8 get the turn value. Power 0 leaves div 0, so index stays 0 and every
                // slot stays straight.
                val div = Math.abs(power / 0.1f)
                if (div != 0.0f) index = Utils.range(10 / div, 0f, 5f)
            } catch (e: ArithmeticException) {
                e.printStackTrace()
            }
            // A zero index means no turn, so the ring keeps only the straight values just written.
            if (index == 0.0f) return
            val first = index.toInt()
            if (power > 0) {
                for (i in 0..9 step first) mDirections[i] = 82
            } else if (power < 0.0f) {
                for (i in 0..9 step first) mDirections[i] = 76
            }
        }
    }

    fun enableDrive() {
        disable()
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor()
            // Sends one ring slot or pending command every 100 ms, so a full ring of ten slots
            // takes one second.
            scheduler?.scheduleAtFixedRate(task, 100, DRIVE_PERIOD, TimeUnit.MILLISECONDS)
        }
    }

    @Synchronized fun spiral() {
        mCommand = 83.toByte()
    }

    @Synchronized fun gotoCharge() {
        mCommand = 67.toByte()
    }

    @Synchronized fun gotoWork() {
        mCommand = 80.toByte()
    }

    @Synchronized fun changeDirection() {
        mCommand = 73.toByte()
    }

    override fun onLoginFailed() {

    }

    class Factory(internal val garageRepository: GarageRepository,
                  internal val btExecutor: ExecutorService,
                  internal val application: Application)
        : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Builds an L60ViewModel only for that exact class and leaves every other class to
            // NewInstanceFactory.
            val model: ViewModel = if (modelClass.canonicalName == L60ViewModel::class.java.canonicalName) {
                L60ViewModel(application, btExecutor, garageRepository)
            } else {
                super.create(modelClass)
            }
            return model as T
        }
    }

}
