/*
 * Publishes connectivity as a LiveData<Boolean> that listens only while it has active observers:
 * onActive registers a listener and onInactive removes it. On Lollipop and later, a
 * NetworkCallback tracks each available network and posts false only once none remain. Older
 * versions use the connectivity broadcast and read the active network's connected state. The
 * optional mNetworkListener gets available and not-available events only from the callback path;
 * the broadcast path just updates value.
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
import androidx.lifecycle.LiveData

/**
 * LiveData implementation to observe the network state
 */
class ConnectivityLiveData : LiveData<Boolean> {

    /**
     * This is typed Any so the field can exist on pre-Lollipop devices. onInactive casts it back
     * to unregister the same instance that onActive registered.
     */
    var cb: Any? = null
    private val application: Application
    private val cm: ConnectivityManager

    var mNetworkListener: OnNetworkChange? = null

    constructor(application: Application, cm: ConnectivityManager) {
        this.application = application
        this.cm = cm
    }

    constructor(application: Application) {
        this.application = application
        this.cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    override fun onInactive() {
        super.onInactive()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cb?.let { cm.unregisterNetworkCallback(it as ConnectivityManager.NetworkCallback) }
        } else {
            application.unregisterReceiver(this.mReceiver)
        }
    }

    override fun onActive() {
        super.onActive()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cb = object : ConnectivityManager.NetworkCallback() {

                // Networks are keyed by toString(), so with two networks up, such as Wi-Fi and
                // mobile, two losses are needed before false is posted. A fresh callback, and so
                // an empty set, is built on each onActive.
                var activeConnectionIds = mutableSetOf<String>()

                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)

                    activeConnectionIds.add(network.toString())
                    // postValue is used because network callbacks run off the main thread, where
                    // setting value directly is not allowed.
                    postValue(true)
                    mNetworkListener?.let { it.onNetworkAvailable() }
                }

                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun onLost(network: Network) {
                    super.onLost(network)

                    activeConnectionIds.remove(network.toString())
                    if(activeConnectionIds.size == 0)
                    {
                        postValue(false)
                        mNetworkListener?.let { it.onNetworkNotAvailable() }
                    }
                }

                override fun onLosing(network: Network, maxMsToLive: Int) {
                    super.onLosing(network, maxMsToLive)

                    activeConnectionIds.remove(network.toString())
                    if(activeConnectionIds.size == 0)
                    {
                        postValue(false)
                        mNetworkListener?.let { it.onNetworkNotAvailable() }
                    }
                }

                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun onUnavailable() {
                    super.onUnavailable()

                    postValue(false)
                    activeConnectionIds.clear()
                    mNetworkListener?.let { it.onNetworkNotAvailable() }
                }
            }

            // registerNetworkCallback reports every network that matches the request, not only the
            // default one, which is why the set above counts them.
            NetworkRequest.Builder().build().let {
                cm.registerNetworkCallback(it, cb as ConnectivityManager.NetworkCallback)
            }
        } else {
            application.registerReceiver(mReceiver, IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            })
        }
    }

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val networkInfo = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            // Broadcasts arrive on the main thread, so value is set directly. A null
            // activeNetworkInfo counts as disconnected.
            value = networkInfo != null && networkInfo.isConnected
        }

    }

}
