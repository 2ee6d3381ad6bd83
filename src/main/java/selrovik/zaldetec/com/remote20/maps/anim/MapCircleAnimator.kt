/*
 * Stores a handler, a center point, a radius and a duration for an animation, with mStart starting
 * at zero.
 */
package selrovik.zaldetec.com.remote20.maps.anim

import android.os.Handler
import com.google.android.gms.maps.model.LatLng

class MapCircleAnimator(val handler: Handler, val center: LatLng,
                        val radius: Float, val duration: Float) {

    var mStart: Float = 0.toFloat()

    fun initialize() {

    }
}
