/*
 * Builds the custom info window for a map marker from the Tag stored on it, filling in the
 * animal's image, its name and a battery icon chosen by getBattery. Because getInfoWindow always
 * returns a view, the map uses it for the whole window and never calls getInfoContents.
 */
package com.zaldetec.valdalor.amicobletag.maps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.zaldetec.valdalor.amicobletag.R
import com.zaldetec.valdalor.amicobletag.database.Tag
import kotlinx.android.synthetic.main.animal_info.view.*

class AnimalInfoWindowAdapter(val context: Context) :
    GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker?): View {
        // A marker with no tag, or one that is not a Tag, still gets the inflated layout, with its
        // views left as the layout defines them.
        val animal = marker?.tag as? Tag
        val animalLayout = LayoutInflater.from(context).inflate(R.layout.animal_info, null, false)
        val res = context.resources
        animal?.let{
            animalLayout.image.setImageDrawable(res.getDrawable(it.imageId))
            animalLayout.name.setText(it.name)
            animalLayout.battery_level.setImageDrawable(res.getBattery(it.batteryLevel))
        }
        return animalLayout
    }

    override fun getInfoContents(marker: Marker?): View? {
        return null;
    }

}
