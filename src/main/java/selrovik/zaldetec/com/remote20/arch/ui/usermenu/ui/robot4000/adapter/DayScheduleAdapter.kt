/*
 * Lists the valid cycles of one day's schedule as CycleHolder rows and forwards their clicks to
 * clickCallback.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel

class DayScheduleAdapter(val clickCallback: (position: Int, clicked: Boolean) -> Unit) :
        RecyclerView.Adapter<CycleHolder>() {

    /**
     * Any assignment, null included, redraws the whole list.
     */
    var daySchedule: DayScheduleViewModel? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CycleHolder {
        return CycleHolder.create(parent)
    }

    /**
     * A null schedule gives an empty list.
     */
    override fun getItemCount(): Int = daySchedule?.validCycleCount ?: 0

    override fun onBindViewHolder(holder: CycleHolder, position: Int) {
        // The holder's adapter position is both the cycle index and the index passed to the
        // callback.
        val pos = holder.adapterPosition
        val cycle = daySchedule?.getCycle(pos)
        cycle?.let { holder.bind(it, pos, clickCallback) }
    }
}
