/*
 * Fills one team row with the team's name and the image and name of its leader, whom findLeader
 * picks as the first mower with a nonzero teamLeader.
 */
package selrovik.zaldetec.com.remote20.team.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.programIdImage
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import selrovik.zaldetec.com.remote20.arch.room.entities.TeamWithMowers
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel

class TeamListHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    /**
     * Both branches set every view because holders are recycled. Without the else, a team with no
     * leader would keep showing the previous team's leader.
     */
    fun bind(teamWithMowers: TeamWithMowers){
        itemView.findViewById<TextView>(R.id.team_label).text = teamWithMowers.team.name
        val leaderMower: Mower? =teamWithMowers.findLeader()
        // With no leader, the leader image and name views are cleared.
        if(leaderMower!=null){
            val vm= MowerBindingModel(leaderMower)
            Glide.with(itemView.context).programIdImage(itemView.context,vm.image)
                    .into(itemView.findViewById<ImageView>(R.id.leader_img))
            itemView.findViewById<TextView>(R.id.leader_name).text= vm.name
        }else{
            // Clearing through Glide cancels any load still pending for this view, so a late
            // result from an earlier bind cannot land after the drawable is nulled.
            Glide.with(itemView.context).clear(itemView.findViewById<ImageView>(R.id.leader_img))
            itemView.findViewById<ImageView>(R.id.leader_img).setImageDrawable(null)
            itemView.findViewById<TextView>(R.id.leader_name).text= null
        }
    }

    companion object{
        fun create(parent: ViewGroup)= TeamListHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.team_list_item_layout,parent,false))
    }
}
