/*
 * Shows one LocationItem as a RecyclerView row: create inflates the row layout and bind fills its
 * street, city/zip/state line, coordinates and converted timestamp.
 */
package selrovik.zaldetec.com.remote20.maps.geofence

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaldetec.valdalor.commons.ConvertDateFromISO
import com.zaldetec.valdalor.commons.definitions.LocationItem
import selrovik.zaldetec.com.remote20.R

class GeoFenceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(geofence: LocationItem) {
        with(itemView) {
            val address = geofence.address
            findViewById<TextView>(R.id.address).text = address.street.toString()
            findViewById<TextView>(R.id.address_detail).text = "${address.city}, ${address.zipCode}, ${address.state}"
            findViewById<TextView>(R.id.latitude).text = geofence.lat.toString()
            findViewById<TextView>(R.id.longitude).text = geofence.lng.toString()
            // The raw ts value goes through ConvertDateFromISO before display.
            findViewById<TextView>(R.id.timestamp).text = ConvertDateFromISO(geofence.ts)
        }
    }

    companion object {
        fun create(parent: ViewGroup): GeoFenceHolder {
            // attachToRoot is false because RecyclerView attaches row views itself, while the
            // parent still supplies the layout params.
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.geofence_list_item_layout, parent, false)
            return GeoFenceHolder(view)
        }
    }
}
