/*
 * Lists the cycles scheduled for one weekday, taking the day index from the fragment arguments and
 * the schedule from a ViewModel shared across the activity. Each time the ViewModel's navigator
 * emits, the fragment reads the week schedule, passes that day's schedule to the adapter, and
 * shows or hides the help text and the add button. Tapping a row or the add button opens cycle
 * settings with a cycle index and the day index. A delete request from a row asks for
 * confirmation, then resets that cycle and refreshes the list.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.zaldetec.valdalor.commons.vibrate

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.MenuNavigator
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WeekScheduleViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.robot4000.Robot4000ViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.adapter.DayScheduleAdapter
import selrovik.zaldetec.com.remote20.databinding.ScheduledaySettingsLayoutBinding

class DayListFragment : BackListenerFragment() {

    companion object {
        const val DayIndexKey = "dayIndex"
    }

    lateinit var schedule: WeekScheduleViewModel

    /**
     * Without an arguments bundle the index falls back to 0, and getInt also returns 0 when the
     * key is absent, so the title then shows the first entry of the weekdays array.
     */
    val mDayIndex: Int by lazy {
        arguments?.getInt(DayIndexKey) ?: 0
    }

    var mMenu: MenuNavigator? = null

    /**
     * Binds to the view already inflated in onCreateView, so it can only be read after that
     * returns, since requireView throws before then.
     */
    val binding: ScheduledaySettingsLayoutBinding by lazy {
        DataBindingUtil.bind<ScheduledaySettingsLayoutBinding>(requireView())!!
    }

    val viewModel: Robot4000ViewModel by lazy {
        // Scoped to the activity, so this fragment gets the same instance as any other caller
        // using ViewModelProviders.of on the same activity.
        ViewModelProviders.of(activity!!)[Robot4000ViewModel::class.java]
    }

    // The adapter reports a cycle index and whether that cycle should be reset
    val adapter: DayScheduleAdapter = DayScheduleAdapter { id, delete ->

        if (delete) {
            showResetCycleDialog(id)
        } else {
            navigateToSetup(this@DayListFragment.requireView(), id)
        }
    }

    override fun onBackPressed(): Boolean {
        println("DayListFragment - onBack")
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.scheduleday_settings_layout,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rv_view: RecyclerView = requireView().findViewById(R.id.rview)
        rv_view.adapter = adapter
        val rv: RecyclerView = requireView().findViewById(R.id.rview)
        rv.layoutManager = LinearLayoutManager(requireContext())

        val addLayout: MaterialButton = requireView().findViewById(R.id.add_layout)
        addLayout.setOnClickListener {
            // The current item count becomes the new cycle index: with two cycles listed, index 2
            // is passed, which is the slot after the last row.
            navigateToSetup(it, adapter.itemCount)
        }

        // Tied to viewLifecycleOwner, so emissions stop once the view is destroyed and updateUi's
        // requireView calls only run while a view exists.
        viewModel.navigator.observe(viewLifecycleOwner, Observer { menu ->
            mMenu = menu

            updateUi()
        })

        val dayNames = resources.getStringArray(R.array.weekdays)

        val title: TextView = requireView().findViewById(R.id.title)
        title.text = dayNames[mDayIndex]
    }

    fun navigateToSetup(view: View, index: Int) {
        val b = Bundle()
        b.putInt("cycleIndex", index)
        b.putInt(DayIndexKey, mDayIndex)
        Navigation.findNavController(view)
            .navigate(R.id.action_dayListFragment_to_cycleSettingsFragment, b);
    }

    internal fun updateUi() {
        // A null menu changes nothing, so schedule stays uninitialized until the first non-null
        // emission.
        mMenu?.let {
            schedule = it.getSchedule()
            adapter.daySchedule = schedule.getDailySchedule(mDayIndex)

            updateVisibility()
        }
    }

    internal fun updateVisibility() {
        // The help layout is visible only when the list is empty.
        requireView().findViewById<View>(R.id.help_layout).visibility =
            if (adapter.itemCount == 0) View.VISIBLE else View.GONE

        // At exactly four cycles the add button is hidden, so this screen never offers index 4 or
        // higher for a new cycle.
        requireView().findViewById<MaterialButton>(R.id.add_layout).visibility =
            if (adapter.itemCount == 4) View.GONE else View.VISIBLE
    }

    internal fun showResetCycleDialog(index: Int) {
        vibrate(800)

        AlertDialog.Builder(requireContext(), R.style.BaseDialog)
            .setTitle(R.string.attention)
            .setMessage(R.string.cycle_delete_message)
            .setPositiveButton(android.R.string.yes) { dialog, which ->
                dialog.dismiss()

                try {
                    // If no menu has arrived yet, reading schedule throws, and the catch below
                    // absorbs that along with any failure from getCycle or reset.
                    schedule.getDailySchedule(mDayIndex).getCycle(index).reset()
                    adapter.daySchedule = schedule.getDailySchedule(mDayIndex)
                    updateVisibility()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .setNegativeButton(android.R.string.no) { dialog, _ ->
                dialog.dismiss()
            }
            .show()

    }

}
