/*
 * Hosts the main screen: a navigation drawer, a toolbar with badge icons, and the robot views, all
 * driven by two view models resolved through Koin. onCreate builds the drawer header, the toggle
 * and the navigator, then calls setupToolbar and subscribe. The mower observer either opens the
 * robot detail, passes pending notifications on and hands the IMEI to connectViewModel, or falls
 * back to the garage. The stolen and expired flags invalidate the options menu, and
 * onPrepareOptionsMenu turns them into a badge. onResume reloads the selected robot from
 * PresfManager and refreshes the drawer highlights, and the dialogs share one mDialog reference.
 */
package selrovik.zaldetec.com.remote20.arch.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.google.android.material.navigation.NavigationView
import com.valdalor.telithttplibrary.TelitUtils

import kotlin.LazyThreadSafetyMode

import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingActivity
import selrovik.zaldetec.com.remote20.arch.ui.base.IToolbarActivity
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectViewModel
import selrovik.zaldetec.com.remote20.arch.ui.update.UpdateActivity
import selrovik.zaldetec.com.remote20.bindingmodels.ApplicationStatus
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.customviews.CountBadge
import selrovik.zaldetec.com.remote20.databinding.ActivityMainBinding
import selrovik.zaldetec.com.remote20.databinding.NavHeaderMainBinding
import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigManager
import selrovik.zaldetec.com.remote20.firebase.NotificationService

class MainActivity : BindingActivity<ActivityMainBinding>(), IToolbarActivity {

    /**
     * Built in onCreate with the drawer indicator off, and given the first chance at each options
     * item in onOptionsItemSelected.
     */
    lateinit var toggle: ActionBarDrawerToggle
    /**
     * Also acts as the drawer's item listener, and it receives updateAvailable and storeUrl from
     * the observers.
     */
    lateinit var navigator: MainActivityNavigator
    private var mNavigationView: NavigationView? = null
    /**
     * Last non-null mower emitted; while it is null, onCreateOptionsMenu leaves the menu empty.
     */
    internal var mower: MowerBindingModel? = null
    /**
     * Taken from the launch intent and cleared by setupNotificationService once used, so a
     * notification is handled once only.
     */
    internal var notificationBundle: Bundle? = null
    private var mRemoteCfg: FirebaseConfigManager? = null

    // The view model reports connectivity changes through this observer
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The parameters are built on first access to viewModel, in subscribe; each connectivity
        // value is then forwarded to connectViewModel.networkAvailable.
        getViewModel<MainActivityViewmodel>(MainActivityViewmodel::class, parameters = {
            parametersOf(Observer<Boolean> {
                LOG("connectivity change: $it - $this")
                connectViewModel.networkAvailable(it)
            })
        })
    }

    val connectViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The client id is read from PresfManager, or created by TelitUtils.createTelitCliendId
        // and stored when null or empty, so later launches reuse it. The parameters are an empty
        // string, the id's MD5 digest and the raw id.
        getViewModel<ConnectViewModel>(ConnectViewModel::class, parameters = {
            var telitId = PresfManager.getInstance().telitPhoneId
            if (telitId.isNullOrEmpty()) {
                telitId = TelitUtils.createTelitCliendId(this)
                PresfManager.getInstance().telitPhoneId = telitId
            }
            parametersOf(
                "",
                TelitUtils.md5Digest(telitId!!),
                telitId
            )
        })
    }

    override fun getLayoutResId() = R.layout.activity_main

    /**
     * Hides the title, and makes the navigation button open the START drawer when it is closed and
     * close it when it is open. It runs after the toggle is built, so this listener is the one
     * left on the toolbar.
     */
    override fun setupToolbar() {
        val drawer = binding.drawerLayout
        val toolbar = binding.appBarMain.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.also {
            it.title = null
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayShowHomeEnabled(true)
        }
        toolbar.setNavigationOnClickListener {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START)
            } else {
                drawer.openDrawer(GravityCompat.START)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val drawer = binding.drawerLayout
        val toolbar = binding.appBarMain.toolbar

        mNavigationView = binding.navView
        // Inflated with attachToRoot false, because addHeaderView attaches it below.
        val mNavHeader = DataBindingUtil.inflate<NavHeaderMainBinding>(
            LayoutInflater.from(this),
            R.layout.nav_header_main,
            mNavigationView,
            false
        )
        mNavHeader.appdata = ApplicationStatus()

        toggle = ActionBarDrawerToggle(
            this, drawer,
            toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        // With the indicator off, the icon set next stays on the toolbar. setBadge later casts it
        // to LayerDrawable to add the update badge.
        toggle.isDrawerIndicatorEnabled = false
        toolbar.setNavigationIcon(R.drawable.ic_menu_badge)

        navigator = MainActivityNavigator(this, drawer, PresfManager.getInstance())
        mNavigationView!!.setNavigationItemSelectedListener(navigator)
        mNavigationView!!.addHeaderView(mNavHeader.root)
        toggle.syncState()

        // Read before subscribe, so that the mower observer can find the bundle on its first
        // emission.
        notificationBundle = intent.getBundleExtra(NotificationBundleKey)
        setupToolbar()
        subscribe()
    }

    private fun subscribe() {
        val toolbar = binding.appBarMain.toolbar
        // The count is kept for onResume, and an empty robot list sends the user to the garage.
        viewModel.robots.observe(this, Observer {
            mMowersCount = it.size
            if (it == null || it.count() == 0) {
                navigator.goToGarage()
            }
        })

        // Invalidating the menu makes onPrepareOptionsMenu recompute the "N" badge from mStolen
        // and mExpired.
        connectViewModel.stolen.observe(this, Observer {
            mStolen = it
            invalidateOptionsMenu()
        })
        connectViewModel.expired.observe(this, Observer {
            mExpired = it
            invalidateOptionsMenu()
        })

        // Any open dialog is dismissed before navigating. A null mower leads to the garage.
        viewModel.mower.observe(this, Observer {
            dismissDialog()
            when (it != null) {
                true -> {
                    mower = MowerBindingModel(it)
                    navigator.goToRobotDetail(MowerBindingModel(it))
                    setupNotificationService(mower!!, notificationBundle)

                    connectViewModel.setImei(it.connectInfo?.imeiAddress)
                }
                else -> navigator.goToGarage()
            }
        })
        // True adds badge "1" on the navigation icon and highlights the about item with the update
        // text, while false removes the highlight.
        viewModel.updateAvailable.observe(this, Observer {
            navigator.updateAvailable = it
            if (it) {
                setBadge(toolbar.navigationIcon as LayerDrawable, "1")
            }
            hilightMenuItem(R.id.about, it, R.string.update)
        })
        viewModel.storeUrl.observe(this, Observer { navigator.storeUrl = it })

        // The reminder is postponed before it is shown, so the next emission does not show it
        // again at once.
        viewModel.amicoCount.observe(this, Observer {
            if (it != null && it.size > 0) {
                if (viewModel.needAmicoReminder()) {
                    viewModel.postponeAmicoReminder()
                    showAmicoReminder()
                }

            }
        })
        // Connect is enabled only when connectInfo is non-null and not invalidOrDisable.
        viewModel.connectInfo.observe(this, Observer {
            connectViewModel.enable(it != null && !it.invalidOrDisable())
        })

        viewModel.registerProduct.observe(this, Observer {
            if (it) {
                // Posts the dialog 500 ms later on the Handler of the current thread's looper.
                Handler().postDelayed({ showRegisterProduct() }, 500)
            }
        })
    }

    /**
     * Does nothing when the bundle is null. Otherwise it passes the bundle to NotificationService
     * and then drops it.
     */
    fun setupNotificationService(mower: MowerBindingModel, ntfBundle: Bundle?) {
        ntfBundle?.let {
            NotificationService.manageNotifications(this, mower, it)
            notificationBundle = null
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.setRobotId(PresfManager.getInstance().selectedRobot)
        setupNavigationView()

        // The register dialog comes back only after a pause, with at least one mower and no open
        // dialog. Clearing mPaused stops it from showing again on a resume that had no pause.
        if (mMowersCount > 0) {
            if (mPaused && mDialog == null) {
                mPaused = false
                showRegisterProduct()
            }
        }
    }

    private var mPaused: Boolean = false
    override fun onPause() {
        super.onPause()
        mPaused = true
    }

    private var mMowersCount: Int = 0


    /**
     * mDialog keeps the reference, so dismissDialog and the check in onResume can see the dialog.
     */
    protected fun showAmicoReminder() {

        val view = LayoutInflater.from(this).inflate(R.layout.amico_reminder, null);

        view.findViewById<View>(R.id.ok_button).setOnClickListener {
            dismissDialog()
        }

        mDialog = AlertDialog.Builder(this, R.style.BaseDialog)
            .setView(view)
            .setCancelable(true)
            .create();
        mDialog?.show()
    }

    protected fun showRegisterProduct() {
        // The checkbox is inverted: ticking "not show again" sets registerRobotNews to false,
        // which also hides the register highlight on the next setupNavigationView.
        if (PresfManager.getInstance().registerRobotNews) {
            val view = LayoutInflater.from(this).inflate(R.layout.register_product_layout, null);

            view.findViewById<View>(R.id.register_btn).setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(getString(R.string.registration_product_url))
                // Without a resolving activity, startActivity would throw
                // ActivityNotFoundException, so the link is skipped and the dialog still closes.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
                dismissDialog()
            }

            view.findViewById<View>(R.id.close_btn).setOnClickListener {
                dismissDialog()
            }

            view
                .findViewById<AppCompatCheckBox>(R.id.not_show_again)
                .setOnCheckedChangeListener { buttonView, isChecked ->
                    PresfManager.getInstance().registerRobotNews = !isChecked
                }

            mDialog = AlertDialog.Builder(this, R.style.BaseDialog)
                .setView(view)
                .setCancelable(true)
                .create();
            mDialog?.show()

        }


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (toggle.onOptionsItemSelected(item)) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private var mStolen: Boolean = false
    private var mExpired: Boolean = false
    /**
     * Shows badge "N" on the settings icon when a robot is selected and the mower has connect and
     * is stolen or expired.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {

        if (mower != null && PresfManager.getInstance().selectedRobot != null) {
            if (mower!!.hasConnect && (mStolen || mExpired))
                setCount(menu, "N")
        }
        return super.onPrepareOptionsMenu(menu)
    }

    fun setCount(menu: Menu, text: String) {
        val menuItem = menu.findItem(R.id.action_settings)

        if (menuItem != null) {
            val icon = menuItem.icon as LayerDrawable
            setBadge(icon, text)
        }
    }

    /**
     * Reuses an existing CountBadge layer, or else creates one. The icon is mutated so that the
     * change does not spread to other drawables sharing its state.
     */
    private fun setBadge(icon: LayerDrawable, text: String) {
        val badge: CountBadge

        val reuse = icon.findDrawableByLayerId(R.id.ic_badge)
        if (reuse != null && reuse is CountBadge) {
            badge = reuse
        } else {
            badge = CountBadge(this)
        }

        badge.setText(text)
        icon.mutate()
        icon.setDrawableByLayerId(R.id.ic_badge, badge)
    }

    /**
     * The main menu is inflated only when there is a mower, a selected robot and hasConnect. When
     * there is a mower and a selected robot but no hasConnect, the menu is cleared and true is
     * returned. In every other case the menu is cleared and the superclass decides.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mower?.also { mower ->
            PresfManager.getInstance().selectedRobot?.also {
                if (mower.hasConnect) {
                    menuInflater.inflate(R.menu.main, menu)
                    return true
                } else {
                    menu.clear()
                }
                return true
            }
        }
        menu.clear()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // A successful update result reloads the currently selected robot.
            requestCode == UpdateActivity.UPDATE_RC && resultCode == Activity.RESULT_OK -> {
                viewModel.setRobotId(PresfManager.getInstance().selectedRobot)
            }
            else                                                    -> super.onActivityResult(
                requestCode,
                resultCode,
                data
            )
        }

    }

    /**
     * Runs on each resume, so changes to these preference flags show up when the user returns.
     */
    private fun setupNavigationView() {
        hilightMenuItem(R.id.shopping, PresfManager.getInstance().dealerNews, R.string.news)
        hilightMenuItem(R.id.friends, PresfManager.getInstance().friendsNews, R.string.news)
        hilightMenuItem(
            R.id.register,
            PresfManager.getInstance().registerRobotNews,
            R.string.register_title_stiga
        )
    }

    internal fun hilightMenuItem(id: Int, hilight: Boolean, textResId: Int) {
        hilightMenuItem(id, hilight, getString(textResId))
    }

    /**
     * False removes the item's action view, and true styles the existing action view as a bold
     * TextView. Any exception, such as a missing item or an action view that is not a TextView, is
     * printed and ignored.
     */
    internal fun hilightMenuItem(id: Int, hilight: Boolean, text: String) {
        try {
            when (hilight) {
                false -> {
                    val menuItem = mNavigationView!!.menu.findItem(id)
                    menuItem.actionView = null
                }
                else  -> {
                    val actionView =
                        mNavigationView!!.menu.findItem(id).actionView as TextView
                    actionView.gravity = Gravity.CENTER_VERTICAL
                    actionView.setTypeface(null, Typeface.BOLD)
                    actionView.setTextColor(
                        resources.getColor(R.color.badge_background_color)
                    )
                    actionView.text = text
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    internal fun enableConnectTo(imei: String) {
        viewModel.enableConnect(true, imei)
    }

    /**
     * Ignores titles, so the toolbar stays untitled as setupToolbar sets it.
     */
    override fun setTitle(title: String?) {}

    companion object {

        const val TAG = "MainActivity"
        /**
         * Exposed through the notificationBundleKey getter, and read in onCreate as the intent
         * extra key.
         */
        private var NotificationBundleKey = "_NotificationBundleKey_"
        val notificationBundleKey: String
            get() = NotificationBundleKey

        /**
         * Writes to standard output through println, with a fixed prefix.
         */
        fun LOG(message: String) = println("MainActivity - $message")

    }

}
