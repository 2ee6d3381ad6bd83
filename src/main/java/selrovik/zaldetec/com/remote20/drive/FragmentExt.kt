/*
 * Extension helpers for fragment transactions and short toasts. hide and show act on whatever
 * fragment occupies the given container and do nothing when none is there. They commit allowing
 * state loss, so they may run after state is saved.
 */
package selrovik.zaldetec.com.remote20.drive

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun Fragment.addAsChild(viewId: Int, impl: Fragment, tag: String?) {
    childFragmentManager.beginTransaction()
        .add(viewId, impl, tag)
        .commit()
}

fun FragmentManager.hide(viewId: Int) {
    findFragmentById(viewId)?.let {
        beginTransaction()
            .hide(it)
            .commitAllowingStateLoss()
    }
}

fun FragmentManager.show(viewId: Int) {
    findFragmentById(viewId)?.let {
        beginTransaction()
            .show(it)
            .commitAllowingStateLoss()
    }
}

fun Fragment.toast(@StringRes stringResId: Int) {
    Toast.makeText(context, stringResId, android.widget.Toast.LENGTH_SHORT).show()
}

fun Fragment.toast(string: String) {
    Toast.makeText(context, string, android.widget.Toast.LENGTH_SHORT).show()
}
