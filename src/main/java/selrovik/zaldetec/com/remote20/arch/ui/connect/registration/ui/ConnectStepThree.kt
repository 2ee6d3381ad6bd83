/*
 * Runs the last registration screen: it fills in the instruction text, watches the connection,
 * detection and registration statuses of the registration view model, and turns each status into a
 * progress state or a dialog. Tapping next connects to the mower's Bluetooth address. A CONNECTED
 * status starts detection, and a NOT_AUTHENTICATED result asks for a password and detects again. A
 * DONE status returns the mower IMEI to the calling activity with RESULT_OK. Every error dialog's
 * cancel or close button finishes the activity, and some errors also offer a retry that calls back
 * into the view model. The three view models come from Koin's sharedViewModel, so they are scoped
 * to the hosting activity and keep their state when this fragment's view is rebuilt.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect.registration.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import org.koin.android.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.hide
import selrovik.zaldetec.com.remote20.arch.ui.base.show
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectViewModel
import selrovik.zaldetec.com.remote20.arch.ui.connect.registration.viewmodel.ConnectConfigurationViewModel
import selrovik.zaldetec.com.remote20.arch.ui.dialogs.AuthDialog
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivityViewmodel
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.ConnectScreen3Binding
import selrovik.zaldetec.com.remote20.ktx.defs.BtConnectionStatus
import selrovik.zaldetec.com.remote20.ktx.defs.ConnectRegistrationStatus
import selrovik.zaldetec.com.remote20.ktx.defs.RobotStatus

class ConnectStepThree : Fragment() {

    /**
     * Stays null until the main view model's mower emits. Until then the next button does nothing,
     * and a password entered in the login dialog is not saved to the mower.
     */
    var mMower: MowerBindingModel? = null
    val mainViewModel: MainActivityViewmodel by sharedViewModel()
    val connectViewModel: ConnectViewModel by sharedViewModel()
    val registrationViewModel: ConnectConfigurationViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.connect_screen3, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bind returns null if the inflated layout is not a data binding layout, and then the
        // instructions are left unset.
        DataBindingUtil.bind<ConnectScreen3Binding>(view)?.apply {
            instructions = "${getString(R.string.is_device_turned_on)} ${getString(R.string.connect_istructions)}"
        }

        // Each emission replaces mMower with a fresh binding model that wraps the emitted mower.
        mainViewModel.mower.observe(viewLifecycleOwner, Observer {
            mMower = MowerBindingModel(it)
        })

        // LiveData hands its latest value to a new observer. After the view is recreated, the last
        // status is handled again, which can reopen its dialog.
        registrationViewModel.connectionStatus.observe(viewLifecycleOwner, Observer {
            updateConnectionUi(it)
        })

        registrationViewModel.detectStatus.observe(viewLifecycleOwner, Observer {
            updateDetectUi(it)
        })

        registrationViewModel.registrationStatus.observe(viewLifecycleOwner, Observer {
            updateRegistrationUi(it)
        })

        // Only the Bluetooth connection is started here. Detection and registration follow from
        // the statuses that the view model emits.
        requireView().findViewById<MaterialButton>(R.id.next_btn).setOnClickListener {
            mMower?.let {
                registrationViewModel.connectWith(it.btAddress)
            }
        }

        // Finishes without setting a result, so the caller receives the platform default of
        // RESULT_CANCELED.
        requireView().findViewById<MaterialButton>(R.id.skip_btn).setOnClickListener {
            activity?.finish()
        }

        // Blanks the label of the current navigation destination.
        findNavController().currentDestination?.label = ""
    }

    override fun onDestroy() {
        // Abort is issued when the fragment itself is destroyed, not when its view is torn down
        // or the activity is recreated for a configuration change, so the registration keeps
        // running while only the view or the fragment is recreated.
        if (activity?.isChangingConfigurations != true) {
            registrationViewModel.abort()
        }
        super.onDestroy()
    }

    fun updateRegistrationUi(status: ConnectRegistrationStatus) {
        // The progress group is hidden first on every status, so IN_PROGRESS is the only status
        // that leaves it visible.
        requireView().findViewById<Group>(R.id.progress_group).hide()
        when (status) {
            // BUSY and ERROR pass a retry callback that calls registerClient again. NO_CONNECT and
            // FULL offer only cancel.
            ConnectRegistrationStatus.BUSY -> registrationError(R.string.please_retry, true) { registrationViewModel.registerClient() }
            ConnectRegistrationStatus.NO_CONNECT -> registrationError(R.string.no_module_connect)
            ConnectRegistrationStatus.ERROR -> registrationError(R.string.network_error, true) { registrationViewModel.registerClient() }
            ConnectRegistrationStatus.FULL -> registrationError(R.string.no_more_space_for_registration)
            ConnectRegistrationStatus.IN_PROGRESS -> {
                requireView().findViewById<Group>(R.id.progress_group).show()
                // While registration runs, the buttons are hidden so next and skip cannot be
                // pressed.
                requireView().findViewById<Group>(R.id.buttons_group).hide()
            }
            ConnectRegistrationStatus.DONE -> registrationDone()
            else -> {
            }
        }
    }

    fun registrationDone() {
        // The dialog has only an OK button. Pressing it dismisses the dialog, sets the result and
        // finishes the activity, in that order.
        AlertDialog.Builder(requireContext(), R.style.BaseDialog)
            .setTitle(R.string.congratulations)
            .setMessage(R.string.registration_completed)
            .setIcon(R.drawable.ok)
            .setPositiveButton(android.R.string.ok) { dialog, which ->
                dialog.dismiss()
                val intent = Intent()
                // The caller must read the IMEI under this exact extra key.
                intent.putExtra("_ImeiKey_", registrationViewModel.mowerImei)
                // activity!! throws if the fragment is detached when OK is pressed. The same
                // applies to every finish button below.
                activity!!.setResult(Activity.RESULT_OK, intent)
                activity!!.finish()
            }
            .show()
    }

    /**
     * Resolves the string resource and delegates to the String overload with the same retry and
     * callback.
     */
    fun registrationError(@StringRes resId: Int, retry: Boolean = false, callback: (() -> Unit)? = null) {
        registrationError(getString(resId), retry, callback)
    }

    /**
     * With retry false, only cancel is shown. The callback runs only from the retry button, and a
     * null callback with retry true just dismisses the dialog.
     */
    fun registrationError(message: String, retry: Boolean = false, callback: (() -> Unit)? = null) {
        AlertDialog.Builder(requireContext(), R.style.BaseDialog).apply {
            setTitle(R.string.error)
            setMessage(message)
            setIcon(R.drawable.cancel2)
            setNegativeButton(android.R.string.cancel) { dialog, which ->
                dialog.dismiss()
                activity!!.finish()
            }
            if (retry) {
                setPositiveButton(R.string.retry) { dialog, which ->
                    dialog.dismiss()
                    callback?.invoke()
                }
            }
        }.show()
    }

    fun updateDetectUi(status: RobotStatus) {
        // INVALID_VERSION and UPDATE_AVAILABLE share the mower update dialog. Statuses not listed
        // in the when are ignored.
        when (status) {
            RobotStatus.NOT_SUPPORTED -> showError(R.string.mower_not_supported_message)
            RobotStatus.ERROR -> showError(R.string.error_while_detecting)
            RobotStatus.NOT_RECOGNIZED -> showError(R.string.mower_not_recognized)
            RobotStatus.INVALID_VERSION,
            RobotStatus.UPDATE_AVAILABLE -> updateMower()
            RobotStatus.APP_UPDATE_NEEDED -> updateApp()
            RobotStatus.NOT_AUTHENTICATED -> showLogin()
            else -> {
            }
        }
    }

    /**
     * message is a string resource id passed to setMessage, not literal text.
     */
    fun showError(message: Int) {
        AlertDialog.Builder(requireContext(), R.style.BaseDialog).apply {
            setTitle(R.string.error)
            setMessage(message)
            setNegativeButton(android.R.string.cancel) { dialog, which ->
                dialog.dismiss()
                activity!!.finish()
            }
        }.show()
    }

    /**
     * Offers no update action; cancel closes the dialog and finishes the activity.
     */
    fun updateMower() {
        AlertDialog.Builder(requireContext(), R.style.BaseDialog).apply {
            setTitle(R.string.attention)
            setMessage(R.string.robot_update_needed_failure)
            setNegativeButton(android.R.string.cancel) { dialog, which ->
                dialog.dismiss()
                activity!!.finish()
            }
        }.show()
    }

    /**
     * Like updateMower, this has only a cancel button that finishes the activity.
     */
    fun updateApp() {
        AlertDialog.Builder(requireContext(), R.style.BaseDialog).apply {
            setTitle(R.string.attention)
            setMessage(R.string.application_update_needed)
            setNegativeButton(android.R.string.cancel) { dialog, which ->
                dialog.dismiss()
                activity!!.finish()
            }
        }.show()
    }

    fun showLogin() {
        // The canonical class name serves as the fragment tag, both to find an earlier dialog and
        // to show the new one.
        val dialogTag = AuthDialog::class.java.canonicalName
        val fragment = childFragmentManager.findFragmentByTag(dialogTag)
        // Dismisses any AuthDialog already held by the child fragment manager, so repeated
        // NOT_AUTHENTICATED statuses do not stack dialogs.
        if (fragment != null) {
            val dialog = fragment as? DialogFragment
            dialog?.dismiss()
        }
        AuthDialog.newInstance(object : AuthDialog.OnAuthDialogClickListener {
            override fun onAuthClick(authDialog: DialogFragment, pwd: String?, rememberPassword: Boolean) {
                authDialog.dismiss()
                // A non-empty password is stored on the view model before detect runs again, so
                // the new detection uses it. It is also written to the mower and saved through the
                // main view model, but only if mMower is set.
                if (!pwd.isNullOrEmpty()) {
                    registrationViewModel.password = pwd
                    registrationViewModel.detect()
                    mMower?.let {
                        it.setPassord(pwd)
                        mainViewModel.save(it.mower)
                    }
                } else {
                    authDialog.dismiss()
                    // A null or empty password drops the Bluetooth connection instead of retrying
                    // detection.
                    registrationViewModel.disconnect()
                }
            }
        }).show(childFragmentManager, dialogTag)
    }

    /**
     * CONNECTED links the connection flow to the detection flow, and updateDetectUi then handles
     * the detection result.
     */
    fun updateConnectionUi(status: BtConnectionStatus) {
        when (status) {
            BtConnectionStatus.INVALID_BT_ADDRESS -> showInvalidAddress()
            BtConnectionStatus.CONNECTION_ERROR -> showConnectionError()
            BtConnectionStatus.CONNECTING -> {
                toast(R.string.connection_in_progress)
                // Hides the buttons while connecting so next cannot start a second connection.
                requireView().findViewById<Group>(R.id.buttons_group).hide()
            }
            BtConnectionStatus.CONNECTED -> {
                registrationViewModel.detect()
            }
            BtConnectionStatus.DISCONNECTED_ERROR -> showDisconnectionError()
            else -> {
            }
        }
    }

    fun showInvalidAddress() {
        AlertDialog.Builder(requireContext(), R.style.BaseDialog).apply {
            setTitle(R.string.connection_error)
            setMessage(R.string.error_while_detecting)
            setNegativeButton(R.string.close) { dialog, which ->
                dialog.dismiss()
                activity!!.finish()
            }
        }.show()
    }

    fun showConnectionError() {
        // The message joins two strings with a space, as in the instructions text.
        val message = "${getString(R.string.cannot_comunicate_with_device)} ${getString(R.string.want_to_reconnect)}"
        AlertDialog.Builder(requireContext(), R.style.BaseDialog).apply {
            setTitle(R.string.connection_error)
            setMessage(message)
            setPositiveButton(android.R.string.yes) { dialog, which ->
                dialog.dismiss()
                // Yes asks the view model to reconnect. Close dismisses the dialog and finishes
                // the activity.
                registrationViewModel.retryConnection()
            }
            setNegativeButton(R.string.close) { dialog, which ->
                dialog.dismiss()
                activity!!.finish()
            }
        }.show()
    }

    fun showDisconnectionError() {
        // Same dialog as showConnectionError, but its message reports a dropped connection rather
        // than a failure to connect.
        val message = "${getString(R.string.device_disconnected)} ${getString(R.string.want_to_reconnect)}"
        AlertDialog.Builder(requireContext(), R.style.BaseDialog).apply {
            setTitle(R.string.connection_error)
            setMessage(message)
            setPositiveButton(android.R.string.yes) { dialog, which ->
                dialog.dismiss()
                registrationViewModel.retryConnection()
            }
            setNegativeButton(R.string.close) { dialog, which ->
                dialog.dismiss()
                activity!!.finish()
            }
        }.show()
    }

}
