/*
 * Tracks the robot's registered clients and removes one of them on request. loadClientList asks
 * the controller for its clients, and each client notification then appends an id/name pair to
 * mClientsList until an index of -1 or -2 ends the load. removeClient polls deleteClient on a
 * single-thread scheduler every POLL_TIME ms. processReply turns each reply code into an opStatus
 * value and shuts the scheduler down once a final status is reached.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel.am4000

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zaldetec.valdalor.amicobletag.database.AmicoRepository

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v3.Backend

import java.nio.charset.Charset
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository

class ConnectManagerViewModel(
        application: Application,
        btExecutor: ExecutorService,
        garageRepository: GarageRepository,
        amicoRepository: AmicoRepository?
) : Robot4000StatusViewModel(application, btExecutor, garageRepository, amicoRepository) {

    companion object {
        const val MAX_TRY = 10
        const val POLL_TIME = 5000L
    }

    enum class Status() {
        IDLE, PROCESSING, SUCCESS, BUSY, ERROR, FULL, CANCELLED, LOADING, LOADING_DONE, LOADING_ERROR,  NOT_SUPPORTED
    }

    val opStatus = MutableLiveData<Status>()

    /**
     * Each start shuts down the previous scheduler through _cancel before making a new one.
     */
    var scheduler: ScheduledExecutorService? = null

    /**
     * nTry and lastResult hold the repeat state for checkPollStatus, and removeClient resets them.
     */
    var nTry = 0
    var lastResult = 0
    var mImeiToProcess: String? = null

    internal val mClientsList = MutableLiveData<ArrayList<Pair<String, String>>>()

    init {
        opStatus.value = Status.IDLE
        mClientsList.value = arrayListOf()
    }

    internal val registerClientTask = Runnable {
        // Here this is the view model, not the Runnable, so both tasks lock the same monitor.
        synchronized(this) {
        }
    }

    internal val removeClientTask = Runnable {
        synchronized(this) {
            mImeiToProcess?.apply {
                // This runs on the scheduler thread, so every status it produces is posted rather
                // than set.
                processReply(mController?.deleteClient(this))
            }
        }
    }

    override fun onNewNotification(notification: ProtocolObj.ProtocolNotification?) {
        // The v3 and v4 ClientInfo types carry the same fields. Any other notification is ignored.
        when(notification) {
            is Backend.ClientInfo -> addClient(notification.indexArg.toInt(), notification.client_keyArg.array(), notification.client_nameArg.array())
            is it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v4.Backend.ClientInfo -> addClient(notification.indexArg.toInt(), notification.client_keyArg.array(), notification.client_nameArg.array())
        }
    }

    fun addClient(index: Int, imei: ByteArray, name: ByteArray){
    println("ClientInfo: $index")
        when(index){
            -2 -> opStatus.postValue(Status.LOADING_ERROR)
            -1 -> opStatus.postValue(Status.LOADING_DONE)
            else ->
            {
                // The list is changed in place and posted again, so observers get the same
                // instance with one more pair.
                val currentList = mClientsList.value
                val id = text(imei)
                val descr = text(name)
                currentList?.add(Pair(id, descr))
                mClientsList.postValue(currentList)
            }
        }
    }

    /** The text of a zero-padded field: its bytes up to the first 0. */
    private fun text(bytes: ByteArray): String {
        val end = bytes.indexOf(0.toByte())
        return String(bytes, 0, if (end < 0) bytes.size else end, Charset.defaultCharset())
    }

    fun registerClient(clientId: String) {
        _cancel()
        // Unlike removeClient, this leaves nTry, lastResult and opStatus as they are.
        scheduler = Executors.newSingleThreadScheduledExecutor()
        scheduler?.scheduleAtFixedRate(registerClientTask, 0, POLL_TIME, TimeUnit.MILLISECONDS)
    }

    fun removeClient(clientId: String) {
        _cancel()
        nTry = 0
        lastResult = 0
        mImeiToProcess = clientId
        // Setting value needs the main thread, so removeClient, loadClientList and cancel must be
        // called from it.
        opStatus.value = Status.PROCESSING
        scheduler = Executors.newSingleThreadScheduledExecutor()
        scheduler?.scheduleAtFixedRate(removeClientTask, 0, POLL_TIME, TimeUnit.MILLISECONDS)
    }

    fun loadClientList(){
        mClientsList.value = arrayListOf()
        opStatus.value = Status.LOADING
        // Only the request runs here. The entries arrive later through onNewNotification, and a
        // false return means the controller cannot list its clients.
        btExecutor.submit(Runnable {
            if(!mController!!.getClients()){
                opStatus.postValue(Status.NOT_SUPPORTED)
            }
        })
    }

    fun _cancel() {
        // Shutdown stops later runs but lets a task that is already running finish.
        scheduler?.shutdown()
        scheduler = null
    }

    fun cancel() {
        _cancel()
        opStatus.value = Status.CANCELLED
    }

    /**
     * A null reply also covers a missing controller. 2 and 5 are final, stop the scheduler and
     * post. Every other code goes through the repeat counter.
     */
    internal fun processReply(result: Int?) {
        when (result) {
            null -> clientError()
            2 -> done()
            5 -> full()
            else -> {
                checkPollStatus(result)
            }
        }
    }

    fun done() {
        _cancel()
        opStatus.postValue(Status.SUCCESS)
    }

    fun full() {
        _cancel()
        opStatus.postValue(Status.FULL)
    }

    fun checkPollStatus(result: Int) {
        // A new code resets the count and each repeat adds one. A reply of 1 followed by ten more
        // 1s takes nTry from 0 to 10, so the eleventh reply gives ERROR. Because lastResult starts
        // at 0, a first reply of 0 already counts as a repeat.
        if (lastResult != result )
            nTry = 0
        else
            nTry++

        if (nTry >= MAX_TRY) {
            _cancel()
            opStatus.postValue(Status.ERROR)
            return
        }

        // BUSY or ERROR comes only after a repeat. For 3 then 3, the first reply is only recorded
        // and the second posts BUSY.
        if (lastResult == result)
            when (lastResult) {
                3 -> clientBusy()
                4 -> clientError()
            }

        lastResult = result
    }

    fun clientBusy() {
        _cancel()
        opStatus.postValue(Status.BUSY)
    }

    fun clientError() {
        _cancel()
        opStatus.postValue(Status.ERROR)
    }
}
