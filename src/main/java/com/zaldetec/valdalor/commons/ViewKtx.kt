/*
 * Extension helpers that change a view's visibility, show short toasts from text or a string
 * resource, and run a one-shot vibration. The Fragment variants go through context!!, so they
 * throw when the fragment has no context.
 */
package com.zaldetec.valdalor.commons

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment

/**
 * INVISIBLE keeps the view's layout space, while hide uses GONE and takes the view out of layout.
 */
fun View.invisible(): Unit { this.visibility = View.INVISIBLE }
fun View.show(): Unit { this.visibility = View.VISIBLE }
fun View.hide(): Unit { this.visibility = View.GONE }

fun Fragment.toast(messag: String): Unit {
    Toast.makeText(this.context!!, messag, Toast.LENGTH_SHORT).show()
}
fun Activity.toast(messag: String): Unit {
    Toast.makeText(this, messag, Toast.LENGTH_SHORT).show()
}
fun Fragment.toast(res: Int): Unit {
    Toast.makeText(this.context!!, res, Toast.LENGTH_SHORT).show()
}
fun Activity.toast(res: Int): Unit {
    Toast.makeText(this, res, Toast.LENGTH_SHORT).show()
}


fun Context.vibrate(duration: Long): Unit {
    // VibrationEffect exists only from API 26, so older devices use the duration-only vibrate
    // call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        var effect = VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE)
        val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        v.vibrate(effect)
    } else {
        val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        v.vibrate(duration)
    }
}

fun Fragment.vibrate(duration: Long) = context!!.vibrate(duration)
