/*
 * Shows location items newest-first in a RecyclerView. Each row is bound to a GeoFenceHolder, and
 * clicks on a row go to the supplied actionClick callback. Setting route re-sorts the list and
 * refreshes every row.
 */
package selrovik.zaldetec.com.remote20.maps.geofence

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaldetec.valdalor.commons.definitions.LocationItem
import com.zaldetec.valdalor.commons.msFromIsoDate

class RouteAdapter(
    val actionClick: (View, Int, LocationItem) -> Unit
) : RecyclerView.Adapter<GeoFenceHolder>() {

    var route: List<LocationItem> = listOf()
        set(value) {
            // Sorts in descending order of the value msFromIsoDate gives for each item's ts, so
            // the largest value comes first.
            field = value.sortedByDescending {
                it.ts.msFromIsoDate()
            }
            // Every assignment redraws the whole list, because no finer change notifications are
            // sent.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeoFenceHolder {
        return GeoFenceHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return route.size
    }

    override fun onBindViewHolder(holder: GeoFenceHolder, position: Int) {
        val pos = holder.adapterPosition
        val loc = route[pos]
        holder.bind(loc)
        // The click lambda keeps the pos and loc captured at bind time and passes them to
        // actionClick with the clicked view.
        holder.itemView.setOnClickListener {
            actionClick(it, pos, loc)
        }
    }

}
