/*
 * Ties a GoogleMap to a cluster manager so that dealer records are drawn as clustered markers, and
 * moves the camera to given locations. The constructor makes the cluster manager the map's
 * camera-idle and marker-click listener, so it reclusters after camera moves and sends marker taps
 * to the listener passed to setClickListener. updateDealers replaces the stored list and clears
 * the old items. It then adds the new items, turns on animation and reclusters on the main thread.
 */
package selrovik.zaldetec.com.remote20.dealears

import android.content.Context

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DealersFinder( context: Context, val map: GoogleMap ) {

    /**
     * Only setCurrentLocation sets this, and getLastKnowLocation reads it back; it stays null
     * until the first call.
     */
    private var mLastKnowLocation: LatLng? = null

    var dealers : List<DealerInfo> = listOf()

    val clusterManager : ClusterManager<DealerInfo>
    var markers: MutableList<Marker> = mutableListOf<Marker>()



    init {
        clusterManager = ClusterManager(context, map)
        map.setOnCameraIdleListener( clusterManager )
        map.setOnMarkerClickListener( clusterManager )

    }

    fun getLastKnowLocation() = this.mLastKnowLocation

    fun setCurrentLocation( loc: LatLng){
        this.mLastKnowLocation = loc
        // Jumps at zoom 14 with no animation, unlike moveTo, which animates to the same zoom over
        // 1000 ms.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(loc, 14f) )
    }

    fun moveTo( latLng: LatLng ){

        val cameraPosition = CameraPosition.Builder()
                .target(latLng)      // Sets the center of the map to location
                .tilt(90f)                   // Sets the tilt of the camera to 90 degrees
                .zoom(14f)                   // Sets the zoom
                .build()

        map.animateCamera( CameraUpdateFactory.newCameraPosition(cameraPosition),1000, null )

    }


    fun setClickListener(
            listener: ClusterManager.OnClusterItemClickListener<DealerInfo>
    ){
        this.clusterManager.setOnClusterItemClickListener( listener )
    }


    fun updateDealers( new_dealers: List<DealerInfo> ) {

        this.dealers = new_dealers
        // The old items are cleared at once on the caller's thread. The new ones are added and
        // clustered later in the coroutine, after pauses of 100 and 200 ms.
        clusterManager.clearItems()

        GlobalScope.launch( Dispatchers.Main ){
            this@DealersFinder.clusterManager.addItems(new_dealers)
            delay( 100 )
            this@DealersFinder.clusterManager.setAnimation( true )
            delay( 200 )
            this@DealersFinder.clusterManager.cluster()



        }
    }

    fun MarkerOptions.fromDealer(
            p : DealerInfo,
            resId : Int )
    {
        position( LatLng( p.gps_lat.toDouble(), p.gps_long.toDouble() ) )
            .icon( BitmapDescriptorFactory.fromResource( resId ) )
            .title( p.nome + " " + p.cognome )
            .snippet( p.indirizzo + ", " + p.cap + ", " + p.nazione )

        // The marker goes straight onto the map, not through the cluster manager, and is kept in
        // markers.
        this@DealersFinder.markers.add( map.addMarker( this ) )

    }

}
