/*
 * RecyclerView adapter listing the countries filtered from the given ISO codes, with each row
 * shown by a CountryHolder.
 */
package com.zaldetec.valdalor.commons.locale

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CountryAdapter(isoCodes: List<String>) : RecyclerView.Adapter<CountryHolder>() {

    var countries: List<CountryModel> = CountryProvider.filterCountries(isoCodes)
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = countries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryHolder {
        return CountryHolder.create(parent)
    }

    override fun onBindViewHolder(holder: CountryHolder, position: Int) {
        holder.bind(countries[holder.adapterPosition])
    }
}
