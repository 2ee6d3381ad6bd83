/*
 * Keeps one ClosedArea time for a dialog, binds it to the setup layout, and passes it to a
 * listener when the user sends it. onCreate builds the ClosedArea before onCreateView binds it. It
 * starts at the current time, or at the milliseconds value written by onSaveInstanceState when the
 * dialog is recreated. The listener is lateinit and must be assigned before the send button is
 * tapped.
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
import selrovik.zaldetec.com.remote20.bindingmodels.ClosedArea
import selrovik.zaldetec.com.remote20.databinding.ClosedAreaSetupLayoutBinding

/**
 * A simple [DialogFragment] subclass for setting up the closed area time.
 */
class ClosedArealFragmentSetup : DialogFragment() {
    lateinit var binding: ClosedAreaSetupLayoutBinding
    lateinit var closedArea: ClosedArea
    lateinit var listener: OnClosedArea


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closedArea = ClosedArea()
        savedInstanceState?.let {
            // The restored value is today's date with the saved hour and minute. Seconds and
            // milliseconds come from the moment the state was saved.
            closedArea.setTime(Date(it.getLong(TimeKey)))
        } ?: run {
            closedArea.setTime(Date())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Calendar.getInstance() starts at now, and only HOUR_OF_DAY and MINUTE are overwritten.
        // For example, saving 18:30 at 09:12:45 stores today at 18:30:45.
        outState.putLong(TimeKey, Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, closedArea.hour)
            set(Calendar.MINUTE, closedArea.minute)
        }.timeInMillis)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        binding.work = closedArea
        binding.title.setText(R.string.work_until)
        binding.slogan.setText(R.string.work_until_istructions)
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.send.setOnClickListener {
            // If listener was never assigned, this throws UninitializedPropertyAccessException
            // instead of sending.
            listener.onClosedArea(closedArea)
            dismiss()
        }
        return binding.root
    }

    private fun getLayoutResId(): Int {
        return R.layout.closed_area_setup_layout
    }

    companion object {
        const val TAG = "ClosedAreaFragmentSetup"
        const val TimeKey = "_TimeKey_"
    }

    interface OnClosedArea {
        fun onClosedArea(closedArea: ClosedArea?)
    }
}
