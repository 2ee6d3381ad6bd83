/*
 * Draws tags on a Google map as markers with info windows and moves the camera to them. Assigning
 * tags, directly or through drawAnimals, runs the whole cycle: clear the map, add a marker for
 * each tag that has a location, then animate the camera toward those locations. The constructor
 * installs the info-window adapter, so every marker shows the animal view.
 */
package com.zaldetec.valdalor.amicobletag.maps

import android.content.Context
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.zaldetec.valdalor.amicobletag.database.Tag

class MapAnimalDrawer(
    val context: Context,
    val googleMap: GoogleMap,
    val fillColor: Int,
    val strokeColor: Int) {

    companion object {
        const val ANIMATE_SPEEED_TURN = 2000
        const val DEFAULT_STROKE_WIDTH = 5f
    }

    val adapter = AnimalInfoWindowAdapter(context)

    init {
        googleMap.setInfoWindowAdapter(adapter)
    }

    var tags = listOf<Tag>()
        set(value) {
            // Order matters: clearing before adding keeps markers from earlier lists from piling
            // up.
            field = value
            clearMap()
            updateAnimals()
            updateBounds()
        }

    fun clearMap() {
        googleMap.clear()
    }

    fun updateAnimals() {
        tags.forEach { t ->
            t.loc?.let { l ->
                val andyOptions = MarkerOptions().position(l)
                googleMap.addMarker(andyOptions).apply {
                    // Storing the Tag on the marker is what lets AnimalInfoWindowAdapter read it
                    // back. Tags with a null loc get no marker.
                    tag = t
                    showInfoWindow()
                }
            }
        }
    }

    fun updateBounds() {
        if (tags.none { it.loc != null }) return
        val boundsBuilder = LatLngBounds.Builder()
        tags.forEach { t ->
            t.loc?.let { boundsBuilder.include(it) }
        }
        // build() throws when nothing was included, so a list with no located tags returns early above.
        val bounds = boundsBuilder.build()
        adjustCamera(bounds)
    }

    fun adjustCamera(latLng: LatLngBounds) {
        // The camera centres on the middle of the bounds at a fixed zoom of 10 instead of fitting
        // them. For example, tags at latitudes 40 and 42 centre on latitude 41. The animation
        // takes ANIMATE_SPEEED_TURN milliseconds.
        val builder = CameraPosition.Builder().target(latLng.center).zoom(10f).build()
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(builder),
            ANIMATE_SPEEED_TURN, null);
    }

    // Setting tags clears the map and draws each tag once.
    fun drawAnimals(animals: List<Tag>)  {
        tags = animals
    }
}
