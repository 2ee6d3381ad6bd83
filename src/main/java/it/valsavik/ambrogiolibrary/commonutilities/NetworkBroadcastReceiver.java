/*
 * Wraps the connectivity broadcast. registerToContext listens for connectivity changes, and
 * onReceive then asks the ConnectivityManager for the active network at that moment instead of
 * reading the broadcast's extras. It calls the listener's available or unavailable method; with no
 * listener set, broadcasts are ignored.
 */
package it.valsavik.ambrogiolibrary.commonutilities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells its listener whether the phone has a network each time the connectivity changes (and once
 * when registered, as the sticky broadcast arrives).
 */
public class NetworkBroadcastReceiver extends BroadcastReceiver {

    public interface OnNetworkNotification {
        void onNetworkAvailable();

        void onNetworkUnavailable();
    }

    private OnNetworkNotification listener;

    public void setListener(OnNetworkNotification listener) {
        this.listener = listener;
    }

    public void registerToContext(Context context) {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregisterFromContext(Context context) {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so a
        // second call, or a call before registering, does nothing.
        try {
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            // was not registered
        }
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service, or no active network, counts as no network.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) {
            return;
        }
        if (isNetworkAvailable(context)) {
            listener.onNetworkAvailable();
        } else {
            listener.onNetworkUnavailable();
        }
    }
}
