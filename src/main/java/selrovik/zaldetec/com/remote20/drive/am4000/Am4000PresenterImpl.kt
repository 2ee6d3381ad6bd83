/*
 * Drives two alternative views, a remote display and a remote status panel, plus a please-wait
 * fragment. showStatus records the current view type and toggles which panel is visible. connected
 * and disconnected then update the connect button and status text of the active panel. Every state
 * callback hides the please-wait fragment except waiting, which shows it. Construction binds both
 * views, wires the connection listener to both connect buttons and starts in the disconnected
 * state.
 */
package selrovik.zaldetec.com.remote20.drive.am4000

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.hide
import selrovik.zaldetec.com.remote20.arch.ui.base.show
import selrovik.zaldetec.com.remote20.databinding.DriveStatusLayoutBinding
import selrovik.zaldetec.com.remote20.databinding.RemoteDisplayLayoutBinding
import selrovik.zaldetec.com.remote20.drive.hide
import selrovik.zaldetec.com.remote20.drive.show

class Am4000PresenterImpl(
    val context: Context,
    val fragmentManager: FragmentManager,
    val remoteDisplay: View,
    val remoteStatus: View,
    val connectionBtnListener:View.OnClickListener
) : DriverPresenter {

    var viewType = DriverPresenter.ViewStatusType.REMOTE_UNKNOWN

    /**
     * Construction fails here if binding yields null for this view.
     */
    val statusBinding =
        DataBindingUtil.bind<DriveStatusLayoutBinding>(this.remoteStatus)!!

    val displayBinding =
        DataBindingUtil.bind<RemoteDisplayLayoutBinding>(this.remoteDisplay)!!

    /**
     * Runs after both bindings are initialized. Since viewType is still REMOTE_UNKNOWN,
     * disconnected() switches to the status panel.
     */
    init {
        statusBinding.connectBtn.setOnClickListener(connectionBtnListener)
        displayBinding.connectBtn.setOnClickListener(connectionBtnListener)
        disconnected()
    }

    override fun showStatus(type: DriverPresenter.ViewStatusType) {

        viewType = type

        when (viewType) {

            DriverPresenter.ViewStatusType.REMOTE_DISPLAY -> {
                showRemoteDisplay()
                hideRemoteStatus()
            }

            DriverPresenter.ViewStatusType.REMOTE_STATUS,
            DriverPresenter.ViewStatusType.REMOTE_UNKNOWN -> {
                hideRemoteDisplay()
                showRemoteStatus()
            }

            else -> {

            }
        }
    }

    /**
     * Reveals the fragment already in the please_wait container and does not add one.
     */
    fun addPleaseWaitFragment() {
        fragmentManager.show(R.id.please_wait)
    }

    fun removePleaseWaitFragment() {
        fragmentManager.hide(R.id.please_wait)
    }

    override fun ready() {
        removePleaseWaitFragment()
    }

    override fun waiting() {
        addPleaseWaitFragment()
    }

    override fun connected() {
        removePleaseWaitFragment()
        // Only the status panel shows connection text. In REMOTE_DISPLAY or REMOTE_UNKNOWN nothing
        // changes apart from the please-wait fragment.
        if (viewType == DriverPresenter.ViewStatusType.REMOTE_STATUS) {
            statusBinding.connectBtn.let {
                it.setText(R.string.disconnect)
                it.setOnClickListener(connectionBtnListener)
                it.show()
            }
            statusBinding.status.setText(R.string.connected)
        }
    }

    override fun disconnected() {

        removePleaseWaitFragment()

        // An unset type is resolved to the status panel here, so the branch below handles it.
        if (viewType == DriverPresenter.ViewStatusType.REMOTE_UNKNOWN) {
            showRemoteStatus()
            viewType = DriverPresenter.ViewStatusType.REMOTE_STATUS
        }

        if (viewType == DriverPresenter.ViewStatusType.REMOTE_STATUS) {

            statusBinding.connectBtn.apply {
                setText(R.string.connect)
                show()
            }

            statusBinding.status.setText(R.string.disconnected)
        } else {
            displayBinding.connectBtn.apply {
                show()
            }
            displayBinding.statusInfo.root.hide()
        }
    }


    fun showRemoteDisplay() {
        remoteDisplay.show()
        displayBinding.connectBtn.hide()
        displayBinding.statusInfo.root.show()
    }

    fun hideRemoteDisplay() {
        displayBinding.statusInfo.root.hide()
        remoteDisplay.hide()
    }

    fun showRemoteStatus() {
        remoteStatus.show()
    }

    fun hideRemoteStatus() {
        remoteStatus.hide()
    }
}
