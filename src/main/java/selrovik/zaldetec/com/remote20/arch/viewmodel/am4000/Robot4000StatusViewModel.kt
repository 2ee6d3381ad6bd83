/*
 * Connects to a robot over Bluetooth and exposes its state, command results and nearby tags as
 * LiveData for the UI. Robot commands run on btExecutor through mController, and each result
 * reaches mCommandStatus as PROCESSING, then SUCCESS or FAIL. Protocol notifications arrive
 * through onNewNotification and update the Robot4000Status object held in mRobotStatus. The
 * expected order is connectWith, then initController, then detect, which subscribes to
 * notifications, then logged, which leads to readConfiguration posting READY. Downloaded tag
 * records are merged with the tags stored in amicoRepository and published through friends.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel.am4000

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.zaldetec.valdalor.amicobletag.database.AmicoRepository
import com.zaldetec.valdalor.amicobletag.database.Tag
import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.communication.protocol.NotificationRepository
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.Syslog
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v3.Backend
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v4.Backend as BackendV4
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel
import selrovik.zaldetec.com.remote20.arch.viewmodel.RemoteController
import selrovik.zaldetec.com.remote20.bindingmodels.Robot4000DeviceStatus
import selrovik.zaldetec.com.remote20.bindingmodels.Robot4000Info
import selrovik.zaldetec.com.remote20.bindingmodels.Robot4000Status
import selrovik.zaldetec.com.remote20.bindingmodels.SetDatetimeModel

/**
 * amicoRepository may be null, and tag handling then works only with tags found in the downloaded
 * records.
 */
open class Robot4000StatusViewModel(application: Application,
                               btExecutor: ExecutorService,
                               garageRepository: GarageRepository,
                               val amicoRepository: AmicoRepository?):
    BaseMenuViewmodel<Controller>(application, btExecutor, garageRepository),
    RemoteController.Robot4000Master,
    NotificationRepository.NotificationListener,
    SyslogController.OnSyslogController {

    /**
     * NONE is the idle state, set at start and by the reset methods; PROCESSING marks a command in
     * flight until SUCCESS or FAIL is posted.
     */
    enum class CommandResult {
        NONE,
        PROCESSING,
        SUCCESS,
        FAIL }

    /**
     * The Robot4000Status object is mostly updated in place, so observers see a change only when
     * the value is set or posted again.
     */
    internal val mRobotStatus = MutableLiveData<Robot4000Status>()
    internal val mDeviceStatus = MutableLiveData<Robot4000DeviceStatus>()
    internal val mCommandStatus = MutableLiveData<CommandResult>()
    internal val mFriends = MutableLiveData<List<Tag>>()

    /**
     * These direct value assignments need the main thread, so the view model must be built there.
     */
    init {
        mRobotStatus.value = Robot4000Status(application)
        mDeviceStatus.value = null
        mCommandStatus.value = CommandResult.NONE
        mFriends.value = null
    }

    val robotStatus: LiveData<Robot4000Status> get() {
        return mRobotStatus
    }

    val commandStatus: LiveData<CommandResult> get() {
        return mCommandStatus
    }

    /**
     * Disconnects first, then puts every LiveData back to its starting value so a later connection
     * starts fresh.
     */
    override fun stopPolling() {
        disconnect()

        mCommandStatus.value = CommandResult.NONE
        mRobotStatus.value = Robot4000Status(getApplication())
        mDeviceStatus.value = null
    }

    /**
     * isReady is read only for its side effect, and READY is posted from the Bluetooth thread.
     */
    override fun readConfiguration() {
        btExecutor.submit {
            mController.isReady
            postStatus(Status.READY)
        }
    }

    override fun writeConfiguration() {
        TODO("not implemented")
    }

    /**
     * With no controller this returns an empty array rather than null.
     */
    fun getDevices(): Array<DeviceInfo> {
        return mController?.getDevices() ?: arrayOf()
    }

    /**
     * A missing controller or version counts as -1: version 2 gives false, version 3 or higher
     * gives true.
     */
    override fun isRemoteDisplaySupported(): Boolean {
        return (mController?.mProtocolVersion ?: -1) >= 3
    }

    override fun isAutomodeSupported(): Boolean {
        // auto mode is unavailable when bit 0 of the config flags is set
        return mController.getRobotCfg()?.let { (it.configFlags.toInt() and 1) != 1 } ?: false
    }

    val automode: Boolean get() {
        return mController.getAutoMode()
    }

    /**
     * The datetime check runs only for protocol version 3 and up, before readConfiguration posts
     * READY.
     */
    override fun logged() {
        if(isRemoteDisplaySupported()) {
            checkInvalidDatetime()
        }

        readConfiguration()
    }

    fun checkInvalidDatetime() {
        try {
            liveMower.value?.let {
                // A datetime of 0 counts as unset, and the robot is then given the phone's time.
                // A new SetDatetimeModel would reset the calendar all models share, and with it
                // the date the user picked on the date/time screen, which logs in through here.
                if (mController.getDateTime() == 0) {
                    mController.setDatetime(it.password, System.currentTimeMillis())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The date comes from a new SetDatetimeModel built with an empty string, and it is sent on the
     * Bluetooth thread only if a mower is selected.
     */
    override fun onDateInvalid() {
        val newDate = SetDatetimeModel("")
        liveMower.value?.let {
            btExecutor.submit {
                mController.setDatetime(it.password, newDate.calendarDate)
            }
        }
    }

    fun setRobotId(robotId: String) {
        this.robotId.value = robotId
    }

    /**
     * Both protocol families are handled the same way, but only the v4 branches can change the
     * connection status.
     */
    override fun onNewNotification(notification: ProtocolObj.ProtocolNotification?) {
        when (notification) {
            is Backend.State -> {
                mRobotStatus.value?.updateState(notification)
            }
            is BackendV4.State -> {
                mRobotStatus.value?.updateState(notification)
                // A state argument of 7 sets SHUTDOWN and drops the connection.
                if(notification.stateArg.toByte() == 7.toByte()) {
                    postStatus(Status.SHUTDOWN)
                    disconnectClient()
                }
                // This posts the same object again so that observers see the in-place update.
                mRobotStatus.postValue(mRobotStatus.value)
            }
            is Backend.Message -> {
                mRobotStatus.value?.updateMessage(notification)
            }
            is BackendV4.Message -> {
                mRobotStatus.value?.updateMessage(notification)

                // A message argument of 13 sets LOGIN_REQUIRED_FOR_POWER_OFF.
                if(notification.messageArg.toByte() == 13.toByte())
                    postStatus(Status.LOGIN_REQUIRED_FOR_POWER_OFF)
            }
            is Backend.Fail -> {
                mRobotStatus.value?.updateFail(notification)
            }
            is BackendV4.Fail -> {
                mRobotStatus.value?.updateFail(notification)
            }
            is BackendV4.LastFail -> mRobotStatus.value?.lastFail(notification)
            is Backend.Info -> {
                mRobotStatus.value?.updateInfo(notification)
                // Each Info notification creates a new device status from its dbm and flags
                // values.
                mDeviceStatus.postValue(Robot4000DeviceStatus(notification.dbmArg.toInt(),
                    notification.flagsArg.toInt()))
            }
            is BackendV4.Info -> {
                mRobotStatus.value?.updateInfo(notification)
                mDeviceStatus.postValue(Robot4000DeviceStatus(notification.dbmArg.toInt(),
                    notification.flagsArg.toInt()))
            }
        }
    }

    override fun connectWith(btAddress: String) {
        // A client that exists and is already connected or connecting is left as it is; otherwise
        // the existing client is reused or a new one is made.
        if(mClient == null || !mClient.isConnectedOrConnecting) {
            mBtAddress = btAddress
            if(mClient == null) {
                mClient = BtClient(getApplication(), btAddress, null)
            }
            // The listener is registered before connect so that connection events reach this view
            // model.
            mClient.addConnectionListener(this)
            mClient.connect()
        }
    }

    override fun initController() {
        mController = Controller(mClient?.communicationChannel, 4, 4, this, 0)
    }

    override fun detect() {
        // Subscribing before super.detect puts this listener in place before detection goes on;
        // the subscription needs a communication channel.
        mClient.communicationChannel?.addSubscription(this, StatusNtfTable())
        super.detect()
    }

    override fun gotoCharge(dd: Int, hh: Int, mm: Int) {
        // Any negative argument means charge now, so (-1, 10, 0) calls chargeNow and ignores the
        // time.
        if (dd < 0 || hh < 0 || mm < 0) {
            btExecutor.submit { mController?.chargeNow() }
        } else {
            // chargeUntil takes hours and minutes first and days last, each narrowed to a byte.
            btExecutor.submit { mController.chargeUntil(hh.toByte(), mm.toByte(), dd.toByte()) }
        }
    }

    override fun gotoWork(area: Int, hh: Int, mm: Int) {
        // As in gotoCharge, any negative value starts work now; otherwise area is passed last to
        // workUntil.
        if (area < 0 || hh < 0 || mm < 0) {
            btExecutor.submit { mController.workNow() }
        } else {
            btExecutor.submit { mController.workUntil(hh.toByte(), mm.toByte(), area.toByte()) }
        }
    }

    override fun closedArea(hh: Int, mm: Int) {
        btExecutor.submit { mController.closedArea(hh, mm) }
    }

    fun turnOff(password: String) {
        // PROCESSING is set at once on the calling thread, and the final result is posted from the
        // Bluetooth thread.
        mCommandStatus.value = CommandResult.PROCESSING

        btExecutor.submit {
            // A failed login or a failed power-off both end in FAIL.
            val loggedIn = mController.login(password)

            if (loggedIn) {
                if(mController.offMower()) {
                    mCommandStatus.postValue(CommandResult.SUCCESS)
                } else {
                    mCommandStatus.postValue(CommandResult.FAIL)
                }
            } else {
                mCommandStatus.postValue(CommandResult.FAIL)
            }
        }
    }

    override fun onLoginFailed() {
    }

    override fun onCommandSuccess() {
    }

    override fun onCommandError() {
    }

    override fun spiral() {
        btExecutor.submit { mController.startWithSpiral() }
    }

    override fun setProfile(profile: Int) {
        btExecutor.submit { mController.setProfile(profile) }
    }

    override fun isGeofenceSupported(): Boolean {
        return (mController.mProtocolVersion ?: -1) >= 3
    }

    /**
     * Configured means the controller reports geofence data above 0; a missing controller gives
     * false.
     */
    val isGeoFenceConfigured: Boolean get() {
        return mController?.geoFenceData()?.let { it > 0 } ?: false
    }

    override fun onRobotStatus(bytes: ByteArray?) {
    }

    fun isReady(): Boolean {
        // This is true only when the status is READY, the value readConfiguration posts.
        return mStatus.value == Status.READY
    }

    override fun setGeofenceRadius(radius: Int) {
        btExecutor.submit {
            // With no controller nothing is posted, so mCommandStatus keeps its previous value.
            mController?.let { controller ->
                mCommandStatus.postValue(CommandResult.PROCESSING)

                val result = controller.setGeofence((radius))
                if (result) {
                    mCommandStatus.postValue(CommandResult.SUCCESS)
                } else {
                    mCommandStatus.postValue(CommandResult.FAIL)
                }
            }
        }
    }

    fun getInfo(): Robot4000Info? {
        // Throws if no mower is selected, because liveMower.value is asserted to be non-null.
        return mController?.getInfo(liveMower.value!!)
    }

    fun downloadAmicoInfo() {
        btExecutor.submit {
            mController?.let { controller ->
                mCommandStatus.postValue(CommandResult.PROCESSING)
                // The download finishes through onCompleted or onError, which post the final
                // command status.
                controller.downloadAmicoData(this)
            }
        }
    }

    fun resetAmicoInfo(){
        mFriends.value = null
        mCommandStatus.value = CommandResult.NONE
    }


    /**
     * Records are parsed and friends is posted before SUCCESS, so the tag list is set when
     * observers see SUCCESS.
     */
    override fun onCompleted(records: List<ProtocolObj.ProtocolNotification>) {
        parseAmicoRecords(records.toMutableList())
        mCommandStatus.postValue(CommandResult.SUCCESS)
    }

    override fun onError(message: String) {
        mCommandStatus.postValue(CommandResult.FAIL)
    }

    /**
     * Records are read in order, and each BleTag is stamped with the most recent Datetime record
     * before it.
     */
    fun parseAmicoRecords(records: MutableList<ProtocolObj.ProtocolNotification>?){
        val oldTags = amicoRepository?.loadFriend()
        val friends = ArrayList<Tag>()

        // Zero means no Datetime record has been read yet.
        var datetime = 0
        val resources = getApplication<Application>().resources
        records?.let {
            for(record in it) {
                when (record) {
                    is Syslog.BleTag -> {
                        val tag = record
                        println("AMICO-> ${toBtAddr(tag.btAddressArg)}")

                        // tags are only handled once a datetime record has been read
                        if(datetime != 0) {
                            val btAddr = toBtAddr(tag.btAddressArg)
                            // Coordinates are stored as degrees times 6000000, so a latitudeArg of
                            // 270000000 gives 45.0.
                            val loc = LatLng(tag.latitudeArg.toDouble()/6000000.0, tag.longitudeArg.toDouble()/6000000.0)

                            // A stored tag with this address is updated in place, its timestamp
                            // being datetime plus timestampArg divided by 1000, so 5000 adds 5,
                            // and it is put into friends or replaces the entry there.
                            if (oldTags?.firstOrNull { f -> f.btAddress == btAddr } != null) {
                                oldTags?.lastOrNull { f -> f.btAddress == btAddr }?.let { r ->
                                    r.loc = loc
                                    r.ts = datetime + tag.timestampArg / 1000
                                    r.batteryLevel = tag.batteryLevelAvg
                                    r.rssi = tag.rssiArg

                                    val f = friends.indexOfLast { f -> f.btAddress == btAddr }
                                    if (f == -1) {
                                        friends.add(r)
                                    } else {
                                        friends[f] = r
                                    }
                                }
                            } else {
                                // An unknown address seen earlier in the same download is updated
                                // rather than added twice.
                                if(friends.firstOrNull { f -> f.btAddress == btAddr } != null) {
                                    friends.lastOrNull() { f -> f.btAddress == btAddr }?.let { r ->
                                        r.loc = loc
                                        r.ts = datetime + tag.timestampArg / 1000
                                        r.batteryLevel = tag.batteryLevelAvg
                                        r.rssi = tag.rssiArg
                                    }
                                } else {
                                    // A new address gets the unknown name and drawable until it is
                                    // matched with a stored tag.
                                    friends.add(
                                        Tag(
                                            toBtAddr(tag.btAddressArg),
                                            resources.getString(R.string.unknown),
                                            datetime + tag.timestampArg / 1000,
                                            R.drawable.unknown,
                                            tag.batteryLevelAvg,
                                            tag.rssiArg,
                                            LatLng(
                                                tag.latitudeArg.toDouble() / 6000000.0,
                                                tag.longitudeArg.toDouble() / 6000000.0
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    }
                    is Syslog.Datetime -> {
                        val d = record
                        // Every later BleTag uses this value as its base time.
                        datetime = d.datetimeArg
                    }
                }
            }
        }

        //let's save in db oldTags updated
        oldTags?.forEach { amicoRepository?.updateFriend(it) }

        // The stored tags the robot did not see follow those it saw, each tag once.
        oldTags?.let { friends.addAll(it.filter { t -> t !in friends }) }
        // With null records the list still holds the stored tags, and postValue lets this run from
        // the Bluetooth thread.
        mFriends.postValue(friends)
    }

    val friends: LiveData<List<Tag>> get() {
        return mFriends
    }

    fun toBtAddr(buffer: ByteBuffer): String {
        // Uses the whole backing array, whatever the buffer position: bytes 0x0A, 0xFF give
        // "0A:FF".
        return  buffer.array().joinToString(separator = ":") { String.format("%02X", it) }
    }

    /**
     * Call this on the main thread once a result is handled, so the same SUCCESS or FAIL is not
     * acted on again.
     */
    fun resetCommandStatus() {
        mCommandStatus.value = CommandResult.NONE
    }

    /**
     * Runs on the Bluetooth thread, and no command status is posted for it.
     */
    override fun setAutomode(auto: Boolean) {
        btExecutor.submit { mController.setAuto(auto) }
    }
}
