package selrovik.zaldetec.com.remote20.connect

import java.util.Date

/**
 * Statistics of a cloud robot, fetched in the background: the state summary and history of a
 * period, and the data used by its SIM.
 */
interface ThingStats {
    fun querySummary(dateFrom: Date, dateTo: Date)
    fun queryHistory(dateFrom: Date, dateTo: Date)
    fun dataUsage()
}
