/*
 * Feeds the shortcut row with one item per entry of mShortcutIds. Each item is bound with the icon
 * and label at the same position in the two resource arrays and with the shared
 * IMowerMethodInterface handler.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import selrovik.zaldetec.com.remote20.arch.ui.iot.IMowerMethodInterface

class ShortcutAdapter(internal var mContext: Context, internal val mIconArrayResId: Int,
                      internal val mLabelArrayResId: Int, internal val mShortcutIds: IntArray,
                      internal var mHandler: IMowerMethodInterface):RecyclerView.Adapter<ShortcutVH>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutVH {
        return ShortcutVH.create(parent)
    }

    override fun onBindViewHolder(holder: ShortcutVH, position: Int) {
        val icons = mContext.resources.obtainTypedArray(mIconArrayResId)
        val labels = mContext.resources.getStringArray(mLabelArrayResId)
        // Both resource arrays need at least as many entries as mShortcutIds. A missing icon
        // resolves to 0, and the typed array is recycled right after the id is read.
        holder.onBind(mShortcutIds[position],icons.getResourceId(position,0).also { icons.recycle() },labels[position],mHandler)
    }

    override fun getItemCount(): Int {
        return mShortcutIds.size
    }

}
