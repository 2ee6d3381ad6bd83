/*
 * Dialog that edits a WorkUntil model bound to its layout and hands it back through OnWorkUntil.
 * The caller assigns listener and calls isCharging before show. Send passes the model to
 * listener.onWorkUntil and dismisses, while cancel only dismisses. Hour, minute and area are
 * written to the saved-state bundle and read back in onCreate.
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
import selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil
import selrovik.zaldetec.com.remote20.databinding.WorkUntilSetupLayoutBinding

class WorkUntilFragmentSetup : DialogFragment() {
    lateinit var binding: WorkUntilSetupLayoutBinding
    val work: WorkUntil = WorkUntil()
    var charging = false
    /**
     * lateinit, so pressing send throws if no listener was assigned; Robot4000CommandDialog
     * assigns wimpl.
     */
    lateinit var listener: OnWorkUntil

    interface OnWorkUntil {
        fun onWorkUntil(workUntil: WorkUntil?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the saved time and area are used, and charging keeps its default false.
        if (savedInstanceState != null) {
            work.setTime(Date(savedInstanceState.getLong(TimeKey)))
            work.area = savedInstanceState.getInt(AreaKey)

        } else {
            // Repeats what isCharging set, so the area matches charging whichever runs first; the
            // time starts at the current moment.
            work.area = if (charging) 0 else 255
            work.setTime(Date())
        }
    }

    fun isCharging(charging: Boolean) {
        this.charging = charging
        work.area = if (charging) 0 else 255
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies only work's hour and minute into a Calendar for today, so the saved millis carry
        // that time of day; onCreate turns them back into a Date with setTime.
        outState.putLong(TimeKey, Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, work.hour)
            set(Calendar.MINUTE, work.minute)
        }.timeInMillis)
        outState.putInt(AreaKey, work.area)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        binding.work = work
        binding.title.setText(R.string.work_until)
        binding.slogan.setText(R.string.work_until_istructions)
        binding!!.cancel.setOnClickListener { v -> dismiss() }
        // Sends the same work instance that the binding edits, then closes the dialog.
        binding!!.send.setOnClickListener { v ->
            listener.onWorkUntil(work)
            dismiss()
        }
        return binding!!.getRoot()
    }

    private val layoutResId: Int
        get() = R.layout.work_until_setup_layout

    companion object {
        const val TAG = "WorkUntilFragmentSetup"
        const val AreaKey = "_AreaKey_"
        const val TimeKey = "_TimeKey_"
        const val ChargingKey = "_ChargingKey_"
    }
}
