/*
 * Row view holder for one country: create inflates the country item layout without attaching it to
 * the parent, and bind writes the name and flag drawable into its views.
 */
package com.zaldetec.valdalor.commons.locale

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zaldetec.valdalor.commons.R

class CountryHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    fun bind(country: CountryModel) {
        // Views are looked up on every bind, not cached.
        itemView.findViewById<TextView>(R.id.countryName).text = country.name
        itemView.findViewById<AppCompatImageView>(R.id.flag_img).setImageResource(country.flagId)
    }

    companion object {

        fun create(parent: ViewGroup): CountryHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.simple_country_item_layout, parent, false)
            return CountryHolder(view)
        }
    }
}
