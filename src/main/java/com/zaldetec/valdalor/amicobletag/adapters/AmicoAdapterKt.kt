/*
 * Provides a recycle listener that clears an AmicoHolder's map and blanks its type, plus helpers
 * that show a view or remove it from layout.
 */
package com.zaldetec.valdalor.amicobletag.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.GoogleMap

val amicoHolderRecycler = object : RecyclerView.RecyclerListener {
  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    (holder as AmicoHolder).map?.let {
      it.clear()
      it.mapType = GoogleMap.MAP_TYPE_NONE
    }
  }

}

fun View.hide() {
  visibility = View.GONE
}

fun View.show() {
  visibility = View.VISIBLE
}
