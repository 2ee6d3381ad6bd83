/*
 * Feeds a list of Tag rows into a RecyclerView through AmicoHolder. Each row's click goes to an
 * optional listener with the view, tag and position, and assigning items redraws the whole list.
 */
package com.zaldetec.valdalor.amicobletag.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaldetec.valdalor.amicobletag.database.Tag

class AmicoAdapter(friends: List<Tag>?, var clickListener: ((View, Tag, Int) -> Unit)?) : RecyclerView.Adapter<AmicoHolder>() {
  var items: List<Tag> = friends ?: emptyList()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmicoHolder {
    return AmicoHolder.create(parent)
  }

  override fun onBindViewHolder(holder: AmicoHolder, position: Int) {
    // The position comes from the holder, and the click lambda keeps this value from bind time.
    val pos = holder.adapterPosition
    val amico = items[pos]
    holder.bind(amico)
    holder.itemView.setOnClickListener { v ->
      clickListener?.run {
        invoke(v, amico, pos)
      }
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }

  fun clearSelection(recyclerView: RecyclerView) {
    // Child indices follow visible views, not list positions, and getChildAt returns null past the
    // last child.
    items.withIndex().forEach { (idx, _) ->
      val view = recyclerView.getChildAt(idx)
      view?.isSelected = false
    }
  }
}
