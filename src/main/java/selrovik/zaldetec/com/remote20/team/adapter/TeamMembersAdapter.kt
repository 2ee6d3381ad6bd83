/*
 * Lists mowers through TeamMemberHolder and passes row clicks to actionClick with the clicked
 * position and mower. items is replaced whole, which redraws all rows.
 */
package selrovik.zaldetec.com.remote20.team.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import selrovik.zaldetec.com.remote20.arch.room.entities.TeamWithMowers

class TeamMembersAdapter(teams: List<TeamWithMowers>,
                         val actionClick:(pos:Int,mower:Mower)->Unit): RecyclerView.Adapter<TeamMemberHolder>() {

    var items: List<Mower> = listOf()
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TeamMemberHolder.create(parent)

    override fun onBindViewHolder(holder: TeamMemberHolder, position: Int) {
        holder.bind(items[holder.adapterPosition])
        holder.itemView.setOnClickListener {
            // The position is read at click time, not bind time, because rows can move after
            // binding. NO_POSITION means the row is being removed or is not laid out, so the click
            // is dropped.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            actionClick.invoke(pos,items[pos])
        }
    }

    override fun getItemCount(): Int = items.size
}
