/*
 * Shows a waiting dialog, asks the shared ConnectViewModel to set a name, and then shows the
 * outcome that its commandResult publishes. The name comes from the fragment arguments on first
 * creation and from the saved state after recreation. The command is sent only when the view is
 * first created. A FAIL or SUCCESS result changes the button so that closing tells the listener
 * the outcome, but the listener is kept only in a field and is not written to the saved state.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import kotlin.LazyThreadSafetyMode

import org.koin.android.viewmodel.ext.android.getSharedViewModel

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.MqttCommandDialogLayoutBinding

class MqttCommandDialog : DialogFragment() {

    /**
     * Koin's getSharedViewModel returns the model owned by the host activity, so this dialog sees
     * the result that the activity's model publishes.
     */
    val viewModel: ConnectViewModel
            by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<ConnectViewModel>() }

    lateinit var binding: MqttCommandDialogLayoutBinding

    var name: String? = null

    var listener: OnNameResult? = null

    companion object {
        const val ClientName = "_ClientName_"

        /**
         * The name goes into the arguments under ClientName, which onCreate reads back; the
         * listener is set directly on the field.
         */
        fun newInstance(name: String, listener: OnNameResult? = null): MqttCommandDialog {
            return MqttCommandDialog().apply {
                val toCommand = Bundle().apply {
                    putString(ClientName, name)
                }
                this.arguments = toCommand
                this.listener = listener
            }
        }

        const val TAG = "MqttCommandDialog"
    }

    interface OnNameResult {

        fun onNameChanged()

        fun onNameChangeFailed()
    }

    /**
     * Saved state wins over the arguments; a missing key leaves name null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (savedInstanceState != null) {
            name = savedInstanceState.getString(ClientName)
        } else if (args != null) {
            name = args.getString(ClientName)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ClientName, name)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Until a result arrives, the button only dismisses, with no listener callback.
        binding = DataBindingUtil.inflate(inflater, R.layout.mqtt_command_dialog_layout, container, false)
        binding.button.setOnClickListener {
            dismiss()
        }
        binding.description.setText(R.string.please_wait)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every emitted result redraws the dialog, including a value already held when observing
        // starts.
        viewModel.commandResult.observe(this, Observer {
            updateUi(it)
        })
        // Runs only on first creation, so after recreation the command is not sent again.
        if (savedInstanceState == null) {
            sendCommand()
        }
    }


    /**
     * Only FAIL and SUCCESS hide the spinner and replace the button's click handler; null or any
     * other value shows the spinner and the waiting text again, and keeps the current handler.
     */
    fun updateUi(result: CommandResult?) {
        when (result) {
            CommandResult.FAIL -> {
                binding.progressBar.visibility = View.GONE
                binding.description.setText(R.string.mower_off_)
                binding.button.setText(R.string.close)
                binding.button.setOnClickListener {
                    listener?.onNameChangeFailed()
                    dismiss()
                }
            }
            CommandResult.SUCCESS -> {
                binding.progressBar.visibility = View.GONE
                binding.description.setText(R.string.command_success)
                binding.button.setText(R.string.close)
                binding.button.setOnClickListener {
                    listener?.onNameChanged()
                    dismiss()
                }

            }
            else -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.description.setText(R.string.please_wait)
            }
        }
    }

    /**
     * Requires a non-null name; if name is null, the !! throws before setName is reached.
     */
    fun sendCommand() {
        val args = this.name!!
        viewModel.setName(args)
    }
}
