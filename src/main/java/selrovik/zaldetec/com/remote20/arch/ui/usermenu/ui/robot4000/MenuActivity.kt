/*
 * Runs the settings menu for a robot mower. A fixed table of entries, each with an id and a parent
 * id, drives moves between fragments in the menu_nav_host graph. Once the view model reports a
 * mower, its status updates take over. IDLE starts a connection, and ready() then reads or writes
 * the configuration. onMenuReadCompleted asks for a MenuNavigator, and when one arrives the list
 * is trimmed to the robot's config, the loading overlay is hidden and the start page is shown.
 * Clicks come back through onMenuItemClicked, which routes by entry id either to a page or to a
 * rain sensor value change.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000

import android.content.DialogInterface
import android.os.Bundle
import android.os.PersistableBundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.findNavController

import kotlinx.android.synthetic.main.am4000_navigation_menu_layout.*

import org.koin.android.ext.android.get

import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel.Status
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.MenuItemAm4000
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.MenuNavigator
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.RobotCfg
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.robot4000.Robot4000ViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.adapter.updateSelection
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages.BackListenerFragment
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages.LoadingFragment
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel

/**
 * Menu screen that implements IMenuClickAm4000, so list clicks are delivered here and dispatched
 * by entry id.
 */
class MenuActivity : BaseMenuActivity<Robot4000ViewModel>(), IMenuClickAm4000 {

    companion object {

        /**
         * Bundle key under which mIndex is saved and read back.
         */
        const val MenuItemIndexKey = "_MenuItemIndexKey_"

        /**
         * Menu table. The second number is the parent id: 0 for the top level, 1 for robot
         * settings, 6 for the rain options and 3 for general settings. updateMenuItems reassigns
         * this list rather than changing it, and it is what updateSelection receives.
         */
        internal var mItems = listOf(
            //  Configure
            MenuItemAm4000(
                1,
                0, R.string.robot_settings, R.string.robot_settings_help, R.layout.simple_menu_item, R.drawable.robot_settings
            ),
            MenuItemAm4000(
                2,
                0, R.string.garden_settings, R.string.garden_settings_help, R.layout.simple_menu_item, R.drawable.garden_settings
            ),
            MenuItemAm4000(
                3,
                0, R.string.general_settings, R.string.general_settings_help, R.layout.simple_menu_item, R.drawable.general_settings
            ),
            //  Robot Settings
            MenuItemAm4000(
                5,
                1, R.string.week_schedule, R.string.week_schedule_help, R.layout.simple_menu_item, R.drawable.schedule_settings
            ),
            MenuItemAm4000(
                10,
                1, R.string.charge_settings, R.string.charge_settings_help, R.layout.simple_menu_item, R.drawable.charge_settings
            ),
            MenuItemAm4000(
                6,
                1, R.string.rain_settings, R.string.rain_settings_help, R.layout.simple_menu_item, R.drawable.rain_settings
            ),
            MenuItemAm4000(
                16, 1, R.string.blade_height, R.string.blade_height_settings_help, R.layout.simple_menu_item, R.drawable.rain_settings
            ),

            //  Rain settings
            MenuItemAm4000(
                7,
                6, R.string.on, R.string.null_string, R.layout.simple_menu_item, R.drawable.rain_on
            ),
            MenuItemAm4000(
                8,
                6, R.string.delay, R.string.null_string, R.layout.simple_menu_item, R.drawable.rain_delay
            ),
            MenuItemAm4000(
                9,
                6, R.string.off, R.string.null_string, R.layout.simple_menu_item, R.drawable.rain_off
            ),

            //  General settings
            MenuItemAm4000(
                12,
                3, R.string.lang_settings, R.string.null_string, R.layout.simple_menu_item, R.drawable.language
            ),
            MenuItemAm4000(
                14,
                3, R.string.units_settings, R.string.null_string, R.layout.simple_menu_item, R.drawable.units
            ),
            MenuItemAm4000(
                15,
                3, R.string.sounds_settings, R.string.rain_settings_help, R.layout.simple_menu_item, R.drawable.sound
            )
        )

        /** Every entry; updateMenuItems takes mItems from it. */
        private val allItems = mItems
    }

    /**
     * Id of the last clicked entry. It is 0 on a fresh start or when nothing was saved, and -1
     * after a click that carried no item.
     */
    var mIndex = 0

    /**
     * Keeps repeated non-null mower emissions from stacking extra status observers; it is cleared
     * when the mower goes null, so the next mower attaches a fresh observer.
     */
    private var statusObserved = false

    /**
     * Latest navigator from the view model, null while it is being built; the helpers that read it
     * do nothing while it is null.
     */
    var mMenu: MenuNavigator? = null

    /**
     * Builds the view model through its Factory with the Koin-provided repository and the app's BT
     * executor; ViewModelProviders hands back the same instance for this activity across
     * configuration changes.
     */
    override fun initViewModel(): Robot4000ViewModel {
        val application = application as Application
        val mRepository = get<GarageRepository>()
        return ViewModelProviders.of(
            this,
            Robot4000ViewModel.Factory(mRepository, application.appExecutors.btExecutor, application)
        ).get(Robot4000ViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.am4000_navigation_menu_layout)
        if (savedInstanceState != null) {
            mIndex = savedInstanceState.getInt(MenuItemIndexKey, 0)
        } else {
            mIndex = 0
        }
        hideLoadingFragment()
        setupToolbar()
        // Must come after setContentView, since setupToolbar reads app_bar from the inflated
        // layout.
        setupSubscriptions()
    }

    internal fun setupToolbar() {
        setSupportActionBar(app_bar.findViewById(R.id.toolbar))
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
    }

    internal fun setupSubscriptions() {
        // Sets the robot id before liveMower, status and navigator are observed.
        viewModel.setRobotId(mRobotId)
        viewModel.liveMower.observe(this, Observer {
            if (it != null) {
                mMower = MowerBindingModel(it)
                // A status observer is attached only once a mower is known, because updateUi(IDLE)
                // reads mMower.btAddress. A null status becomes -1 and goes to the base handling.
                if (!statusObserved) {
                    statusObserved = true
                    viewModel.status.observe(this, Observer { status -> updateUi(status ?: -1) })
                }
            } else {
                statusObserved = false
                viewModel.status.removeObservers(this)
            }
        })
        // A null navigator means the menu is still being built, so the loading overlay is shown; a
        // non-null one trims the list and leaves the loading state.
        viewModel.navigator.observe(this, Observer<MenuNavigator> {
            mMenu = it
            if (it == null) {
                showLoadingFragment(getString(R.string.please_wait))
            } else {
                updateMenuItems(it.robotCfg)
                hideLoadingFragment()
                val navController = findNavController(R.id.menu_nav_host)
                // Only moves on when the current destination owns this action, i.e. while still on
                // the home page; a later navigator emission from a deeper page skips this, since
                // Navigation throws for an action the destination lacks.
                if (navController.currentDestination?.getAction(R.id.action_menuHomeFragment_to_menuStartPageFragment) != null) {
                    navController.navigate(R.id.action_menuHomeFragment_to_menuStartPageFragment)
                }
            }
        })
    }

    /**
     * Example: with cfg null or hasBladeHeight false, the 13 entries drop to 12 (id 16 removed);
     * with hasBladeHeight true all 13 stay.
     */
    internal fun updateMenuItems(cfg: RobotCfg?) {
        // Each robot's menu starts from every entry, so blade height, dropped for a robot without
        // it, is back for the next robot that has it.
        mItems = allItems
        if (cfg == null || !cfg.hasBladeHeight) {
            mItems = mItems.filter { it.id != 16 }
        }
    }

    override fun updateUi(status: Int) {
        // Only IDLE and SCHEDULE_ERROR are handled here; any other value, including the -1 used
        // for a null status, goes to the base class.
        when (status) {
            // idle: connect, start the session and wait for the menu
            Status.IDLE -> {
                viewModel.connectWith(mMower.btAddress)
                showLoadingFragment(getString(R.string.please_wait))
            }
            // invalid schedule reported by the robot
            Status.SCHEDULE_ERROR -> {
                showScheduleError()
            }
            else -> {
                super.updateUi(status)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Treats the toolbar home button as Back, so a BackListenerFragment page can still stop
        // it.
        return if (item?.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return findNavController(R.id.menu_nav_host).navigateUp()
    }

    /**
     * Stores mIndex so that onCreate can read it back after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(MenuItemIndexKey, mIndex)
    }

    override fun onSaveInstanceState(outState: Bundle?, outPersistentState: PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState?.let {
            it.putInt(MenuItemIndexKey, mIndex)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState?.let {
            it.getInt(MenuItemIndexKey, 0)
        }
    }

    /**
     * mIndex is set before dispatch, so even an unknown id is recorded. Ids 9 and 7 write rain
     * values 0 and 1 without needing the view, while every other known id navigates through view.
     * For example, a click on id 9 calls updateRainValue(0, item).
     */
    override fun onMenuItemClicked(view: View?, item: MenuItemAm4000?) {
        mIndex = item?.id ?: -1
        when (item?.id) {
            1 -> navigateToRobotSettings(view!!, item.id)
            2 -> navigateToGardenSettings(view!!, item.id)
            3 -> navigateToGeneralSettings(view!!, item.id)
            6 -> navigateToRainSettings(view!!, item.id)
            10 -> navigateToChargeSettings(view!!)
            5 -> navigateToWeekSettings(view!!)
            8 -> navigateToRainSensorDelay(view!!)
            9 -> updateRainValue(0, item)
            7 -> updateRainValue(1, item)
            16 -> navigateToBladeSettings(view!!, item.id)
            else -> Toast.makeText(this, "UnknowSelection", Toast.LENGTH_SHORT).show()
        }
    }

    private fun navigateToRobotSettings(view: View, id: Int) {
        val bundle = Bundle().apply { putInt("_ParentId_", id) }
        Navigation.findNavController(view).navigate(R.id.action_menuStartPageFragment_to_robotSettingsFragment, bundle)
    }

    private fun navigateToGardenSettings(view: View, id: Int) {
        val bundle = Bundle().apply { putInt("_ParentId_", id) }
        Navigation.findNavController(view).navigate(R.id.action_menuStartPageFragment_to_gardenSettingsFragment, bundle)
    }

    private fun navigateToGeneralSettings(view: View, id: Int) {
        val bundle = Bundle().apply { putInt("_ParentId_", id) }
        Navigation.findNavController(view).navigate(R.id.action_menuStartPageFragment_to_generalSettingsFragment, bundle)
    }

    private fun navigateToRainSettings(view: View, id: Int) {
        val bundle = Bundle().apply { putInt("_ParentId_", id) }
        Navigation.findNavController(view).navigate(R.id.action_robotSettingsFragment_to_rainSettingsFragment, bundle)
        // Passes no clicked item and the robot's current rain delay, or 0 when there is no
        // navigator yet, to updateSelection together with the current list.
        updateSelection(null, mItems, mMenu?.rainSensorDelay ?: 0)
    }

    private fun navigateToChargeSettings(view: View) {
        mMenu?.let { menu ->
            // menu.units is true for feet, and meterUnits is 1 for meters.
            val units = if (menu.units) 0 else 1
            // areaMode is always 0 from here; only the units flag varies.
            val bundle = Bundle().apply {
                putInt("areaMode", 0)
                putInt("meterUnits", units)
            }
            Navigation.findNavController(view).navigate(R.id.action_robotSettingsFragment_to_chargeSettingsFragment, bundle)
        }
    }

    private fun navigateToRainSensorDelay(view: View) {
        mMenu?.let {
            // Hands the delay page the robot's current rain delay as its starting value.
            val bundle = Bundle().apply { putInt("rainValue", it.rainSensorDelay) }
            Navigation.findNavController(view).navigate(R.id.action_rainSettingsFragment_to_rainSensorDelaySettings, bundle)
        }
    }

    private fun navigateToBladeSettings(view: View, id: Int) {
        Navigation.findNavController(view).navigate(R.id.action_robotSettingsFragment_to_bladeHeightFragment)
    }

    /**
     * Stores the value in the navigator when one exists, but the selection update runs either way.
     */
    private fun updateRainValue(value: Int, item: MenuItemAm4000?) {
        mMenu?.let { it.setRainSensor(value) }
        updateSelection(item, mItems, value)
    }

    private fun navigateToWeekSettings(view: View) {
        Navigation.findNavController(view).navigate(R.id.action_robotSettingsFragment_to_weekSettingsFragment)
    }

    /**
     * The page shown in the nav host can veto Back: if it is a BackListenerFragment and returns
     * false, the event stops here; otherwise default Back handling runs.
     */
    override fun onBackPressed() {
        val host = supportFragmentManager?.findFragmentById(R.id.menu_nav_host)
        if (host != null) {
            val fragment = host.childFragmentManager.primaryNavigationFragment
            if (fragment is BackListenerFragment && !fragment.onBackPressed()) {
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * Has no dialog of its own and simply routes through onBackPressed, so the current page's back
     * handling decides what happens.
     */
    internal fun showSaveDialog() {
        onBackPressed()
    }

    /**
     * The overlay stays up until the navigator observer receives a non-null value and hides it.
     */
    override fun onMenuReadCompleted() {
        showLoadingFragment(getString(R.string.please_wait))
        viewModel.buildMenuNavigator()
    }

    /**
     * isWriting chooses the direction: a pending write sends the configuration, otherwise it is
     * read from the robot.
     */
    override fun ready() {
        if (viewModel.isWriting()) {
            viewModel.writeConfiguration()
        } else {
            viewModel.readConfiguration()
        }
    }

    override fun onMenuReadStart() {
        super.onMenuReadStart()
        showLoadingFragment()
    }

    /**
     * Looks the overlay up by R.id.loading and shows it only if it is a LoadingFragment; otherwise
     * nothing happens. The message defaults to empty.
     */
    internal fun showLoadingFragment(message: String = "") {
        val fragment = supportFragmentManager.findFragmentById(R.id.loading)
        if (fragment is LoadingFragment) {
            fragment.setMessage(message)
            supportFragmentManager
                .beginTransaction()
                .show(fragment)
                .commit()
        }
    }

    /**
     * Hides the same R.id.loading overlay, again only when it is a LoadingFragment.
     */
    internal fun hideLoadingFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.loading)
        if (fragment is LoadingFragment) {
            supportFragmentManager
                .beginTransaction()
                .hide(fragment)
                .commit()
        }
    }

    internal fun showScheduleError() {
        // Dismisses any earlier dialog first, so repeated schedule errors leave only one on
        // screen.
        mDialog?.dismiss()
        mDialog = AlertDialog.Builder(this, R.style.BaseDialog)
            .setTitle(R.string.attention)
            .setMessage(R.string.invalid_schedule)
            .setPositiveButton(R.string.go_to_schedule, object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    di.dismiss()
                    // Sends the user straight to the week schedule page to correct the schedule.
                    findNavController(R.id.menu_nav_host).navigate(R.id.action_menuStartPageFragment_to_weekSettingsFragment)
                }
            })
            .create()
        mDialog?.show()
    }
}
