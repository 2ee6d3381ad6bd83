/*
 * Builds the ordered entries of a mower's action menu, with one variant for IoT robots and one for
 * Bluetooth robots. Each ActionMenuItem pairs a title and icon with a lambda that calls a
 * navigation extension on the given fragment, using the arguments captured when the list was
 * built. Flags read from PresfManager decide which entries are bold. In the Bluetooth variant,
 * tapping an entry clears its flag, so the emphasis disappears the next time the menu is built.
 */
package selrovik.zaldetec.com.remote20.appbarmenu

import androidx.fragment.app.Fragment

import it.valsavik.ambrogiolibrary.robots.DeviceInfo

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.bindingmodels.Robot4000Info

object ActionMenuProvider {
    /**
     * Returns 3 or 4 items: plan details, then history only when hasHistory is true, then settings
     * and geofence. For example, hasHistory=false gives plan details, settings, geofence. toList()
     * hands back a copy, so the builder list never leaves this method.
     */
    fun provideMenuForIoT(
            fragment: Fragment,
            mower: MowerBindingModel,
            connectionAvailable: Boolean = false,
            connectEnabled: Boolean = false,
            isStolen: Boolean = false,
            isExpired: Boolean = false,
            hasHistory: Boolean = true): List<ActionMenuItem> = mutableListOf<ActionMenuItem>().apply {
        // Read once while the list is built, so later changes show only after the menu is built
        // again.
        val geoFenceAlarm = PresfManager.getInstance().geoFenceNews
        // A null highlightedIconRes means the item shows no extra icon, so only a stolen robot
        // marks the geofence entry.
        val theftDrawable = if (isStolen) R.drawable.ic_stolen else null
        // An expired plan makes the plan-details entry bold and gives it the cart icon.
        val icCartResourceId = if (isExpired) R.drawable.ic_shopping_cart_black_24dp else null

        add(ActionMenuItem(
                titleRes = R.string.plan_details,
                iconRes = R.drawable.ic_pie_chart_black_24dp,
                isBold = isExpired,
                highlightedIconRes = icCartResourceId,
                action = { fragment.goToConnectInfo(connectionAvailable, connectEnabled, mower) }))

        if (hasHistory) {
            add(ActionMenuItem(
                    titleRes = R.string.robot_history,
                    iconRes = R.drawable.ic_pie_chart_black_24dp,
                    action = { fragment.goToConnectHistory(connectionAvailable, connectEnabled, mower) }))
        }

        add(ActionMenuItem(
                titleRes = R.string.settings,
                iconRes = R.drawable.ic_settings,
                action = { fragment.goToMowerSettings(mower) }))

        add(ActionMenuItem(
                titleRes = R.string.geofence_alarm,
                iconRes = R.drawable.ic_location_on_white_24dp,
                isBold = geoFenceAlarm,
                highlightedIconRes = theftDrawable,
                action = { fragment.goToGeoFence(connectionAvailable, connectEnabled, mower) }))
    }.toList()

    /**
     * Returns 5 or 6 items in this order: robot info, settings, optionally friends, plan details,
     * history, geofence. Unlike the IoT variant, history is always present here.
     */
    fun provideMenuForBt(
            fragment: Fragment,
            mower: MowerBindingModel,
            connectionAvailable: Boolean = false,
            connectEnabled: Boolean = false,
            isConnected: Boolean = false,
            robotInfo: Robot4000Info?,
            devices: Array<DeviceInfo> = emptyArray(),
            friendsCount: Int = 0): List<ActionMenuItem> {
        // Comes from a resource, so whether the friends entry appears depends on the app's
        // resource configuration rather than on the caller.
        val hasFriends = fragment.resources.getBoolean(R.bool.has_friends)
        val friendsNews = PresfManager.getInstance().friendsNews
        val robotInfoNews = PresfManager.getInstance().robotInfoNews
        val geoFenceAlarm = PresfManager.getInstance().geoFenceNews
        val menuList = mutableListOf<ActionMenuItem>().apply {
            // The action clears robotInfoNews before navigating, so this entry stops being bold
            // the next time the menu is built.
            add(ActionMenuItem(
                    titleRes = R.string.robot_info,
                    iconRes = R.drawable.info_24dp,
                    isBold = robotInfoNews,
                    action = {
                        PresfManager.getInstance().robotInfoNews = false
                        fragment.showRobotInfo(mower, isConnected, robotInfo, devices)
                    }))

            add(ActionMenuItem(
                    titleRes = R.string.settings,
                    iconRes = R.drawable.ic_settings,
                    action = { fragment.goToMowerSettings(mower) }))

            // friendsCount and isConnected are the values from when the list was built, not from
            // when the item is tapped.
            if(hasFriends)
                add(ActionMenuItem(
                        titleRes = R.string.my_friends,
                        iconRes = R.drawable.ic_pet_feet,
                        isBold = friendsNews,
                        action = {
                            PresfManager.getInstance().friendsNews = false
                            fragment.showAmicoInfo(isConnected, friendsCount)
                        }))

            addAll(listOf(
                    ActionMenuItem(
                            titleRes = R.string.plan_details,
                            iconRes = R.drawable.ic_pie_chart_black_24dp,
                            action = { fragment.goToConnectInfo(connectionAvailable, connectEnabled, mower) }),

                    ActionMenuItem(
                            titleRes = R.string.robot_history,
                            iconRes = R.drawable.ic_pie_chart_black_24dp,
                            action = { fragment.goToConnectHistory(connectionAvailable, connectEnabled, mower) }),

                    ActionMenuItem(
                            titleRes = R.string.geofence_alarm,
                            iconRes = R.drawable.ic_location_on_white_24dp,
                            isBold = geoFenceAlarm,
                            action = {
                                PresfManager.getInstance().geoFenceNews = false
                                fragment.goToGeoFence(connectionAvailable, connectEnabled, mower)
                            })))
        }

        // Returned as a List, though the object underneath is the mutable builder list.
        return menuList
    }
}
