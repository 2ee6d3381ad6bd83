/*
 * Declares the cloud operations on a mower as suspend functions, so an implementation can make
 * network calls and callers must run them inside a coroutine. Every operation takes the mower's
 * IMEI except loadMapUpdates, which takes a leader instead. Time ranges come either as a from/to
 * Date pair or as period or last text, as the two summary overloads show.
 */
package com.valdalor.telithttplibrary.mowers

import com.zaldetec.valdalor.commons.definitions.CdpConnectionInfo
import com.zaldetec.valdalor.commons.definitions.HistoryAndSummaryRecord
import com.zaldetec.valdalor.commons.definitions.LocationsReplyData
import com.zaldetec.valdalor.commons.definitions.Point
import com.zaldetec.valdalor.commons.definitions.TelitGenericReply
import com.zaldetec.valdalor.commons.definitions.ThingAttr
import com.zaldetec.valdalor.commons.definitions.TimelineRecord
import java.util.Date

/**
 * What the cloud can do with a mower, addressed by its IMEI. Commands report whether the mower
 * accepted them; queries return null when the request failed.
 */
interface MowerInterface {
    /**
     * The commands from here to refreshStatus report only whether the mower accepted them, and any
     * reply data is dropped.
     */
    suspend fun chargeUntil(imei: String, day: Int, hh: Int, mm: Int): Boolean
    suspend fun workUntil(imei: String, area: Int, hh: Int, mm: Int): Boolean
    suspend fun workNow(imei: String): Boolean
    suspend fun borderCut(imei: String): Boolean
    suspend fun chargeNow(imei: String): Boolean
    suspend fun setProfile(imei: String, profileIndex: Int): Boolean
    suspend fun tracePosition(imei: String): Boolean
    suspend fun refreshStatus(imei: String): Boolean
    /**
     * Returns the portal's raw reply rather than a parsed record, so callers read the status
     * fields from TelitGenericReply themselves.
     */
    suspend fun currentStatus(imei: String): TelitGenericReply?
    suspend fun history(imei: String, alarm: String, from: Date, to: Date): List<HistoryAndSummaryRecord>?
    suspend fun timeline(imei: String, alarm: String, period: String): List<TimelineRecord>?
    suspend fun summary(imei: String, alarm: String, from: Date, to: Date): List<HistoryAndSummaryRecord>?
    suspend fun summary(imei: String, alarm: String, period: String): List<HistoryAndSummaryRecord>?
    suspend fun geoFenceHistory(imei: String, from: Date, to: Date): LocationsReplyData?
    suspend fun locationHistory(imei: String, from: Date, to: Date): LocationsReplyData?
    suspend fun lastLocationHistory(imei: String, last: String): LocationsReplyData?
    suspend fun simInfo(imei: String): CdpConnectionInfo?
    suspend fun setClient(imei: String, clientId: String, attrName: String): Boolean
    /**
     * The only command that carries geometry: points is a list of map points sent along with the
     * time.
     */
    suspend fun keepOut(imei: String, hh: Int, mm: Int, points: List<Point>): Boolean
    /**
     * The result is nullable, unlike the other checks, so a caller must treat null as neither
     * authorized nor refused.
     */
    suspend fun isClientAutorized(imei: String, index: Int, clientUuid: String): Boolean?
    suspend fun loadMapUpdates(leader: String, last: String): List<ThingAttr>
}
