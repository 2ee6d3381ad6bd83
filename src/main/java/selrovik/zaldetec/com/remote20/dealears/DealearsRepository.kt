/*
 * Asks DealearsApi for dealers around a map centre within one country and hands the pending call
 * to simpleNetworkCall, which supplies the returned LiveData.
 */
package selrovik.zaldetec.com.remote20.dealears

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.LatLng

import selrovik.zaldetec.com.remote20.api.Resource
import selrovik.zaldetec.com.remote20.api.simpleNetworkCall

class DealearsRepository {

    fun getDealears(center: LatLng, country: String): MutableLiveData<Resource<List<DealerInfo>>> = simpleNetworkCall<List<DealerInfo>, List<DealerInfo>> {
        // The box spans ±0.5° of latitude and ±1.5° of longitude. For example, centre (45.0, 9.0)
        // sends latMin 44.5, latMax 45.5, longMin 7.5 and longMax 10.5.
        client = (DealearsApi.dealearsService.getDealers(
            DealearsApi.getAuthToken(DealearsApi.USER, DealearsApi.PWD),
            country, (center.latitude - 0.5).toString(), (center.latitude + 0.5).toString(),
            (center.longitude - 1.5).toString(), (center.longitude + 1.5).toString()))
    }
}
