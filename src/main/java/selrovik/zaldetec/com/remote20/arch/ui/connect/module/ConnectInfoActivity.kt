/*
 * Hosts the connect_renewal navigation graph for one device, identified by the IMEI passed in the
 * intent or restored after recreation. When no IMEI is present, the activity finishes. Otherwise
 * it hands the IMEI to a view model that Koin builds with the IMEI, an MD5 authorization and a
 * stored client id, then sets up the toolbar and the nav host. onStart ties the toolbar to the nav
 * controller and may open the expired screen once. A new intent only asks the view model for data
 * usage.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect.module

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController

import com.valdalor.telithttplibrary.TelitUtils

import kotlin.LazyThreadSafetyMode

import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectViewModel

class ConnectInfoActivity : AppCompatActivity() {

    private var mImeiAddress: String? = null

    private var mExpired = false

    /**
     * Keeps the expired screen from being shown more than once for each activity instance.
     */
    private var mExpiredShown = false

    companion object {
        const val IMEI_KEY = "_imei_address_"
        const val EXPIRED_KEY = "_expired_key_"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.navigation_layout)

        if (savedInstanceState != null) {
            mImeiAddress = savedInstanceState.getString(IMEI_KEY, null)
            mExpired = savedInstanceState.getBoolean(EXPIRED_KEY, false)
            // After any recreation, the expired screen counts as already shown, so it is not
            // opened again.
            mExpiredShown = true
        } else {
            mImeiAddress = intent.getStringExtra(IMEI_KEY)
            mExpired = intent.getBooleanExtra(EXPIRED_KEY, false)
        }

        // Without an IMEI the activity closes before the view model is built.
        if (mImeiAddress == null) {
            finish()
            return
        }

        viewModel.setImei(mImeiAddress)

        setupToolbar()

        setupNavHost(mExpired)
    }

    /**
     * mExpiredShown is not saved, because a restore always sets it to true.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(IMEI_KEY, mImeiAddress)
        outState.putBoolean(EXPIRED_KEY, mExpired)
    }

    /**
     * Runs when the view model is first created. If the stored client id is null or empty, a new
     * id is created and saved, so later launches reuse it. The parameters are passed in the order
     * IMEI, authorization (MD5 of the id), client id.
     */
    private val parameters: () -> DefinitionParameters = {
        var currentId = PresfManager.getInstance().telitPhoneId
        if (currentId.isNullOrEmpty()) {
            currentId = TelitUtils.createTelitCliendId(this)
            PresfManager.getInstance().telitPhoneId = currentId
        }
        val authorization = TelitUtils.md5Digest(currentId ?: throw NullPointerException())
        parametersOf(mImeiAddress, authorization, currentId)
    }

    /**
     * The first access is setImei in onCreate, after mImeiAddress is set, so the parameters
     * capture a non-null IMEI.
     */
    val viewModel: ConnectViewModel by lazy(LazyThreadSafetyMode.NONE)
    { getViewModel(parameters = parameters) }

    fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.app_bar).findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    fun setupNavHost(expired: Boolean) {
        // A new host is created only when no fragment was restored into nav_host.
        if (supportFragmentManager.findFragmentById(R.id.nav_host) != null) return
        // The new host starts at the graph's start destination.
        val navHost = NavHostFragment.create(R.navigation.connect_renewal)
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host, navHost)
            .commit()
    }

    override fun onStart() {
        super.onStart()
        val navController = findNavController(R.id.nav_host)
        // The graph's start destination is treated as top level, and the fallback reports an up
        // press it cannot handle as not handled.
        val appBarConfiguration =
            AppBarConfiguration.Builder(navController.graph)
                .setDrawerLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()

        val toolbar = findViewById<View>(R.id.app_bar).findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        toolbar.setupWithNavController(navController, appBarConfiguration)

        // This navigation happens only on the first start of a new activity.
        if (!mExpiredShown && mExpired && resources.getBoolean(R.bool.has_renewal)) {
            // The flag is set before navigating, so later onStart calls skip this. When
            // has_renewal is false, the flag stays false, but the condition keeps failing anyway.
            mExpiredShown = true
            navController.navigate(R.id.action_main_to_expired)
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.shopping, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A menu item whose id matches a destination navigates there; any other item falls back to
        // default handling.
        val controller = findNavController(R.id.nav_host)
        return item.onNavDestinationSelected(controller)
                || super.onOptionsItemSelected(item)
    }


    /**
     * The new intent is not stored, so the IMEI and the expired flag from creation stay in use;
     * the only effect is a data-usage request.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        viewModel.dataUsage()
    }

}
