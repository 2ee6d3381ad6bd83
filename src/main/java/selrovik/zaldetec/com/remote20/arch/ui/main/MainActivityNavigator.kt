/*
 * Routes the main activity's drawer choices and each robot's option-menu choices to screens.
 * Fragment screens replace the content of R.id.body under a fixed tag, are skipped when a fragment
 * with that tag is already attached, and always end with invalidateOptionsMenu so the activity
 * rebuilds its menu. Other choices start activities through intents, and the robot-specific ones
 * only do so when the robot's connect is both enabled and valid, otherwise showing a toast.
 * updateAvailable and storeUrl are shared state that must be set before showVersion runs for
 * AppInfoFragment to receive them.
 */
package selrovik.zaldetec.com.remote20.arch.ui.main

import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.widget.Toast

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.navigation.NavigationView

import java.util.UUID

import selrovik.zaldetec.com.remote20.PreferenceActivity
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.amico.AmicoActivity
import selrovik.zaldetec.com.remote20.arch.room.entities.ConnectInfo
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import selrovik.zaldetec.com.remote20.arch.ui.AppInfoFragment
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectHistoryActivity
import selrovik.zaldetec.com.remote20.arch.ui.connect.module.ConnectInfoActivity
import selrovik.zaldetec.com.remote20.arch.ui.garage.GarageFragment
import selrovik.zaldetec.com.remote20.arch.ui.manuals.ManualsActivity
import selrovik.zaldetec.com.remote20.arch.ui.robotdetail.RobotPagerFragment
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.dealears.DealersActivity
import selrovik.zaldetec.com.remote20.maps.geofence.GeoFenceActivity
import selrovik.zaldetec.com.remote20.team.TeamWizardActivity

/**
 * Serves as the NavigationView item listener and reaches the fragment manager, view model and
 * startActivity through the activity it is given.
 */
class MainActivityNavigator(
        val activity: MainActivity,
        val drawer: DrawerLayout,
        val presfManager: PresfManager) : NavigationView.OnNavigationItemSelectedListener {

    /**
     * Read only by showVersion and copied into AppInfoFragment when it is created, so a later
     * change is not seen by a fragment that already exists.
     */
    var updateAvailable = false
    var storeUrl: String = ""

    /**
     * Opens the drawer, dispatches on the item id, then closes the drawer. It returns true for
     * every id, so the item is treated as handled, and an id not listed only closes the drawer.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        drawer.openDrawer(GravityCompat.START)
        when (item.itemId) {
            R.id.about -> this.showVersion()
            R.id.friends -> this.goToFriendActivity()
            R.id.garage -> this.goToGarage()
            R.id.geo_fence -> {
                //Funzione di comodo
                this.addMowers()
            }
            R.id.log -> {
                //Funzione di comodo
                activity.enableConnectTo("359785020648708")
            }
            R.id.manuals -> this.goToManualsActivity()
            R.id.register -> this.openRegisterLink()
            R.id.shopping -> this.goToDealers()
            R.id.team -> this.goToTeamActivity()
        }
        drawer.closeDrawer(GravityCompat.START)
        return true
    }


    fun goToEmptyGarage() {

    }

    fun goToGarage() {
        // The tag check keeps the garage already on screen instead of replacing it with a new
        // instance, while the menu is invalidated in both cases.
        if (activity.supportFragmentManager.findFragmentByTag("GARAGE") == null) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            val fragment = GarageFragment.newInstance(null)
            transaction.replace(R.id.body, fragment, "GARAGE")
            transaction.commit()
        }

        activity.invalidateOptionsMenu()
    }

    fun showVersion() {
        if (activity.supportFragmentManager.findFragmentByTag("_APP_INFO_") == null) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            val fragment = AppInfoFragment.newInstance(storeUrl, updateAvailable)
            transaction.replace(R.id.body, fragment, "_APP_INFO_")
            transaction.commit()
        }
        activity.invalidateOptionsMenu()
    }

    fun goToManualsActivity() {
        val myIntent = Intent(activity, ManualsActivity::class.java)
        activity.startActivity(myIntent)
    }

    fun goToDealers() {
        // The dealer news flag is cleared before the screen starts, so it is false whenever the
        // dealers screen has been opened from here; goToFriendActivity does the same with the
        // friends flag.
        presfManager.setDealerNews(false)
        val intent = Intent(activity, DealersActivity::class.java)
        activity.startActivity(intent)
    }

    fun goToFriendActivity() {
        presfManager.setFriendsNews(false)
        val intent = Intent(activity, AmicoActivity::class.java)
        activity.startActivity(intent)
    }

    fun goToTeamActivity() {
        val intent = Intent(activity, TeamWizardActivity::class.java)
        activity.startActivity(intent)
    }

    fun goToRobotDetail(mower: MowerBindingModel) {
        // The tag is the fragment's class name, so at most one RobotPagerFragment is tracked. If
        // one is already attached, it is kept as is and the mower passed in here is not applied to
        // it.
        val TAG = RobotPagerFragment::class.java.canonicalName
        if (activity.supportFragmentManager.findFragmentByTag(TAG) == null) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            println("RobotPagerFragment")
            transaction.replace(R.id.body, RobotPagerFragment.newInstance(mower), TAG)
            transaction.commit()
        }
        activity.invalidateOptionsMenu()
    }

    /**
     * The caller supplies the mower whose menu was used. Ids not listed do nothing.
     */
    internal fun onOptionItemSelected(mower: MowerBindingModel, item: MenuItem) {
        when (item.itemId) {
            R.id.geofence -> goToGeoFenceActivity(mower)
            R.id.data_usage -> this.goToConnectInfo(mower)
            R.id.history -> this.goToConnectHistory(mower)
            // Settings open whatever the connect state is, unlike the other three choices, which
            // check it first.
            R.id.settings -> PreferenceActivity.startActivity(activity, mower)
        }
    }


    private fun goToConnectInfo(robot: MowerBindingModel) {

        // ConnectInfoActivity starts only when connect is both valid and enabled. The extras carry
        // the IMEI and a false "_expired_key_" value.
        if (robot.validConnect && robot.connectEnabled) {
            if (robot.validConnect && robot.connectEnabled) {

                val connectInfo = Intent(activity, ConnectInfoActivity::class.java)
                connectInfo.putExtra("_imei_address_", robot.imeiAddress)
                connectInfo.putExtra("_expired_key_",false)
                activity.startActivity(connectInfo)
            } else {
                Toast.makeText(activity, R.string.configure_connect_first, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun goToConnectHistory(robot: MowerBindingModel) {
        if (robot.connectEnabled && robot.validConnect) {
            val intent = Intent(activity, ConnectHistoryActivity::class.java)
            // This extra key differs from the "_imei_address_" key used for ConnectInfoActivity.
            intent.putExtra("_ImeiAddress_", robot.imeiAddress)
            activity.startActivity(intent)
        } else {
            Toast.makeText(activity, R.string.configure_connect_first, Toast.LENGTH_SHORT).show()
        }
    }

    private fun goToGeoFenceActivity(robot: MowerBindingModel) {
        if (robot.connectEnabled && robot.validConnect) {
            val address = robot.imeiAddress
            GeoFenceActivity.startActivity(this.activity, address, "")
        } else {
            Toast.makeText(activity, R.string.configure_connect_first, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds two Mower entities and stores both in one addRobots call. Only the first gets an
     * enabled ConnectInfo with an IMEI. Each gets a fresh random robot_id, so every call adds new
     * entries, and its boardSerial copies its btAddress.
     */
    private fun addMowers() {
        val mower = Mower()
        mower.programId = -68
        mower.name = "4.0 Elite Totem"
        mower.btAddress = "AA:AA:AA:AA:AA:AA"
        mower.factorySerial = "factorySerial1"
        mower.boardSerial = mower.btAddress
        val ci = ConnectInfo()
        ci.enabled = true
        ci.imeiAddress = "359785020648708"
        mower.connectInfo = ci
        mower.password = "0000"
        mower.revision = 44257
        mower.robot_id = UUID.randomUUID().toString()

        val mower2 = Mower()
        mower2.programId = -68
        mower2.name = "4.0 No Connect"
        mower2.btAddress = "BB:BB:BB:BB:BB:BB"
        mower2.factorySerial = "factorySerial2"
        mower2.boardSerial = mower2.btAddress
        mower2.password = "0000"
        mower2.revision = 44258
        mower2.robot_id = UUID.randomUUID().toString()

        activity.viewModel.garageRepository.addRobots(mower, mower2)
    }

    private fun openRegisterLink() {
        // Builds a VIEW intent for the registration URL held in string resources. The
        // resolveActivity check means nothing happens when no installed app can handle it, which
        // avoids ActivityNotFoundException.
        val intent = Intent("android.intent.action.VIEW").apply {
            data = Uri.parse(activity.getString(R.string.registration_product_url))
        }
        if (intent.resolveActivity(activity.packageManager) != null)
            activity.startActivity(intent)
    }

}
