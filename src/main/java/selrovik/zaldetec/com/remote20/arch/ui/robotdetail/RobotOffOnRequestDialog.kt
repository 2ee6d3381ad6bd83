/*
 * Shows a password prompt for switching the mower off and reflects how that request is going. The
 * dialog borrows Robot4000StatusViewModel from its parent fragment, keeps the latest mower from
 * liveMower, and drives its widgets from mCommandStatus. Tapping the button sends the typed
 * password to turnOff. The status observer then switches the view between processing, failure,
 * success and the idle prompt. resetCommandStatus is called before the observers attach, so they
 * first see the state that the reset leaves.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import selrovik.zaldetec.com.remote20.arch.ui.base.hide
import selrovik.zaldetec.com.remote20.arch.ui.base.show
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.Robot4000StatusViewModel
import kotlin.LazyThreadSafetyMode

class RobotOffOnRequestDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.off_request_layout, null, false)

    /**
     * Scoped to the parent fragment so the dialog shares command state with the screen that opened
     * it; the !! throws if the dialog is shown without a parent fragment.
     * LazyThreadSafetyMode.NONE assumes it is only read on the main thread.
     */
    val viewModel: Robot4000StatusViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(parentFragment!!).get(Robot4000StatusViewModel::class.java)
    }


    /**
     * Latest mower from liveMower; while it is still null, taps on the button do nothing.
     */
    var mMower: Mower? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resetCommandStatus()
        viewModel.liveMower.observe(viewLifecycleOwner, Observer {
            mMower = it
        })

        viewModel.mCommandStatus.observe(viewLifecycleOwner, Observer {
            // The else branch covers every other result, including null, and restores the idle
            // prompt with an OK button and an editable field.
            when (it) {
                // Hiding the button and disabling the field stops the password from being edited
                // or sent again while the command is running.
                Robot4000StatusViewModel.CommandResult.PROCESSING -> {
                    requireView().findViewById<Button>(R.id.ok_btn).hide()
                    requireView().findViewById<TextInputEditText>(R.id.passwd).isEnabled = false
                    requireView().findViewById<ProgressBar>(R.id.progress).show()
                }
                // On failure the input comes back with a wrong password error so the user can
                // retry.
                Robot4000StatusViewModel.CommandResult.FAIL -> {
                    requireView().findViewById<Button>(R.id.ok_btn).show()
                    requireView().findViewById<TextInputEditText>(R.id.passwd).isEnabled = true
                    requireView().findViewById<TextInputEditText>(R.id.passwd).error = getString(R.string.wrong_password)
                    requireView().findViewById<ProgressBar>(R.id.progress).hide()
                    requireView().findViewById<TextInputLayout>(R.id.text_input).show()
                }
                // The click listener is replaced with dismiss, so after success the button closes
                // the dialog instead of sending another turnOff.
                Robot4000StatusViewModel.CommandResult.SUCCESS -> {
                    requireView().findViewById<Button>(R.id.ok_btn).show()
                    requireView().findViewById<Button>(R.id.ok_btn).text = getString(R.string.close)
                    requireView().findViewById<Button>(R.id.ok_btn).setOnClickListener {
                        dismiss()
                    }
                    requireView().findViewById<TextView>(R.id.title).text = getString(R.string.mower_shutting_down)
                    requireView().findViewById<ProgressBar>(R.id.progress).hide()
                    requireView().findViewById<TextInputLayout>(R.id.text_input).hide()
                }
                else -> {
                    requireView().findViewById<Button>(R.id.ok_btn).show()
                    requireView().findViewById<Button>(R.id.ok_btn).text = getString(R.string.ok)
                    requireView().findViewById<TextView>(R.id.title).text = getString(R.string.on_off_request)
                    requireView().findViewById<ProgressBar>(R.id.progress).hide()
                    requireView().findViewById<TextInputLayout>(R.id.text_input).show()
                    requireView().findViewById<TextInputEditText>(R.id.passwd).isEnabled = true
                }
            }
        })

        view.findViewById<Button>(R.id.ok_btn).setOnClickListener {
            // The mower is not passed to turnOff; it only holds back the request until liveMower
            // has delivered a value.
            mMower?.let { m ->
                val edit = requireView().findViewById<TextInputEditText>(R.id.passwd)
                // An empty field shows the required error locally and sends no request.
                if (edit.text.isNullOrEmpty()){
                    edit.error = getString(R.string.required)
                } else {
                    viewModel.turnOff(edit.text.toString())
                }
            }
        }
    }

}
