/*
 * A LiveData that publishes the last known location from a FusedLocationProviderClient each time
 * requestCurrentLocation or update is called.
 */
package selrovik.zaldetec.com.remote20.maps.model

import android.annotation.SuppressLint
import android.location.Location
import androidx.lifecycle.LiveData
import com.google.android.gms.location.FusedLocationProviderClient

class MyLastLocation(val client: FusedLocationProviderClient) : LiveData<Location>() {

    /**
     * The lint permission check is suppressed here, so callers must hold location permission
     * before calling.
     */
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {

        client.lastLocation?.addOnCompleteListener {
            if (it.isSuccessful) {
                postValue(it.result)
            } else {
                // A failed task posts null, so observers must handle a null Location.
                postValue(null)
            }
        }

    }

    fun update() {
        requestCurrentLocation()
    }
}
