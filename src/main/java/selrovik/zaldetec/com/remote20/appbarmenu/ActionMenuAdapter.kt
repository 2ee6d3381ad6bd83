/*
 * RecyclerView adapter that lists ActionMenuItem rows inside a bottom sheet. Each row comes from
 * MenuHolder.create and is bound to its item together with the sheet fragment. Assigning menuItems
 * redraws the whole list.
 */
package selrovik.zaldetec.com.remote20.appbarmenu

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ActionMenuAdapter(
    val context: Context,
    menu: List<ActionMenuItem>,
    val bottomSheetDialogFragment: BottomSheetDialogFragment
) : RecyclerView.Adapter<MenuHolder>() {

    var menuItems: List<ActionMenuItem> = menu
        set(value) {
            field = value
            // There is no diffing, so every visible row is rebound.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder {
        return MenuHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    override fun onBindViewHolder(holder: MenuHolder, position: Int) {
        holder.bind(menuItems[holder.adapterPosition], bottomSheetDialogFragment)
    }

    fun createLayerDrawable(layers: IntArray): LayerDrawable {
        val resources = context.resources
        // LayerDrawable draws the array in order, with the first at the bottom. For example,
        // intArrayOf(bg, icon) draws icon on top of bg.
        return LayerDrawable(layers.map {
            resources.getDrawable(it).toBitmapDrawable(resources)
        }.toTypedArray())
    }
}
