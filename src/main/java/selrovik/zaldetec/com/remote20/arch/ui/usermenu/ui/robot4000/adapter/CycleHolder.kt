/*
 * Holds one row of a schedule list, bound to a TimeCycleViewModel. The row reports plain clicks
 * and delete clicks through one callback, told apart by a Boolean.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel
import selrovik.zaldetec.com.remote20.databinding.ScheduleItemLayoutBinding

class CycleHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Binds itemView on first use and keeps that binding while the holder is recycled.
     */
    val binding by lazy {
        DataBindingUtil.bind<ScheduleItemLayoutBinding>(itemView)!!
    }

    /**
     * A plain row click reports (index, false) and the delete button reports (index, true).
     * executePendingBindings applies the new cycle at once, so a recycled row does not briefly
     * show the previous cycle.
     */
    fun bind(cycle: TimeCycleViewModel,
             index: Int,
             clickCallback: (position: Int, clicked: Boolean) -> Unit) {

        binding.cycle = cycle
        itemView.setOnClickListener { clickCallback(index, false) }
        binding.delete.setOnClickListener { clickCallback(index, true) }
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): CycleHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.schedule_item_layout, parent, false)
            return CycleHolder(view)
        }
    }
}
