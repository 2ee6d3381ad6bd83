/*
 * Shows mowers as rows with a name, a model and a faded-in image. The whole list is swapped
 * through items, create inflates each row, and bind fills it from a MowerBindingModel made for
 * that mower.
 */
package selrovik.zaldetec.com.remote20.team.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.programIdImage
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel

class TeamAdapter(mowers: List<Mower>): RecyclerView.Adapter<TeamAdapter.TeamHolder>() {

    /**
     * Starts empty. Each assignment replaces the list and redraws every row without per-item
     * diffing, so even an unchanged list rebinds everything.
     */
    var items: List<Mower> = listOf()
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TeamHolder.create(parent)

    override fun onBindViewHolder(holder: TeamHolder, position: Int) {
        holder.bind(items[holder.adapterPosition])

    }

    override fun getItemCount(): Int = items.size

    class TeamHolder(itemView: View):RecyclerView.ViewHolder(itemView){

        /**
         * Builds a new binding model and looks up each view by id on every bind. The image
         * cross-fades over 1000 ms into robot_image, replacing what an earlier bind left there.
         */
        fun bind(mower: Mower){
            val vm= MowerBindingModel(mower)
            itemView.findViewById<TextView>(R.id.robot_name).text=mower.name
            itemView.findViewById<TextView>(R.id.robot_model).text=vm.model
            Glide.with(itemView.context).programIdImage(itemView.context,vm.image)
                    .transition(DrawableTransitionOptions.withCrossFade(1000))
                    .into(itemView.findViewById<ImageView>(R.id.robot_image))
        }

        companion object{
            fun create(parent: ViewGroup)= TeamHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.team_component_list_item,parent,false))

        }
    }
}
