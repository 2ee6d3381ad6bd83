/*
 * Generic row holder whose bind runs a lambda with the holder as its receiver.
 */
package com.zaldetec.valdalor.commons.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class BindableViewHolder(itemView: View):
        RecyclerView.ViewHolder(itemView) {
    fun bind(binding: BindableViewHolder.() -> Unit) {
        binding.invoke(this)
    }
}
