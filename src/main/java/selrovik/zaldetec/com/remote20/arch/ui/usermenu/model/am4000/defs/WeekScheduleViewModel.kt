/*
 * Wraps a week of day schedules, marks the chosen day as selected and clears the rest, and reports
 * whether any day has a valid cycle.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs

class WeekScheduleViewModel(val schedule: List<DayScheduleViewModel>) {

    fun updateSelection(daySelected: DayScheduleViewModel?) {
        // A null argument leaves the current selection unchanged.
        if (daySelected == null) return
        schedule.forEach { model ->
            model.selected = model == daySelected
        }
    }

    fun getDailySchedule(day: Int) = schedule[day]

    fun validate()  = schedule.any {  it.validCycleCount > 0 }
}
