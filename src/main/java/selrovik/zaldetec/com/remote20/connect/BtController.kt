/*
 * Controls a robot over a Bluetooth Client by sending protocol commands through mClient and
 * turning each reply byte into a Boolean. connect registers this object as the connection listener
 * before connecting, and disconnect removes it first. Connection callbacks are passed on to every
 * subscribed RobotClient. The current password is kept in mPassword. changePassword reads the misc
 * settings, changes the pin and writes the settings back.
 */
package selrovik.zaldetec.com.remote20.connect

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.ClientService
import it.valsavik.ambrogiolibrary.communication.ConnectionListener
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.pdb3.Pdb
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v2.Backend

import java.util.ArrayList
import java.util.concurrent.ExecutorService

class BtController(btAddress: String,
                   val mClient: Client,
                   password : String,
                   val mExecutor: ExecutorService
)
    : Robot4000,
    ConnectionListener{
    /**
     * Starts as "0000", but init always replaces it with the constructor password. After that,
     * only updatePassword or a successful changePassword change it.
     */
    var mPassword = "0000"
    val mBtAddress = btAddress
    /**
     * This is a plain list, so a listener subscribed twice receives each event twice. unsubscribe
     * removes only one of those entries.
     */
    val mListeners: ArrayList<RobotClient> = ArrayList()
    init {
        mPassword = password
    }

    override fun subscribe(listener: RobotClient) {
        mListeners.add(listener)
    }

    override fun unsubscribe(listener: RobotClient) {
        mListeners.remove(listener)
    }

    /**
     * The listener is added before connecting so that events raised while connecting reach
     * subscribers.
     */
    override fun connect() {
        mClient.addConnectionListener(this)
        mClient.connect(mBtAddress)
    }

    /**
     * The listener is removed before disconnecting, so events the client reports after removal no
     * longer reach subscribers.
     */
    override fun disconnect() {
        mClient.removeConnectionListener(this)
        mClient.disconnect()
    }

    /**
     * Writes "0000" through changePassword, so it needs a live connection and returns that call's
     * result.
     */
    override fun resetPassword(): Boolean {
        return changePassword("0000")
    }

    override fun updatePassword(password: String) {
        mPassword = password
    }

    /**
     * The current settings are fetched first so their other fields are sent back unchanged.
     * newPassword must parse as a Short: "1234" becomes pin 1234, while "40000" or "abcd" makes
     * toShort throw.
     */
    override fun changePassword(newPassword: String): Boolean {
        val getCmd = mClient.command(Pdb.GetMiscSettings()) as Pdb.GetMiscSettings
        getCmd.settings_misc_v3Rep.pinArg = newPassword.toShort()
        val setCmd = mClient.command(Pdb.SetMiscSettings(getCmd.settings_misc_v3Rep)) as Pdb.SetMiscSettings
        val okResp = setCmd.resultRep
        return if( null != okResp){
            // Only the result byte 0x01 counts as success. Any other byte, or a null result,
            // leaves mPassword unchanged.
            if(okResp == 0x01.toByte()){
                mPassword = newPassword
                true
            }else{
                false
            }
        }else{
            false
        }
    }

    /**
     * A negative hour or minute is rejected before anything is sent. A negative area sends Play
     * instead, so area -1 starts work now, while area 2, hh 10, mm 30 sends Workuntil(2, 10, 30).
     */
    override fun work(imei: String, area: Byte, hh: Byte, mm: Byte): Boolean {
        if(hh < 0 || mm < 0) return false
        if(area < 0) {
            val playCommand = mClient.command(Backend.Play()) as Backend.Play
            val okResp = playCommand.okRep
            // Success requires an ok byte of 0xff, which is -1 as a signed Byte. A null reply
            // counts as failure.
            return (null != okResp && okResp == 0xff.toByte())
        }
        val workUntilCommand = mClient.command(Backend.Workuntil(area,hh,mm))as Backend.Workuntil
        val okResp = workUntilCommand.okRep
        return (null != okResp && okResp == 0xff.toByte())
    }

    /**
     * Follows the same pattern as work. A negative day sends Gohomenow, and otherwise
     * Chargeuntil(day, hh, mm) is sent.
     */
    override fun charge(imei: String, day: Byte, hh: Byte, mm: Byte): Boolean {
        if(hh < 0 || mm < 0) return false
        if(day < 0) {
            val unscheduledHomeCommand = mClient.command(Backend.Gohomenow()) as Backend.Gohomenow
            val okResp = unscheduledHomeCommand.okRep
            return (null != okResp && okResp == 0xff.toByte())
        }
        val goHomeCommand = mClient.command(Backend.Chargeuntil(day,hh,mm))as Backend.Chargeuntil
        val okResp = goHomeCommand.okRep
        return (null != okResp && okResp == 0xff.toByte())
    }

    /**
     * A negative profile returns false without sending a command.
     */
    override fun setProfile(imei: String, profile: Byte): Boolean {
        if(profile < 0){
            return false
        }
        val profileCmd = mClient.command(Backend.SetProfile(profile)) as Backend.SetProfile
        val okResp = profileCmd.okRep
        return (null != okResp && okResp == 0xff.toByte())
    }

    override fun closedArea(imei: String, hh: Byte, mm: Byte): Boolean {
        if(hh < 0 || mm < 0) return false
        val closeAreaCommand = mClient.command(Backend.Closedarea(hh,mm))as Backend.Closedarea
        val okResp = closeAreaCommand.okRep
        return (null != okResp && okResp == 0xff.toByte())
    }

    override fun startWithSpiral(): Boolean {
        val spiralCmd = mClient.command(Backend.Spiral()) as Backend.Spiral
        val okResp = spiralCmd.okRep
        return (null != okResp && okResp == 0xff.toByte())
    }

    /**
     * imei is not used; the answer is the client's current connection state.
     */
    override fun onLine(imei: String): Boolean {
       return  mClient.isConnected()
    }

    /**
     * Always returns false and sends nothing.
     */
    override fun setAuto(): Boolean {
        return  false
    }

    /**
     * Subscribers are notified in subscription order. name and address are not passed on.
     */
    override fun onDeviceConnected(name: String?, address: String?) {
        mListeners.forEach {
            it.connected()
        }

    }

    override fun onDeviceConnecting() {

        mListeners.forEach {
            it.connecting()
        }
    }

    override fun onDeviceDisconnected() {
        mListeners.forEach {
            it.disconnected()
        }
    }

    override fun onDeviceConnectionFailed() {
        mListeners.forEach {
            it.connectionError()
        }
    }
    /**
     * Stays -1 unless assigned, so until then a check passes only if the robot reports version -1.
     */
    var mSupportedProtocolVersion : Short = -1
    /**
     * The client is switched to BOOT_SERVICE before the version request, and this method does not
     * switch it back. A null reply or a null version returns false.
     */
    fun checkProtocolVersion(): Boolean {
        mClient.setService(ClientService.BOOT_SERVICE)
        val protocolVerReply = mClient.command(Backend.GetVersion())
        val version = protocolVerReply?.versionRep

        return (null != version && version == mSupportedProtocolVersion)
    }
    /**
     * Always returns true without sending a command.
     */
    override fun refreshStatus(imei: String): Boolean {
        return true
    }
}
