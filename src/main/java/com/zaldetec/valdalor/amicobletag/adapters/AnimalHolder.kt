/*
 * Displays one animal row: the name from a string resource, and the picture loaded by Glide from a
 * drawable resource with a placeholder, an error image and a cross-fade.
 */
package com.zaldetec.valdalor.amicobletag.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import com.zaldetec.valdalor.amicobletag.R

class AnimalHolder(view: View) : RecyclerView.ViewHolder(view) {

  /**
   * id is a drawable resource and name is a string resource, both from one AnimalProvider pair.
   */
  fun bind(id: Int, name: Int) {
    val res = itemView.resources
    itemView.findViewById<TextView>(R.id.name).text = res.getString(name)

    // waitForLayout makes Glide wait for a layout pass to get the ImageView's size instead of
    // using its LayoutParams.
    Glide.with(itemView).load(id).apply(
      RequestOptions()
        .error(R.drawable.unknown)
        .placeholder(R.drawable.unknown)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
    ).transition(withCrossFade())
      .into(itemView.findViewById<ImageView>(R.id.image))
      .waitForLayout()
  }

  companion object {

    fun create(parent: ViewGroup): AnimalHolder {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.animal_holder, parent, false)
      return AnimalHolder(view)
    }
  }
}
