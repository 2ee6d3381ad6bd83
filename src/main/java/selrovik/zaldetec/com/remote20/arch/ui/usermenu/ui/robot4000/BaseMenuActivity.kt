/*
 * Turns the robot menu's status and connection codes into dialogs and into hooks that subclasses
 * implement. A subclass supplies the view model through initViewModel, and must implement ready
 * and onMenuReadCompleted. The robot id is read from saved state after recreation, else from the
 * launching intent, and is written back on save. Connection codes arrive through an observer
 * registered in onCreate, while updateUi maps menu status codes. Most error dialogs cannot be
 * cancelled and offer only two ways out: viewModel.retryConnection, or finishing the screen.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.DateTimeUtils
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseActivity
import selrovik.zaldetec.com.remote20.arch.ui.dialogs.AuthDialog
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel.Status
import selrovik.zaldetec.com.remote20.arch.viewmodel.BaseServiceClientViewModel.ConnectionStatus
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.BtlistItemBinding

abstract class BaseMenuActivity<out T : BaseMenuViewmodel<*>> : BaseActivity() {

    companion object {
        const val TAG: String = "BaseMenuActivity"
        /**
         * Key used both for the intent extra and for the saved-state bundle entry that hold the
         * robot id.
         */
        const val RobotIdKey: String = "_RobotIdKey_"
        const val MENU_RC: Int = 2555

        fun LOG(message: String) {
            println("${TAG} - $message")
        }
    }

    /**
     * Counts password submissions from the auth dialog. Once it is nonzero, later auth dialogs are
     * created with newInstance(true).
     */
    var mLoginTry: Int = 0
    /**
     * Built by the subclass on first access, which is the observer registration in onCreate, so
     * initViewModel must work by then.
     */
    val viewModel: T by lazy { initViewModel() }
    /**
     * Must be set by the subclass before NOT_READY or ROBOT_MISMATCH is handled, because both read
     * it and a lateinit read before assignment throws.
     */
    lateinit var mMower: MowerBindingModel
    lateinit var mRobotId: String

    abstract fun initViewModel(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Both branches use !!, so a missing id in the bundle or intent throws during
            // onCreate.
            mRobotId = savedInstanceState.getString(RobotIdKey)!!
        } else {
            mRobotId = this.intent.getStringExtra(RobotIdKey)!!
        }
        DateTimeUtils.initTimeFormatter(this)
        // If connectionStatus is null, no observer is registered. A null emitted value reaches
        // updateConnectionUi as 0.
        viewModel.connectionStatus?.observe(this, Observer { updateConnectionUi(it ?: 0) })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(RobotIdKey, mRobotId)
    }

    /**
     * Status codes from the view model map to hooks. POLLING and any unlisted code are ignored.
     * READING, WRITING and BUSY show a progress dialog before any hook runs.
     */
    open fun updateUi(status: Int): Unit  {
        when (status) {
            Status.READING -> {
                // The default onMenuReadStart then dismisses this dialog and shows the same
                // reading progress again, so an override decides what stays on screen.
                showProgress(R.string.reading_configuration)
                onMenuReadStart()
            }
            Status.READ_COMPLETED -> {
                onMenuReadCompleted()
            }
            Status.READ_ERROR -> {
                onMenuReadFailed()
            }
            Status.WRITING -> {
                showProgress(R.string.writing_configuration)
                onMenuWriteStart()
            }
            Status.WRITE_COMPLETED -> {
                onMenuWriteCompleted()
            }
            Status.WRITE_ERROR -> {
                onMenuWriteFailed()
            }
            Status.NOT_SUPPORTED -> {
                onApplicationUpdateNeeded()
            }
            Status.ROBOT_NEED_UPDATE -> {
                onRobotUpdateNeeded()
            }
            Status.ROBOT_NEED_AUTHENTICATION -> {
                notAuthenticated()
            }
            Status.ROBOT_NOT_SUPPORTED -> {
                onMenuNotSupported()
            }
            Status.ROBOT_MISMATCH -> {
                onRobotBtMismatch()
            }
            Status.READY -> {
                ready()
            }
            Status.NOT_READY -> {
                onMenuNotReady()
            }
            Status.BUSY -> {
                showProgress(R.string.please_wait)
            }
            Status.NO_REPLY -> {
                noReply()
            }
        }
    }

    /**
     * CONNECTED just closes the current dialog. Other values do nothing.
     */
    fun updateConnectionUi(status: Int) {
        when (status) {
            ConnectionStatus.CONNECTION_ERROR -> {
                onRobotConnectionFailed()
            }
            ConnectionStatus.DISCONNECTED -> {
                // A plain disconnect only shows a message, with no retry and no finish.
                showMessage(R.string.device_disconnected)
            }
            ConnectionStatus.CONNECTING -> {
                onRobotConnecting()
            }
            ConnectionStatus.CONNECTED -> {
                dismissDialog()
            }
            ConnectionStatus.DISCONNECTED_ERROR -> {
                onRobotDetectError()
            }
        }
    }

    fun onRobotConnectionLost() {
        return
    }

    /**
     * Hook for the READY status.
     */
    abstract fun ready()

    fun onMenuNotReady() {
        showAlert(
            R.string.robot_not_ready, R.string.put_robot_pause,
            android.R.string.ok, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                // Retries login with the mower's stored password without saving it. mMower must be
                // initialised before NOT_READY arrives, or this throws.
                viewModel?.login(mMower.password, false)
            }, android.R.string.cancel, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                // Cancelling leaves the menu instead of retrying.
                finish()
            }, false
        )

    }

    /**
     * Closes whatever dialog is current before showing reading progress, so two dialogs never
     * stack here.
     */
    open fun onMenuReadStart() {
        dismissDialog()
        showProgress(R.string.reading_configuration)
    }

    /**
     * Hook for READ_COMPLETED. This class does not dismiss the reading progress itself when that
     * status arrives.
     */
    abstract fun onMenuReadCompleted()

    fun onMenuReadFailed() {
        showAlert(
            R.string.sorry, R.string.error_while_reading_configuration,
            R.string.retry, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                // Retry goes back through the view model's connection retry, not through a direct
                // reread. Any further progress shows up as new status or connection codes.
                viewModel.retryConnection()
            }, R.string.no, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                finish()
            }, false
        )
    }

    fun onMenuWriteStart() {
        dismissDialog()
        showProgress(R.string.writing_configuration, false)
    }

    fun onMenuWriteCompleted() {
        // On success a message is shown and the screen closes at once.
        showMessage(R.string.robot_settings_updated)
        finish()
    }

    fun onMenuWriteFailed() {
        showAlert(
            R.string.attention, R.string.robot_settings_update_failed,
            R.string.retry, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                viewModel.retryConnection()
            }, android.R.string.no, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                finish()
            }, false
        )
    }

    fun onUnknownRobotFound(programId: Int) {
        // The dialog has a single OK button, with 0 and null passed for the second button, so the
        // only way out finishes the screen.
        showAlert(
            R.string.mower_not_supported, R.string.model_not_supported_message,
            android.R.string.ok, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                finish()
            }, 0, null, false
        )
    }

    fun onMenuNotSupported() {
        showAlert(
            R.string.attention, R.string.menu_not_supported,
            android.R.string.ok, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                finish()
            }, 0, null, false
        )
    }

    fun onRobotDetectError() {
        // Reached from the DISCONNECTED_ERROR connection code.
        showAlert(
            R.string.attention, R.string.error_while_detecting,
            R.string.retry, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                viewModel.retryConnection()
            }, android.R.string.cancel, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                finish()
            }, false
        )
    }

    fun onRobotBtMismatch() {
        dismissDialog()
        // Built directly rather than through showAlert because it embeds the btlist_item layout
        // bound to mMower. It is stored in mDialog after the previous dialog is dismissed.
        mDialog = AlertDialog.Builder(this, R.style.BaseDialog)
            .setTitle(R.string.attention)
            .setMessage(R.string.bt_mismatch)
            .setIcon(R.drawable.info)
            .setView(
                DataBindingUtil.bind<BtlistItemBinding>(
                    LayoutInflater.from(this).inflate(R.layout.btlist_item, null)
                )!!.apply {
                    device = mMower
                }.root
            )
            .setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                finish()
            })
            .setCancelable(false)
            .create()
        mDialog!!.show()
    }

    fun onApplicationUpdateNeeded() {
        showAlert(R.string.attention, R.string.application_update_needed,
            android.R.string.ok, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                finish()
            }, 0, null, false)
    }

    fun onRobotUpdateNeeded() {
        showAlert(R.string.attention, R.string.robot_update_needed_failure,
            android.R.string.ok, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                finish()
            }, 0, null, false)
    }

    fun onRobotConnecting() {
        showProgress(R.string.connection_in_progress)
    }

    fun onRobotConnectionFailed() {
        // The two strings are joined with no separator added between them.
        val message: String = getString(R.string.cannot_comunicate_with_device) + getString(R.string.please_retry)
        val title = getString(R.string.connection_failed)
        val yes = getString(android.R.string.yes)
        val no = getString(android.R.string.no)
        // Uses the String overload of showAlert: Yes retries the connection, and No finishes the
        // screen.
        showAlert(title, message, yes,
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                viewModel.retryConnection()
            }, no,
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                finish()
            }, false)
    }

    fun notAuthenticated() {
        LOG("notAuthenticated")
        // The AuthDialog class's canonical name serves as the fragment tag and shadows the
        // companion TAG. The lookup below keeps a repeated ROBOT_NEED_AUTHENTICATION from stacking
        // a second dialog.
        val TAG = AuthDialog::class.java.canonicalName
        val fm = supportFragmentManager
        if (fm.findFragmentByTag(TAG) == null) {
            val dialog = AuthDialog.newInstance(mLoginTry != 0)
            dialog.setOnAuthListener(object : AuthDialog.OnAuthDialogClickListener {
                override fun onAuthClick(fragment: DialogFragment, password: String?, savePassword: Boolean) {
                    // The counter increases even for an empty submit, so a later dialog also gets
                    // newInstance(true).
                    mLoginTry++
                    if (password == null || password.isEmpty()) {
                        // A null or empty password keeps the dialog open with its error flag set,
                        // and nothing is sent to the view model.
                        dialog.setPasswordError(true)
                    } else {
                        fragment.dismiss()
                        // If ROBOT_NEED_AUTHENTICATION comes again after this, a new dialog is
                        // created, now with newInstance(true) because mLoginTry is at least 1.
                        viewModel.login(password, savePassword)
                    }
                }
            })
            // Because the dialog cannot be cancelled, submitting a non-empty password is the only
            // way to close it.
            dialog.isCancelable = false
            dialog.show(fm, TAG)
        }
    }

    fun noReply() {
        val title = getString(R.string.comunication_error)
        // The message1 resource is parsed as HTML, so the alert receives styled text rather than a
        // plain string.
        val message = Html.fromHtml(getString(R.string.message1))
        val retry = getString(R.string.retry)
        val cancel = getString(android.R.string.cancel)
        showAlert(title, message, retry,
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                viewModel.retryConnection()
            }, cancel,
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                finish()
            }, false
        )
    }
}
