/*
 * Holds one robot's state keyed by its imei: the robot definition plus mutable summary, history,
 * timeline and location lists and optional SIM connection info. Online status is kept in the
 * wrapped definition's connected flag, not in this class.
 */
package selrovik.zaldetec.com.remote20.connect

import com.zaldetec.valdalor.commons.definitions.CdpConnectionInfo
import com.zaldetec.valdalor.commons.definitions.HistoryAndSummaryRecord
import com.zaldetec.valdalor.commons.definitions.LocationItem
import com.zaldetec.valdalor.commons.definitions.ThingRobot
import com.zaldetec.valdalor.commons.definitions.TimelineRecord

data class MqttThing(
        val imei: String,
        val thingDef: ThingRobot,
        var summary: List<HistoryAndSummaryRecord> = emptyList(),
        var history: List<HistoryAndSummaryRecord> = emptyList(),
        var timeline: List<TimelineRecord> = emptyList(),
        var simInfo: CdpConnectionInfo? = null,
        var locations: List<LocationItem> = emptyList()
) {
    /**
     * This is declared outside the constructor, so the generated equals, hashCode, toString and
     * copy ignore it, and a copy starts back at false.
     */
    private var isWaitingResponse = false

    fun updateConnectionStatus(connected: Boolean) {
        thingDef.connected = connected
    }

    fun isOnLine(): Boolean {
        return thingDef.connected
    }

    fun waitForResponse() {
        isWaitingResponse = true
    }

    fun isWaitingForResponse(): Boolean {
        return isWaitingResponse
    }
}
