/*
 * Holds one shortcut item and pushes its id, icon, label and click presenter into the item's data
 * binding.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder
import selrovik.zaldetec.com.remote20.arch.ui.iot.IMowerMethodInterface
import selrovik.zaldetec.com.remote20.databinding.ShortcutItemLayoutBinding

class ShortcutVH(itemView: View):BaseHolder<ShortcutItemLayoutBinding>(itemView) {
    internal var mShortcutId:Int = 0
    /**
     * Left empty because rows are bound through onBind instead.
     */
    override fun bindTo(data: Any, handler: Any) {
    }

    fun onBind(shortcutId:Int, iconResId:Int,label:String,
               listener: IMowerMethodInterface,
               ){
        mShortcutId = shortcutId
        binding.shortcutId = shortcutId
        binding.setIcon(iconResId)
        binding.setLabel(label)
        binding.presenter = listener
        // Runs the bindings now, so a recycled view shows the new values during this bind pass
        // rather than on a later frame.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup):ShortcutVH{
            // attachToRoot is false because RecyclerView adds the view itself. The parent is still
            // passed so the item's layout params are applied.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.shortcut_item_layout,parent,false)
            return ShortcutVH(view)
        }
    }
}
