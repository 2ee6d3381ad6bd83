/*
 * Dialog for picking a day and time until which charging lasts, edited through a ChargeUntil model
 * bound to the layout. The model is built in onCreate, before onCreateView binds it. Its day and
 * time are written to the saved state bundle and read back after recreation. Send hands the model
 * to the listener and closes; cancel only closes.
 */
package selrovik.zaldetec.com.remote20.commands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import java.util.Calendar
import java.util.Date

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil
import selrovik.zaldetec.com.remote20.databinding.ChargeUntilSetupLayoutBinding

class ChargeUntilFragmentSetup : DialogFragment() {
    var listener: OnChargeUntil? = null
    lateinit var charge: ChargeUntil
    lateinit var binding: ChargeUntilSetupLayoutBinding

    interface OnChargeUntil
    {
        fun onChargeUntil(chargeUntil: ChargeUntil?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        charge = ChargeUntil()
        // After recreation, day and time come back from the bundle; a fresh dialog starts at day 0
        // and the current time.
        savedInstanceState?.run {
            charge.day = getInt(DayKey)
            charge.setTime(Date(getLong(TimeKey)))
        }
        ?:let {
            charge.day = 0
            charge.setTime(Date())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only hour and minute come from the model; the date, seconds and milliseconds are those
        // of the moment of saving.
        outState.putLong(TimeKey, Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, charge.hour)
            set(Calendar.MINUTE, charge.minute)
        }.timeInMillis)
        outState.putInt(DayKey, charge.day)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned only here, so it must not be read before onCreateView runs.
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        binding.setCharge(charge)
        binding.title.setText(R.string.goto_home_until)
        binding.slogan.setText(R.string.charge_until_istruction)
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.send.setOnClickListener {
            // With a null listener the selection is dropped, but the dialog is still dismissed.
            listener?.onChargeUntil(charge)
            dismiss()
        }
        return binding.root
    }

    private val layoutResId : Int
        get()  { return R.layout.charge_until_setup_layout
    }

    companion object {
        const val DayKey = "_DayKey_"
        const val TimeKey = "_TimeKey_"
        const val TAG = "ChargeUntilFragmentSetup"
    }
}
