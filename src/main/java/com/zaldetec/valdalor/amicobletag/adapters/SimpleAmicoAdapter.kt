/*
 * Shows a list of Tag rows in a RecyclerView through SimpleAmicoHolder. Assigning items replaces
 * the whole list and redraws every row; a null list at construction gives an empty list.
 */
package com.zaldetec.valdalor.amicobletag.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaldetec.valdalor.amicobletag.database.Tag

class SimpleAmicoAdapter(friends: List<Tag>?) :
    RecyclerView.Adapter<SimpleAmicoHolder>() {
    var items: List<Tag> = friends ?: emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SimpleAmicoHolder.create(parent)

    override fun onBindViewHolder(holder: SimpleAmicoHolder, position: Int) {
        // Reads the row by the holder's adapter position rather than the position argument.
        holder.bind(items[holder.adapterPosition])
    }

    override fun getItemCount() = items.size
}
