/*
 * Lists teams through TeamListHolder and passes each row click to actionClick with the row's
 * current position and its team. This file also defines findLeader, which TeamListHolder uses to
 * pick a team's leader.
 */
package selrovik.zaldetec.com.remote20.team.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import selrovik.zaldetec.com.remote20.arch.room.entities.TeamWithMowers

//adapter sets the list of teams
class TeamsListAdapter(teams: List<TeamWithMowers>,
                       val actionClick: (pos:Int,team:TeamWithMowers)->Unit):
        RecyclerView.Adapter<TeamListHolder>() {

    var items: List<TeamWithMowers> = listOf()
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TeamListHolder.create(parent)

    override fun onBindViewHolder(holder: TeamListHolder, position: Int) {
        holder.bind(items[holder.adapterPosition])
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            actionClick.invoke(pos,items[pos])
        }
    }

    override fun getItemCount(): Int = items.size

}

/**
 * Returns the first mower, in list order, with a nonzero teamLeader, so if several are flagged the
 * earliest wins. Returns null for an empty list or when no mower is flagged.
 */
fun TeamWithMowers.findLeader(): Mower? {
    return mowers.find { it.teamLeader != 0 }
}
