/*
 * Contract for a screen that exposes its swipe-refresh, map, status and shortcut views and its
 * owning Fragment. The screen redraws its UI for a controller Channel and can hide or show the UI
 * and the map.
 */
package selrovik.zaldetec.com.remote20.connect

import android.view.View

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import selrovik.zaldetec.com.remote20.controller.ControllerInterface

interface RobotPresenter {
    val swipeView: SwipeRefreshLayout
    val mapView: View
    val statusView: View
    val shortcutView: View
    val parent: Fragment

    fun updateUi(channel: ControllerInterface.Channel)
    fun hideUi()
    fun showUi()
    fun hideMap()
    fun showMap()
}
