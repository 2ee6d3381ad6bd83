/*
 * Adds long-duration toast helpers to fragments; both throw if the fragment has no context.
 */
@file:JvmName("ConnectStepThreeKt")

package selrovik.zaldetec.com.remote20.arch.ui.connect.registration.ui

import android.widget.Toast

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Fragment.toast(@StringRes resId: Int) = toast(getString(resId))
fun Fragment.toast(message: String) {
    Toast.makeText(context!!, message, Toast.LENGTH_LONG).show()
}
