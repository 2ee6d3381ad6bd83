/*
 * Builds portal commands for mowers addressed by IMEI and sends them through the inherited helpers
 * command, simpleCommand, batchCommand and locations. Mower actions wrap a "method.exec" command
 * with wakeup 30. Queries use alarm, location, attribute, thing and cdp commands, and return null
 * when the reply or its cmd is missing or unsuccessful. The only mutable state is
 * wakeUpMessagesMap, guarded by lock, which limits wake-up requests to one per IMEI per window.
 * simInfo chains three requests in a fixed order, and loadMapUpdates pages through attribute
 * history by offset.
 */
package com.valdalor.telithttplibrary.mowers

import android.os.SystemClock
import com.valdalor.telithttplibrary.TelitHttpClient
import com.valdalor.telithttplibrary.api.TelitHttpService
import com.valdalor.telithttplibrary.expired
import com.zaldetec.valdalor.commons.convertDateToISO
import com.zaldetec.valdalor.commons.definitions.CdpConnectionInfo
import com.zaldetec.valdalor.commons.definitions.HistoryAndSummaryRecord
import com.zaldetec.valdalor.commons.definitions.KeepOutCmd
import com.zaldetec.valdalor.commons.definitions.LocationsReplyData
import com.zaldetec.valdalor.commons.definitions.Point
import com.zaldetec.valdalor.commons.definitions.TelitGenericReply
import com.zaldetec.valdalor.commons.definitions.TelitPortalCommand
import com.zaldetec.valdalor.commons.definitions.TelitPortalCommandParams
import com.zaldetec.valdalor.commons.definitions.TelitPortalGenericCommand
import com.zaldetec.valdalor.commons.definitions.ThingAttr
import com.zaldetec.valdalor.commons.definitions.TimelineRecord
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class MowerHttpClient(service: TelitHttpService,
                      appToken: String,
                      appId: String?,
                      thingKey: String?) : TelitHttpClient(service, appToken, appId, thingKey), MowerInterface {

    companion object {
        /**
         * Window in milliseconds (60000 = one minute), measured against the
         * SystemClock.uptimeMillis values stored by registerWakeUp.
         */
        const val WAKE_UP_EXPIRED_TIME = 60000L
    }

    private val lock = Object()
    /**
     * Maps IMEI to the uptime at which its last wake-up was registered; every read and write goes
     * through lock, and entries leave only via removeWakeUpRecord.
     */
    private val wakeUpMessagesMap = mutableMapOf<String, Long>()

    override suspend fun chargeUntil(imei: String, day: Int, hh: Int, mm: Int): Boolean {
        // The outer params name the method and target IMEI, while the nested params carry the
        // method's own arguments (day, hh, mm); the Boolean result comes straight from command.
        val cmdParams = TelitPortalCommandParams(imei = imei, method = "charge_until", wakeup = 30, wait = true, params = TelitPortalCommandParams(day = day, hh = hh, mm = mm))
        val genericCmd = TelitPortalGenericCommand("method.exec", cmdParams)

        return command(imei, TelitPortalCommand(genericCmd))
    }

    override suspend fun workUntil(imei: String, area: Int, hh: Int, mm: Int): Boolean {
        // Same shape as chargeUntil, but the nested arguments are area, hh and mm.
        val cmdParams = TelitPortalCommandParams(imei = imei, method = "work_until", wakeup = 30, wait = true, params = TelitPortalCommandParams(area = area, hh = hh, mm = mm))
        val genericCmd = TelitPortalGenericCommand("method.exec", cmdParams)

        return command(imei, TelitPortalCommand(genericCmd))
    }

    override suspend fun workNow(imei: String): Boolean {
        // Takes no arguments, so no nested params object is built; borderCut, chargeNow and
        // tracePosition follow the same pattern.
        val params = TelitPortalCommandParams(imei = imei, method = "work_now", wakeup = 30, wait = true)
        val genericCmd = TelitPortalGenericCommand("method.exec", params)

        return command(imei, TelitPortalCommand(genericCmd))
    }

    override suspend fun borderCut(imei: String): Boolean {
        val params = TelitPortalCommandParams(imei = imei, method = "border_cut", wakeup = 30, wait = true)
        val genericCmd = TelitPortalGenericCommand("method.exec", params)

        return command(imei, TelitPortalCommand(genericCmd))
    }

    override suspend fun chargeNow(imei: String): Boolean {
        val params = TelitPortalCommandParams(imei = imei, method = "charge_now", wakeup = 30, wait = true)
        val genericCmd = TelitPortalGenericCommand("method.exec", params)

        return command(imei, TelitPortalCommand(genericCmd))
    }

    override suspend fun setProfile(imei: String, profileIndex: Int): Boolean {
        // The profile index travels as the nested "index" argument.
        val params = TelitPortalCommandParams(imei = imei, method = "set_profile", wakeup = 30, wait = true, params = TelitPortalCommandParams(index = profileIndex))
        val genericCmd = TelitPortalGenericCommand("method.exec", params)

        return command(imei, TelitPortalCommand(genericCmd))
    }

    override suspend fun tracePosition(imei: String): Boolean {
        val cmdParams = TelitPortalCommandParams(imei = imei, method = "trace_position", wakeup = 30, wait = true)
        val genericCmd = TelitPortalGenericCommand("method.exec", cmdParams)

        return command(imei, TelitPortalCommand(genericCmd))
    }

    fun canSendWakeUpMessage(imei: String) : Boolean {
        // No record for the IMEI means no wake-up was registered yet, so sending is allowed;
        // otherwise the stored uptime is checked against the one-minute window by expired, outside
        // the lock.
        val wakeUpSent = synchronized(lock) { wakeUpMessagesMap[imei] } ?: return true

        return expired(wakeUpSent, WAKE_UP_EXPIRED_TIME)
    }

    fun registerWakeUp(imei: String) {
        // Uses uptime rather than wall-clock time, so changing the device clock does not shift the
        // window.
        synchronized(lock) { wakeUpMessagesMap[imei] = SystemClock.uptimeMillis() }
    }

    fun removeWakeUpRecord(imei: String) {
        synchronized(lock) { wakeUpMessagesMap.remove(imei) }
    }

    override suspend fun refreshStatus(imei: String): Boolean {
        // The check and the registration run under one hold of lock so two concurrent callers
        // cannot both pass the check; the nested synchronized blocks inside the helpers take the
        // same monitor again, which JVM monitors allow. Example: two calls 10 s apart for one
        // IMEI, where the first registers and sends and the second gets true without sending.
        val send = synchronized(lock) {
            if (canSendWakeUpMessage(imei)) { registerWakeUp(imei); true } else false
        }
        // wakeUp runs after the lock is released, so the suspending call never holds the monitor;
        // because registration happened first, a failed wakeUp still blocks resends until the
        // window passes or removeWakeUpRecord is called.
        return if (send) {
            return wakeUp(imei)
        } else {
            true
        }
    }

    override suspend fun currentStatus(imei: String): TelitGenericReply? {
        // Requests the current value of the "robot_state" key and returns the raw reply, or null
        // as simpleCommand gives it.
        val params = TelitPortalCommandParams(imei = imei, key = "robot_state")
        val alarmCurrent = TelitPortalGenericCommand("alarm.current", params)

        return simpleCommand(TelitPortalCommand(alarmCurrent))
    }

    override suspend fun history(imei: String, alarm: String, from: Date, to: Date): List<HistoryAndSummaryRecord>? {
        val fromAsText = convertDateToISO(from, true)
        val toAsText = convertDateToISO(to, true)
        val cmdParams = TelitPortalCommandParams(imei = imei, from = fromAsText, to = toAsText, key = alarm)
        val genericCmd = TelitPortalGenericCommand("alarm.history", cmdParams)

        val history = simpleCommand(TelitPortalCommand(genericCmd))
        // A null result means the request failed; a successful reply without params or values
        // gives an empty list instead.
        if (history == null || history.cmd == null || !history.cmd!!.success) {
            return null
        }

        return history.cmd!!.params?.values?.toList() ?: listOf()
    }

    override suspend fun timeline(imei: String, alarm: String, period: String): List<TimelineRecord>? {
        // Unlike history, this asks for a relative period via last and requests locations with
        // each record.
        val params = TelitPortalCommandParams(imei = imei, key = alarm, last = period, showLocation = true)
        val genericCmd = TelitPortalGenericCommand("alarm.history", params)
        val history = simpleCommand(TelitPortalCommand(genericCmd))
        if (history == null || history.cmd == null || !history.cmd!!.success) {
            return null
        }

        // The three arrays are treated as parallel: record i takes the i-th state, message and
        // timestamp, and the loop length comes from states.
        val messages = history.cmd!!.params!!.messages!!
        val states = history.cmd!!.params!!.states!!
        val timestamps = history.cmd!!.params!!.timestamps!!

        val timeline = mutableListOf<TimelineRecord>()
        for (i in 0 until states.size) {
            timeline.add(TimelineRecord(states[i], messages[i], timestamps[i]))
        }

        return timeline
    }

    /**
     * This overload takes an absolute date range; the overload below takes a relative period
     * string instead.
     */
    override suspend fun summary(imei: String, alarm: String, from: Date, to: Date): List<HistoryAndSummaryRecord>? {
        val fromAsText = convertDateToISO(from, true)
        val toAsText = convertDateToISO(to, true)
        val cmdParams = TelitPortalCommandParams(imei = imei, from = fromAsText, to = toAsText, key = alarm)
        val genericCmd = TelitPortalGenericCommand("alarm.summary", cmdParams)

        val summary = simpleCommand(TelitPortalCommand(genericCmd))
        if (summary == null || summary.cmd == null || !summary.cmd!!.success) {
            return null
        }

        return summary.cmd!!.params?.values?.toList() ?: listOf()
    }

    override suspend fun summary(imei: String, alarm: String, period: String): List<HistoryAndSummaryRecord>? {
        val cmdParams = TelitPortalCommandParams(imei = imei, key = alarm, last = period)
        val genericCmd = TelitPortalGenericCommand("alarm.summary", cmdParams)

        val summary = simpleCommand(TelitPortalCommand(genericCmd))
        if (summary == null || summary.cmd == null || !summary.cmd!!.success) {
            return null
        }

        return summary.cmd!!.params?.values?.toList() ?: listOf()
    }

    override suspend fun geoFenceHistory(imei: String, from: Date, to: Date) : LocationsReplyData? {
        val fromAsText = convertDateToISO(from, true)
        val toAsText = convertDateToISO(to, true)
        // Sends the same location.history parameters as locationHistory; the result is the params
        // of the reply's locations part, or null if any level is absent.
        val cmdParams = TelitPortalCommandParams(imei = imei, from = fromAsText, to = toAsText, sensor = "gnss", geoFence = true, convertToUtm = false)
        val genericCmd = TelitPortalGenericCommand("location.history", cmdParams)
        val cmd = locations(TelitPortalCommand(locations = genericCmd))

        return cmd?.locations?.params
    }

    override suspend fun locationHistory(imei: String, from: Date, to: Date): LocationsReplyData? {
        val fromAsText = convertDateToISO(from, true)
        val toAsText = convertDateToISO(to, true)
        val cmdParams = TelitPortalCommandParams(imei = imei, from = fromAsText, to = toAsText, sensor = "gnss", geoFence = true, convertToUtm = false)
        val genericCmd = TelitPortalGenericCommand("location.history", cmdParams)
        val cmd = locations(TelitPortalCommand(locations = genericCmd))

        return cmd?.locations?.params
    }

    override suspend fun lastLocationHistory(imei: String, last: String): LocationsReplyData? {
        // Same request as locationHistory, but bounded by the relative last string instead of a
        // date range.
        val cmdParams = TelitPortalCommandParams(imei = imei, last = last, sensor = "gnss", geoFence = true, convertToUtm = false)
        val genericCmd = TelitPortalGenericCommand("location.history", cmdParams)
        val cmd = locations(TelitPortalCommand(locations = genericCmd))

        return cmd?.locations?.params
    }

    override suspend fun simInfo(imei: String) : CdpConnectionInfo? {
        // Logs in first; when login fails, no request is sent and null is returned.
        if (!login()) {
            return null
        }

        val thingParams = TelitPortalCommandParams(imei = imei)
        val thingFind = TelitPortalGenericCommand("thing.find", thingParams)
        val thingCmd = simpleCommand(TelitPortalCommand(thingFind))
        // The thing's createdOn becomes the session start; if thing.find fails, the method falls
        // back to an empty string and continues rather than aborting.
        val sessionStartedAt: String = if (thingCmd != null && thingCmd.cmd != null && thingCmd.cmd!!.success) {
            thingCmd.cmd!!.params!!.createdOn!!
        } else {
            ""
        }

        val cdpParam = TelitPortalCommandParams(imei = imei)
        val cdpFind = TelitPortalGenericCommand("cdp.connection.find", cdpParam)
        val cdpCmd = simpleCommand(TelitPortalCommand(cdpFind))

        // Unlike the thing lookup, a failed connection lookup ends the method with null because
        // its id is needed for the usage query.
        if (cdpCmd == null || cdpCmd.cmd == null || !cdpCmd.cmd!!.success) {
            return null
        }

        val id = cdpCmd.cmd!!.params!!.id!!
        val value = cdpCmd.cmd!!.params!!.locAddress
        // Usage starts at 0.0 and is overwritten once the usage history is summed.
        val cdpConnectionInfo = CdpConnectionInfo(id, sessionStartedAt, value, 0.0)

        val now = GregorianCalendar()
        // Day 0 resolves to the last day of the previous month
        now.set(Calendar.DAY_OF_MONTH, 0)
        // The range runs from the last day of the previous month to now, filtered by the
        // connection id found above.
        val usageCmdParams = TelitPortalCommandParams(imei = imei, from = convertDateToISO(now.time, true), to = convertDateToISO(Date(), false), cdp = cdpConnectionInfo.id, sort = "-sessionStartTime")
        val usage = TelitPortalGenericCommand("cdp.usage.data.history", usageCmdParams)

        val cmd = simpleCommand(TelitPortalCommand(usage))
        if (cmd == null || cmd.cmd == null || !cmd.cmd!!.success) {
            return null
        }

        // Sums dataVolume over all returned records when count is positive, else uses 0.
        val remoteDataVolume = if (cmd.cmd!!.params?.count!! > 0) {
            cmd.cmd!!.params!!.records!!.map { x -> x.dataVolume }.toFloatArray().sum()
        } else {
            0.0f
        }

        // Example: records with volumes 512 and 1536 sum to 2048, giving a dataUsage of 2.0.
        cdpConnectionInfo.dataUsage = remoteDataVolume / 1024.0

        return cdpConnectionInfo
    }

    override suspend fun setClient(imei: String, clientId: String, attrName: String): Boolean {
        val params = TelitPortalCommandParams(imei = imei, key = attrName, value = clientId)
        val cmd = TelitPortalGenericCommand("attribute.publish", params)

        val reply = simpleCommand(TelitPortalCommand(cmd))

        // False when there is no reply or no cmd, not only when the portal reports failure.
        return reply?.cmd?.success ?: false
    }

    override suspend fun keepOut(imei: String, hh: Int, mm: Int, points: List<Point>): Boolean {
        val cmdSeq = points.map {
            // One "method.exec" per point, sent with wait false; the point field is the list
            // position from indexOf, so equal points share the index of their first occurrence.
            val cmdParams = TelitPortalCommandParams(imei = imei, method = "keep_out", wakeup = 30, wait = false, hh = hh, mm = mm, point = points.indexOf(it), radius = it.radius.toInt(), latitude = it.latitude, longitude = it.longitude)
            TelitPortalGenericCommand("method.exec", cmdParams)
        }
        // KeepOutCmd holds at most five commands: the first is required, so an empty points list
        // throws IndexOutOfBoundsException, and points past the fifth are not sent.
        val cmd = KeepOutCmd(cmdSeq[0], cmdSeq.getOrNull(1), cmdSeq.getOrNull(2), cmdSeq.getOrNull(3), cmdSeq.getOrNull(4))

        // Success is judged only by batchCommand returning a non-null reply.
        return batchCommand(imei, cmd) != null
    }

    override suspend fun isClientAutorized(imei: String, index: Int, clientUuid: String): Boolean? {
        // The attribute key appends the index, e.g. index 2 gives "robot_client2".
        val params = TelitPortalCommandParams(key = "robot_client$index", imei = imei)
        val cmd = TelitPortalGenericCommand("attribute.current", params)

        val reply = simpleCommand(TelitPortalCommand(cmd))

        // Three outcomes: null when no reply or cmd arrived, false when the command failed,
        // otherwise whether the stored value equals clientUuid.
        return reply?.cmd?.let {
            if (it.success) {
                it.params!!.value!! == clientUuid
            } else {
                false
            }
        }
    }

    /**
     * Returns the reply's count paired with the records. Returns null when there is no reply, the
     * command failed, or params or values are absent.
     */
    private suspend fun getMapUpdatesByOffset(leader: String, last: String, offset: Int = 0) : Pair<Int, List<HistoryAndSummaryRecord>>? {
        // Reads the "map_updates" attribute history for the leader's IMEI, starting at offset
        // within the last window, with reverse set.
        val params = TelitPortalCommandParams(imei = leader, key = "map_updates", offset = offset, last = last, reverse = true)
        val cmd = TelitPortalGenericCommand("attribute.history", params)

        val reply = simpleCommand(TelitPortalCommand(cmd))

        return if (reply?.cmd != null && reply.cmd!!.success) {
            val records = reply.cmd!!.params?.values
            if (reply.cmd!!.params == null || records == null) {
                null
            } else {
                // The count comes from the reply params, while the list is whatever values the
                // page returned.
                Pair(reply.cmd!!.params!!.count!!, records)
            }
        } else {
            null
        }
    }

    /**
     * Pages are appended in request order, and each page's size is added to offset before the next
     * request. The loop ends when getMapUpdatesByOffset returns null, meaning a failed
     * request or a reply without params or values, or when a page holds no new records.
     */
    override suspend fun loadMapUpdates(leader: String, last: String): List<ThingAttr> {
        val mapUpdates = mutableListOf<HistoryAndSummaryRecord>()
        var offset = 0
        var reply = getMapUpdatesByOffset(leader, last, offset)

        while (reply != null) {
            // containsAll is true for an empty page, so an empty page ends the loop. Example:
            // pages of 50, 50 and 12 records followed by an empty one are requested at offsets 0,
            // 50, 100 and 112, giving 112 updates.
            if (mapUpdates.containsAll(reply.second)) break
            offset += reply.second.size
            mapUpdates.addAll(reply.second)
            reply = getMapUpdatesByOffset(leader, last, offset)
        }

        // Missing ts, value or corrId become empty strings, and the second ThingAttr field is
        // always null.
        return mapUpdates.map { x -> ThingAttr(x.ts ?: "", null, x.value ?: "", x.corrId ?: "") }
    }

}
