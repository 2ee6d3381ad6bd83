/*
 * A dialog that sends one robot command through the activity-shared ConnectViewModel, then shows
 * progress, success or failure as the view model's commandResult changes. The command is picked
 * from the typed data item when there is one, and otherwise from the integer mode stored in the
 * fragment arguments. Instances are meant to come from the companion factories, which set the
 * arguments and data together.
 */
package selrovik.zaldetec.com.remote20.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import org.koin.android.viewmodel.ext.android.sharedViewModel

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.connect.CommandResult
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil
import selrovik.zaldetec.com.remote20.bindingmodels.SetProfileModel
import selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil
import selrovik.zaldetec.com.remote20.databinding.MqttCommandDialogLayoutBinding

class MqttCommandDialog<T> : DialogFragment() {


    lateinit var binding: MqttCommandDialogLayoutBinding
    /**
     * Read back in onCreate. Saved state wins over arguments, and it stays 0 when both are absent.
     */
    var mode: Int = 0
    /**
     * Held only in this field, never in a Bundle, so it is null after the fragment is recreated;
     * sendCommand does not run then.
     */
    var data: T? = null

    val viewModel: ConnectViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments.let {
            if (savedInstanceState != null)
                mode = savedInstanceState.getInt(MqttCommand)
            else if (it != null) {
                mode = it.getInt(MqttCommand)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(MqttCommand, mode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.mqtt_command_dialog_layout, container, false
        )
        binding.button.setOnClickListener {
            dismiss()
        }
        binding.description.setText(R.string.please_wait)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Uses the fragment as lifecycle owner, so updates stop when the fragment is
            // destroyed. Any exception thrown while registering is only printed.
            viewModel.commandResult.observe(this as LifecycleOwner, Observer {
                updateUi(it)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The command is sent only on first creation; after recreation the dialog just observes
        // the result again instead of sending a second time.
        if (savedInstanceState == null) sendCommand()
    }

    /**
     * Null or any value other than FAIL or SUCCESS shows the waiting state; that branch leaves the
     * button text unchanged.
     */
    fun updateUi(result: CommandResult?) {
        if (result == CommandResult.FAIL) {
            binding.progressBar.visibility = View.GONE
            binding.description.setText(R.string.mower_off_)
            binding.button.setText(R.string.close)
        } else if (result == CommandResult.SUCCESS) {
            binding.progressBar.visibility = View.GONE
            binding.description.setText(R.string.command_success)
            binding.button.setText(R.string.close)
        } else {
            binding.progressBar.visibility = View.VISIBLE
            binding.description.setText(R.string.please_wait)
        }
    }

    fun sendCommand() {

        // The data type decides before mode does. For example, create(null, 9) calls
        // tracePosition, while mode 1, 3 or 10 without matching data falls through to dismiss.
        when (val d = data) {
            is ChargeUntil -> viewModel.chargeUntil(d)
            is WorkUntil -> viewModel.workUntil(d)
            is SetProfileModel -> viewModel.setProfile(d)
            else -> when (mode) {
                0 -> viewModel.charge()
                2 -> viewModel.work()
                9 -> viewModel.tracePosition()
                else -> dismiss()
            }
        }
    }

    companion object {
        const val TAG = "MqttCommandDialog"
        /**
         * Mode values:
         * 0 : charge
         * 1 : charge until
         * 2 : resume
         * 3 : resume until
         * 9 : trace position
         *
         * 10 : set profile
         *
         */
        const val MqttCommand = "_MqttCommand_"


        /**
         * Only mode goes into the arguments Bundle; item is set directly on the instance.
         */
        fun <T> create(item: T?, mode: Int): MqttCommandDialog<T> {
            val args = Bundle()
            args.putInt(MqttCommand, mode)
            return MqttCommandDialog<T>().apply {
                arguments = args
                data = item
            }
        }

        fun  chargeUntilInstance(chargeUntil: ChargeUntil): MqttCommandDialog<ChargeUntil> {
            return create(chargeUntil, 1)
        }

        fun  workUntilInstance(workUntil: WorkUntil): MqttCommandDialog<WorkUntil> {
            return create(workUntil, 3)
        }

        fun  profileInstance(profile: SetProfileModel): MqttCommandDialog<SetProfileModel> {
            return create(profile, 10)
        }

        /**
         * T is free here because data is null, so mode alone picks the command.
         */
        fun <T : Any> charge(): MqttCommandDialog<T> {
            return create(null, 0)
        }

        fun <T : Any> work(): MqttCommandDialog<T> {
            return create(null, 2)
        }

    }

}
