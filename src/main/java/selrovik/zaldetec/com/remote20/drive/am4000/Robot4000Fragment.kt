/*
 * Drive screen for a remote-controlled robot. It connects over Bluetooth, hands joystick input to
 * a view model and shows the robot's status. initViewModel builds the DriveViewModel, and
 * onCreateView binds the layout and creates the presenter. onViewCreated then observes the view
 * model's LiveData, and ready() enables driving once the base class reports readiness. The
 * connection callbacks switch the presenter and the control buttons between connected, waiting and
 * disconnected. onResume and onPause enable and disable the view model around visibility, and
 * mLeaveBtDisabled survives recreation through the saved state.
 */
package selrovik.zaldetec.com.remote20.drive.am4000

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import org.koin.android.ext.android.getKoin
import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.arch.ui.base.hide
import selrovik.zaldetec.com.remote20.arch.ui.base.show
import selrovik.zaldetec.com.remote20.arch.ui.robotdetail.BaseDIYFragment
import selrovik.zaldetec.com.remote20.arch.ui.robotdetail.DriveImpl
import selrovik.zaldetec.com.remote20.arch.ui.robotdetail.RobotShortcutFragment
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.Factory
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.bindingmodels.Robot4000Status
import selrovik.zaldetec.com.remote20.databinding.DriveAm4000LayoutBinding
import selrovik.zaldetec.com.remote20.drive.StickLayout
import selrovik.zaldetec.com.remote20.drive.addAsChild

class Robot4000Fragment : BaseDIYFragment<DriveViewModel, DriveAm4000LayoutBinding>() {

    override fun getLayoutResId(): Int = R.layout.drive_am4000_layout

    /**
     * Becomes true once the user declines the Bluetooth enable request; while true, connect() does
     * not ask again, and the value is saved under BtKey.
     */
    internal var mLeaveBtDisabled: Boolean = false
    internal lateinit var mPresenter: DriverPresenter
    internal var mStatus: Robot4000Status? = null

    /**
     * Bound to the layout as btStatus and switched to true in ready().
     */
    internal var mBtConnectionStatus = ObservableBoolean(false)

    /**
     * The factory receives the Koin-provided repository plus the application's Bluetooth executor
     * and repository; ViewModelProviders.of(this, ...) scopes the view model to this fragment, and
     * activity!! throws if the fragment is not attached.
     */
    override fun initViewModel() {
        val app = activity!!.application as Application
        val repository = getKoin().get<GarageRepository>()
        val factory = Factory(repository, app.appExecutors.btExecutor, app, app.amicoRepository)
        viewModel =
                ViewModelProviders.of(this, factory).get(DriveViewModel::class.java)
    }

    /**
     * Needs mPresenter, so it can only run after onCreateView; the presenter shows the remote
     * display when the view model supports it and the plain status view otherwise, before the
     * joystick is wired to the view model.
     */
    override fun ready() {
        mBtConnectionStatus.set(true)
        if (viewModel.isRemoteDisplaySupported()) {
            mPresenter.showStatus(DriverPresenter.ViewStatusType.REMOTE_DISPLAY)
        } else {
            mPresenter.showStatus(DriverPresenter.ViewStatusType.REMOTE_STATUS)
        }
        mPresenter.connected()
        viewModel.enable()
        binding.joystick.setDelegate(viewModel)
    }

    override fun onRobotDetectError() {
        // ignore
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            mLeaveBtDisabled = false
        } else {
            mLeaveBtDisabled = savedInstanceState.getBoolean(BtKey)
        }
    }

    /**
     * Dismissing the alert still calls ready(), so the screen carries on with the same setup after
     * the user acknowledges the update notice.
     */
    override fun onApplicationUpdateNeeded() {
        showAlert(
            R.string.attention,
            R.string.application_update_needed_for_functionality,
            android.R.string.ok,
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                ready()
            },
            0,
            null,
            false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(BtKey, mLeaveBtDisabled)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // binding is read right after this base call, so the call has to come first.
        val rv = super.onCreateView(inflater, container, savedInstanceState)
        // Cleared so connect() cannot use a mower left over from an earlier view until liveMower
        // emits again.
        mMower = null
        // Re-applies the last status kept from a previous view, so a recreated view shows it at
        // once.
        binding.status = mStatus
        binding.states = resources.getStringArray(R.array.robot4000_status)
        binding.images = R.array.robot4000_status_icons
        binding.btStatus = mBtConnectionStatus
        binding.home.setOnClickListener { showHideMenu() }
        // The presenter switches between the remote display and remote status roots, and its click
        // listener toggles the connection through manageClientConnection.
        mPresenter = Am4000PresenterImpl(
            context!!,
            childFragmentManager,
            binding.remoteDisplay!!.root,
            binding.remoteStatus!!.root,
            View.OnClickListener { manageClientConnection() })
        return rv
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null status or connection values are treated as 0.
        viewModel.status.observe(this, Observer { updateUi(it ?: 0) })
        viewModel.connectionStatus.observe(this, Observer { updateConnectionUi(it ?: 0) })
        // Null emissions are ignored, so the previous mMower stays in place.
        viewModel.liveMower.observe(this, Observer { mower ->
            mower?.let {
                mMower = MowerBindingModel(it)
                binding.mower = mMower
            }
        })
        viewModel.robotStatus.observe(this, Observer {
            mStatus = it
            binding.status = it
        })
        addShortcutFragment()
        setupDriveButtons()
    }

    /**
     * Connects by the mower's Bluetooth address when the adapter is on and a mower is known;
     * otherwise it asks the system to enable Bluetooth, unless the user declined earlier.
     */
    internal fun connect() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val mower = mMower
        if (adapter.isEnabled && mower != null) {
            viewModel.connectWith(mower.btAddress)
        } else if (!mLeaveBtDisabled) {
            val startBt = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(startBt, BT_ENABLE_RC)
        }
    }

    /**
     * A successful enable retries connect(); any other result for this request code stops further
     * enable prompts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if ((requestCode == BT_ENABLE_RC) && (resultCode == Activity.RESULT_OK)) {
            connect()
        } else if (requestCode == BT_ENABLE_RC) {
            mLeaveBtDisabled = true
        }
    }

    private fun addShortcutFragment() {
        addAsChild(R.id.shortcut_frag, DriveImpl(), RobotShortcutFragment.getTAG())
    }

    /**
     * Mirrors onPause: driving is re-enabled and the joystick reattached only if the view model is
     * both ready and connected.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setRobotId(mRobotId)
        if (viewModel.isReady() && viewModel.isConnected()) {
            viewModel.enable()
            requireView().findViewById<StickLayout>(R.id.joystick).setDelegate(viewModel)
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.disable()
        binding.joystick.setDelegate(null)
    }

    override fun onConnected() {
        super.onConnected()
        showControls()
    }

    fun showControls() {
        binding.home.show()
        binding.spiral.show()
    }

    /**
     * Unlike showControls, this also hides the shortcut menu, which only the home button brings
     * back.
     */
    fun hideControls() {
        binding.shortcutFrag.hide()
        binding.home.hide()
        binding.spiral.hide()
    }

    /**
     * Each disconnect, failure and loss path disables the view model, puts the presenter in the
     * disconnected state and hides the controls.
     */
    override fun onDisconnected() {
        super.onDisconnected()
        viewModel.disable()
        mPresenter.disconnected()
        hideControls()
    }

    override fun onRobotConnecting() {
        super.onRobotConnecting()
        mPresenter.waiting()
        hideControls()
    }

    override fun onRobotConnectionFailed() {
        super.onRobotConnectionFailed()
        viewModel.disable()
        mPresenter.disconnected()
        hideControls()
    }

    override fun onRobotConnectionLost() {
        super.onRobotConnectionLost()
        viewModel.disable()
        mPresenter.disconnected()
        hideControls()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Visibility changes at once and the fade plays over it; the listener clears the animation at
     * the end so it is not left attached to the view.
     */
    private fun showHideMenu() {
        val menu = binding.shortcutFrag
        val clearListener = object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                menu.clearAnimation()
            }

            override fun onAnimationStart(animation: Animation) {
            }
        }
        if (menu.visibility == View.GONE) {
            val up = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            up.setAnimationListener(clearListener)
            menu.show()
            menu.animation = up
        } else {
            val dn = AnimationUtils.loadAnimation(context, R.anim.fade_out)
            dn.setAnimationListener(clearListener)
            menu.hide()
            menu.animation = dn
        }
    }

    /**
     * The waiting state lasts a fixed 1000 ms on the thread's Handler, whether or not the command
     * has finished.
     */
    internal fun showPleaseWait() {
        mPresenter.waiting()
        Handler().postDelayed({ mPresenter.ready() }, 1_000)
    }

    internal fun setupDriveButtons() {
        binding.spiral.setOnClickListener {
            viewModel.spiral()
            showPleaseWait()
        }
        binding.charge.setOnClickListener {
            viewModel.gotoCharge(-1, 0, 0)
            showPleaseWait()
        }
        binding.play.setOnClickListener {
            viewModel.gotoWork(-1, 0, 0)
            showPleaseWait()
        }
        // Closing the error chip clears the last failure stored in the current status and hides
        // the chip.
        binding.remoteDisplay.statusInfo.chip.setOnCloseIconClickListener {
            mStatus?.clearLastFailError()
            it.hide()
        }
    }

    /**
     * Toggles the link: an existing client connection is dropped and the presenter marked
     * disconnected; otherwise a connection attempt starts.
     */
    internal fun manageClientConnection() {
        if (viewModel.isConnected()) {
            viewModel.disconnectClient()
            mPresenter.disconnected()
        } else {
            connect()
        }
    }


    companion object {
        /**
         * The robot id is assigned to mRobotId directly, and the arguments bundle stays empty.
         */
        fun newInstance(mower: MowerBindingModel): Robot4000Fragment {
            val args = Bundle()
            val fragment = Robot4000Fragment()
            fragment.arguments = args
            fragment.mRobotId = mower.robotId
            return fragment
        }

        val TAG = "RobotAM4000Fragment"
        /**
         * Request code for the Bluetooth enable intent, matched in onActivityResult.
         */
        val BT_ENABLE_RC = 854
        val RobotKey = "_RobotKey_"
        val BtKey = "_BtKey_"
    }
}
