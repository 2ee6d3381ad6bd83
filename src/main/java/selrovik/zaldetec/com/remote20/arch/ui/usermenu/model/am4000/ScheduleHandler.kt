package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel

/**
 * Receives selections, long presses and edits from the weekly schedule views.
 */
interface ScheduleHandler {
    /**
     * Raised when a user has selected an entry in the "days of the week"
     * view.
     */
    fun onScheduleDaySelected(daySchedule :  DayScheduleViewModel)

    /**
     * Raised when a user has long-pressed an entry in the "days of the week"
     * view.
     */
    fun onScheduleDayLongPressed(daySchedule :  DayScheduleViewModel) : Boolean

    /**
     * Carries no day, unlike the two callbacks above.
     */
    fun onScheduleUpdated()
}
