/*
 * Adds a wait overlay to any fragment by putting a PleaseWaitFragment with the please_wait text
 * into the given container, under a fixed tag. Nothing happens without a fragment manager.
 */
@file:JvmName("TeamLeaderSelectionPageKt")

package selrovik.zaldetec.com.remote20.team.pages

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.PleaseWaitFragment

fun Fragment.showPleaseWait(@IdRes containerId: Int) {
    fragmentManager?.let{ manager ->
        manager.beginTransaction().apply {
            add(containerId,PleaseWaitFragment.NewInstance(getString(R.string.please_wait)),"PleaseWaitFragment")
            commit()
        }
    }
}
