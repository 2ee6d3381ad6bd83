/*
 * Holds the state of one mower, picked by IMEI, and runs its remote commands through
 * MowerHttpClient, posting the outcome to LiveData that the UI observes. Nearly every command goes
 * through job, which posts PROCESSING to commandResult and then runs on the IO dispatcher; a
 * network exception sets NETWORK_ERROR and any other exception sets FAIL. Setting an IMEI calls
 * setupViewModel, which clears every per-robot value and builds a new FirebaseIoTController, and
 * then calls loadMowerData. loadMowerData fetches the thing, checks client authorization, reads
 * SIM info and location history, and publishes the thing last. Live status, position and
 * connection come from the Firebase controller rather than from HTTP.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.zaldetec.valdalor.commons.ConvertDateFromISO
import com.zaldetec.valdalor.commons.monthsAgo
import com.zaldetec.valdalor.commons.connect.RobotEntities
import com.zaldetec.valdalor.commons.definitions.HistoryAndSummaryRecord
import com.zaldetec.valdalor.commons.definitions.LocationItem
import com.zaldetec.valdalor.commons.definitions.Point
import com.zaldetec.valdalor.commons.definitions.ThingRobot
import com.zaldetec.valdalor.commons.firebase.FirebaseIoTController
import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser
import com.zaldetec.valdalor.renewal.RenewalSafeRepository

import java.net.ConnectException
import java.net.UnknownHostException
import java.util.Date
import java.util.Locale

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import selrovik.zaldetec.com.remote20.api.Status
import selrovik.zaldetec.com.remote20.arch.ui.iot.IMqttDevice
import selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil
import selrovik.zaldetec.com.remote20.bindingmodels.KeepOut
import selrovik.zaldetec.com.remote20.bindingmodels.SetProfileModel
import selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil
import selrovik.zaldetec.com.remote20.connect.MqttThing
import selrovik.zaldetec.com.remote20.connect.RobotThingController
import selrovik.zaldetec.com.remote20.connect.ThingStats
import selrovik.zaldetec.com.remote20.firebase.NotificationService
import selrovik.zaldetec.com.remote20.maps.model.GeoFenceModel

/**
 * Implements ThingStats and RobotThingController by turning each interface call into a job on
 * uiScope.
 */
@Suppress("RedundantLambdaArrow")
class ConnectViewModel(
    application: Application,
    imei: String,
    private val mowerHttpClient: MowerHttpClient,
    val repo: RenewalSafeRepository
): AndroidViewModel(application), ThingStats, RobotThingController {

    /**
     * Raw inputs for the enabled LiveData, which updateConnectionStatus sets to the AND of
     * _enabled and _networkAvailable.
     */
    private var _enabled: Boolean = false
    private var _errorMsg: String? = null
    private var _networkAvailable: Boolean = false

    /**
     * Assigned in setupViewModel, which init calls, so the Firebase-backed getters find it set
     * once construction finishes.
     */
    private lateinit var firebaseIotController : FirebaseIoTController
    /**
     * Null until loadMowerData gets a result for the current IMEI, and set back to null by
     * setupViewModel.
     */
    private var mThing: MqttThing? = null
    private var mImei: String? = null

    fun getImei(): String? = mImei

    private val viewModelJob = SupervisorJob()
    /**
     * Launches in this scope switch to Dispatchers.IO. With SupervisorJob, one failed child does
     * not cancel its siblings, and onCleared cancels them all.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val _voucher = MutableLiveData<String>()

    /**
     * mThing is still null when this runs, so the initial value is null.
     */
    private val _thing = MutableLiveData<MqttThing?>().apply {
        value = mThing
    }

    val thing: MqttThing? get() = mThing

    /**
     * Exposes the mutable LiveData itself, so observers can also write to it.
     */
    val thingData: MutableLiveData<MqttThing?> = _thing

    private val _history = MutableLiveData<List<HistoryAndSummaryRecord>>().apply {
        value = emptyList()
    }
    val history: LiveData<List<HistoryAndSummaryRecord>> = _history

    private val _summary = MutableLiveData<List<HistoryAndSummaryRecord>>().apply {
        value = emptyList()
    }
    val summary: LiveData<List<HistoryAndSummaryRecord>> = _summary

    /**
     * postValue delivers on the main thread later, so reading value straight after construction
     * can return null.
     */
    private val _stolen = MutableLiveData<Boolean>().apply {
        postValue(false)
    }
    val stolen: LiveData<Boolean> = _stolen

    private val _expired = MutableLiveData<Boolean>().apply {
        postValue(false)
    }
    val expired: LiveData<Boolean> = _expired

    private val _locations = MutableLiveData<List<LocationItem>>().apply {
        value = emptyList()
    }
    val locations: LiveData<List<LocationItem>> = _locations

    private val _lastLocation = MutableLiveData(
        RobotEntities.Position(0.0, 0.0)
    )

    val lastLocations: LiveData<RobotEntities.Position> = _lastLocation

    private val _geoFenceModel = MutableLiveData<GeoFenceModel?>().apply {
        value = null
    }
    val geoFenceModel: LiveData<GeoFenceModel?> = _geoFenceModel

    private val _status = MutableLiveData<Status>().apply {
        value = Status.NONE
    }
    val status: LiveData<Status> = _status


    val enabled = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * One result channel shared by every command, so the value posted last wins.
     * clearCommandStatus sets it back to NONE.
     */
    val commandResult = MutableLiveData<CommandResult>().apply {
        postValue(CommandResult.NONE)
    }

    private fun set_enabled(enabled: Boolean){
        _enabled = enabled
        updateConnectionStatus()
    }

    private fun set_networkAvailable(networkAvailable: Boolean){
        _networkAvailable = networkAvailable
        updateConnectionStatus()
    }

    /**
     * mImei is set before setupViewModel so that loadMowerData's stale-IMEI checks compare against
     * this IMEI.
     */
    init {
        mThing = null
        mImei = imei

        setupViewModel(imei)
        uiScope.launch(Dispatchers.IO){
            mImei?.let {
                loadMowerData(it)
            }
        }
    }

    /**
     * Resets all per-robot LiveData with postValue, so it can run off the main thread. enabled is
     * forced to false only for a null or empty IMEI; otherwise it keeps its last value. The
     * "no_real_thing" fallback is used only when imei is null.
     */
    fun setupViewModel(imei: String?) {
        mThing = null
        _thing.postValue(null)
        _expired.postValue(false)
        _stolen.postValue(false)
        _history.postValue(emptyList())
        _summary.postValue(emptyList())
        _locations.postValue(emptyList())
        commandResult.postValue(CommandResult.NONE)
        when (imei.isNullOrEmpty()) {
            true -> {
                enabled.postValue(false)
            }
            false -> {}
        }

        firebaseIotController = FirebaseIoTController(imei ?: "no_real_thing")
    }

    fun enable(enabled: Boolean) { set_enabled(enabled) }
    fun networkAvailable(available: Boolean) { set_networkAvailable(available) }

    /**
     * Example: enable(true) while the network is unavailable posts false, and a later
     * networkAvailable(true) posts true.
     */
    internal fun updateConnectionStatus() {
        enabled.postValue( _enabled && _networkAvailable )
    }

    /**
     * Uses the thing's expiration_date attribute first. Next it passes the SIM createdOn value to
     * ConvertDateFromISO together with EXPIRATION_TIME. If neither is set it returns a
     * placeholder.
     */
    fun getExpirationDate(): String {
        val expiration = this.mThing?.thingDef?.attrs?.expiration_date?.value ?: ""
        val simExpiration = this.mThing?.simInfo?.createdOn ?: ""

        if( expiration.isNotEmpty() ) {
            return ConvertDateFromISO(expiration)
        }
        else if( simExpiration.isNotEmpty() ) {
            return ConvertDateFromISO(iso = simExpiration, expirationDate = EXPIRATION_TIME)
        }
        return "-- -- -- --"
    }

    /**
     * A null response becomes an empty list. The list is stored on mThing at once but posted to
     * observers only after a one-second delay.
     */
    override fun querySummary(dateFrom: Date, dateTo: Date) {
        job {
            val imei = mImei ?: return@job
            if(imei.isEmpty()) return@job

            val summary = mowerHttpClient.summary(
                imei  = imei,
                alarm = "robot_state",
                from = dateFrom,
                to = dateTo
            ) ?: emptyList()

            mThing?.summary = summary

            delay(1000)
            this@ConnectViewModel._summary.postValue(summary)
        }
    }

    override fun queryHistory(dateFrom: Date, dateTo: Date) {
        job {
            val imei = mImei ?: return@job
            if(imei.isEmpty()) return@job
            val history = mowerHttpClient.history(imei, "robot_state", dateFrom, dateTo) ?: emptyList()

            mThing?.history = history

            delay(1000)
            this@ConnectViewModel._history.postValue(history)
        }
    }

    /**
     * Posts SUCCESS even when no IMEI is set, so the caller's wait always ends.
     */
    override fun dataUsage() {
        job {
            if(mImei.isNullOrEmpty()) {
                commandResult.postValue(CommandResult.SUCCESS)
                return@job
            }
            val info = mowerHttpClient.simInfo(mImei!!)
            mThing?.simInfo = info
            commandResult.postValue(CommandResult.SUCCESS)
        }
    }

    /**
     * Must be called on the main thread, because it sets status with value, and it requires mImei
     * to be set. Success means a non-null response whose type is not "error".
     */
    fun renewalDataPlan(voucher: String) {
        _voucher.value = voucher
        _status.value = Status.LOADING

        uiScope.launch(Dispatchers.IO) {
            val response = repo.renew(mImei!!, voucher)

            when( response != null && response.type != "error") {
                true -> {
                    _status.postValue(Status.SUCCESS)
                }
                else -> {
                    if (response != null) {
                        // A negative code such as -12 is looked up as 12, together with the
                        // device's display country.
                        val errCode = abs(response.code)
                        val errCountry = Locale.getDefault().displayCountry
                        _errorMsg = ErrorLogXmlParser.getError(errCode, errCountry).description
                    } else {
                        // A null response clears the error message, so errorMsg returns null while
                        // status is ERROR.
                        _errorMsg = null
                    }
                    _status.postValue(Status.ERROR)
                }
            }

            // Runs whatever the outcome, so the thing reflects the plan state after renewal.
            refreshMowerData()
        }
    }

    fun clearReply() {
        _status.value = Status.NONE
        _voucher.value = null
    }

    fun renewalInProgress(): Boolean = status.value == Status.LOADING

    val errorMsg: String?
        get() = _errorMsg


    /* Realiza la carga de los datos de nuestra cortadora */
    fun loadMowerData(imei: String) {
        // Only the first entry of the result is used. An empty result throws inside job, which
        // posts FAIL.
        job {
            val result = mowerHttpClient.findThing(imei)
            if(result != null) {
                val mRobot = result.params.result[0]
                val thing = MqttThing(imei = imei, thingDef = mRobot)

                // Drops the result if setImei switched to another IMEI while the request was
                // running.
                if (imei != mImei) return@job
                this@ConnectViewModel.mThing = thing

                // Passes the client's thingKey as the value to match. A positive slot subscribes
                // to notifications, a negative result removes subscriptions and stops with FAIL,
                // and 0 continues with no subscription change.
                val is_client = this@ConnectViewModel.isClientAuthorized( mowerHttpClient.thingKey!! )
                when {
                    is_client > 0 -> {
                        NotificationService.manageImeiSubcription( imei )
                        NotificationService.manageClientSubscription( imei, is_client, remove = false )
                    }
                    is_client < 0 -> {
                        NotificationService.removeSubscriptions( imei )
                        commandResult.postValue(CommandResult.FAIL)
                        return@job
                    }
                }

                val simInfo = mowerHttpClient.simInfo(imei)
                // Checked again because the SIM request can overlap an IMEI change.
                if (imei != mImei) return@job
                thing.simInfo = simInfo
                // Starts its own job, so locations and the stolen flag arrive independently of the
                // thing below.
                this@ConnectViewModel.findMyRobot()

                thing.thingDef.alarms?.robot_state?.let {
                    val state = it.state
                    val ts = it.ts
                    val msg = it.msg
                    // A missing or non-numeric msg is stored as 0.
                    val status = RobotEntities.Status(state, ts, msg?.toIntOrNull() ?: 0)
                    // Expired is set only when the parsed value equals EXPIRED.
                    _expired.postValue(status.getStatus() == IMqttDevice.RobotStatusDefs.EXPIRED)
                }

                // Posted only after authorization, SIM info and the expired flag are handled, so
                // observers see a complete thing.
                _thing.postValue(thing)
                commandResult.postValue(CommandResult.SUCCESS)
            } else {
                commandResult.postValue(CommandResult.FAIL)
            }
        }
    }

    /**
     * Does nothing when no IMEI is set.
     */
    fun refreshMowerData(){
        val imei = mImei
        if(imei.isNullOrEmpty()) return
        loadMowerData(imei)
    }

    /**
     * Like the other commands, it returns without posting when no IMEI is set, so commandResult
     * stays PROCESSING.
     */
    override fun work() {
        job {
            val imei = mImei ?: return@job
            if(imei.isEmpty()) return@job
            when (mowerHttpClient.workNow(imei)) {
                true -> {
                    commandResult.postValue(CommandResult.SUCCESS)
                }
                else -> {
                    commandResult.postValue(CommandResult.FAIL)
                }
            }
        }
    }

    override fun workUntil(workUntil: WorkUntil) {
        job {
            val imei = mImei ?: return@job
            if(imei.isEmpty()) return@job
            val result = mowerHttpClient.workUntil(imei, workUntil.area, workUntil.hour, workUntil.minute)
            if (result) {
                commandResult.postValue(CommandResult.SUCCESS)
            } else {
                commandResult.postValue(CommandResult.FAIL)
            }
        }
    }

    override fun charge() {
        job {
            val imei = mImei ?: return@job
            if(imei.isEmpty()) return@job
            when (mowerHttpClient.chargeNow(imei)) {
                true -> {
                    commandResult.postValue(CommandResult.SUCCESS)
                }
                else -> {
                    commandResult.postValue(CommandResult.FAIL)
                }
            }
        }
    }

    override fun chargeUntil(chargeUntil: ChargeUntil) {
        job {
            val imei = mImei ?: return@job
            if(imei.isEmpty()) return@job
            val result = mowerHttpClient.chargeUntil(
                imei = imei, day = chargeUntil.day, hh = chargeUntil.hour, mm = chargeUntil.minute)
            if (result) {
                commandResult.postValue(CommandResult.SUCCESS)
            } else {
                commandResult.postValue(CommandResult.FAIL)
            }
        }
    }

    override fun tracePosition() {
        job {
            val imei = mImei ?: return@job
            if(imei.isEmpty()) return@job
            val result = mowerHttpClient.tracePosition(imei)
            if (result) {
                commandResult.postValue(CommandResult.SUCCESS)
            } else {
                commandResult.postValue(CommandResult.FAIL)
            }
        }
    }

    override fun setProfile(profile: SetProfileModel) {
        job {
            val imei = mImei ?: return@job
            if(imei.isEmpty()) return@job
            val result = mowerHttpClient.setProfile(imei = imei, profileIndex = profile.profileIndex)
            if (result) {
                commandResult.postValue(CommandResult.SUCCESS)
            } else {
                commandResult.postValue(CommandResult.FAIL)
            }
        }
    }

    /**
     * mImei is assigned before the reset, so any load still running for the previous IMEI fails
     * its stale check and is discarded.
     */
    fun setImei(imei: String?) {
        mImei = imei
        setupViewModel(imei)
        mImei?.let {
            if(it.isNotEmpty()) uiScope.launch( Dispatchers.IO ) {
                loadMowerData(it)
            }
        }
    }

    /**
     * The window runs from monthsAgo(now) to now plus 86,400,000 ms (one day). The robot is
     * flagged stolen when the response holds any geofence entries.
     */
    fun findMyRobot() {
        job {
            val imei = mImei ?: return@job
            if(imei.isEmpty()) return@job
            val to = Date()
            val from = monthsAgo( Date() )
            to.time = to.time + (24*60*60*1000)
            val locationHistory = mowerHttpClient.locationHistory(imei, from, to)
            mThing?.locations = locationHistory?.values ?: emptyList()
            _locations.postValue(locationHistory?.values ?: emptyList())

            _stolen.postValue(locationHistory?.geofence?.isNotEmpty() ?: false )
        }
    }

    fun setGeoFenceModel(geoFenceModel: GeoFenceModel?) {
        _geoFenceModel.postValue(geoFenceModel)
    }

    /**
     * Identifies the client by thingKey rather than by IMEI, and requires thingKey to be set.
     */
    fun setName(name: String) {
        job {
            val thingKey = mowerHttpClient.thingKey!!
            val result = mowerHttpClient.setClientName(name = name, thingKey = thingKey)
            if(result) {
                commandResult.postValue(CommandResult.SUCCESS)
            } else {
                commandResult.postValue(CommandResult.FAIL)
            }
        }
    }

    /**
     * PROCESSING is posted on the caller's thread before the launch. The specific network catches
     * must come before Exception, or they would never be reached.
     */
    private fun job(action: suspend () -> Unit) {
        commandResult.postValue(CommandResult.PROCESSING)
        uiScope.launch( Dispatchers.IO ) {
            try {
                action()
            } catch (e: ConnectException) {
                e.printStackTrace()
                commandResult.postValue(CommandResult.NETWORK_ERROR)
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                commandResult.postValue(CommandResult.NETWORK_ERROR)
            } catch (e: Exception) {
                e.printStackTrace()
                commandResult.postValue(CommandResult.FAIL)
            }
        }
    }

    /**
     * These getters read the current controller on each access, so a LiveData fetched before
     * setImei stays bound to the old controller.
     */
    val robotStatus: LiveData<RobotEntities.Status?> get() = firebaseIotController.status

    val robotPosition: LiveData<RobotEntities.Position?> get() = firebaseIotController.position

    val lastTrackedPosition: LiveData<RobotEntities.Position?> get() = firebaseIotController.lastTrackedPosition

    val mowerConnectionStatus: LiveData<Boolean> get() = firebaseIotController.connected

    override fun wakeup() {
        job {
            val imei = mImei ?: return@job
            if(imei.isEmpty()) return@job
            mowerHttpClient.refreshStatus( imei )
        }
    }

    override fun keepOut(keepOut: KeepOut) {
        job {
            val imei = mImei ?: return@job
            if(imei.isEmpty()) return@job
            val points: MutableList<Point> = mutableListOf()
            keepOut.points.forEach{
                points.add(Point(it.center.latitude, it.center.longitude, it.radius))
            }
            val result = mowerHttpClient.keepOut(imei = imei, hh = keepOut.hour, mm = keepOut.minute, points = points)
            if (result) {
                commandResult.postValue(CommandResult.SUCCESS)
            } else {
                commandResult.postValue(CommandResult.FAIL)
            }
        }
    }

    /**
     * Returns 0 when no thing is loaded or it has no clients, and -1 when no slot matches. Later
     * slots override earlier ones, so a value stored in both slot 1 and slot 3 gives 3.
     */
    override fun isClientAuthorized(imei: String): Int {
        val thing = this@ConnectViewModel.mThing ?: return 0

        if( thing.thingDef.attrs?.emptyClients == true ) return 0

        var result = -1

        if( thing.thingDef.attrs?.robot_client1?.value == imei )
            result = 1

        if (thing.thingDef.attrs?.robot_client2?.value == imei)
            result = 2

        if (thing.thingDef.attrs?.robot_client3?.value == imei)
            result = 3

        if (thing.thingDef.attrs?.robot_client4?.value == imei)
            result = 4

        if (thing.thingDef.attrs?.robot_client5?.value == imei)
            result = 5

        return result
    }

    /**
     * Ignores its argument and reports the Firebase connected flag, with false used when no value
     * is set.
     */
    override fun isThingOnline(imei: String): Boolean {
        val myConnectedStatus = firebaseIotController.connected.value ?: false
        return myConnectedStatus
    }

    /**
     * Calls currentStatus when Firebase reports the mower online and refreshStatus otherwise.
     */
    override fun refreshStatus() {
        job {
            val imei = mImei ?: return@job
            if(imei.isEmpty()) return@job
            if(firebaseIotController.getOnLine()) {
                this.mowerHttpClient.currentStatus(imei)
            } else {
                this.mowerHttpClient.refreshStatus(imei)
            }
        }
    }

    /**
     * Uses value, so it must be called on the main thread.
     */
    fun clearCommandStatus() {
        commandResult.value = CommandResult.NONE
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    companion object {
        const val TAG: String = "CONNECT_VIEW_MODEL"
        /**
         * 60,000 ms × 1,440 × 730, which is 730 days in milliseconds (63,072,000,000).
         */
        const val EXPIRATION_TIME = (1000L * 60L) * ((60L * 24L) * 730)

        /**
         * Writes to standard output with the TAG prefix, not to the Android log.
         */
        fun LOG(message: String) { println("$TAG -> $message")}
    }
}
