/*
 * Fills one team-member card with the mower's image, a leader chip and a fresh settings menu on
 * its toolbar.
 */
package selrovik.zaldetec.com.remote20.team.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.programIdImage
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel

class TeamMemberHolder(itemView: View):RecyclerView.ViewHolder(itemView) {

    fun bind(mower: Mower){
        val vm = MowerBindingModel(mower)
        val img = vm.image
        Glide.with(itemView.context).programIdImage(itemView.context, img).into(itemView.findViewById<ImageView>(R.id.image))
        // Any nonzero teamLeader counts as leader. GONE, rather than INVISIBLE, also removes the
        // chip's space for the other mowers.
        itemView.findViewById<Chip>(R.id.leader).visibility=if(mower.teamLeader != 0){
            View.VISIBLE
        }else View.GONE

        val toolbar = itemView.findViewById<Toolbar>(R.id.toolbar)
        // The toolbar survives recycling, so its menu is emptied before inflating. Otherwise each
        // rebind would append another copy of robot_settings_menu.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.robot_settings_menu)
    }

    companion object{
        fun create(parent: ViewGroup)= TeamMemberHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.team_detail_list_item,parent,false))
    }
}
