/*
 * Shows the fixed animal list from AnimalProvider by binding each drawable and string pair to an
 * AnimalHolder.
 */
package com.zaldetec.valdalor.amicobletag.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class AnimalAdapter : RecyclerView.Adapter<AnimalHolder>() {

  /**
   * Calling the AnimalProvider object runs invoke, so the list is built once per adapter.
   */
  val items = AnimalProvider()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnimalHolder = AnimalHolder.create(parent)

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: AnimalHolder, position: Int) {
    val (id, name) = items[holder.adapterPosition]
    holder.bind(id, name)
  }
}
