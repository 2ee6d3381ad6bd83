@file:JvmName("MapAnimalDrawerKt")

package com.zaldetec.valdalor.amicobletag.maps

import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.zaldetec.valdalor.amicobletag.R

fun Resources.getBattery(battery_level: Int): Drawable {
    // Battery levels 2 to 9 pick level icons (3 and 4 share one, as do 6 and 7). Any value not matched below
    // falls to the red alert icon.
    return when {
        (battery_level == 9) -> getDrawable(R.drawable.ic_battery_90_black_24dp)
        (battery_level == 8) -> getDrawable(R.drawable.ic_battery_80_black_24dp)
        (6 <= battery_level) and (7 >= battery_level) -> getDrawable(R.drawable.ic_battery_60_black_24dp)
        (battery_level == 5) -> getDrawable(R.drawable.ic_battery_50_black_24dp)
        (3 <= battery_level) and (4 >= battery_level)-> getDrawable(R.drawable.ic_battery_30_black_24dp)
        (battery_level == 2) -> getDrawable(R.drawable.ic_battery_20_black_24dp)
        else -> getDrawable(R.drawable.ic_battery_alert_red_24dp)
    }
}
