/*
 * Builds and fills one list row for a Tag. create inflates the row layout, and bind then writes
 * the name, battery icon, last-update date, Bluetooth address and RSSI into it. It also loads the
 * avatar with Glide. The battery icon and date text come from the helpers in BaseHolder.
 */
package com.zaldetec.valdalor.amicobletag.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.zaldetec.valdalor.amicobletag.R
import com.zaldetec.valdalor.amicobletag.database.Tag

class SimpleAmicoHolder(view: View) : BaseHolder(view) {
    /**
     * Holds the Tag from the latest bind, or null before the first one.
     */
    var amico: Tag? = null

    /**
     * Each call looks up every child view by id again and overwrites all fields, so a recycled row
     * shows only the new tag's data.
     */
    fun bind(amico: Tag) {
        this.amico = amico
        val res = itemView.resources
        itemView.findViewById<TextView>(R.id.friend_name).apply { text = amico.name }
        itemView.findViewById<ImageView>(R.id.battery_level)
            .apply { setImageDrawable(getBatteryDrawable(res, amico.batteryLevel)) }
        itemView.findViewById<TextView>(R.id.last_update).apply { text = robotDateToString(amico.ts) }
        itemView.findViewById<TextView>(R.id.bt_addr).apply { text = amico.btAddress }
        itemView.findViewById<TextView>(R.id.rssi).apply { text = amico.rssi.toString() }
        // The unknown drawable shows while the image loads and also when loading fails.
        val options = RequestOptions()
            .error(R.drawable.unknown)
            .placeholder(R.drawable.unknown)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // Loads imageId as a resource with a cross-fade, and waitForLayout holds the request until
        // the ImageView has been measured.
        Glide.with(itemView)
            .load(amico.imageId)
            .apply(options)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(itemView.findViewById<ImageView>(R.id.friend_image)).waitForLayout()
    }

    companion object {
        fun create(parent: ViewGroup): SimpleAmicoHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.amico_simple_list_item, parent, false)
            return SimpleAmicoHolder(view)
        }
    }
}
