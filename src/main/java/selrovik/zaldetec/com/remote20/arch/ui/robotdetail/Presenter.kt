/*
 * Switches the visibility of three views (the connect button, the status area and the shortcut
 * area) to match the robot's connection state. It also adds the shortcut child fragment into the
 * shortcut_frag container.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentManager

import it.valsavik.stigaremote.R

import selrovik.zaldetec.com.remote20.arch.ui.base.hide
import selrovik.zaldetec.com.remote20.arch.ui.base.show

class Presenter(val context: Context?, val connectBtn: View, val status: View, val shortcut: View) {

    fun hideAll(){
        listOf(connectBtn, status, shortcut).forEach {it.hide()}
    }

    /**
     * Only the button is shown, and the other two views keep their current visibility.
     */
    fun showConnectionBtn(){
        connectBtn.show()
    }

    fun showOnlyStatus(){
        connectBtn.hide()
        status.show()
        shortcut.hide()
    }
    fun showStatusAndMenu(){
        connectBtn.hide()
        status.show()
        shortcut.show()
    }


    /* UTILITY */
    fun addShortcutFragment(childFragmentManager: FragmentManager){
        // Adds a shortcut fragment to shortcut_frag unless one is already present.
        if (childFragmentManager.findFragmentByTag(RobotShortcutFragment.getTAG()) != null) return
        // The new StatusImpl is tagged with the same tag that the guard above looks up, so once
        // this commit has run, later calls return without adding a duplicate.
        childFragmentManager.beginTransaction()
                .add(R.id.shortcut_frag, StatusImpl(), RobotShortcutFragment.getTAG())
                .commit()
    }

    /**
     * The connect button is left as it is. Only the status and shortcut areas are hidden.
     */
    fun showDisconneted(){
        status.hide()
        shortcut.hide()
    }

}
