/*
 * Shows a week schedule as seven day rows and lets the user open one day or copy one day's
 * schedule onto others. The schedule arrives through the activity-scoped Robot4000ViewModel
 * navigator and is bound to each row, with this fragment as the click handler. A tap on a row
 * navigates to the day list. A long press opens a copy dialog whose day toggles build mCopyMask
 * through onClick. Pressing OK in that dialog runs copyScheduleDay, which copies, saves and
 * rebinds.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.MenuNavigator
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.ScheduleHandler
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WeekScheduleViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.robot4000.Robot4000ViewModel
import selrovik.zaldetec.com.remote20.databinding.DayItemBinding
import selrovik.zaldetec.com.remote20.databinding.ScheduleCopyLayoutBinding

class WeekSettingsFragment : BackListenerFragment(), ScheduleHandler, View.OnClickListener {

    var schedule: WeekScheduleViewModel? = null
    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity. The first access needs the fragment to be attached, because activity!! throws
     * otherwise.
     */
    val viewModel: Robot4000ViewModel by lazy {
        ViewModelProviders.of(activity!!).get(Robot4000ViewModel::class.java) }
    /**
     * Bit i marks day index i as a copy target, where 0 is the Monday row and 6 is the Sunday row.
     * It is reset on every long press.
     */
    var mCopyMask: Int = 0x00

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.week, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission replaces schedule and rebinds all rows. An emission with a null schedule
        // keeps the old bindings on screen. Observing with viewLifecycleOwner stops updates once
        // the view is destroyed.
        viewModel.navigator.observe(viewLifecycleOwner, Observer<MenuNavigator> {
            schedule = it?.schedule
            if (schedule != null) {
                bindToView()
            }
        })
    }

    /**
     * The indices 0 to 6 must keep the same order as getDailySchedule and the weekdays_short
     * string array.
     */
    internal fun bindToView() {
        val mondayView = requireView().findViewById<View>(R.id.monday)
        bindDay(mondayView, 0)

        val thuesdayView = requireView().findViewById<View>(R.id.thuesday)
        bindDay(thuesdayView, 1)

        val wednesdayView = requireView().findViewById<View>(R.id.wednesday)
        bindDay(wednesdayView, 2)

        val thursdayView = requireView().findViewById<View>(R.id.thursday)
        bindDay(thursdayView, 3)

        val fridayView = requireView().findViewById<View>(R.id.friday)
        bindDay(fridayView, 4)

        val saturdayView = requireView().findViewById<View>(R.id.saturday)
        bindDay(saturdayView, 5)

        val sundayView = requireView().findViewById<View>(R.id.sunday)
        bindDay(sundayView, 6)
    }

    /**
     * Binds the included row that is already inflated. The !! throws if the view has no
     * data-binding layout, and weekDays[index] needs the array to hold more than index entries.
     */
    fun bindDay(view: View, index: Int) {
        val weekDays = resources.getStringArray(R.array.weekdays_short)
        val binding = DataBindingUtil.bind<DayItemBinding>(view)!!
        binding.daySchedule = schedule?.getDailySchedule(index)
        binding.handler = this
        binding.day = weekDays[index]
    }

    override fun onClick(v: View?) {
        val copyIDs = intArrayOf(
            R.id.mon,
            R.id.tue,
            R.id.wed,
            R.id.thu,
            R.id.fry,
            R.id.sat,
            R.id.sun
        )

        // Clicks from views other than the seven copy toggles are ignored.
        if( null != v && copyIDs.contains(v.id) ) {
            v.isSelected = !v.isSelected

            // Each day toggle owns one bit of the copy mask, in week order
            var bit = 0
            // Example: selecting R.id.wed, the third id at bit 2, turns a mask of 0b0001 into
            // 0b0101. Deselecting it clears only that bit.
            for( id in copyIDs ) {
                if( v.id == id ) {
                    if( v.isSelected ) {
                        mCopyMask = mCopyMask or (1 shl bit)
                    } else {
                        mCopyMask = mCopyMask and (1 shl bit).inv()
                    }
                }

                bit += 1
            }
        }
    }

    override fun onScheduleUpdated() {
        TODO("not implemented")
    }

    /**
     * Updates the week's selection before flagging this day, then passes its index under
     * "dayIndex" to the day list. view!! needs the view to exist.
     */
    override fun onScheduleDaySelected(daySchedule: DayScheduleViewModel) {
        schedule?.updateSelection(daySchedule)

        daySchedule.selected = true
        val bundle = Bundle()
        bundle.putInt("dayIndex", daySchedule.dayIndex)
        Navigation.findNavController(view!!).navigate(
            R.id.action_weekSettingsFragment_to_dayListFragment, bundle)
    }

    /**
     * Returns true so the long press is consumed. disabledDay tells the dialog layout which day is
     * the source. Nothing is copied unless OK is pressed.
     */
    override fun onScheduleDayLongPressed(dayScheduleViewModel: DayScheduleViewModel): Boolean {
        dayScheduleViewModel.selected = true
        mCopyMask = 0x00
        val context = context!!
        val viewLayout = LayoutInflater.from(context).inflate(R.layout.schedule_copy_layout, null)
        val binding = DataBindingUtil.bind<ScheduleCopyLayoutBinding>(viewLayout)!!
        binding.clickHandler = this
        binding.disabledDay = dayScheduleViewModel.dayIndex

        val builder = AlertDialog.Builder(context, R.style.BaseDialog )
        builder.setMessage( R.string.schedule_copy_help )
        builder.setView(viewLayout)
        builder.setPositiveButton(android.R.string.ok) {
                dialog, _ -> dialog.dismiss()
            copyScheduleDay(dayScheduleViewModel.dayIndex)
        }

        builder.setNegativeButton(android.R.string.cancel) {
                dialog, _ -> dialog.dismiss()
        }

        builder.show()
        return true
    }

    companion object {
        const val TAG = "WeekSettingsFragment"
    }

    override fun onBackPressed(): Boolean = true

    /**
     * Copies the source day into every day whose bit is set. For example, a mask of 0b0000110 with
     * dayIndex 0 copies Monday into days 1 and 2.
     */
    internal fun copyScheduleDay(dayIndex: Int) {
        var daySchedule = schedule?.getDailySchedule(dayIndex)
        if( null != daySchedule ) {
            for( i in 0..7 ) {
                val mask = (1 shl i)
                if ((mCopyMask and mask) != 0 ) {
                    schedule?.getDailySchedule(i)?.copyFrom(daySchedule)
                }
            }
        }

        // The save runs even when no bit was set. When saveSchedule returns false, an
        // invalid-schedule dialog is shown.
        if (!viewModel.saveSchedule(schedule)) {
            val context = context!!
            val dialog = AlertDialog.Builder(context, R.style.BaseDialog)
                .setTitle(R.string.attention)
                .setMessage(R.string.invalid_schedule)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create()
            dialog.show()
        }

        // Rebinding makes the rows show the copied data.
        bindToView()
    }
}
