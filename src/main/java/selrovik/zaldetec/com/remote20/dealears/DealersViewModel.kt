/*
 * Holds the dealer-map screen state: a location fix becomes a square search area, and each new
 * area triggers a repository lookup of dealers near its center for the current country code.
 * setBounds reverse-geocodes the point to pick the country, posts the area to bounds and reports
 * the outcome through the GPS status LiveData, which starts at WAITING_POSITION. Location requests
 * go through the MyLastLocation wrapper built on the fused location client.
 */
package selrovik.zaldetec.com.remote20.dealears

import android.location.Geocoder
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import java.util.Locale
import kotlin.math.sqrt
import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.api.Resource
import selrovik.zaldetec.com.remote20.maps.model.MyLastLocation

class DealersViewModel(private val application: Application, val repository: DealearsRepository) :
    AndroidViewModel(application) {

    val mFusedLocationProviderClient: FusedLocationProviderClient by lazy(LazyThreadSafetyMode.NONE) {
        LocationServices.getFusedLocationProviderClient(application)
    }

    private var mCountryCode: String =
        Locale.getDefault().country

    private val mGpsStatus = MutableLiveData(GPS_STATUS.WAITING_POSITION)

    private val gpsStatus: LiveData<GPS_STATUS> = mGpsStatus

    var bounds = MutableLiveData<LatLngBounds>()

    private val myLocation = MyLastLocation(mFusedLocationProviderClient)

    /**
     * Each new bounds value replaces the previous repository query. The country code is read when
     * the value arrives, so it must be set before bounds changes, as setBounds does.
     */
    private val dealers: LiveData<Resource<List<DealerInfo>>> = Transformations.switchMap(bounds) { latLngBounds ->
        val position: LatLng = latLngBounds.center ?: LatLng(0.0, 0.0)
        repository.getDealears(position, mCountryCode.uppercase(Locale.getDefault()))
    }

    enum class GPS_STATUS {
        ERROR,
        WAITING_POSITION,
        SUCCESS
    }


    fun getMyLocation(): MyLastLocation {
        return myLocation
    }

    fun getGpsStatus(): LiveData<GPS_STATUS> = gpsStatus

    fun updateLocation() {
        myLocation.requestCurrentLocation()
    }

    fun getDealers(): LiveData<Resource<List<DealerInfo>>> {
        return dealers
    }

    fun setCountry(coutry: String?) {
        // A null code falls back to the device locale's country, and "de" becomes "DE".
        mCountryCode = coutry?.uppercase(Locale.getDefault()) ?: Locale.getDefault().country
    }

    fun setBounds(latLng: LatLng) {
        try {
            val geocoder = Geocoder(application, Locale.getDefault())
            val address = geocoder.getFromLocation(
                latLng.latitude,
                latLng.longitude,
                5
            )
            // An empty result list makes get(0) throw, which ends in the catch below and reports
            // ERROR. A null list leaves the country at the locale default.
            val countryCode = address?.get(0)?.countryCode
            setCountry(countryCode)
            bounds.postValue(latLng.toBounds(50000.0))
            mGpsStatus.postValue(GPS_STATUS.SUCCESS)

        } catch (e: Exception) {
            e.printStackTrace()
            mGpsStatus.postValue(GPS_STATUS.ERROR)
        }
    }

    // Square bounds whose corners lie radius * sqrt(2) away from this point
    fun LatLng.toBounds(radius: Double): LatLngBounds {
        // With the 50000 m radius used by setBounds, each corner sits about 70711 m away, so the
        // box spans roughly 100 km on each side.
        val southwestCorner = SphericalUtil
            .computeOffset(this, radius * sqrt(2.0), 225.0)
        val northeastCorner = SphericalUtil
            .computeOffset(this, radius * sqrt(2.0), 45.0)
        return LatLngBounds(southwestCorner, northeastCorner)
    }
}
