/*
 * Shows a list of CommandModel as CommandHolder rows, and every row is bound with the same
 * listener. clear() drops both the list and the listener and redraws, so nothing is left to show.
 */
package selrovik.zaldetec.com.remote20.commands

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import selrovik.zaldetec.com.remote20.arch.ui.iot.IMowerMethodInterface

class CommandAdapter : RecyclerView.Adapter<CommandHolder> {
    internal var commands: List<CommandModel>? = null
    internal var listener: IMowerMethodInterface?

    constructor(commands: List<CommandModel>, listener: IMowerMethodInterface) : this(listener) {
        this.commands = commands
    }

    constructor(listener: IMowerMethodInterface) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandHolder {
        return CommandHolder.create(parent)
    }

    override fun getItemCount(): Int {
        // A null list, after clear() or after the listener-only constructor, counts as zero rows.
        return commands?.let { it.size }?:0
    }

    override fun onBindViewHolder(holder: CommandHolder, position: Int) {
        // The !! holds only because getItemCount reports zero while commands is null.
        holder.bind(commands!![holder.adapterPosition], listener)
    }

    fun clear() {
        listener = null
        commands = null
        notifyDataSetChanged()
    }


}
