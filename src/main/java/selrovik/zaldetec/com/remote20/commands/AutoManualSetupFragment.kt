/*
 * Dialog that lets the user switch between automatic and manual work mode. The chosen mode lives
 * in automode_on, which the switch updates and which survives recreation through the saved state
 * bundle. sendCommand reports the mode to the listener and closes the dialog, while back only
 * closes it.
 */
package selrovik.zaldetec.com.remote20.commands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.connect.CommandPresenter
import selrovik.zaldetec.com.remote20.databinding.SetAutomanualLayoutBinding

class AutoManualSetupFragment : DialogFragment(), CommandPresenter {
    var mListener: OnAutoManualChange? = null
    var automode_on: Boolean = false

    interface OnAutoManualChange {
        fun onAutoManualChanged(auto: Boolean)
    }

    companion object {
        const val TAG = "_AutoManualSetupFragment_"
        private const val KEY_AUTOMODE = "automode_on"
        /**
         * The mode is also kept in the saved state; the listener is held only in this instance's field.
         */
        fun newInstance(automode: Boolean, listener: OnAutoManualChange?) =
            AutoManualSetupFragment().apply {
                automode_on = automode
                mListener = listener
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without saved state, the value passed to newInstance is kept. With saved state, the
        // saved flag wins, falling back to the current value if the key is missing.
        if (savedInstanceState != null) automode_on = savedInstanceState.getBoolean(KEY_AUTOMODE, automode_on)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_AUTOMODE, automode_on)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.set_automanual_layout, container, false)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind returns null if the view is not a data binding layout, so the !! would throw in
        // that case.
        DataBindingUtil.bind<SetAutomanualLayoutBinding>(view)!!.setPresenter(this)
        requireView().findViewById<TextView>(R.id.slogan).setText(R.string.set_workmode_instructions)
        requireView().findViewById<TextView>(R.id.title).setText(R.string.workmode)

        requireView().findViewById<SwitchCompat>(R.id.auto_sw).apply {
            // The checked state is set inside apply, before the listener is attached, so this
            // initial value does not fire the change callback.
            isChecked = automode_on
            updateLabel(automode_on)
        }.setOnCheckedChangeListener { _, isChecked ->
            automode_on = isChecked
            updateLabel(automode_on)
        }
    }

    fun updateLabel(auto: Boolean) {
        // Shows the lowercased auto or manual resource string wrapped as "( text )", and is called
        // both for the initial state and on every toggle.
        requireView().findViewById<TextView>(R.id.automanual_label)
            .setText("( ${requireContext().getString(if (auto) R.string.auto else R.string.manual).toLowerCase()} )")
    }

    override fun sendCommand() {
        // With no listener, as after recreation, the dialog still closes but the choice is not
        // reported.
        mListener?.onAutoManualChanged(automode_on)
        dismiss()
    }

    override fun back() {
        dismiss()
    }
}
