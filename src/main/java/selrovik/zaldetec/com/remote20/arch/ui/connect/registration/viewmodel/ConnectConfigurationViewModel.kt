/*
 * Connects to a robot over Bluetooth and registers it as a connect client, publishing each stage
 * through three LiveData fields. connect and disconnect manage a single BtClient whose listener
 * callbacks post connection status. detect runs a chain of firmware, backend and module revision
 * checks, logs in, and then calls registerClient; registration results come back through the
 * onConnectRegistration callbacks. Every coroutine runs on the main dispatcher under one Job, so
 * abort and onCleared cancel pending work. password and clientId must be set, and connect must
 * have created the client, before detect reaches login.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect.registration.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import it.valsavik.ambrogiolibrary.commonutilities.ConnectUtility
import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.communication.ConnectionListener

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import selrovik.zaldetec.com.remote20.arch.repo.ProfileRepository
import selrovik.zaldetec.com.remote20.arch.viewmodel.IConnection
import selrovik.zaldetec.com.remote20.ktx.loggingExceptionHandler
import selrovik.zaldetec.com.remote20.ktx.fwVersion
import selrovik.zaldetec.com.remote20.ktx.getSwRevision
import selrovik.zaldetec.com.remote20.ktx.getProgramId
import selrovik.zaldetec.com.remote20.ktx.connectManagerProvider
import selrovik.zaldetec.com.remote20.ktx.checkRevision
import selrovik.zaldetec.com.remote20.ktx.checkSlaveRevision
import selrovik.zaldetec.com.remote20.ktx.auth.authProvider
import selrovik.zaldetec.com.remote20.ktx.defs.BtConnectionStatus
import selrovik.zaldetec.com.remote20.ktx.defs.ConnectRegistrationStatus
import selrovik.zaldetec.com.remote20.ktx.defs.RobotStatus
import selrovik.zaldetec.com.remote20.ktx.robot4000.backendVersion
import selrovik.zaldetec.com.remote20.ktx.robot4000.deviceInfo

/**
 * password and clientId are mutable constructor values that only detect and registerClient read.
 */
class ConnectConfigurationViewModel(val application: Application,
                                    val profileRepository: ProfileRepository,
                                    var password: String? = null,
                                    var clientId: String? = null) : ViewModel(),
   CoroutineScope,
   IConnection,
   ConnectionListener,
   ConnectUtility.IConnect {

   /**
    * Each LiveData starts with a value set in apply, so an observer gets a state as soon as it
    * subscribes.
    */
   val connectionStatus = MutableLiveData<BtConnectionStatus>().apply { value = BtConnectionStatus.DISCONNECTED }
   val detectStatus = MutableLiveData<RobotStatus>().apply { value = RobotStatus.IDLE }
   val registrationStatus = MutableLiveData<ConnectRegistrationStatus>().apply { value = ConnectRegistrationStatus.IDLE }


   /**
    * Stays 0 until detect reads it, and is used only when it is 1 to 4; registerClient and login
    * pass it to the providers to choose a version-specific manager.
    */
   private var mBackendVersion: Short = 0
   var mBtAddress: String? = null
   /**
    * Set only when a registration reports a non-null IMEI; the private setter keeps outside code
    * from changing it.
    */
   var mowerImei: String? = null
      private set

   /**
    * Holds at most one client; disconnect sets it to null and connect builds a fresh one.
    */
   var client: BtClient? = null


   /**
    * postValue lets these callbacks run on any thread, because it hands the update to the main
    * thread.
    */
   override fun onDeviceConnected(name: String?, address : String) {
      connectionStatus.postValue(BtConnectionStatus.CONNECTED)
   }

   override fun onDeviceConnecting() {
      connectionStatus.postValue(BtConnectionStatus.CONNECTING)
   }

   /**
    * An unrequested drop is reported as DISCONNECTED_ERROR, which keeps it apart from the plain
    * DISCONNECTED that disconnectClient posts.
    */
   override fun onDeviceDisconnected() {
      connectionStatus.postValue(BtConnectionStatus.DISCONNECTED_ERROR)
   }

   override fun onDeviceConnectionFailed() {
      connectionStatus.postValue(BtConnectionStatus.CONNECTION_ERROR)
   }

   /**
    * Manual connection to BT address
    * @param btAddress BT address to connect to
    */
   override fun connectWith(btAddress: String) {
      // The address is stored so that retryConnection and later connect calls reach the same
      // device.
      mBtAddress = btAddress
      connect()
   }

   override fun retryConnection() {
      launch {
         connect()
      }
   }

   override fun disconnectClient() {
      disconnect()
      connectionStatus.postValue(BtConnectionStatus.DISCONNECTED)
   }

   /**
    * disconnect runs first, so the null check below always builds a new BtClient for the current
    * mBtAddress.
    */
   fun connect() = launch {
      disconnect()
      // A null or empty address posts INVALID_BT_ADDRESS and never creates a client.
      if (mBtAddress.isNullOrEmpty()) {
         connectionStatus.postValue(BtConnectionStatus.INVALID_BT_ADDRESS)
      } else {
         if (client == null) {
            client = BtClient(application, mBtAddress!!, null)
         }
         client?.let { client ->
            if (!client.isConnectedOrConnecting) {
               // The listener is attached before connect(), so the connecting and connected
               // callbacks reach this view model.
               client.addConnectionListener(this@ConnectConfigurationViewModel)
               client.connect()
            }
         }
      }
   }

   fun disconnect() {
      // The listener is detached before disconnecting, and the caller posts whatever status
      // follows.
      client?.removeConnectionListener(this)
      client?.disconnect()
      client = null
   }


   override fun onCleared() {
      disconnectClient()
      // cancelChildren stops running coroutines but leaves the Job itself active.
      job.cancelChildren()
      super.onCleared()
   }


   /****************************************************************************
    *
    * Connect Registration
    *
    ***************************************************************************/

   fun detect() = launch {
      // check that password and client id are set
      if (password.isNullOrEmpty()) {
         // Credentials are checked before any traffic with the robot, and the failure is reported
         // on registrationStatus.
         registrationStatus.postValue(ConnectRegistrationStatus.INVALID_PASSWORD)
         return@launch
      }
      if (clientId.isNullOrEmpty()) {
         registrationStatus.postValue(ConnectRegistrationStatus.INVALID_CLIENTID)
         return@launch
      }
      // check version and backend version
      var fwVersion = fwVersion(client).await()
      // A firmware version of 0 stops detection with NOT_RECOGNIZED.
      if (fwVersion == 0) {
         detectStatus.postValue(RobotStatus.NOT_RECOGNIZED)
         return@launch
      } else {
         // check if backend version is compatible with the release
         mBackendVersion = backendVersion(client).await()
         // Backend 0 gives UPDATE_AVAILABLE, anything above 4 gives APP_UPDATE_NEEDED, and only 1
         // to 4 continue. For example, 5 stops here with APP_UPDATE_NEEDED.
         if (mBackendVersion.toInt() == 0) {
            detectStatus.postValue(RobotStatus.UPDATE_AVAILABLE)
            return@launch
         } else if (mBackendVersion > 4) { // check if app is up to date
            detectStatus.postValue(RobotStatus.APP_UPDATE_NEEDED)
            return@launch
         } else {
            // check if robot firmware is up to date
            if (!profileRepository.checkRevision(fwVersion)) {
               detectStatus.postValue(RobotStatus.UPDATE_AVAILABLE)
               return@launch
            } else {
               // The program id taken from the firmware version is the deviceId used in the slave
               // revision check below.
               val deviceId = getProgramId(fwVersion)
               // check if is already registered as connect client
               var slaveSwRevision = deviceInfo(client, 102).await()
               // A raw reading of 0, or a revision of 0 extracted from it, means the robot has no
               // connect module. This result goes to registrationStatus, not detectStatus.
               if (slaveSwRevision == 0 || getSwRevision(slaveSwRevision).toInt() == 0) {
                  registrationStatus.postValue(ConnectRegistrationStatus.NO_CONNECT)
                  return@launch
               } else {
                  slaveSwRevision = getSwRevision(slaveSwRevision)
                  // check if is registered connect version is updated
                  if (!profileRepository.checkSlaveRevision(deviceId, "connect", slaveSwRevision)) {
                     detectStatus.postValue(RobotStatus.UPDATE_AVAILABLE)
                     return@launch
                  } else {
                     // login to mower
                     val authManager = authProvider.provide(mBackendVersion.toInt())!!
                     val authResult = authManager.login(client!!, password!!, coroutineContext).await()
                     // registerClient starts its own coroutine, so detect finishes without waiting
                     // for the registration outcome.
                     if (authResult)
                        registerClient()
                     else
                        detectStatus.postValue(RobotStatus.NOT_AUTHENTICATED)
                  }
               }
            }
         }
      }
   }

   fun registerClient() = launch {
      // The status is reset to IDLE so that later statuses from the listener callbacks start from
      // a clean state.
      registrationStatus.postValue(ConnectRegistrationStatus.IDLE)
      // Because of ?., a null manager from the provider skips registration and leaves the status
      // at IDLE.
      connectManagerProvider.provide(mBackendVersion.toInt())?.registerClient(client!!, clientId!!, this@ConnectConfigurationViewModel, coroutineContext)
   }


   /*******************************************
    *      CONNECT REGISTRATION LISTENERS
    ******************************************/

   override fun onConnectRegistrationSuccess(connectImei: String?) {
      // A success callback without an IMEI is treated as ERROR.
      if (connectImei != null) {
         mowerImei = connectImei
         registrationStatus.postValue(ConnectRegistrationStatus.DONE)
      } else {
         registrationStatus.postValue(ConnectRegistrationStatus.ERROR)
      }

   }

   override fun onConnectRegistrationFailed() = registrationStatus.postValue(ConnectRegistrationStatus.ERROR)

   override fun onConnectRegistrationBusy() = registrationStatus.postValue(ConnectRegistrationStatus.BUSY)

   override fun onConnectRegistrationFull() = registrationStatus.postValue(ConnectRegistrationStatus.FULL)

   override fun onConnectRegistrationProgress() = registrationStatus.postValue(ConnectRegistrationStatus.IN_PROGRESS)

   override fun onConnectRegistrationNoConnect() = registrationStatus.postValue(ConnectRegistrationStatus.NO_CONNECT)

   fun abort() {
      // This cancels running detection or registration but does not close the Bluetooth
      // connection, and new coroutines can still be launched afterward.
      job.cancelChildren()
   }

   /*******************************************
    *      JOB FOR COROUTINES
    ******************************************/

   private val job = Job()

   /**
    * The context joins the shared job, the main dispatcher and the logging handler, so every
    * launch can be cancelled and reports uncaught failures.
    */
   override val coroutineContext: CoroutineContext
      get() = job + Dispatchers.Main + loggingExceptionHandler
}
