/*
 * Shows one robot's status over Bluetooth through a fragment-scoped L60ViewModel and switches
 * between a connect button, a status panel and a shortcut area. When liveMower emits a mower, the
 * fragment wraps it in a binding model and calls connect(). connect() either starts a connection
 * to the mower's address or asks the system to turn Bluetooth on, and onActivityResult handles
 * that request. Polling starts in ready() and stops on pause, disconnect, connection failure or
 * loss, and destroy. The mLeaveBtDisabled flag is saved with the instance state and stops repeated
 * enable prompts until the user taps connect.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import org.koin.android.ext.android.get
import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.arch.ui.base.hide
import selrovik.zaldetec.com.remote20.arch.ui.base.show
import selrovik.zaldetec.com.remote20.arch.viewmodel.l60.L60ViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.L60Status
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.RobotDiyhomeLayoutBinding

class Robot61Fragment : BaseDIYFragment<L60ViewModel, RobotDiyhomeLayoutBinding>(), OnRobotActionClickInterface {
    override fun getLayoutResId() = R.layout.robot_diyhome_layout

    /**
     * Latest value from robotStatus, also pushed into the binding. It is reset to null on pause
     * and on disconnect, so the layout shows no status until the next emission.
     */
    internal var mStatus: L60Status? = null
    /**
     * Bound into the layout as btStatus. It is set true in ready() and false in onPause().
     */
    internal var mBtConnectionStatus: ObservableBoolean = ObservableBoolean(false)

    override fun initViewModel() {
        // The ViewModel is keyed to this fragment, not to the activity. The activity is only used
        // to reach the Application for the Bluetooth executor. The repository comes from Koin.
        viewModel = activity!!.run {
            val app = application as Application
            val repo = get<GarageRepository>()
            val executor = app.appExecutors.btExecutor

            ViewModelProviders.of(this@Robot61Fragment,
                    L60ViewModel.Factory(repo, executor, app)).get(L60ViewModel::class.java)
        }
    }

    /**
     * Called when the connection is ready. The order matters: status and menu are shown first, so
     * the shortcut area is visible while polling runs.
     */
    override fun ready() {
        mBtConnectionStatus.set(true)
        mPresenter.showStatus()
        mPresenter.showMenu()
        viewModel.startPolling()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored instance keeps the user's earlier refusal to enable Bluetooth. A fresh
        // instance starts with the flag cleared.
        savedInstanceState?.run {
            mLeaveBtDisabled = getBoolean(BtKey)
        } ?: run {
            mLeaveBtDisabled = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putBoolean(BtKey, mLeaveBtDisabled)
        }
    }

    override fun onApplicationUpdateNeeded() {
        // Hides the connect button, status and shortcuts together, so the only thing left is the
        // alert. Its OK button only dismisses it.
        mPresenter.hideAll()
        showAlert(R.string.attention,
                R.string.application_update_needed_for_functionality,
                android.R.string.ok,
                DialogInterface.OnClickListener { dialog, id ->
                    dialog.dismiss()
                }, 0, null, false)
    }

    /**
     * Clears the refusal flag first, so connect() may ask to enable Bluetooth again even after the
     * user declined.
     */
    internal val onConnectClick = View.OnClickListener { view ->
        mLeaveBtDisabled = false
        connect()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // super.onCreateView must run first because it sets up binding. mMower starts as a model
        // with no data until liveMower delivers one. mPresenter must be created here, before
        // onViewCreated and the lifecycle callbacks that use it.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            binding.connectBtn.setOnClickListener(onConnectClick)
            mMower = MowerBindingModel(null)
            binding.status = mStatus
            binding.states = resources.getStringArray(R.array.diy_robot_status)
            binding.images = R.array.robot_diy_status_icons
            binding.btStatus = mBtConnectionStatus
            binding.deviceStatus = null
            mPresenter = Presenter(context,
                    binding.connectBtn,
                    binding.statusContent,
                    binding.shortcutFrag)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.status.observe(viewLifecycleOwner, Observer {
            // A null status is shown as state 0.
            updateUi(it ?: 0)
        })
        viewModel.connectionStatus.observe(viewLifecycleOwner, Observer {
            updateConnectionUi(it ?: 0)
        })
        // Every non-null emission rebuilds the binding model and calls connect() again, so each
        // new mower value starts another connection attempt.
        viewModel.liveMower.observe(viewLifecycleOwner, Observer { live ->
            live?.run {
                mMower = MowerBindingModel(this)
                binding.mower = mMower
                connect()
            }
        })
        viewModel.robotStatus.observe(viewLifecycleOwner, Observer { rstatus ->
            mStatus = rstatus
            binding.status = rstatus
        })

        mPresenter.addShortcutFragment(childFragmentManager)
    }

    /**
     * Assigned in onCreateView. Any call that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mPresenter: Presenter

    /**
     * There are three outcomes. If Bluetooth is on and a mower is known, it connects to that
     * mower's address. If not, and the user has not declined, it asks the system to enable
     * Bluetooth. Otherwise it does nothing. Example: Bluetooth off and mLeaveBtDisabled true means
     * no prompt is shown.
     */
    internal fun connect() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter.isEnabled && mMower != null) {
            viewModel.connectWith(mMower!!.btAddress)
        } else if (!mLeaveBtDisabled) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(enableBtIntent, BT_ENABLE_RC)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RESULT_OK means Bluetooth is now on, so connect() is retried. Any other result for this
        // request code counts as a refusal.
        if (requestCode == BT_ENABLE_RC && resultCode == Activity.RESULT_OK) {
            connect()
        }
        else if (requestCode == BT_ENABLE_RC) {
            mLeaveBtDisabled = true//leave disabled
        }
        // Runs for every request code: the connect button is visible exactly when the refusal flag
        // is set.
        if (mLeaveBtDisabled) {
            binding.connectBtn.show()
        }
        else {
            binding.connectBtn.hide()
        }
    }

    override fun onRobotActionClicked() {
    }

    override fun onResume() {
        super.onResume()
        // The robot id is pushed to the ViewModel on every resume.
        viewModel.setRobotId(mRobotId);
    }

    override fun onPause() {
        // Polling is stopped and the status cleared before super.onPause(). The view then falls
        // back to the status panel only.
        viewModel.stopPolling()
        mStatus = null
        binding.status = mStatus
        mBtConnectionStatus.set(false)
        mPresenter.showOnlyStatus()
        super.onPause()
    }

    override fun onConnected() {
        super.onConnected()
        mPresenter.showStatus()
    }

    override fun onDisconnected() {
        // Shows the connect button and clears the status as well as stopping polling.
        super.onDisconnected()
        mPresenter.showDisconneted()
        viewModel.stopPolling()
        mStatus = null
        binding.status = mStatus
    }

    override fun onRobotConnecting() {
        super.onRobotConnecting()
        mPresenter.showOnlyStatus()
    }

    override fun onRobotConnectionFailed() {
        // Failure and loss show the connect button and stop polling, but keep the last mStatus.
        super.onRobotConnectionFailed()
        mPresenter.showDisconneted()
        viewModel.stopPolling()
    }

    override fun onRobotConnectionLost() {
        super.onRobotConnectionLost()
        mPresenter.showDisconneted()
        viewModel.stopPolling()
    }

    override fun onRobotDetectError() {
    }

    override fun onDestroy() {
        viewModel.stopPolling()
        super.onDestroy()
    }

    /**
     * Each method sets a fixed visibility for some of the three views. showStatus and showMenu
     * leave the other views as they are, so results combine. Example: ready() calls showStatus
     * then showMenu, which leaves the button hidden and both status and shortcuts visible.
     */
    class Presenter(val context: Context?, val connectBtn: View,
                    val status: View,
                    val shortcut: View) {
        fun hideAll() {
            connectBtn.hide()
            status.hide()
            shortcut.hide()
        }

        fun showOnlyStatus() {
            connectBtn.hide()
            status.show()
            shortcut.hide()
        }

        fun showStatus() {
            connectBtn.hide()
            status.show()
        }

        fun showMenu() {
            shortcut.show()
        }

        fun addShortcutFragment(childFragmentManager: FragmentManager) {
            // Adds a shortcut fragment unless one is already present.
            if (childFragmentManager.findFragmentByTag(L60ShortcutFragment::class.java.canonicalName) != null) return
            // The FragmentManager restores child fragments after recreation, so without the tag
            // check a second copy would be added. The tag is the canonical class name.
            childFragmentManager.beginTransaction().add(R.id.shortcut_frag,
                    L60ShortcutFragment.newInstance(),
                    L60ShortcutFragment::class.java.canonicalName).commit()
        }

        fun showDisconneted() {
            connectBtn.show()
            status.hide()
            shortcut.hide()
        }
    }

    /**
     * Set true when the user declines the Bluetooth enable request, and saved under BtKey.
     */
    internal var mLeaveBtDisabled = false

    companion object {
        /**
         * Only the mower's robot id is used. It is stored directly on the instance, and the
         * arguments bundle stays empty.
         */
        fun newInstance(mower: MowerBindingModel): Robot61Fragment {
            val fragment = Robot61Fragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            fragment.mRobotId = mower.robotId
            return fragment
        }

        private val TAG = "RobotAM4000Fragment"
        /**
         * Request code that onActivityResult uses to recognise the Bluetooth enable result.
         */
        private var BT_ENABLE_RC = 854;
        private val RobotKey = "_RobotKey_"
        private var BtKey = "_BtKey_"
        private val DisplayKey = "_DisplayKey_"

    }
}
