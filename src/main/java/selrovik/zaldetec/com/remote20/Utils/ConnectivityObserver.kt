/*
 * Pushes connectivity changes to an OnNetworkChange listener instead of holding a value. Only the
 * constructor that takes a listener starts listening. It registers a NetworkCallback on Lollipop
 * and later, or the connectivity broadcast receiver otherwise. It then calls checkConnectionStatus
 * once, so the listener learns the current state at once. A connecting network counts as available
 * in that check.
 */
package selrovik.zaldetec.com.remote20.Utils

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build

import androidx.annotation.RequiresApi

/**
 * Observes the network state and notifies an OnNetworkChange listener
 */
class ConnectivityObserver {

    private val application: Application
    private val cm: ConnectivityManager

    /**
     * The listener is read at each event, so replacing it later redirects callbacks, and null
     * silences them.
     */
    var mNetworkListener: OnNetworkChange? = null

    constructor(application: Application, cm: ConnectivityManager) {
        this.application = application
        this.cm = cm
    }

    constructor(application: Application) {
        this.application = application
        this.cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    constructor(application: Application, networkListener: OnNetworkChange) {
        this.application = application
        this.cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        this.mNetworkListener = networkListener
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            NetworkRequest.Builder().build().let {
                cm.registerNetworkCallback(it, object : ConnectivityManager.NetworkCallback() {

                    // Only the loss of the last network is reported.
                    val networks = mutableSetOf<Network>()

                    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                    override fun onAvailable(network: Network) {
                        super.onAvailable(network)

                        // Unlike loss, availability is reported for every new network, so the
                        // listener can get repeated available calls while already connected.
                        networks.add(network)
                        mNetworkListener?.let { it.onNetworkAvailable() }
                    }

                    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                    override fun onLost(network: Network) {
                        super.onLost(network)

                        networks.remove(network)
                        if (networks.isEmpty()) mNetworkListener?.let { it.onNetworkNotAvailable() }
                    }

                    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                    override fun onUnavailable() {
                        super.onUnavailable()

                        mNetworkListener?.let { it.onNetworkNotAvailable() }
                    }
                })
            }
        } else {
            // mReceiver is already set here. With no primary constructor, property initializers
            // run before each secondary constructor body, wherever they sit in the class.
            application.registerReceiver(mReceiver, IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            })
        }
        checkConnectionStatus()
    }

    fun checkConnectionStatus() {
        val networkInfo = cm.activeNetworkInfo
        // With no active network, activeNetworkInfo is null and the listener hears not-available.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
            mNetworkListener?.let { it.onNetworkAvailable() }
        } else {
            mNetworkListener?.let { it.onNetworkNotAvailable() }
        }
    }

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            checkConnectionStatus()
        }

    }

}
