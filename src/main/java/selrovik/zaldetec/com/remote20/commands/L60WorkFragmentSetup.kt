/*
 * Shows a dialog that gathers a robot work request and hands it to an L60Listener as a mode
 * bitmask, a start delay in minutes and a duration in minutes. The mode comes from the advanced
 * checkboxes, the duration from a seek bar in 15-minute steps, and the delay from a time picker
 * measured against a calendar fixed when the fragment is built. newInstance sets the listener and
 * the delayed flag directly on fields, while the arguments bundle stays empty. The play button
 * reads all three values, and its click does nothing unless a listener is set.
 */
package selrovik.zaldetec.com.remote20.commands

import android.app.TimePickerDialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import java.text.DateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.L60WorkLayoutBinding

class L60WorkFragmentSetup : DialogFragment() {

    companion object {
        /**
         * Each seek bar step is worth this many minutes, so progress 4 gives 60 minutes.
         */
        const val WORK_STEP_MINUTES = 15
        fun newInstance(listener: L60Listener, delayed: Boolean): L60WorkFragmentSetup {
            val args = Bundle()
            val fragment = L60WorkFragmentSetup().apply { arguments = args }
            fragment.mListener = listener
            fragment.delayed = delayed
            return fragment
        }
    }

    interface L60Listener {
        fun onStartRobot(workmode: Int, delayTime: Int, duration: Int)
    }

    internal lateinit var binding: L60WorkLayoutBinding
    internal var mListener: L60Listener? = null
    internal var delayed: Boolean = false
    internal var showAdvanced: Boolean = false
    internal var workingTime: Int = 0
    internal var delayTime: Int = 0

    /**
     * This is captured once when the fragment is constructed, so the delay is measured from that
     * moment and not from when the picker is opened.
     */
    internal var mCalendar: Calendar = GregorianCalendar()

    /**
     * Sets value 2 when noGrass is checked and value 4 when noPit is checked, so both checked
     * gives 6 and neither gives 0. It reads the binding, so it only works after onCreateView.
     */
    fun getWorkmode() : Int {
        var mode = 0
        mode = if(binding.advanced.noGrass!!.isChecked) { mode or 0b10 } else { mode }
        mode = if(binding.advanced.noPit!!.isChecked) { mode or 0b100 } else { mode }
        return mode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<L60WorkLayoutBinding>(inflater, R.layout.l60_work_layout, container, false)
        if(delayed) {
            binding.title.setText(R.string.work_delayed)
        } else {
            binding.title.setText(R.string.work_now)
        }

        // Toggle the advanced options
        binding.advanced.header?.setOnClickListener {
            this.showAdvanced = !showAdvanced
            binding.advanced.noGrass?.visibility = if (this.showAdvanced) View.VISIBLE else View.GONE
            binding.advanced.noPit?.visibility = if (this.showAdvanced) View.VISIBLE else View.GONE

            // The down arrow means expanded and the up arrow means collapsed. The white tint is
            // applied only on API 21 and above.
            val drawable = resources.getDrawable(if(showAdvanced) R.drawable.ic_keyboard_arrow_down_black_24dp else R.drawable.ic_keyboard_arrow_up_black_24dp)
            if (Build.VERSION.SDK_INT >= 21) {
                drawable.setTint(resources.getColor(R.color.white))
            }
            binding.advanced.headerIcon?.setImageDrawable(drawable)
        }

        binding.main.startTime?.setOnClickListener {
            // The picker opens at the reference time plus the current delay. At 10:50 with
            // delayTime 20, that is 670 minutes, which gives hour 11 and minute 10, and % 24 wraps
            // the hour past midnight.
            TimePickerDialog(context,
                startTime,
                ((mCalendar.get(Calendar.HOUR_OF_DAY) * 60 + mCalendar.get(Calendar.MINUTE) + delayTime) / 60 % 24),
                ((mCalendar.get(Calendar.MINUTE) + delayTime) % 60),
                android.text.format.DateFormat.is24HourFormat(context)).show()
        }

        binding.main.duration?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // workingTime stays 0 until the bar moves. Progress 3 gives 45 and the label "45
                // min".
                workingTime = progress * WORK_STEP_MINUTES
                binding.main.stopTime?.text = "${workingTime} min"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) { }

            override fun onStopTrackingTouch(seekBar: SeekBar) { }
        })

        // Without a listener, the dialog stays open and nothing is sent.
        binding.main.play?.setOnClickListener {
            if(mListener != null) {
                mListener!!.onStartRobot(getWorkmode(), delayTime, workingTime)
                dismiss()
            }
        }

        binding.main.cancel?.setOnClickListener {
            dismiss()
        }

        // The start time controls appear only in delayed mode. Otherwise delayTime stays 0 and the
        // robot starts now.
        binding.main.startTimeLabel?.visibility = if(delayed) View.VISIBLE else View.GONE
        binding.main.startTime?.visibility = if(delayed) View.VISIBLE else View.GONE

        return binding.root
    }

    val startTime: TimePickerDialog.OnTimeSetListener =  object : TimePickerDialog.OnTimeSetListener {
        override fun onTimeSet(picker: TimePicker, hour: Int, minute: Int) {
            val hour_mins = mCalendar.get(Calendar.HOUR_OF_DAY) * 60
            val mins = mCalendar.get(Calendar.MINUTE)
            // This is the difference between the picked minutes of the day and the reference
            // minutes of the day. With a reference of 10:00, picking 09:30 gives -30, which is
            // clamped to 0 and shown as "now".
            delayTime = ((hour * 60 + minute) - (hour_mins + mins))
            delayTime = if(delayTime > 0) delayTime else 0
            if(delayTime == 0) {
                binding.main.startTime?.setText(R.string.now)
            } else {
                // The new calendar keeps today's date with the picked hour and minute, and it is
                // shown with a medium date and a short time.
                val calendar = GregorianCalendar()
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                val timeFormat = DateFormat.getDateTimeInstance(
                    DateFormat.MEDIUM,
                    DateFormat.SHORT
                )
                binding.main.startTime?.setText(timeFormat.format(calendar.time))
            }
        }
    }
}
