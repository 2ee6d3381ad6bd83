/*
 * Drives the visibility and labels of two bound panels, a remote display and a connection status
 * panel, whose connect buttons share one click listener. showStatus records the chosen panel in
 * viewType. connected and disconnected then update only that panel, while a please-wait fragment
 * is shown or hidden around connection changes. Construction ends in the disconnected state with
 * the status panel showing.
 */
package selrovik.zaldetec.com.remote20.drive.l60

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.DriveStatusLayoutBinding
import selrovik.zaldetec.com.remote20.databinding.RemoteDisplayLayoutBinding

class Am4000PresenterImpl(val context: Context,
                          val fragmentManager: FragmentManager,
                          val remoteDisplay: View,
                          val remoteStatus: View,
                          val connectionBtnListener: View.OnClickListener) : DriverPresenter {

    var viewType : DriverPresenter.ViewStatusType = DriverPresenter.ViewStatusType.REMOTE_UNKNOWN
    val statusBinding: DriveStatusLayoutBinding = DataBindingUtil.bind<DriveStatusLayoutBinding>(remoteStatus)!!.apply {
        connectBtn.setOnClickListener(connectionBtnListener)
    }

    val displayBinding: RemoteDisplayLayoutBinding = DataBindingUtil.bind<RemoteDisplayLayoutBinding>(remoteDisplay)!!.apply {
        connectBtn.setOnClickListener(connectionBtnListener)
    }

    /**
     * This block must follow the binding properties, since disconnected uses statusBinding. Here
     * viewType is still REMOTE_UNKNOWN, so disconnected shows the status panel and sets viewType
     * to REMOTE_STATUS.
     */
    init {
        this.disconnected()
    }

    /**
     * The display's connect button and status info swap places: showing the display reveals the
     * status info, and disconnected reveals the button instead.
     */
    fun showRemoteDisplay()
    {
        remoteDisplay.visibility = VISIBLE
        displayBinding.connectBtn.visibility = GONE
        displayBinding.statusInfo?.root?.visibility = VISIBLE
    }

    fun hideRemoteDisplay()
    {
        displayBinding.statusInfo?.root?.visibility = GONE
        remoteDisplay.visibility = GONE
    }

    fun showRemoteStatus()
    {
        remoteStatus.visibility = VISIBLE
    }

    fun hideRemoteStatus()
    {
        remoteStatus.visibility = GONE
    }

    override fun showStatus(type: DriverPresenter.ViewStatusType) {
        viewType = type
        when(type)
        {
            DriverPresenter.ViewStatusType.REMOTE_DISPLAY -> {
                showRemoteDisplay()
                hideRemoteStatus()
            }
            DriverPresenter.ViewStatusType.REMOTE_STATUS -> {
                hideRemoteDisplay()
                showRemoteStatus()
            }
            // Unknown also shows the status panel, but viewType stays REMOTE_UNKNOWN until
            // disconnected promotes it; connected ignores that state.
            DriverPresenter.ViewStatusType.REMOTE_UNKNOWN -> {
                hideRemoteDisplay()
                showRemoteStatus()
            }
            else -> {}
        }
    }
    /**
     * Shows a fragment already held in R.id.please_wait rather than adding one, and does nothing
     * if that container holds none.
     */
    fun addPleaseWaitFragment() {
        val pleaseWait: Fragment? = fragmentManager.findFragmentById(R.id.please_wait)
        pleaseWait?.let {
            fragmentManager.beginTransaction().show(it).commit()
        }
    }

    fun removePleaseWaitFragment() {
        val pleaseWait: Fragment? = fragmentManager.findFragmentById(R.id.please_wait)
        pleaseWait?.let {
            fragmentManager.beginTransaction().hide(it).commit()
        }

    }

    override fun waiting() {
        addPleaseWaitFragment()
    }

    override fun connected() {
        removePleaseWaitFragment()
        // Only the status panel gets connection text; in display mode this call just hides the
        // wait fragment.
        if(viewType == DriverPresenter.ViewStatusType.REMOTE_STATUS) {
            statusBinding.connectBtn.apply {
                visibility = VISIBLE
                setText(R.string.disconnect)
                setOnClickListener(connectionBtnListener)
            }
            statusBinding.status.setText(R.string.connected)
        }
    }

    override fun disconnected() {
        removePleaseWaitFragment()
        if(viewType == DriverPresenter.ViewStatusType.REMOTE_UNKNOWN)
        {
            showRemoteStatus()
            viewType = DriverPresenter.ViewStatusType.REMOTE_STATUS
        }
        if(viewType == DriverPresenter.ViewStatusType.REMOTE_STATUS) {
            statusBinding.connectBtn.apply {
                visibility = VISIBLE
                setText(R.string.connect)
            }
            statusBinding.status.setText(R.string.disconnected)
        }
        else
        {
            // In display mode, the connect button replaces the status info that showRemoteDisplay
            // made visible.
            displayBinding.connectBtn.visibility = VISIBLE
            displayBinding.statusInfo?.root?.visibility = GONE
        }
    }

}
