package com.zaldetec.valdalor.amicobletag.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.zaldetec.valdalor.amicobletag.R
import com.zaldetec.valdalor.amicobletag.maps.MapAnimalDrawer
import com.zaldetec.valdalor.amicobletag.viewmodel.AmicoViewModel

/**
 * The tags at their last known positions on a map, each marker with its info window (the tag's
 * picture, name and battery).
 */
class AmicoMapFragment : SupportMapFragment(), OnMapReadyCallback {

    val viewModel: AmicoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        (activity as MainAmicoActivity).viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        val context = requireContext()
        val drawer = MapAnimalDrawer(context, googleMap,
            ContextCompat.getColor(context, R.color.on_bg), ContextCompat.getColor(context, R.color.off_bg))
        viewModel.allFriends.observe(viewLifecycleOwner, Observer { friends ->
            // Only tags with a known position go on the map
            val located = friends.filter { it.loc != null }
            if (located.isNotEmpty()) {
                drawer.drawAnimals(located)
            }
        })
    }
}
