/*
 * Backs the main screen: setRobotId fills _robotId, and switchMap turns that serial into the robot
 * record and its connection info from GarageRepository. Alongside these it exposes the robot list,
 * connectivity state, the communication channel and a timed tag reminder. Edits such as
 * enableConnect and save go back through the same repository. Initializers run in declaration
 * order, and the optional connectivity observer is attached at construction and detached in
 * onCleared.
 */
package selrovik.zaldetec.com.remote20.arch.ui.main

import android.text.format.DateUtils

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations

import com.zaldetec.valdalor.amicobletag.AmicoPreferences
import com.zaldetec.valdalor.amicobletag.database.AmicoRepository
import com.zaldetec.valdalor.amicobletag.database.Tag

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.ConnectivityLiveData
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.arch.model.AbsentLiveData
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.arch.room.entities.ConnectInfo
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.controller.ControllerInterface.Channel
import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigManager
import selrovik.zaldetec.com.remote20.firebase.NotificationService

class MainActivityViewmodel(
    val application: Application,
    val garageRepository: GarageRepository,
    val prefs: PresfManager,
    val remoteConfig: FirebaseConfigManager,
    val amicoPreferences: AmicoPreferences?,
    val amicoRepository: AmicoRepository? = null,
    val connectivityObserver: Observer<Boolean>? = null
) : AndroidViewModel(application) {

    lateinit var _robotId: MutableLiveData<String>

    var storeUrl : MutableLiveData<String> = remoteConfig.storeUrl

    var updateAvailable : MutableLiveData<Boolean> = remoteConfig.updateAvailable

    var amicoCount: LiveData<List<Tag>>

    /**
     * This block must stay above the mower and connectInfo initializers, because their switchMap
     * calls read the lateinit _robotId, which would otherwise throw.
     */
    init {
        _robotId = MutableLiveData()
        // Without an Amico repository the count is a fixed empty list rather than null.
        amicoCount = amicoRepository?.getAllFriends() ?: MutableLiveData<List<Tag>>().apply {
            this.value = emptyList()
        }
    }

    /**
     * ConnectivityLiveData observe the connection state on the device and return a boolean
     */
    val mConnectivity: ConnectivityLiveData = ConnectivityLiveData(application)

    /**
     * Current communication channel with the robot
     */
    val mChannel: MutableLiveData<Channel> = MutableLiveData<Channel>().apply {
        value = Channel.NONE
    }


    /**
     * LiveData of current robot
     */
    val mower: LiveData<Mower> = Transformations.switchMap(_robotId,
        { identifier ->
            if (identifier != null)
                garageRepository.getRobotById(identifier)
            else
                AbsentLiveData.create()
        })

    /**
     * LiveData that tells whether the robot news registration is enabled and at least one robot exists
     */
    val registerProduct: LiveData<Boolean> = Transformations.switchMap(
        garageRepository.robotList
    ) { list ->
        MutableLiveData(prefs.registerRobotNews && list.isNotEmpty())
    }

    val connectInfo: LiveData<ConnectInfo> = Transformations.switchMap(_robotId,
        { id ->
            if(id != null)
                garageRepository.findConnectInfo(id)
            else
                AbsentLiveData.create()
        }
    )


    init {
        if (application.resources.getBoolean(R.bool.has_promotion) && application.resources.getBoolean(R.bool.has_news)) {
            GlobalScope.launch(Dispatchers.IO) {
                NotificationService.managePromototionsAndNews(garageRepository.getRobots())
            }
        }
    }

    init {
        if (connectivityObserver != null) {
            mConnectivity.observeForever(connectivityObserver!!)
        }
    }

    /**
     * Set the robot identifier
     *
     * @param robotId serial number of the robot will trigger an update of mower and connectInfo
     */

    fun setRobotId(robotId : String?) {
        // Null or empty serials are stored at once; the identity check below then matches and
        // returns.
        if(robotId.isNullOrEmpty()) {
            _robotId.value = robotId
        }
        // This compares references, not string contents.
        if (this._robotId.value === robotId) {
            return
        }
        this._robotId.value = robotId
    }

    fun getClientName(): String = prefs.getUserName()

    fun setClientName(value: String) = prefs.saveClientName(value)

    /**
     * This is false until ConnectivityLiveData has delivered its first value.
     */
    val networkAvailable: Boolean get() = mConnectivity.value ?: false

    val robots: LiveData<List<Mower>> get() = garageRepository.robotList


    fun deleteMower(mowerModel: MowerBindingModel) {
        garageRepository.deleteRobots(mowerModel.mower)
    }

    fun save(mower: Mower?) {
        if (mower != null) {
            garageRepository.updateMower(mower)
        }
    }

    /**
     * Enable sim card connect and save the imei number on the current robot
     */
    fun enableConnect(enable: Boolean, imei: String) {
        // mower.value stays null until that LiveData has an active observer and the robot has
        // loaded; until then this call does nothing.
        mower.value?.let {
            it.connectInfo.enabled = enable
            it.connectInfo.imeiAddress = imei
            garageRepository.updateMower(it)
        }
    }

    fun selectRobotWithImei(imei: String) {
        garageRepository.findRobotByImei(imei)
    }

    /**
     * The channel toggles: NETWORK becomes BLUETOOTH, and NONE, BLUETOOTH or null become NETWORK.
     * postValue is asynchronous, so mChannel.value may still show the old channel right after this
     * call.
     */
    fun switchCommunicationChannel() {
        if(mChannel.value != null){
            when(mChannel.value){
                Channel.NETWORK -> {
                    mChannel.postValue(Channel.BLUETOOTH)
                    return
                }
                else -> {}
            }
        }
        mChannel.postValue(Channel.NETWORK)
    }

    /**
     * This is false when either Amico dependency is absent.
     */
    fun needAmicoReminder(): Boolean {
        if(amicoPreferences == null || amicoRepository == null){
            return false
        }
        val now = Date()
        val lastTIme = amicoPreferences.lastUpdate
        // The comparison is strict: a last update 11 days ago gives true, and one exactly 10 days
        // ago gives false.
        return now.time - lastTIme.time > (10 * DateUtils.DAY_IN_MILLIS)
    }

    fun postponeAmicoReminder() {
        // Resetting the timestamp to now keeps needAmicoReminder false for the next 10 days.
        amicoPreferences?.lastUpdate = Date()
    }

    override fun onCleared() {
        // This matches the observeForever in init, which the lifecycle would not remove by itself.
        if (connectivityObserver != null) {
            mConnectivity.removeObserver(connectivityObserver)
        }
        super.onCleared()
    }
}
