/*
 * Exposes one mower to the UI as chained LiveData. Setting robotId makes mMower follow the
 * repository record for that id, and both flags are re-derived from each mower it emits. The
 * channel is kept both in a plain field and in mChannel, and construction leaves it at NETWORK.
 * Name and mower changes are written through prefs and the repository.
 */
package selrovik.zaldetec.com.remote20.controller

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import selrovik.zaldetec.com.remote20.connect.Robot4000

class RobotController(val application: Application,
                      val garageRepository: GarageRepository,
                      val prefs: PresfManager) : AndroidViewModel(application) {


    val robotId: MutableLiveData<String> = MutableLiveData()


    /**
     * Nothing is emitted until setCurrentRobotId supplies an id, and each new id switches to a
     * fresh repository query.
     */
    val mMower: LiveData<Mower> = Transformations.switchMap(robotId) {
        garageRepository.getRobotById(it)
    }

    /**
     * postValue delivers on a later main-thread pass, unlike mhasRemoteDisplay, which sets its
     * value at once.
     */
    val mConnectEnabled: LiveData<Boolean> = Transformations.switchMap(mMower) {
        val data = MutableLiveData<Boolean>()
        data.postValue(!it.connectInfo.invalidOrDisable())
        data
    }

    val mhasRemoteDisplay: LiveData<Boolean> = Transformations.switchMap(mMower) {
        val data = MutableLiveData<Boolean>()
        data.value = it.supportRemoteDisplay()
        data
    }

    val mChannel: MutableLiveData<ControllerInterface.Channel> = MutableLiveData<ControllerInterface.Channel>()
    lateinit var channel: ControllerInterface.Channel;

    val clientId: String
    var controller : Robot4000?= null

    companion object {
        const val TAG = "RobotController"

        //日志
        fun LOG(message: String) {
        }

    }

    init {
        mChannel.value = ControllerInterface.Channel.NONE
        clientId = prefs.telitPhoneId
        init(ControllerInterface.Channel.NETWORK)

    }

    /**
     * This keeps the field and mChannel in step, and because it sets value directly it must run on
     * the main thread.
     */
    fun init(channel: ControllerInterface.Channel) {
        this.channel = channel
        this.mChannel.value = channel
    }

    fun setCurrentRobotId(robotId: String) {
        this.robotId.value = robotId
    }

    fun getClientName(): String {
        return prefs.userName
    }

    fun saveClientName(name: String) {
        prefs.saveClientName(name)
    }

    fun save(mower: Mower) {
        //保存修改
        garageRepository.updateMower(mower)
    }

}
