/*
 * Picks battery icons and formats device timestamps for list rows, and is shared as a base by the
 * list holders. getBatteryDrawable maps a battery level to one of four drawables, and a red-tinted
 * copy marks the lowest levels. robotDateToString is a companion function, so it can be called
 * without a holder instance.
 */
package com.zaldetec.valdalor.amicobletag.adapters

import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zaldetec.valdalor.amicobletag.R

import java.text.DateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

open class BaseHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The first matching range wins, so level 1 gets the red icon and only 2 gets the plain
     * battery_1; any value outside 0..8, including the -1 default, falls to battery_4.
     */
    fun getBatteryDrawable(resources: Resources, batteryLevel: Int): Drawable {
        return when (batteryLevel) {
            in 0..1 -> resources.getDrawable(R.drawable.battery_1).mutate().apply {
                setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY)
            }
            in 1..2 -> resources.getDrawable(R.drawable.battery_1)
            in 3..5 -> resources.getDrawable(R.drawable.battery_2)
            in 6..8 -> resources.getDrawable(R.drawable.battery_3)
            else -> resources.getDrawable(R.drawable.battery_4)
        }
    }

    companion object {
        /**
         * Turns seconds counted from local midnight on Jan 1, 2000 into a medium-style date in the
         * default locale, for example 86400 gives Jan 2, 2000.
         */
        fun robotDateToString(cdt: Long): String {
            cdt.let {
                if (it == 0L) {
                    // early out of range of valid ts; Jan 1, 2000
                    return "-- / -- / ----"
                }
                val sinceCal = GregorianCalendar(2000, 0, 1)
                // Epoch seconds of the base date, taken in the default time zone.
                var l0 = sinceCal.getTimeInMillis() / 1000
                val df = DateFormat.getDateInstance(
                    DateFormat.MEDIUM, Locale.getDefault()
                )
                val tz = TimeZone.getDefault()
                var dateMillis = (l0 + it.toLong()) * 1000
                // If the resulting instant falls in daylight time, the DST offset is taken off
                // before formatting.
                if (tz.inDaylightTime(Date(dateMillis))) {
                    dateMillis -= tz.getDSTSavings()
                }
                sinceCal.setTimeInMillis(dateMillis)
                return df.format(sinceCal.getTime())
            }
        }
    }

}
