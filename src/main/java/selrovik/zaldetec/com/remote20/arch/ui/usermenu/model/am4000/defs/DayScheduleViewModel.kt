/*
 * Keeps one day's time cycles and the rules that keep them in order without overlap. updateCycle
 * drives the checks: after a valid edit it re-sorts the list with sortByStartTime and then runs
 * checkOverlaps. checkOverlaps clears any cycle that overlaps the cycle before it, in place, so
 * the list holds the result.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs

import androidx.annotation.StringRes
import androidx.databinding.BaseObservable

class DayScheduleViewModel(@StringRes val dayStringResId: Int, var selected: Boolean, var enabled: Boolean, val dayIndex: Int, var cycles: List<TimeCycleViewModel>) : BaseObservable(){

    val cycleCount : Int

    /**
     * Worked out on each read, so it follows resets made by checkOverlaps, unlike cycleCount.
     */
    val validCycleCount: Int
        get() = cycles.count { !it.isNull() }

    init
    {
        cycleCount = cycles.size
    }

    enum class ScheduleStatus
    {
        VALID, OVERLAPS, INVALID
    }

    //Sort the cycles in ascending order of start time, placing the null ones at the end
    fun sortByStartTime()
    {
        // In compareBy, false sorts before true, so non-null cycles come first, ordered by
        // startTime. sortedWith builds a new list, but it holds the same cycle objects.
        cycles = cycles.sortedWith(compareBy<TimeCycleViewModel>({ it.isNull() }, { it.startTime }))

    }

    fun checkOverlaps() : Boolean
    {
        var overlaps = false

        val vcc = validCycleCount

        if(vcc > 0)
        {
            var prev = cycles[0]

            // Requires sorted cycles. Each cycle is compared with the last kept cycle before it, so
            // the first cycle is never reset.
            for (j in 1 until cycles.size)
            {
                val curr = cycles[j]

                // Example with cycles 8–10, 9–11 and 12–13: 9 <= 10, so 9–11 is reset and prev
                // stays 8–10. Then 12 > 10, so prev becomes 12–13.
                if(curr.isValid() && curr.startTime <= prev.stop_time)
                {
                    curr.reset()
                    overlaps = true
                }
                else
                    prev = curr
            }

        }

        return overlaps

    }

    fun updateCycle(index: Int, cycle: TimeCycleViewModel) : ScheduleStatus
    {
        // A null cycle counts as a cleared slot and is accepted without sorting. Any other
        // non-valid cycle gives INVALID.
        if(cycle.isValid())
        {
            sortByStartTime()
            return if(checkOverlaps())
                ScheduleStatus.OVERLAPS
            else
                ScheduleStatus.VALID
        }
        else if(cycle.isNull())
            return ScheduleStatus.VALID

        return ScheduleStatus.INVALID
    }

    fun getCycle(index: Int): TimeCycleViewModel {
        return cycles[index]
    }

    fun copyFrom(from : DayScheduleViewModel)
    {
        // Copies by position into this object's own cycles, so this list must be at least as long
        // as from.cycles or the indexing throws.
        from.cycles.forEachIndexed { index, timeCycleViewModel ->
            cycles[index].copyFrom(timeCycleViewModel)
        }
    }


}
