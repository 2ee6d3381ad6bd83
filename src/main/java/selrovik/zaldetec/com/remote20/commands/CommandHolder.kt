/*
 * Holds one shortcut row. It pushes a CommandModel's label, icon and id, plus the click listener,
 * into the item layout's data binding. create() inflates that layout for a parent RecyclerView.
 */
package selrovik.zaldetec.com.remote20.commands

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.iot.IMowerMethodInterface
import selrovik.zaldetec.com.remote20.databinding.ShortcutItemLayoutBinding

class CommandHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * itemView must come from a data-binding layout. Otherwise bind returns null and the !!
     * throws.
     */
    var binding: ShortcutItemLayoutBinding = DataBindingUtil.bind(itemView)!!

    fun bind(shortcut: CommandModel, listener: IMowerMethodInterface?) {
        binding.setLabel(shortcut.label)
        binding.setIcon(shortcut.iconResId)
        binding.setShortcutId(shortcut.id)
        binding.setPresenter(listener)
        // Applies the values now rather than on the next frame, so a recycled row does not briefly
        // show the previous command.
        binding.executePendingBindings()
    }

    companion object {

        fun create(parent: ViewGroup): CommandHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.shortcut_item_layout, parent, false)
            return CommandHolder(view)
        }
    }
}
