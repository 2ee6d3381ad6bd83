/*
 * Lets the user edit one time cycle of one day in a week schedule shared through an
 * activity-scoped Robot4000ViewModel. On view creation it reads the day and cycle indices from the
 * arguments, takes the live cycle from the observed navigator's schedule, and binds an editable
 * copy to the layout. The save button copies the edits back into the live cycle and starts back
 * handling. onBackPressed then asks the schedule to accept the cycle and raises a dialog for
 * unsaved, invalid or overlapping cycles.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.zaldetec.valdalor.commons.vibrate
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WeekScheduleViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.compare
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.copy
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.copyFrom
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.robot4000.Robot4000ViewModel
import selrovik.zaldetec.com.remote20.databinding.ScheduleSetup2Binding

class CycleSettingsFragment : BackListenerFragment() {

    /**
     * The live cycle object inside the schedule; it is assigned only once the navigator emits, so
     * touching it earlier throws.
     */
    lateinit var mCycle : TimeCycleViewModel
    var mSchedule : WeekScheduleViewModel? = null

    /**
     * Working copy bound to the layout; edits land here and reach mCycle only through the save
     * button.
     */
    lateinit var cycleCopy: TimeCycleViewModel

    companion object {
        const val DayIndexKey = "dayIndex"
        const val CycleIndexKey = "cycleIndex"
    }

    /**
     * Holds -1 only when the fragment has no arguments bundle at all; onViewCreated leaves the
     * screen in that case.
     */
    val mDayIndex by lazy {
        arguments?.getInt(DayIndexKey)?:-1
    }

    val mCycleIndex by lazy {
        arguments?.getInt(CycleIndexKey)?:-1
    }

    override fun onBackPressed(): Boolean {
        println("CycleSettingsFragment - onBack")

        // If compare against the working copy returns false, there are unsaved edits, and the
        // alert handles leaving instead of the default back behaviour.
        if (mCycle.compare(cycleCopy).not()) {
            showSaveAlert()
            return false
        }

        return if (mDayIndex != -1 && mCycleIndex != -1 && mSchedule != null){
            // The schedule validates the already-saved cycle at this index; every result except
            // INVALID and OVERLAPS lets the back press proceed.
            val updateStatus = mSchedule!!.getDailySchedule(mDayIndex).updateCycle(mCycleIndex, mCycle)
            when(updateStatus) {
                DayScheduleViewModel.ScheduleStatus.INVALID -> { showInvalidCycle(); false }
                DayScheduleViewModel.ScheduleStatus.OVERLAPS -> { overalpsCycle(); false }
                else -> true
            }
        } else
            true
    }

    internal fun showSaveAlert() {

        AlertDialog.Builder(context!!, R.style.BaseDialog)
            .setTitle(R.string.attention)
            .setIcon(R.drawable.info_24dp)
            .setMessage(R.string.save_alert_message)
            .setPositiveButton(android.R.string.ok){ pd, which ->
                pd.dismiss()
                // Leaves without copying cycleCopy into mCycle, so the edits are discarded.
                Navigation.findNavController(view!!).navigateUp()
            }.setNegativeButton(android.R.string.cancel)
            {pd, which -> pd.dismiss()}
            .setCancelable(false)
            .show()

    }

    internal fun overalpsCycle() {
        showAlertMessage(R.string.cycle_overalps_error)
    }

    internal fun showInvalidCycle() {
        showAlertMessage(R.string.cycle_automatically_adjusted)
    }

    internal fun showAlertMessage(message: Int) {
        AlertDialog.Builder(context!!, R.style.BaseDialog)
            .setTitle(R.string.attention)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok){ pd, which ->
                pd.dismiss()
                // The screen is left even after an error, once the user acknowledges it.
                Navigation.findNavController(view!!).navigateUp()
            }
            .setCancelable(false)
            .show()
        vibrate(800)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.schedule_setup2, container, false)
    }



    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance and
     * navigator.
     */
    val viewModel by lazy {
        ViewModelProviders.of(activity!!).get(Robot4000ViewModel::class.java)
    }

    /**
     * Valid only after the view exists; it is first read from the navigator observer, which runs
     * after inflation.
     */
    val binding by lazy {
        DataBindingUtil.bind<ScheduleSetup2Binding>(
            view!!
        )!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // no arguments?
        if (mDayIndex == -1 || mCycleIndex == -1) {
            Navigation.findNavController(view).navigateUp()
            return
        }
        viewModel.navigator.observe(viewLifecycleOwner, Observer { navigator ->
            if(navigator != null) {
                // update settings ...
                mSchedule = navigator.schedule
                // The double-bang throws if the schedule is null or the indices give no cycle.
                mCycle = mSchedule?.getDailySchedule(mDayIndex)?.getCycle(mCycleIndex)!!

                // Taken again on each navigator emission, which replaces any pending edits with
                // the current live values.
                cycleCopy = mCycle.copy()

                binding.cycle = cycleCopy
            }
        })

        requireView().findViewById<Button>(R.id.save_btn).setOnClickListener {
            // The copy goes into mCycle before back handling, so the updateCycle check sees the
            // edited values.
            mCycle.copyFrom(cycleCopy)
            activity!!.onBackPressed()
        }
    }
}
