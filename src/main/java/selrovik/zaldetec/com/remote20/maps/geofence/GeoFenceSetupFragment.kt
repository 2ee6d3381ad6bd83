/*
 * Shows a please-wait screen while the shared view model connects to one mower and writes a
 * geofence radius to it. onCreate reads the robot id and radius from the arguments. onViewCreated
 * wires the close button and calls subscribe, which sets the robot id, connects once the mower
 * record arrives, and sends connection, status and command-result codes to the UI handlers. Status
 * 12 checks geofence support and configuration, may ask the user to confirm, and then sends the
 * radius. The close button reports completion to the listener.
 */
package selrovik.zaldetec.com.remote20.maps.geofence

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.lifecycle.Observer

import org.koin.android.viewmodel.ext.android.sharedViewModel

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import selrovik.zaldetec.com.remote20.arch.ui.base.PleaseWaitFragment
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.Robot4000StatusViewModel
import selrovik.zaldetec.com.remote20.ktx.hide
import selrovik.zaldetec.com.remote20.ktx.hideOrShowWithAnimation

class GeoFenceSetupFragment : PleaseWaitFragment() {

    /**
     * Set in onCreate and read by subscribe, so onCreate must run before onViewCreated uses it.
     */
    lateinit var mRobotId : String
    /**
     * A negative radius makes setGeofence skip the write. The -1.0 default holds only until
     * onCreate reads the argument.
     */
    var mRadius = -1.0

    /**
     * When this is null the close button does nothing.
     */
    var mListener : OnGeoFenceListener? = null

    companion object {
        const val TAG = "GeoFenceSetupFragment"

        /**
         *  Prints a tagged message to standard output
         */
        fun LOG(message: String) {
            println("GeoFenceSetupFragment - $message")
        }

        /**
         * Robot id and radius go into the arguments, which onCreate reads, also after a
         * recreation. The listener lives in a field; GeoFencePresenter sets it again on a kept
         * fragment.
         */
        fun newInstance(robotId: String, radius: Double, listener: OnGeoFenceListener): GeoFenceSetupFragment {
            val frag  = GeoFenceSetupFragment()
            with(frag) {
                arguments = Bundle().apply {
                    putString(RobotIdKey, robotId)
                    putDouble(RadiusKey, radius)
                }
                mListener = listener
            }
            return frag
        }

        private const val RobotIdKey = "_RobotIdKey_"
        private const val RadiusKey = "_RadiusKey_"

    }

    /**
     * Stops repeated status-12 emissions from stacking several confirmation dialogs. Either dialog
     * button clears it.
     */
    private var mDialog = false

    interface OnGeoFenceListener {
        fun onGeoFenceCompleted()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the arguments lack a robot id. newInstance always stores one.
        mRobotId = requireArguments().getString(RobotIdKey)!!
        mRadius = requireArguments().getDouble(RadiusKey)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Set after the base class has built its view, so the base view exists when the text
        // changes.
        message = getString(R.string.please_wait)
        return view
    }

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * see the same connection and status state.
     */
    val viewModel: Robot4000StatusViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The status handlers decide when this button is visible. It hides while a command runs
        // and shows again on success or failure.
        requireView().findViewById<Button>(R.id.close_btn).setOnClickListener {
            mListener?.let { listener ->
                listener.onGeoFenceCompleted()
            }
        }

        subscribe()
    }

    fun subscribe() {

        // Must come before the observers so that liveMower and the status streams refer to this
        // robot.
        viewModel.setRobotId(mRobotId)

        // Each non-null mower emission starts a connection to that mower's Bluetooth address.
        viewModel.liveMower.observe(this, Observer<Mower> { mower ->
            mower?.let {
                viewModel.connectWith(it.btAddress)
            }
        })

        viewModel.connectionStatus.observe(this, Observer<Int> {
            it?.let { status -> updateConnectionUi(status.toInt()) }
        })

        viewModel.status.observe(this, Observer<Int> {
            it?.let { status -> updateMowerUi(status.toInt()) }
        })

        // PROCESSING hides the close button while waiting. SUCCESS and FAIL show it again with the
        // matching message. NONE is only logged.
        viewModel.commandStatus.observe(this, Observer<Robot4000StatusViewModel.CommandResult> {
            if (it != null) {
                when (it) {
                    Robot4000StatusViewModel.CommandResult.NONE -> {
                        LOG("NONE")
                    }
                    Robot4000StatusViewModel.CommandResult.PROCESSING -> {
                        updateMessage(getString(R.string.operation_in_progress))
                        waiting()
                        requireView().findViewById<Button>(R.id.close_btn).hideOrShowWithAnimation()
                    }
                    Robot4000StatusViewModel.CommandResult.SUCCESS -> {
                        updateMessage(getString(R.string.geofence_succ))
                        success()
                        requireView().findViewById<Button>(R.id.close_btn).hideOrShowWithAnimation(hide = false)
                    }
                    Robot4000StatusViewModel.CommandResult.FAIL -> {
                        updateMessage(getString(R.string.invalid_geofence_position))
                        failed()
                        requireView().findViewById<Button>(R.id.close_btn).hideOrShowWithAnimation(hide = false)
                    }
                }
            }
        })

    }

    /**
     * Every call first hides the close button. Only -1 shows it again. For 0 it calls done(). For
     * -2 and 3 it marks failure but leaves the button hidden. For 1 it shows a connecting message.
     * Any other code only hides the button.
     */
    fun updateConnectionUi(connectionStatus: Int) {
        requireView().findViewById<Button>(R.id.close_btn).hide()
        when (connectionStatus) {
            0 -> {
                updateMessage(getString(R.string.disconnected))
                done()
            }
            1 -> {
                updateMessage(getString(R.string.connection_in_progress))
            }
            -1 -> {
                updateMessage(getString(R.string.connection_error))
                failed()
                requireView().findViewById<Button>(R.id.close_btn).hideOrShowWithAnimation(hide = false)
            }
            -2 -> {
                updateMessage("Bt Addr not Valid")
                failed()
            }
            3 -> {
                updateMessage("Disconnect Error")
                failed()
            }
        }
    }

    /**
     * Most codes are only logged. Codes 8 and 16 show a retry message and bring the close button
     * back. Code 12 starts the geofence write.
     */
    fun updateMowerUi(status: Int) {

        when (status) {
            0 -> {
                LOG("BaseMenuViewmodel.Status.IDLE")
            }
            1 -> {
                LOG("BaseMenuViewmodel.Status.READING")
            }
            2 -> {
                LOG("BaseMenuViewmodel.Status.READ_COMPLETED")

            }
            3 -> {
                LOG("BaseMenuViewmodel.Status.READ_ERROR")

            }
            4 -> {
                LOG("BaseMenuViewmodel.Status.WRITING")

            }
            5 -> {
                LOG("BaseMenuViewmodel.Status.WRITE_COMPLETED")

            }
            6 -> {
                LOG("BaseMenuViewmodel.Status.WRITE_ERROR")
            }
            8, 16 -> {
                LOG("BaseMenuViewmodel.Status.NO_REPLY")
                updateMessage(getString(R.string.command_failed) + " " + getString(R.string.please_retry_operation))
                failed()
                requireView().findViewById<Button>(R.id.close_btn).hideOrShowWithAnimation(hide = false)
            }
            9 -> {
                LOG("BaseMenuViewmodel.Status.ROBOT_NEED_AUTHENTICATION")
            }
            10 -> {
                LOG("BaseMenuViewmodel.Status.ROBOT_NOT_SUPPORTED")
            }
            7 -> {
                LOG("BaseMenuViewmodel.Status.NOT_SUPPORTED")
            }
            11 -> {
                LOG("BaseMenuViewmodel.Status.ROBOT_MISMATCH")
            }
            12 -> {
                // If geofences are supported and one is already set, the user is asked before
                // overwriting it. If none is set, the write starts at once. If unsupported, a
                // failure message is shown and the close button is brought back.
                if(viewModel.isGeofenceSupported) {
                    if(viewModel.isGeoFenceConfigured) {
                        showGeofenceConfigured()
                    } else {
                        setGeofence()
                    }
                } else {
                    updateMessage(getString(R.string.geofence_not_supported))
                    failed()
                    requireView().findViewById<Button>(R.id.close_btn).hideOrShowWithAnimation(hide = false)
                }
            }
            13 -> {
                LOG("BaseMenuViewmodel.Status.NOT_READY")

            }
            14 -> {
                LOG("BaseMenuViewmodel.Status.POLLING")
            }
            15 -> {
                LOG("BaseMenuViewmodel.Status.BUSY")

            }
        }
    }

    private fun showGeofenceConfigured() {
        if(!mDialog) {
            mDialog = true
            AlertDialog.Builder(requireContext()).setTitle(R.string.attention)
                    .setMessage(R.string.geofence_already_configured)
                    .setPositiveButton(android.R.string.yes) { dialog: DialogInterface, _ ->
                        dialog.dismiss()
                        // The write starts only after the user confirms. Afterwards the guard is
                        // cleared so a later status 12 can ask again.
                        setGeofence()
                        mDialog = false
                    }
                    .setNegativeButton(android.R.string.no) { dialog: DialogInterface, _ ->
                        dialog.dismiss()
                        mDialog = false
                    }
                    .show()
        }
    }

    private fun setGeofence() {
        // toInt truncates, so a radius of 25.7 is sent as 25. With a negative radius nothing is
        // sent, but the in-progress message and waiting state are still shown.
        viewModel.takeIf { mRadius >= 0 }?.setGeofenceRadius(mRadius.toInt())
        updateMessage(getString(R.string.operation_in_progress))
        waiting()
    }
}
