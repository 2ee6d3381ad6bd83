package selrovik.zaldetec.com.remote20.ktx

import android.animation.Animator
import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Fades to alpha 0 or 1 over duration ms, then sets visibility on this view and every view in
 * otherViews. When showing, this view is also made visible as the fade starts.
 */
fun View.hideOrShowWithAnimation(duration: Long = 250, hide: Boolean = true, vararg otherViews: View) {
    animate()
            .setDuration(duration)
            .alpha(if (hide) 0.0f else 1.0f)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator?) {
                    // Apart from this view being shown at the start, visibility changes only when
                    // the fade ends; a cancelled fade leaves the rest as it was.
                    if (hide) {
                        hide()
                    } else {
                        show()
                    }
                    otherViews.forEach {
                        if (hide)
                            it.hide()
                        else
                            it.show()
                    }
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                    if (!hide) {
                        show()
                    }
                }

            })
            .start()
}

/**
 * Defaults pulse between full and half alpha forever, reversing each cycle.
 */
fun View.blink(repeatCount: Int = Animation.INFINITE, fromAlpha: Float = 1.0f, toAlpha: Float = 0.5f, startDelay: Long = 200L, duration: Long = 500L, repeatMode: Int = Animation.REVERSE) {
    with(AlphaAnimation(fromAlpha, toAlpha)) {
        this.repeatMode = repeatMode
        this.duration = duration
        // Delays only the first cycle, by 200 ms with the defaults.
        this.startOffset = startDelay
        this.repeatCount = repeatCount
        startAnimation(this)
    }
}

fun Activity.runOnUiThreadDelayed(delay: Long, action: () -> Unit) {
    this.runOnUiThread {
        // Handler() binds to the current thread's looper, which is the UI thread here, so the
        // action also runs there after delay ms.
        Handler().postDelayed({
            action()
        }, delay)
    }
}
