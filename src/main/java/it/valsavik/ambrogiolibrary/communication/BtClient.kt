/*
 * Wraps a Bluetooth SPP channel so it can be used as a robot client. The constructor runs
 * initializeConnection, which builds or reuses the channel and registers this object as its
 * connection listener. Channel callbacks then update the local status and are passed on to a
 * single optional listener. When auto reconnection is on, a disconnect rebuilds the channel and
 * reconnects instead of being reported.
 */
package it.valsavik.ambrogiolibrary.communication

import android.content.Context

import it.valsavik.ambrogiolibrary.communication.bluetooth.BluetoothSPP

class BtClient(
    val mContext: Context,
    private var mBtAddress: String,
    internal var mConnectionListener: ConnectionListener?
) : IRobotClient, ConnectionListener {
    var communicationChannel: Client? = null
    /**
     * An empty address is exposed as null. connect still passes the raw stored string to the
     * channel.
     */
    val btAddress: String?
        get() = if (mBtAddress.isEmpty()) {
            null
        } else mBtAddress

    /**
     * When true, onDeviceDisconnected rebuilds the channel and calls connect again instead of
     * notifying the listener.
     */
    internal var mAutoReconnection = false
    /**
     * Only connect and the callback methods change this value, and isConnectedOrConnecting reads
     * it.
     */
    private var status =
        ConnectionStatus.DISCONNECTED

    val uuid: ByteArray?
        get() = if (communicationChannel == null) {
            null
        } else communicationChannel!!.uuid


    /**
     * This leaves communicationChannel non-null right after construction, which connect relies on
     * through its non-null assertion.
     */
    init {
        initializeConnection()
    }

    val isConnectedOrConnecting: Boolean
        get() = status !== ConnectionStatus.DISCONNECTED

    /**
     * Only one listener slot exists, so each call replaces the previous listener.
     */
    fun addConnectionListener(listener: ConnectionListener?) {
        mConnectionListener = listener
    }

    /**
     * This clears the slot no matter which listener is passed.
     */
    fun removeConnectionListener(listener: ConnectionListener) {
        mConnectionListener = null
    }

    /**
     * Listeners are removed before the disconnect. After this, connect throws on the null channel
     * until initializeConnection runs again.
     */
    fun destroy() {
        if (communicationChannel != null) {
            communicationChannel!!.removeAllListener()
            communicationChannel!!.disconnect()
            communicationChannel = null
        }
    }

    /**
     * An existing channel is disconnected and reused, and otherwise a new one is created. The
     * adapter is turned on only when it is available and currently disabled.
     */
    override fun initializeConnection() {
        val bluetooth: BluetoothSPP =
            if (communicationChannel == null) BluetoothSPP(mContext) else {
                communicationChannel!!.disconnect()
                communicationChannel as BluetoothSPP
            }

        bluetooth.setupService()
        bluetooth.setDeviceTarget(false)
        bluetooth.setService(ClientService.BOOT_SERVICE)

        //Enable BT
        if (bluetooth.isBluetoothAvailable) {
            if (!bluetooth.isBluetoothEnabled) {
                bluetooth.enable()
            }
        }
        communicationChannel = bluetooth
        communicationChannel!!.addConnectionListener(this)
    }

    /**
     * Set Bluetooth Address
     *
     * @param btAddress Bluetooth Address
     */
    fun setBtAddress(btAddress: String) {
        mBtAddress = btAddress
    }

    override fun connect() {
        communicationChannel!!.connect(mBtAddress)
        // Status becomes CONNECTING here, right after the request, without waiting for a callback
        // from the channel.
        onDeviceConnecting()
    }

    override fun disconnect() {
        if (communicationChannel != null) communicationChannel!!.disconnect()
    }

    override fun autoReconnection(enabled: Boolean) {
        mAutoReconnection = enabled
    }

    override fun onDeviceConnected(name: String, address: String) {
        status =
            ConnectionStatus.CONNECTED
        if (mConnectionListener != null) mConnectionListener!!.onDeviceConnected(name, address)
    }

    override fun onDeviceConnecting() {
        status =
            ConnectionStatus.CONNECTING
        if (mConnectionListener != null) mConnectionListener!!.onDeviceConnecting()
    }

    override fun onDeviceDisconnected() {
        status =
            ConnectionStatus.DISCONNECTED
        // With auto reconnection on, the listener never hears of the disconnect. The channel is
        // reinitialised and the same stored address is dialled again.
        if (mAutoReconnection) {
            initializeConnection()
            connect()
        } else {
            if (mConnectionListener != null) mConnectionListener!!.onDeviceDisconnected()
        }
    }

    /**
     * Unlike a disconnect, a failed attempt never triggers auto reconnection.
     */
    override fun onDeviceConnectionFailed() {
        status =
            ConnectionStatus.DISCONNECTED
        if (mConnectionListener != null) mConnectionListener!!.onDeviceConnectionFailed()
    }

    enum class ConnectionStatus {
        DISCONNECTED,  //0
        CONNECTING,  //1
        CONNECTED //2
    }
}
