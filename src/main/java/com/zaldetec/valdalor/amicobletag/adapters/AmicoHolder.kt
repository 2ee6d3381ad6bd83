package com.zaldetec.valdalor.amicobletag.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions
import com.zaldetec.valdalor.amicobletag.R
import com.zaldetec.valdalor.amicobletag.database.Tag

class AmicoHolder(view: View) : BaseHolder(view), OnMapReadyCallback {

  var amico: Tag? = null
  var map: GoogleMap? = null

  init {
    // MapView needs onCreate before getMapAsync. Null means there is no saved state to restore.
    itemView.findViewById<MapView>(R.id.map).onCreate(null)
    itemView.findViewById<MapView>(R.id.map)
      ?.getMapAsync(this)
  }

  /**
   * The map can become ready before or after bind sets amico. setLocation runs here for the case
   * where bind came first, and in bind for the other.
   */
  override fun onMapReady(googleMap: GoogleMap) {
    MapsInitializer.initialize(itemView.context.applicationContext)
    map = googleMap
    setLocation()
  }

  /**
   * Does nothing until the map, the tag and its location all exist. 13f is the camera zoom level.
   * The map type comes back from the blank one that amicoHolderRecycler leaves on a recycled row.
   */
  fun setLocation() {
    map?.run {
      amico?.run {
        loc?.run {
          mapType = GoogleMap.MAP_TYPE_NORMAL
          moveCamera(CameraUpdateFactory.newLatLngZoom(this, 13f))
          addMarker(MarkerOptions().position(this))
        }
      }
    }
  }

  fun bind(amico: Tag) {
    this.amico = amico
    // For a map that is ready already: a recycled row, or one whose map loaded before binding.
    setLocation()
    val res = itemView.resources
    itemView.findViewById<TextView>(R.id.friend_name).text = amico.name
    amico.loc?.run {
      // Exactly 0.0 in either coordinate hides the map. A null loc leaves the container visibility
      // from the previous binding.
      if (latitude != 0.0 && longitude != 0.0) {
        itemView.findViewById<FrameLayout>(R.id.map_container).show()
      } else {
        itemView.findViewById<FrameLayout>(R.id.map_container).also {
          it.hide()
        }
      }
    }
    when {
      // A negative battery level hides the icon.
      amico.batteryLevel < 0 -> itemView.findViewById<ImageView>(R.id.battery_level).hide()
      else -> {
        itemView.findViewById<ImageView>(R.id.battery_level).also {
          it.setImageDrawable(getBatteryDrawable(res, amico.batteryLevel))
          it.show()
        }
      }
    }
    val btAddr = amico.btAddress
    itemView.findViewById<TextView>(R.id.bt_addr).text = btAddr
    itemView.findViewById<TextView>(R.id.last_update).text = robotDateToString(amico.ts)

    // The same drawable serves as placeholder and error image.
    val options = RequestOptions()
      .error(R.drawable.unknown)
      .placeholder(R.drawable.unknown)
      .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

    Glide.with(itemView)
      .load(amico.imageId)
      .apply(options)
      .transition(withCrossFade())
      .into(itemView.findViewById<ImageView>(R.id.friend_image))
      .waitForLayout()
  }

  companion object {

    fun create(parent: ViewGroup): AmicoHolder {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.amico_list_item, parent, false)
      return AmicoHolder(view)
    }
  }
}
