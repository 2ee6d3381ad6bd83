/*
 * Hosts the connection-registration wizard for one robot, whose id arrives as an intent extra and
 * is kept in saved state across recreation. Three Koin view models share the work: the main one
 * loads the mower for that id, and each mower it emits copies its Bluetooth address, password and
 * stored client id into the registration view model. Connectivity changes reported by the main one
 * are passed on to the connect view model. The navigation host is created once in onCreate and
 * wired to the toolbar in onStart, and the registration view model is disconnected only when the
 * activity is finally destroyed.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect.registration.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import com.valdalor.telithttplibrary.TelitUtils

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectViewModel
import selrovik.zaldetec.com.remote20.arch.ui.connect.registration.viewmodel.ConnectConfigurationViewModel
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivityViewmodel

class ConnectRegistrationActivity : AppCompatActivity() {

    /**
     * The connectivity observer reads connectViewModel only when it is invoked, so that delegate
     * is resolved at the first reported change rather than when this lambda is built.
     */
    val mainViewModel: MainActivityViewmodel by viewModel {
        parametersOf(
            Observer { connected: Boolean ->
                println("connectivity change: $connected - $this")
                connectViewModel.networkAvailable(connected)
            }
        )
    }
    val registrationViewModel: ConnectConfigurationViewModel by viewModel()

    val connectViewModel by viewModel<ConnectViewModel> {
        // Reuse the stored client id, creating and saving one on first use
        var clientId = PresfManager.getInstance().telitPhoneId
        if (clientId.isNullOrEmpty()) {
            clientId = TelitUtils.createTelitCliendId(this)
            PresfManager.getInstance().telitPhoneId = clientId
        }
        parametersOf("", TelitUtils.md5Digest(clientId!!), clientId)
    }

    var mRobotId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.navigation_layout)

        if (savedInstanceState != null) {
            mRobotId = savedInstanceState.getString(RobotId)
        } else {
            mRobotId = intent.getStringExtra(RobotId)
        }

        if (mRobotId == null) finish()

        // On recreation the fragment manager restores the existing nav host with its back stack,
        // so creating it again would restart the wizard at its first step.
        if (savedInstanceState == null) setupNavHost()
    }

    override fun onStart() {
        super.onStart()
        val navController = findNavController(R.id.nav_host)

        // Building from the graph makes its start destination the only top-level one, so the
        // toolbar shows an up arrow on later steps; the fallback returning false leaves up
        // unhandled at the start destination.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setDrawerLayout(null)
            .setFallbackOnNavigateUpListener {
                false
            }
            .build()

        findViewById<View>(R.id.app_bar)
            .findViewById<Toolbar>(R.id.toolbar)
            .setupWithNavController(navController, appBarConfiguration)

        mainViewModel.setRobotId(mRobotId)
        mainViewModel.mower.observe(this, Observer { mower: Mower? ->
            mower?.let {
                registrationViewModel.mBtAddress = mower.btAddress
                registrationViewModel.password = mower.password
                registrationViewModel.clientId  = PresfManager.getInstance().telitPhoneId
            }
        })
        connectViewModel.setImei("")

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(RobotId, mRobotId)
    }

    fun setupNavHost() {

        val navHost = NavHostFragment.create(R.navigation.connect_registration)

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.nav_host, navHost)
                commit()
        }
    }


    override fun onDestroy() {
        // View models outlive a rotation, so the connection is dropped only on a real finish, such
        // as the skip button on the first step.
        if (!isChangingConfigurations) registrationViewModel.disconnect()
        super.onDestroy()
    }

    companion object {
        const val RobotId = "_RobotId_"
        const val ImeiKey = "_ImeiKey_"
        /**
         * Request code the caller receives in onActivityResult for this screen.
         */
        const val RC = 2025
        fun startActivityForResult(from: AppCompatActivity, robotId: String?) {
            val intent = Intent(from, ConnectRegistrationActivity::class.java)
            intent.putExtra(RobotId, robotId)
            from.startActivityForResult(intent, RC)
        }
    }

}
