/*
 * Shorthands that set a View's visibility to visible, gone (no layout space) or invisible (space
 * kept), and convert a Boolean to 1 or 0.
 */
package selrovik.zaldetec.com.remote20.arch.ui.base

import android.view.View

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

// intentionally does nothing
fun View.fadeIn () {
}
// intentionally does nothing
fun View.fadeOut () {
}

fun Boolean.toInt() = if (this) 1 else 0
fun Boolean.toByte() = this.toInt().toByte()
