/*
 * Drives an L60 robot over Bluetooth from a fragment that binds its layout to an L60ViewModel and
 * its LiveData streams. Status, connection state, mower and robot status flow from the view model
 * through observers into the data binding. Connection callbacks from the base class switch the
 * DriverPresenter between waiting, connected and disconnected and show or hide the drive controls.
 * Drive input (joystick delegate, play and change-direction buttons) reaches the view model only
 * after ready(), and it is detached again on pause or when the link drops. The Bluetooth enable
 * prompt is retried or suppressed depending on the result the user gives.
 */
package selrovik.zaldetec.com.remote20.drive.l60

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import it.valsavik.ambrogiolibrary.communication.protocol.l60.RemoteL60

import org.koin.android.ext.android.getKoin

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import selrovik.zaldetec.com.remote20.arch.ui.base.hide
import selrovik.zaldetec.com.remote20.arch.ui.base.invisible
import selrovik.zaldetec.com.remote20.arch.ui.base.show
import selrovik.zaldetec.com.remote20.arch.ui.robotdetail.BaseDIYFragment
import selrovik.zaldetec.com.remote20.arch.ui.robotdetail.L60ShortcutFragment
import selrovik.zaldetec.com.remote20.arch.viewmodel.l60.L60ViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.L60Status
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.DriveAm4000LayoutBinding
import selrovik.zaldetec.com.remote20.drive.addAsChild
import selrovik.zaldetec.com.remote20.drive.toast

class DriveL60RetainFragment : BaseDIYFragment<L60ViewModel, DriveAm4000LayoutBinding>() {


    companion object {

        /**
         * Request code for the Bluetooth enable intent; onActivityResult compares against it to
         * recognise the answer to that prompt.
         */
        private var BT_ENABLE_RC = 854

        /**
         * The robot id is stored directly on the instance, and the Bundle attached as arguments
         * stays empty.
         */
        fun newInstance(mower: MowerBindingModel) = DriveL60RetainFragment().also {
            it.mRobotId = mower.robotId
            val args = Bundle()
            it.arguments = args
        }
    }

    override fun getLayoutResId() = R.layout.drive_am4000_layout


    ///////////////////////////////////////////////

    internal var mLeaveBtDisabled: Boolean = false

    /**
     * Assigned in onCreateView, so any presenter call made before the view exists throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mPresenter: DriverPresenter

    private var mStatus: L60Status? = null

    /**
     * Bound to the layout as btStatus; ready() sets it to true.
     */
    internal var mBtConnectionStatus = ObservableBoolean()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)


        // If constructing the status fails, the stack trace is printed and mStatus stays null, so
        // the layout is first bound with a null status until robotStatus emits.
        try {
            mStatus = L60Status(RemoteL60.Status())
        } catch (ie: InstantiationException) {
            ie.printStackTrace()
        } catch (iae: IllegalAccessException) {
            iae.printStackTrace()
        }

    }

    /**
     * The factory receives the GarageRepository resolved through Koin, the application's Bluetooth
     * executor and the application. The model is scoped to this fragment, so the provider returns
     * the existing instance when one is already held for it.
     */
    override fun initViewModel() {
        val application = activity!!.application as selrovik.zaldetec.com.remote20.Application
        val garageRepo = getKoin().get<GarageRepository>()

        val executor = application.appExecutors.btExecutor

        val factory = L60ViewModel.Factory(
                garageRepo,
                executor,
                application
        )
        viewModel = ViewModelProviders.of(
                this, factory
        )[L60ViewModel::class.java]
    }

    /**
     * Run once the link is usable: it flags Bluetooth as connected for the binding, shows the
     * remote display, enables driving and routes joystick events into the view model.
     */
    override fun ready() {
        mBtConnectionStatus.set(true)

        mPresenter.showStatus(DriverPresenter.ViewStatusType.REMOTE_DISPLAY)
        mPresenter.connected()
        viewModel.enableDrive()
        binding.joystick.setDelegate(viewModel)
    }

    /**
     * Pressing OK dismisses the alert and still calls ready(), so driving starts even after the
     * update notice.
     */
    override fun onApplicationUpdateNeeded() {
        showAlert(
                R.string.attention, R.string.application_update_needed_for_functionality,
                android.R.string.ok,
                DialogInterface.OnClickListener { di, i ->

                    di.dismiss()

                    ready()
                }, 0, null, false)
    }


    override fun onRobotDetectError() {
        // Nothing to handle here
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Placeholder with no mower behind it until liveMower delivers a real one.
        mMower =  MowerBindingModel(null)

        binding.status = mStatus
        binding.states = resources.getStringArray(R.array.diy_robot_status)
        binding.images = R.array.robot_diy_status_icons

        //////////////////////////////////////////////////////////////////////////////////////////
        binding.btStatus = mBtConnectionStatus
        //////////////////////////////////////////////////////////////////////////////////////////

        binding.home.setOnClickListener {
            showHideMenu()
        }


        // The presenter's click listener toggles the connection through manageClientConnection.
        mPresenter = Am4000PresenterImpl(
                context!!,
                childFragmentManager,
                binding.remoteDisplay.root,
                binding.remoteStatus.root,
                View.OnClickListener {
                    // Toggle the connection with the robot
                    manageClientConnection()
                }
        )

        setupDriveButtons()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Null emissions are treated as 0 for both status and connection state.
        viewModel.status.observe(this, Observer<Int> {
            updateUi(it ?: 0)
        })

        viewModel.connectionStatus.observe(this, Observer<Int> {
            updateConnectionUi(it ?: 0)
        })

        // A null mower is ignored, so the last bound mower stays in place.
        viewModel.liveMower.observe(this, Observer<Mower> {
            it?.let {
                mMower = MowerBindingModel(it)
                binding.mower = mMower
            }
        })

        viewModel.robotStatus.observe(this, Observer<L60Status> {
            mStatus = it
            binding.status = it
        })

        addShortcutFragment()
    }





    /**
     * Connects only when the adapter is on and a mower model exists. Otherwise it asks the user to
     * enable Bluetooth, unless a previous prompt was declined.
     */
    internal fun connect() {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        if (bluetoothAdapter.isEnabled && mMower != null) {

            val address = mMower!!.btAddress
            viewModel.connectWith(address)

        } else if (!mLeaveBtDisabled) {
            startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), DriveL60RetainFragment.BT_ENABLE_RC)
        }

    }

    /**
     * For example, RESULT_OK retries connect(); RESULT_CANCELED sets mLeaveBtDisabled, so later
     * connect() calls no longer open the prompt.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == DriveL60RetainFragment.BT_ENABLE_RC && resultCode == Activity.RESULT_OK) {
            connect()
        } else if (requestCode == DriveL60RetainFragment.BT_ENABLE_RC) {
            mLeaveBtDisabled = true
        }
    }


    private fun addShortcutFragment() {
        val frag = L60ShortcutFragment.newInstance() as Fragment
        val fragTag = L60ShortcutFragment.TAG
        // Load shortcut fragment as child

        addAsChild(it.valsavik.stigaremote.R.id.shortcut_frag, frag, fragTag)
    }

    override fun onResume() {
        super.onResume()

        // The robot id is pushed to the view model on every resume, before readiness is checked.
        viewModel.setRobotId(mRobotId)

        // Driving is re-enabled only when the view model is both ready and connected; otherwise
        // resume leaves the controls detached.
        if (viewModel.isReady()) {
            if (viewModel.isConnected) {
                viewModel.enableDrive()
                binding.joystick.setDelegate(viewModel)
                setupDriveButtons()
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Disabling the model and clearing the joystick delegate stops drive commands while the
        // fragment is not in the foreground.
        viewModel.disable()

        binding.joystick.setDelegate(null)
    }

    /**
     * We are connected.
     */
    override fun onConnected() {
        super.onConnected()
        showControls()
    }

    /**
     * Does not bring back the shortcut menu that hideControls hides; it reappears only when the
     * home button toggles it.
     */
    internal fun showControls() {
        binding.home.show()
        binding.changeDirection.show()
    }

    internal fun hideControls() {
        binding.shortcutFrag.hide()
        binding.home.hide()
        binding.changeDirection.hide()

    }

    /**
     * We are disconnected from the bt server.
     * Shutdown
     */
    override fun onDisconnected() {
        // Same teardown as connection failure and loss: stop driving, show the disconnected state
        // and hide the controls.
        super.onDisconnected()

        viewModel.disable()
        mPresenter.disconnected()

        hideControls()
    }

    /**
     * While connecting, only the presenter's waiting state is shown and drive input stays off.
     */
    override fun onRobotConnecting() {
        super.onRobotConnecting()

        mPresenter.waiting()
        hideControls()

    }

    /**
     * We failed to connect.
     */
    override fun onRobotConnectionFailed() {
        super.onRobotConnectionFailed()

        viewModel.disable()
        mPresenter.disconnected()

        hideControls()
    }

    /**
     * We lost connection.
     */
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
     * Toggles the shortcut menu: if it is GONE it is shown with a fade-in, otherwise hidden with a
     * fade-out. In both cases the listener clears the animation from the view when it ends.
     */
    private fun showHideMenu() {
        val menu = binding.shortcutFrag
        val clearListener = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                menu.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        }

        if (binding.shortcutFrag.visibility == View.GONE) {
            // Enter
            val setAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            setAnimation.setAnimationListener(clearListener)

            menu.show()
            menu.animation = setAnimation

        } else {
            // Gone
            val setAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
            setAnimation.setAnimationListener(clearListener)

            menu.hide()
            menu.animation = setAnimation
        }
    }


    /**
     * Also called from onResume, so the listeners are set again each time. Charge and spiral are
     * removed from view because this layout is shared with other drive screens.
     */
    internal fun setupDriveButtons() {
        binding.play.setOnClickListener {
            viewModel.gotoWork()
            toast(R.string.pause_work)
        }

        binding.changeDirection.setOnClickListener {
            viewModel.changeDirection()
            toast(R.string.change_direction)
        }

        binding.changeDirection.show()

        binding.charge.invisible()
        binding.spiral.hide()
    }

    /////////////// A M 4 0 0 0  ///////////////////////////

    internal fun manageClientConnection() {

        // Acts as a toggle: a connected client is disconnected and the presenter updates right
        // away, otherwise a new connection attempt starts.
        if (viewModel.isConnected) {
            viewModel.disconnectClient()

            mPresenter.disconnected()
        } else {
            connect()
        }

    }
}
