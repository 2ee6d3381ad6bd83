/*
 * Shows one robot's status screen and manages its Bluetooth connection through a
 * Robot4000StatusViewModel, which a Factory builds from application-level repositories.
 * onViewCreated observes the view model's LiveData streams. Each non-null robot emission rebuilds
 * the binding model and calls connect(), which either passes the robot's Bluetooth address to the
 * view model or launches the system request to enable Bluetooth; onActivityResult then retries or
 * records the refusal. Connection callbacks from the base class switch the Presenter between the
 * connect button and the status and shortcut views. Two flags, mLeaveBtDisabled and
 * mDisplayDisabled, are kept across recreation in the saved state and decide whether connecting is
 * attempted at all.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import org.koin.android.ext.android.getKoin
import org.koin.android.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.appbarmenu.ActionMenuProvider
import selrovik.zaldetec.com.remote20.appbarmenu.BottomSheetMenu
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.arch.ui.base.hide
import selrovik.zaldetec.com.remote20.arch.ui.base.show
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectViewModel
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivityViewmodel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel.Status
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.Factory
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.Robot4000StatusViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.bindingmodels.Robot4000Status
import selrovik.zaldetec.com.remote20.controller.ControllerInterface
import selrovik.zaldetec.com.remote20.databinding.RobotDiyhomeLayoutBinding
import selrovik.zaldetec.com.remote20.drive.toast

class Robot4000Fragment : BaseDIYFragment<Robot4000StatusViewModel, RobotDiyhomeLayoutBinding>(), OnRobotActionClickInterface {
    override fun onRobotActionClicked() {
        viewModel?.disconnectClient()
    }

    companion object {
        private const val TAG = "RobotAM4000Fragment"
        /**
         * Request code that onActivityResult uses to pick out the result of the enable-Bluetooth
         * prompt.
         */
        private var BT_ENABLE_RC = 854
        private const val RobotKey = "_RobotKey_"
        /**
         * Keys under which onSaveInstanceState stores the two flags and onCreate restores them.
         */
        private var BtKey = "_BtKey_"
        private var DisplayKey = "_DisplayKey_"
        /**
         * The arguments bundle is left empty; the robot id and the channel listener are set as
         * fields on the new instance.
         */
        fun newInstance(mower: MowerBindingModel, listener: ControllerInterface.OnSwitchChannel): Robot4000Fragment = Robot4000Fragment().apply {
            this.arguments = Bundle()
            this.mRobotId = mower.robotId
            this.listener = listener
        }
    }

    val connectViewModel by sharedViewModel<ConnectViewModel>()
    /**
     * True once Bluetooth is meant to stay off: the user declined the enable prompt, or the
     * display is unsupported. While true, connect() does not prompt again and onActivityResult
     * shows the connect button.
     */
    internal var mLeaveBtDisabled = false
    /**
     * Set in ready() when the view model reports no remote display support; connect() then returns
     * at once and the controls stay hidden.
     */
    internal var mDisplayDisabled = false
    /**
     * Mirrors connectViewModel.enabled; it is only read when the settings menu is built.
     */
    private var mConnectEnabled = false
    internal lateinit var mPresenter: Presenter
    internal var mStatus: Robot4000Status? = null
    internal var mBtConnectionStatus: ObservableBoolean = ObservableBoolean(false)
    val mainViewModel by sharedViewModel<MainActivityViewmodel>()
    internal val mHandler = Handler()
    /**
     * Clears the refusal flag first so that connect() may raise the enable prompt again.
     */
    internal val onConnectClick = View.OnClickListener {
        mLeaveBtDisabled = false
        connect()
    }
    /**
     * Marks the last failure as seen on the current status, then hides the chip that was tapped.
     */
    internal val onErrorViewed = View.OnClickListener {
        mStatus?.clearLastFailError()
        it.hide()
    }

    internal lateinit var listener: ControllerInterface.OnSwitchChannel
    override fun initViewModel() {
        // The view model is scoped to this fragment and gets the Koin repository, the
        // application's Bluetooth executor and the amico repository.
        val repo = getKoin().get<GarageRepository>()
        val executor = (activity!!.application as Application).appExecutors
                .btExecutor
        val amico = (activity!!.application as Application).amicoRepository
        viewModel = ViewModelProviders.of(this,
                Factory(repo, executor, activity!!.application as Application, amico))
                .get(Robot4000StatusViewModel::class.java)
    }

    override fun ready() {
        // Works out display support before anything is shown, because the rest of this method and
        // connect() branch on it.
        mDisplayDisabled = !(viewModel as Robot4000StatusViewModel).isRemoteDisplaySupported()

        if (!mDisplayDisabled)
            mPresenter.addShortcutFragment(childFragmentManager)
        mBtConnectionStatus.set(true)
        // When the display is unsupported, Bluetooth is marked as deliberately off so that no
        // prompt appears. Everything is hidden and the client is dropped.
        if (mDisplayDisabled) {
            mLeaveBtDisabled = true
            mPresenter.hideAll()
            viewModel.disconnectClient()
        } else {
            mPresenter.showStatusAndMenu()
        }
    }

    // status codes reported by the view model
    override fun updateUi(status: Int) {
        // NO_REPLY drops the client, and a power-off login request opens the on/off dialog.
        // SHUTDOWN clears pending handler work, and every other code goes to the base class.
        when (status) {
            Status.NO_REPLY -> {
                viewModel.disconnectClient()
            }
            Status.LOGIN_REQUIRED_FOR_POWER_OFF -> showOnOffRequest()
            Status.SHUTDOWN -> {
                mHandler.removeCallbacks(null)
                // A null token removes every pending callback and message, including the delayed
                // on/off dialog.
                mHandler.removeCallbacksAndMessages(null)
            }
            else -> super.updateUi(status)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh start resets both flags. After recreation they are restored, so a refused prompt
        // is not shown again.
        if (savedInstanceState == null) {
            mLeaveBtDisabled = false
            mDisplayDisabled = false
        } else {
            mLeaveBtDisabled = savedInstanceState.getBoolean(BtKey)
            mDisplayDisabled = savedInstanceState.getBoolean(DisplayKey)
        }
        setHasOptionsMenu(true)
    }

    override fun onRobotDetectError() {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_settings) {
            val tag = BottomSheetMenu::class.java.canonicalName
            // Looking up the tag keeps a second menu from stacking. Amico info is reset before the
            // menu is built from the current network, connect, connection, info and device state.
            // The friend count is 0 when there is no amico repository.
            if (childFragmentManager.findFragmentByTag(tag) == null) {
                viewModel.resetAmicoInfo()
                BottomSheetMenu(ActionMenuProvider.provideMenuForBt(
                        this,
                        mMower,
                        mainViewModel.networkAvailable,
                        mConnectEnabled,
                        (viewModel as Robot4000StatusViewModel).isConnected(),
                        viewModel.getInfo(),
                        viewModel.getDevices(), viewModel.amicoRepository?.getFriendCount() ?: 0), getString(R.string.robot_menu)).show(childFragmentManager, tag)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun showOnOffRequest() {
        // The dialog is only offered while connected. It is posted 500 ms later and skipped if one
        // with that tag is already showing.
        if ((viewModel as Robot4000StatusViewModel).isConnected()) {
            if (childFragmentManager.findFragmentByTag(RobotOffRequestSheet.TAG) == null) {
                mHandler.postDelayed({ RobotOffOnRequestDialog().show(childFragmentManager, RobotOffRequestSheet.TAG) }, 500)
            }
        } else {
            toast(R.string.device_disconnected)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(BtKey, mLeaveBtDisabled)
        outState.putBoolean(DisplayKey, mDisplayDisabled)
    }

    override fun onApplicationUpdateNeeded() {
        // Hides all controls, then shows an alert whose only OK button dismisses it.
        mPresenter.hideAll()
        showAlert(R.string.attention,
                R.string.application_update_needed_for_functionality,
      android.R.string.ok,
                DialogInterface.OnClickListener { d, _ -> d.dismiss() },
                0,
                null,false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.connectBtn.setOnClickListener(onConnectClick)
        binding.statusLayout.chip.setOnCloseIconClickListener(onErrorViewed)
        // A placeholder binding model is used until liveMower emits a robot.
        mMower = MowerBindingModel(null)
        binding.status = mStatus
        binding.states = resources.getStringArray(R.array.robot4000_status)
        binding.images = R.array.robot4000_status_icons
        binding.signalImages = R.array.gsm_signal_array
        binding.btStatus = mBtConnectionStatus
        // mPresenter is lateinit and only assigned here, so ready() and the connection callbacks
        // need the view to have been created first.
        mPresenter = Presenter(context,
                binding.connectBtn,
                binding.statusContent,
                binding.shortcutFrag)
        // After recreation with the display disabled, the controls stay hidden.
        if (mDisplayDisabled)
            mPresenter.hideAll()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel as Robot4000StatusViewModel).status.observe(viewLifecycleOwner, Observer {
            // Null status codes are treated as 0.
            updateUi(it ?: 0)
        })
        (viewModel as Robot4000StatusViewModel).connectionStatus.observe(viewLifecycleOwner, Observer {
            updateConnectionUi(it ?: 0)
        })
        (viewModel as Robot4000StatusViewModel).liveMower.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                mMower = MowerBindingModel(it)
                binding.mower = mMower
                // The tap target on the robot image is only enabled when the model allows a valid,
                // enabled connection. connect() runs on every non-null emission either way.
                if (mMower.validConnect && mMower.connectEnabled) {
                    binding.clickMe.show()
                    binding.mowerImage.setOnClickListener {
                        ShowSwitchDialog(listener )
                    }
                }
                connect()
            }
        })
        (viewModel as Robot4000StatusViewModel).robotStatus.observe(viewLifecycleOwner, Observer {
            mStatus = it
            binding.status = it
        })
        (viewModel as Robot4000StatusViewModel).mDeviceStatus.observe(viewLifecycleOwner, Observer { it1 ->
            binding.deviceStatus = it1
            // GPS shows only with a fix, and the signal icon hides without GSM.
            // executePendingBindings applies the new values immediately.
            if (it1 != null) {
                binding.gps.visibility = if (it1.hasGpsFix) View.VISIBLE else View.GONE
                binding.signal.visibility = if (!it1.hasGsm) View.GONE else View.VISIBLE
            }
            binding.executePendingBindings()

        })
        connectViewModel.enabled.observe(viewLifecycleOwner, Observer {
            mConnectEnabled = it
        })
    }

    @SuppressLint("MissingPermission")
    internal fun connect() {
        // Example: Bluetooth off, an address present and mLeaveBtDisabled false, so the enable
        // prompt is launched. If the user declines, the flag becomes true and the connect button
        // appears. Tapping it clears the flag and prompts again. With Bluetooth on but no address,
        // only the prompt branch can run.
        if (mDisplayDisabled) return
        val btA = BluetoothAdapter.getDefaultAdapter()
        if (btA.isEnabled && !mMower?.btAddress.isNullOrEmpty()) {
            val address = mMower.btAddress
            (viewModel as Robot4000StatusViewModel).connectWith(address)
        } else if (!mLeaveBtDisabled) {
            startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), BT_ENABLE_RC)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Approval retries the connection. A refusal of this request sets the flag, and results
        // for other request codes leave it unchanged.
        if (requestCode == BT_ENABLE_RC && resultCode == Activity.RESULT_OK) {
            connect()
        } else if (requestCode == BT_ENABLE_RC) {
            mLeaveBtDisabled = true
        }
        // Button visibility follows the flag after every result, including results for other
        // request codes.
        if (mLeaveBtDisabled) {
            binding.connectBtn.show()
        } else {
            binding.connectBtn.hide()
        }
    }

    override fun onResume() {
        // The robot id is passed to the view model on every resume, paired with stopPolling in
        // onPause.
        super.onResume()
        (viewModel as Robot4000StatusViewModel).setRobotId(mRobotId)
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopPolling()
    }

    override fun getLayoutResId(): Int = R.layout.robot_diyhome_layout

    /**
     * Disconnected, connecting, failed and lost states all end here. The connect button and the
     * disconnected state appear only when the display is supported and no connection attempt is in
     * progress, so everything stays hidden while connecting.
     */
    fun hideControls() {
        binding.gps.visibility = View.GONE
        binding.signal.visibility = View.GONE
        mPresenter.hideAll()
        if (!mDisplayDisabled) {
            if (!((viewModel as Robot4000StatusViewModel).isConnecting())) {
                mPresenter.showConnectionBtn()
                mPresenter.showDisconneted()
            }
        }
    }

    override fun onConnected() {
        super.onConnected()
        // Shows the status and menu again after hideControls hid them.
        mPresenter.showStatusAndMenu()
    }

    override fun onDisconnected() {
        super.onDisconnected()
        hideControls()
    }

    override fun onRobotConnecting() {
        super.onRobotConnecting()
        hideControls()
    }

    override fun onRobotConnectionFailed() {
        super.onRobotConnectionFailed()
        hideControls()
    }

    override fun onRobotConnectionLost() {
        super.onRobotConnectionLost()
        hideControls()
    }

    override fun onDestroy() {
        // Pending posts are removed before destruction so that the delayed dialog cannot be shown
        // on a destroyed fragment.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
