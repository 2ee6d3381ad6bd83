/*
 * Converts the ordered notifications from a robot's syslog into one of three forms. parseAndInsert
 * writes rows to SQLite, parseAddToList appends BaseSyslog records to a caller's list, and
 * parseAsEvent builds a report of top-level events with sub-events and statistics. The companion
 * functions read stored rows back from a cursor or from the database. Every parse method resets
 * the datetime/timestamp anchor and then walks the list in order. Results depend on that order: a
 * Datetime must come before the records it times, a Start before the states that take its area,
 * and a Failure before its Tracefile. Because the anchor lives in instance fields used by
 * getTimeOffset, one instance should run one parse at a time.
 */
package it.valsavik.ambrogiolibrary.database.model.syslog

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import com.valdalor.syslogreport.model.Syslog.BaseStats
import com.valdalor.syslogreport.model.Syslog.Event
import com.valdalor.syslogreport.model.Syslog.GenericMotorStats
import com.valdalor.syslogreport.model.Syslog.GsmStats
import com.valdalor.syslogreport.model.Syslog.MotorInfo
import com.valdalor.syslogreport.model.Syslog.MotorsStopFlags
import com.valdalor.syslogreport.model.Syslog.SignalStats
import com.valdalor.syslogreport.model.Syslog.Stats
import com.valdalor.syslogreport.model.Syslog.Syslog as ReportSyslog
import com.valdalor.syslogreport.model.Syslog.Measure as ReportMeasure
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj.ProtocolNotification
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.Syslog
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.SyslogServer
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.helpers.asText

import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

/**
 * Both constructor arguments are optional. Only parseAndInsert uses db and recordId, and it
 * returns at once when either is null; parseAddToList and parseAsEvent work without a database.
 */
class SyslogNotificationParser(private val db: SQLiteDatabase? = null,
                               private val recordId: String? = null) {

    /**
     * The medium date and time formats follow the default locale and are used only in the debug
     * log line that parseAndInsert writes when a Datetime arrives.
     */
    private val mDf: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
    private val mTf: DateFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM)

    companion object {
        private const val TAG = "NtfParser"

        // parseAsEvent checks a Failure's error code against this array. A listed code closes the
        // open event and starts a new top-level one. An unlisted code is counted and attached as a
        // sub-event instead, except 1003 and 1004, which only bump CAN counters. The lookup is a
        // linear contains() over the boxed array, and @JvmStatic exposes the getter as a static
        // method to Java callers.
        @JvmStatic
        val FIRST_LEVEL_FAILURE = arrayOf(
                5, 6, 8, 9, 20, 21, 22, 23, 24, 25, 26, 27,
                104, 107,
                108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121,
                122,
                28, 29, 30, 31, 32, 33, 34, 105,
                35, 36, 37, 38, 39, 40, 41, 106,
                43, 44,
                51,
                64,
                82,
                260, 1000, 1010, 1012, 1014, 1015, 1016, 1024,
                1022, 1023, 1025, 1030, 1031, 1032, 1033,
                4000, 4001, 4002, 4003,
                5000, 5001, 5002, 5003, 5005, 5004, 5008, 5006, 5007)

        // Reads every row from the given cursor's first row onward with State.fromCursor and
        // returns them in cursor order. A null or empty cursor gives an empty list. The cursor is
        // not closed here, so the caller keeps ownership of it.
        fun getBatteryLogsRecords(cursor: Cursor?): List<State> {
            val list = ArrayList<State>()
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val rec = State.fromCursor(cursor)
                    list.add(rec)
                    cursor.moveToNext()
                }
            }
            return list
        }

        // Builds the list from the tables in the map, each tagged with the record type its rows
        // hold. The tag picks which fromCursor factory decodes each row. With the single entry
        // mapped to 37, every row of am4000_error_combined is read as a Failure.
        fun getErrorLogsRecords(db: SQLiteDatabase, recordId: String): List<BaseSyslog> {
            val tables = HashMap<String, Int>()
            tables["am4000_error_combined"] = 37

            val list = ArrayList<BaseSyslog>()
            for (table in tables.keys) {
                // Only the table name is concatenated into the SQL, and it comes from the fixed
                // map. The record id is passed as a bound argument, so quotes in it need no
                // escaping.
                val cursor = db.rawQuery("Select * from " + table + " where record_id=?", arrayOf(recordId))
                try {
                if (cursor != null && cursor.count > 0) {
                    cursor.moveToFirst()
                    val type = tables[table]
                    if (type != null) {
                        while (!cursor.isAfterLast) {
                            // Each row is decoded by the factory matching the table's type tag. A
                            // tag with no branch leaves the list unchanged, and the cursor still
                            // advances so the loop ends.
                            if (type == 33) {
                                val rec = Halt.fromCursor(cursor)
                                list.add(rec)
                            } else if (type == 37) {
                                // Failure rows are cast to SyslogGenericError before being added.
                                // A factory result of another type would throw ClassCastException
                                // here, and the finally block would still close the cursor.
                                val rec = Failure.fromCursor(cursor) as SyslogGenericError
                                list.add(rec)
                            } else if (type == 40) {
                                val rec = FailedCharge.fromCursor(cursor)
                                list.add(rec)
                            } else if (type == 50) {
                                val rec = WheelError.fromCursor(cursor)
                                list.add(rec)
                            } else if (type == 54) {
                                val rec = Tracefile.fromCursor(cursor)
                                list.add(rec)
                            } else if (type == 64) {
                                val rec = MapFileError.fromCursor(cursor)
                                list.add(rec)
                            } else if (type == 71) {
                                val rec = PositionError.fromCursor(cursor)
                                list.add(rec)
                            } else if (type == 72) {
                                val rec = RepeatedFailure.fromCursor(cursor)
                                list.add(rec)
                            } else if (type == 75) {
                                val rec = CompassError.fromCursor(cursor)
                                list.add(rec)
                            } else if (type == 77) {
                                val rec = BladeError.fromCursor(cursor)
                                list.add(rec)
                            } else if (type == 80) {
                                val rec = BladeGrassError.fromCursor(cursor)
                                list.add(rec)
                            }
                            cursor.moveToNext()
                        }
                    }
                }
                } finally {
                    // The close sits in finally so the cursor is released even when a fromCursor
                    // call throws. The exception then propagates to the caller and no partial list
                    // is returned.
                    cursor?.close()
                }
            }
            return list
        }
    }

    /**
     * Queries syslog_state by its recordId column and decodes each row with State.fromCursor when
     * the table's tag is 38. Each cursor is closed after its rows are read.
     */
    fun getBatteryLogsRecords(db: SQLiteDatabase, recordId: String) {
        val tables = HashMap<String, Int>()
        tables["syslog_state"] = 38

        val list = ArrayList<State>()
        for (table in tables.keys) {
            val cursor = db.rawQuery("Select * from " + table + " where recordId=?", arrayOf(recordId))
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                val type = tables[table]
                while (!cursor.isAfterLast) {
                    if (type == 38) {
                        val rec = State.fromCursor(cursor)
                        list.add(rec)
                    }
                    cursor.moveToNext()
                }
            }
            cursor?.close()
        }
    }

    /**
     * Together these two fields form the time anchor. datetime is the wall-clock value from the
     * last Datetime notification, and timestamp is the device counter value that came with it.
     * getTimeOffset uses both, and every parse method sets them to 0 first.
     */
    private var datetime: Long = 0
    private var timestamp: Long = 0

    /**
     * Dispatches on the numeric notification code and casts to the matching Syslog class. A
     * notification whose class does not match its code throws ClassCastException, which this
     * method does not catch. Each record type keeps its own counter, so stored indexes start at 0
     * for every type. Rows are inserted as they are decoded, so a failure partway leaves earlier
     * rows in the database.
     */
    fun parseAndInsert(notifications: List<ProtocolNotification>) {
        // Without a database or record id there is nowhere to write, so nothing is parsed and the
        // time anchor keeps its previous values.
        if (db == null || recordId == null)
            return

        datetime = 0
        timestamp = 0
        var areaIndex : Int
        var failureCnt = 0
        var start: Start? = null

        var sta: State? = null
        var highGrassErrorCnt = 0
        var wheelErrorCnt = 0
        var repeatedFailureCnt = 0
        var haltCount = 0
        var bladeErrorCnt = 0
        var compassErrorCnt = 0
        var failedChargeCnt = 0
        var mapFileCnt = 0
        var stateCnt = 0
        var tracefileCnt = 0
        var positionErrorCnt = 0
        var measure: Measure? = null

        // The loop keeps running state across notifications: the latest Start gives the area
        // index, the latest Measures is attached to new states, and sta holds a code-5 state that
        // waits for the next Start.
        for (ntf in notifications) {
            if (ntf.code.toInt() == 34) {
                val tmp = ntf as Syslog.Datetime
                datetime = tmp.datetimeArg.toLong()
                this.timestamp = tmp.timestampArg
                // The device datetime is multiplied by 1000 before being passed to normalizeDate,
                // which adds it as milliseconds to its year-2000 base. The result is only logged
                // and does not affect the rows.
                Log.d(TAG, "New Date" + mDf.format(normalizeDate(datetime*1000)) + " - " + mTf.format(normalizeDate(datetime*1000)))
            } else if (ntf.code.toInt() == 35) {
                val t = ntf as Syslog.Measures
                // Only the latest Measures is kept. Every State created afterwards gets this
                // object until another Measures replaces it, and states created before any
                // Measures get null.
                measure = Measure(t.batteryArg,
                        t.left_motor_temperatureArg,
                        t.right_motor_temperatureArg,
                        t.blade_motor_temperatureArg,
                        t.left_driver_temperatureArg,
                        t.right_driver_temperatureArg,
                        t.blade_driver_temperatureArg)
            } else if (ntf.code.toInt() == 39) {
                val t = ntf as Syslog.Start
                val time = getTimeOffset(t.timestampArg)
                // A Start records its area index for the following states. It also completes a
                // pending code-5 state, which takes this Start's time and area rather than its
                // own. The continue skips nothing, because the if-chain already ends here.
                start = Start(0, time.toInt(), t.area_indexArg)

                // a pending state is stored once the following start gives its area
                if (sta != null) {
                    sta.datetime = time.toInt()
                    sta.setAreaIndex(t.area_indexArg.toInt())
                    sta.insertStm(db, recordId)
                    sta = null
                }
                continue
            } else if (ntf.code.toInt() == 38) {
                val t = ntf as Syslog.State
                areaIndex = 0
                // The default is -1 when no Start has been seen. For example, with no Start,
                // areaIndex goes 0 - 1 = -1. After a Start with area 2, it is 2.
                if (start == null) areaIndex -= 1 else areaIndex = start.areaIndex

                // State code 5 is held back in sta instead of being stored, so the next Start can
                // supply its area. Code 8 is stored with area -1 whatever the current Start is.
                // Any other code gets the current area. stateCnt advances in all three cases, so a
                // held state keeps the index it got when it was created.
                if (t.state_codeArg.toInt() == 5) {
                    sta = State(stateCnt, getTimeOffset(t.timestampArg).toInt(), t.state_codeArg.toInt(), -1, measure)
                } else if (t.state_codeArg.toInt() == 8) {
                    State(stateCnt, getTimeOffset(t.timestampArg).toInt(), t.state_codeArg.toInt(), -1, measure).insertStm(db, recordId)
                } else {
                    State(stateCnt, getTimeOffset(t.timestampArg).toInt(), t.state_codeArg.toInt(), areaIndex, measure).insertStm(db, recordId)
                }
                stateCnt++
            } else if (ntf.code.toInt() == 36) {
                val t = ntf as Syslog.Shutdown
                areaIndex = 0
                if (start == null) areaIndex -= 1 else areaIndex = start.areaIndex

                // A Shutdown is stored as a State with code 0, using the same area rule as
                // ordinary states.
                State(stateCnt, getTimeOffset(t.timestampArg).toInt(), 0, areaIndex, measure).insertStm(db, recordId)
                stateCnt++
            } else if (ntf.code.toInt() == 41) {
                val t = ntf as Syslog.Rain
                areaIndex = 0
                if (start == null) areaIndex -= 1 else areaIndex = start.areaIndex

                // Rain becomes a State too: a non-zero detect argument gives code 9999 and zero
                // gives 9998. This lets both rain cases share the state table.
                val code = if (t.detectArg.toInt() != 0) 9999 else 9998
                State(stateCnt, getTimeOffset(t.timestampArg).toInt(), code, areaIndex, measure).insertStm(db, recordId)
                stateCnt++
            } else if (ntf.code.toInt() == 37) {
                val t = ntf as Syslog.Failure
                // Only codes below 1000 are stored, and failureCnt counts stored failures only.
                if (t.error_codeArg < 1000) {
                    val failure = Failure(failureCnt, getTimeOffset(t.timestampArg).toInt(), t.error_codeArg)
                    failure.insertStm(db, recordId)
                    failureCnt++
                }
            } else if (ntf.code.toInt() == 54) {
                val t = ntf as Syslog.Tracefile
                // The file name is the raw bytes of the argument's backing array decoded with the
                // platform default charset. Any padding bytes in that array become part of the
                // stored string.
                Tracefile(tracefileCnt, getTimeOffset(t.timestampArg).toInt(), String(t.filenameArg.array())).insertStm(db, recordId)
                tracefileCnt++
            } else if (ntf.code.toInt() == 71) {
                val t = ntf as Syslog.PositionError
                PositionError(positionErrorCnt, getTimeOffset(t.timestampArg).toInt()).insertStm(db, recordId)
                positionErrorCnt++
            } else if (ntf.code.toInt() == 40) {
                val t = ntf as Syslog.FailedCharge
                FailedCharge(failedChargeCnt, getTimeOffset(t.timestampArg).toInt()).insertStm(db, recordId)
                failedChargeCnt++
            } else if (ntf.code.toInt() == 64) {
                val t = ntf as Syslog.MapFileError
                MapFileError(mapFileCnt, getTimeOffset(t.timestampArg).toInt(), String(t.filenameArg.array()), t.error_codeArg).insertStm(db, recordId)
                mapFileCnt++
            } else if (ntf.code.toInt() == 50) {
                val t = ntf as Syslog.WheelError
                WheelError(wheelErrorCnt, getTimeOffset(t.timestampArg).toInt(), t.lstop_flagsArg, t.rstop_flagsArg, t.stop_counterArg).insertStm(db, recordId)
                wheelErrorCnt++
            } else if (ntf.code.toInt() == 72) {
                val t = ntf as Syslog.RepeatedFailure
                RepeatedFailure(repeatedFailureCnt, getTimeOffset(t.timestampArg).toInt(), t.error_codeArg, t.countArg).insertStm(db, recordId)
                repeatedFailureCnt++
            } else if (ntf.code.toInt() == 77) {
                val t = ntf as Syslog.BladeError
                BladeError(bladeErrorCnt, getTimeOffset(t.timestampArg).toInt(), t.indexArg, t.stop_flagsArg, t.stop_counterArg).insertStm(db, recordId)
                bladeErrorCnt++
            } else if (ntf.code.toInt() == 75) {
                val t = ntf as Syslog.CompassError
                CompassError(compassErrorCnt, getTimeOffset(t.timestampArg).toInt()).insertStm(db, recordId)
                compassErrorCnt++
            } else if (ntf.code.toInt() == 80) {
                val t = ntf as Syslog.HighGrassError
                BladeGrassError(highGrassErrorCnt, getTimeOffset(t.timestampArg).toInt(), t.indexArg, t.stop_counterArg).insertStm(db, recordId)
                highGrassErrorCnt++
            } else if (ntf.code.toInt() == 33) {
                val t = ntf as Syslog.Halt
                Halt(haltCount, getTimeOffset(t.timestampArg).toInt(), String(t.messageArg.array())).insertStm(db, recordId)
                haltCount++
            }
        }
    }

    /**
     * Builds in-memory records in notification order, using `is` checks rather than codes, so
     * unknown classes are skipped. Any exception is caught and printed. dest then keeps everything
     * added before the failing notification, and the rest of the list is dropped. Unlike
     * parseAndInsert, this method turns Tracefiles into fields of the preceding Failure and maps
     * several notification kinds onto Warning or Command records.
     */
    fun parseAddToList(dest: MutableList<BaseSyslog>, notifications: List<ProtocolNotification>) {
        datetime = 0
        timestamp = 0
        var areaIndex : Int
        var stateCnt = 0
        var failureCnt = 0
        var failedChargeCnt = 0
        var wheelErrorCnt = 0
        var mapFileCnt = 0
        var repeatedFailureCnt = 0
        var compassErrorCnt = 0
        var bladeErrorCnt = 0
        var highGrassErrorCnt = 0
        var warningCnt = 0
        var liftCnt = 0
        var workUntilCnt = 0
        var chargeUntilCnt = 0
        var tiltCnt = 0
        var haltCount = 0

        var start : Start? = null
        var sta: State? = null
        var failure: Failure? = null
        var logfileName : String? = null
        var measure: Measure? = null

        try {
            for (ntf in notifications) {
                if (ntf is SyslogServer.StartOfFile) {
                    // A SyslogServer StartOfFile names the log file that the following
                    // notifications come from. The name is stored on each Failure that later
                    // receives a Tracefile, until the next StartOfFile replaces it.
                    logfileName = getFilenameFromString(ntf.file_dateArg, ntf.file_indexArg)
                } else if (ntf is Syslog.Datetime) {
                    datetime = ntf.datetimeArg.toLong()
                    timestamp = ntf.timestampArg
                } else if (ntf is Syslog.Measures) {
                    measure = Measure(ntf.batteryArg,
                            ntf.left_motor_temperatureArg,
                            ntf.right_motor_temperatureArg,
                            ntf.blade_motor_temperatureArg,
                            ntf.left_driver_temperatureArg,
                            ntf.right_driver_temperatureArg,
                            ntf.blade_driver_temperatureArg)
                } else if (ntf is Syslog.Start) {
                    // This does the same work as the Start branch of parseAndInsert, but the
                    // pending code-5 state is added to dest at this point, with this Start's time
                    // and area.
                    val time = getTimeOffset(ntf.timestampArg)

                    start = Start(0, time.toInt(), ntf.area_indexArg)
                    // a pending state is added once the following start gives its area
                    if (sta != null) {
                        sta.datetime = time.toInt()
                        sta.setAreaIndex(ntf.area_indexArg.toInt())
                        dest.add(sta)
                        sta = null
                    }
                } else if (ntf is Syslog.State) {
                    areaIndex = 0
                    if (start == null) areaIndex -= 1 else areaIndex = start.areaIndex

                    // The area rule matches parseAndInsert: code 5 waits in sta, code 8 is added
                    // with area -1, and other codes use the current Start's area or -1. A code-5
                    // state is added to dest only when a later Start arrives.
                    if (ntf.state_codeArg.toInt() == 5) {
                        sta = State(stateCnt, getTimeOffset(ntf.timestampArg).toInt(), ntf.state_codeArg.toInt(), -1, measure)
                        stateCnt++
                    } else if (ntf.state_codeArg.toInt() == 8) {
                        dest.add(State(stateCnt, getTimeOffset(ntf.timestampArg).toInt(), ntf.state_codeArg.toInt(), -1, measure))
                        stateCnt++
                    } else {
                        dest.add(State(stateCnt, getTimeOffset(ntf.timestampArg).toInt(), ntf.state_codeArg.toInt(), areaIndex, measure))
                        stateCnt++
                    }
                } else if (ntf is Syslog.Shutdown) {
                    val time = getTimeOffset(ntf.timestampArg)
                    areaIndex = 0
                    if (start == null) areaIndex -= 1 else areaIndex = start.areaIndex

                    dest.add(State(stateCnt, time.toInt(), 0, areaIndex, measure))
                    stateCnt++
                } else if (ntf is Syslog.Rain) {
                    areaIndex = 0
                    if (start == null) areaIndex -= 1 else areaIndex = start.areaIndex

                    val code = if (ntf.detectArg.toInt() != 0) 9999 else 9998
                    dest.add(State(stateCnt, getTimeOffset(ntf.timestampArg).toInt(), code, areaIndex, measure))
                    stateCnt++
                } else if (ntf is Syslog.Failure) {
                    val time = getTimeOffset(ntf.timestampArg)
                    if (ntf.error_codeArg < 1000) {
                        failure = Failure(failureCnt, time.toInt(), ntf.error_codeArg)
                        dest.add(failure)
                        failureCnt++
                    } else {
                        // Failures with codes of 1000 or more are not added. Clearing the
                        // reference also stops a following Tracefile from being attached to an
                        // earlier, unrelated failure.
                        failure = null
                    }
                } else if (ntf is Syslog.Tracefile) {
                    if (failure != null) {  //regard failure trace message, just that receive Tracefile notification after Failure notification
                        // The trace file name and the current log file name are set on the failure
                        // already in dest. Clearing the reference then ensures a second Tracefile
                        // cannot overwrite them.
                        failure.traceFilename = String(ntf.filenameArg.array())
                        failure.logFilename = logfileName
                        failure = null
                    }
                } else if (ntf is Syslog.PositionError) {
                    val time = getTimeOffset(ntf.timestampArg)
                    // Position, compass, lift and tilt notifications all become Warning records,
                    // told apart by 9997, 9996, 9995 and 9991. Each kind has its own counter, so
                    // Warnings of different kinds can share an index.
                    dest.add(Warning(warningCnt, time.toInt(), 9997))
                    warningCnt++
                } else if (ntf is Syslog.FailedCharge) {
                    dest.add(FailedCharge(failedChargeCnt, getTimeOffset(ntf.timestampArg).toInt()))
                    failedChargeCnt++
                } else if (ntf is Syslog.MapFileError) {
                    val time = getTimeOffset(ntf.timestampArg)
                    dest.add(MapFileError(mapFileCnt, time.toInt(), String(ntf.filenameArg.array()), ntf.error_codeArg))
                    mapFileCnt++
                } else if (ntf is Syslog.WheelError) {
                    val time = getTimeOffset(ntf.timestampArg)
                    dest.add(WheelError(wheelErrorCnt, time.toInt(), ntf.lstop_flagsArg, ntf.rstop_flagsArg, ntf.stop_counterArg))
                    wheelErrorCnt++
                } else if (ntf is Syslog.RepeatedFailure) {
                    val time = getTimeOffset(ntf.timestampArg)
                    dest.add(RepeatedFailure(repeatedFailureCnt, time.toInt(), ntf.error_codeArg, ntf.countArg))
                    repeatedFailureCnt++
                } else if (ntf is Syslog.BladeError) {
                    dest.add(BladeError(bladeErrorCnt, getTimeOffset(ntf.timestampArg).toInt(), ntf.indexArg, ntf.stop_flagsArg, ntf.stop_counterArg))
                    bladeErrorCnt++
                } else if (ntf is Syslog.CompassError) {
                    dest.add(Warning(compassErrorCnt, getTimeOffset(ntf.timestampArg).toInt(), 9996))
                    compassErrorCnt++
                } else if (ntf is Syslog.Lift) {
                    dest.add(Warning(liftCnt, getTimeOffset(ntf.timestampArg).toInt(), 9995))
                    liftCnt++
                } else if (ntf is Syslog.HighGrassError) {
                    dest.add(BladeGrassError(highGrassErrorCnt, getTimeOffset(ntf.timestampArg).toInt(), ntf.indexArg, ntf.stop_counterArg))
                    highGrassErrorCnt++
                } else if (ntf is Syslog.Halt) {
                    dest.add(Halt(haltCount, getTimeOffset(ntf.timestampArg).toInt(), String(ntf.messageArg.array())))
                    haltCount++
                } else if (ntf is Syslog.WorkUntil) {
                    // WorkUntil and ChargeUntil become Command records with values 122 and 123.
                    // These are the same values getCodeFromNtfSyslog gives these classes.
                    dest.add(Command(workUntilCnt, getTimeOffset(ntf.timestampArg).toInt(), 122))
                    workUntilCnt++
                } else if (ntf is Syslog.ChargeUntil) {
                    dest.add(Command(chargeUntilCnt, getTimeOffset(ntf.timestampArg).toInt(), 123))
                    chargeUntilCnt++
                } else if (ntf is Syslog.Tilt) {
                    dest.add(Warning(tiltCnt, getTimeOffset(ntf.timestampArg).toInt(), 9991))
                    tiltCnt++
                }
            }
        } catch (e: Exception) {
            // The exception only stops the loop. The caller cannot tell it happened except by the
            // records missing from dest.
            e.printStackTrace()
        }

    }

    /**
     * Converts a device counter reading to wall-clock time. It adds the counter's distance from
     * the anchor, divided by 1000, to the anchor's datetime. For example, with datetime 1000,
     * timestamp 5000 and tm 12500, (12500 - 5000) / 1000 truncates to 7, giving 1007. Before any
     * Datetime both fields are 0, so the result is just tm / 1000. Readings older than the anchor
     * give negative offsets, and Long division truncates them toward zero.
     */
    private fun getTimeOffset(tm: Long): Long {
        return datetime + (tm-timestamp)/1000
    }

    /**
     * Turns milliseconds counted from the start of year 2000 into Java epoch milliseconds. It adds
     * the base instant, built in the default time zone, and subtracts the zone's DST amount when
     * the result falls in daylight time. For example, 86400000 becomes midnight local time one day
     * after the base, less one hour if DST applies to that instant.
     */
    private fun normalizeDate(date: Long): Long {
        val tmp: GregorianCalendar
        var out: Long
        tmp = GregorianCalendar(2000, 0, 1, 0, 0, 0)

        out = date + tmp.timeInMillis

        val tz = TimeZone.getDefault()
        val daylightSavings = tz.inDaylightTime(Date(out))
        if(daylightSavings) {
            val daylightAmt = tz.dstSavings
            out -= daylightAmt
        }

        return out
    }

    /**
     * Builds a log file name from a day count since the start of year 2000 and a file index. The
     * layout is two digits of year minus 2000, three digits of day-of-year, three digits of index,
     * then ".LOG". For example, date 35 and index 7 move the base 35 days forward to day-of-year
     * 36 of year 2000, which gives "00036007.LOG".
     */
    private fun getFilenameFromString(date: Short, index: Short): String {
        val tmp: GregorianCalendar
        val out = StringBuilder()

        tmp = GregorianCalendar(2000, 0, 1, 0, 0, 0)

        // date is a Short, but multiplying it by 3600L makes the whole product Long, so large day
        // counts do not overflow Int. A negative date moves the calendar before the base.
        tmp.time = Date(tmp.time.time + date * 3600L*24*1000)

        out.append(String.format("%02d%03d%03d.LOG", tmp.get(Calendar.YEAR)-2000, tmp.get(Calendar.DAY_OF_YEAR), index))
        Log.d("PARSER", "START FILE -> " + out.toString() + " " + tmp.get(Calendar.YEAR) + " - " + tmp.get(Calendar.DAY_OF_YEAR))
        return out.toString()
    }

    /**
     * Groups notifications into top-level events. A Shutdown, a State, a Rain, a listed Failure, a
     * FailedCharge, a completed area or a finished work closes the open event through checkEvent
     * and opens a new one. Most other notifications become sub-events of the open event or update
     * counters. Counters are kept twice: per event in stats, and for the whole log in
     * mainObj.stats. A final checkEvent flushes the last event. If an exception occurs, that flush
     * is skipped and mainObj is returned with only the events closed so far.
     */
    fun parseAsEvent(notifications: List<ProtocolNotification>): ReportSyslog {
        datetime = 0
        timestamp = 0

        // The returned object collects finished events in mainObj.events, and mainObj.stats holds
        // totals over the whole list. stats is the per-event accumulator that checkEvent attaches
        // to each event and then replaces with a new Stats.
        val mainObj = ReportSyslog()
        var start: Start? = null
        var event : Event? = null
        var measure: ReportMeasure? = null
        var stats = Stats()
        var gsmCount = 0
        var currentCount = 0
        var gpsCount = 0
        var signalCount = 0

        // Motor codes and serials seen since the last event was closed are merged by motor index.
        // checkEvent copies the list into the event and then clears it.
        val motor_codes = ArrayList<MotorInfo>()

        fun numero_warning () {}

        fun blade_stats (ntf: Syslog.BladeError) {
            // Wheel and blade errors only make sure the matching motor stats objects exist, both
            // per event and in the global stats. No value is added to them here.
            if (stats.middle_blade == null) stats.middle_blade = GenericMotorStats()
            if (mainObj.stats.middle_blade == null) mainObj.stats.middle_blade = GenericMotorStats()
        }

        fun wheel_stats (ntf: Syslog.WheelError) {
            if (stats.left_wheel == null) stats.left_wheel = GenericMotorStats()
            if (stats.right_wheel == null) stats.right_wheel = GenericMotorStats()
            if (mainObj.stats.left_wheel == null) mainObj.stats.left_wheel = GenericMotorStats()
            if (mainObj.stats.right_wheel == null) mainObj.stats.right_wheel = GenericMotorStats()
        }

        // Returns the current Start's area index, or -1 before any Start, the same default the
        // other parse methods use.
        fun getAreaIndex(): Int { return start?.areaIndex ?: -1 }

        /* UTILS */

        fun getCodeFromNtfSyslog (ntf: ProtocolNotification): Int {

            // Maps each notification class to the numeric value that addEvent and
            // addEventWithFlags store when no explicit code is passed. Failure and State pass
            // their own error or state code through. Classes with no branch fall to the final
            // shift.
            when (ntf) {
                is Syslog.PositionError -> return 57
                is Syslog.BatteryState -> {
                    val statearg = ntf.stateArg
                    // Battery and navigator states are offset into a reserved range. For example,
                    // a BatteryState with state 3 gives 9980 + 3 = 9983. A null state throws here,
                    // and the outer catch in parseAsEvent ends the parse.
                    return (9980 + statearg!!)
                }
                is Syslog.Lift -> return 73
                is Syslog.HighGrassError -> return 82
                is Syslog.Tilt -> return 47
                is Syslog.Loop -> return 102
                is Syslog.Navigator -> {
                    val statearg = ntf.stateArg
                    return (9960 + statearg!!)
                }
                is Syslog.RapidReturn -> return 68
                is Syslog.Bump -> return 89
                is Syslog.CurrentBump -> return 65
                is Syslog.CompassError -> return 75
                is Syslog.AirMarker -> return 213
                is Syslog.BleTag -> return 97
                is Syslog.UnBlock -> return 108
                is Syslog.StopPressed -> return 106
                is Syslog.Path -> return 124
                is Syslog.PathAbort -> return 125
                is Syslog.Rain -> return 41
                is Syslog.Signal -> return 239
                is Syslog.Start -> return 39
                is Syslog.Halt -> return 33
                is Syslog.BladeError -> return 77
                is Syslog.Shutdown -> return 36
                is Syslog.Failure -> return ntf.error_codeArg.toInt()
                is Syslog.FailedCharge -> return 40
                is Syslog.MotorCode -> return 236
                is Syslog.MotorSerial -> return 234
                is Syslog.Currents -> return 0
                is Syslog.State -> return ntf.state_codeArg.toInt()
                is Syslog.AreaCompleted -> {
                    val completearg = ntf.complete_codeArg
                    if (completearg == 2.toByte())
                        return 231
                    return 0
                }
                is Syslog.WorkFinished -> {
                    val finishcodearg = ntf.finishCodeArg
                    if (finishcodearg == 1.toByte())
                        return 229
                    if (finishcodearg == 2.toByte())
                        return 230
                    return 0
                }
                is Syslog.Keyboard -> {
                    val keyarg = ntf.keyArg
                    if (keyarg == 0.toByte())
                        return 230
                    if (keyarg == 1.toByte())
                        return 225
                    return 0
                }
                is Syslog.BackendCommand -> {
                    val cmdarg = ntf.commandArg
                    if (cmdarg == 87.toByte())
                        return 232
                    if (cmdarg == 83.toByte())
                        return 227
                    if (cmdarg == 127.toByte())
                        return 233
                    if (cmdarg == 115.toByte())
                        return 234
                    if (cmdarg == 114.toByte())
                        return 235
                    if (cmdarg == 75.toByte())
                        return 237
                    return 0
                }
                is Syslog.RtcRestarted -> return 44
                is Syslog.RtcStopped -> return 64
                is Syslog.Chasm -> return 105
                is Syslog.NoGrass -> return 253
                is Syslog.GpsFix -> return 241
                is Syslog.GsmCarrier -> return 242
                is Syslog.WorkUntil -> return 122
                is Syslog.ChargeUntil -> return 123
                is Syslog.Measures -> return 35
                is Syslog.Datetime -> return 34
                is Syslog.BatteryCurrent -> return 38
                else -> {
                    // Unlisted classes encode their protocol code in the upper bits. For example,
                    // code 90 gives 90 shl 8 = 23040, which cannot collide with values below 256.
                    val type = ntf.code
                    return (type.toInt() shl 8) + 0
                }
            }
        }

        // Appends a sub-event to the open event only. Before the first opening notification, or
        // right after checkEvent, event is null and the sub-event is silently dropped. The
        // timestamp parameter is the notification's counter value; getTimeOffset still reads the
        // instance anchor fields.
        fun addEvent (ntf: ProtocolNotification, timestamp: Long, codeArg: Int? = null) {
            event?.subEvents?.add(Event(code = ntf.code,
                    value = codeArg ?: getCodeFromNtfSyslog(ntf),
                    datetime = getTimeOffset(timestamp).toInt()))
        }

        // Same as addEvent, but the sub-event is marked with isEvent and can carry a description
        // or motor stop flags.
        fun addEventWithFlags (ntf: ProtocolNotification, timestamp: Long, codeArg: Int? = null, description: String? = null, flags: MotorsStopFlags? = null) {
            event?.subEvents?.add(Event(code = ntf.code,
                    value = codeArg ?: getCodeFromNtfSyslog(ntf),
                    datetime = getTimeOffset(timestamp).toInt(),
                    isEvent = true,
                    description = description,
                    flags = flags))
        }

        // Closes the open event. It turns running sums into averages, attaches the per-event stats
        // and a copy of the motor list, appends the event to mainObj, and resets every per-event
        // accumulator. If no event is open it returns without touching the accumulators. Data
        // gathered before the first event is then kept and merged into the first event closed
        // later.
        fun checkEvent() {
            val ev = event ?: return

            // the collected values are sums: turn them into averages
            if (gsmCount > 0) stats.gsmStats?.let {
                it.connection.avg = it.connection.avg / gsmCount
                it.dbm.avg = it.dbm.avg / gsmCount
            }
            // Each average was built as a sum in which the first reading seeded the value. For
            // example, GPS fix counts 4 and 6 give avg 4, then 10, and with gpsCount 2 the stored
            // average is 5. A zero count skips the division.
            if (gpsCount > 0) stats.gpsStats?.let { it.avg = it.avg / gpsCount }
            if (currentCount > 0) {
                stats.left_wheel?.let { it.currentAvg = it.currentAvg / currentCount }
                stats.right_wheel?.let { it.currentAvg = it.currentAvg / currentCount }
                stats.middle_blade?.let { it.currentAvg = it.currentAvg / currentCount }
            }
            if (signalCount > 0) stats.signal?.let {
                it.left_coil.max_avg = it.left_coil.max_avg / signalCount
                it.right_coil.max_avg = it.right_coil.max_avg / signalCount
            }

            ev.stats = stats
            // The motor list is copied because motor_codes is cleared right after, and the event
            // must keep its own entries.
            ev.motors = ArrayList(motor_codes)
            mainObj.events.add(ev)

            event = null
            stats = Stats()
            gsmCount = 0
            currentCount = 0
            gpsCount = 0
            signalCount = 0
            motor_codes.clear()
        }

        try {
            for (ntf in notifications) {
                // The Datetime anchor is updated with no logging here, and only applies to
                // notifications that follow it.
                if (ntf is Syslog.Datetime) {
                    datetime = ntf.datetimeArg.toLong()
                    timestamp = ntf.timestampArg
                } else if (ntf is Syslog.Measures) {
                    // One ReportMeasure is created at the first Measures, with that notification's
                    // battery value. Later Measures only raise the six temperature maxima on the
                    // same object, so the battery value is never updated after the first.
                    if (measure == null) {
                        measure = ReportMeasure().apply { battery = ntf.batteryArg.toShort() }
                    }
                    measure?.let { m ->
                        m.max_left_motor_temperature = Math.max(m.max_left_motor_temperature, ntf.left_motor_temperatureArg.toInt())
                        m.max_right_motor_temperature = Math.max(m.max_right_motor_temperature, ntf.right_motor_temperatureArg.toInt())
                        m.max_blade_motor_temperature = Math.max(m.max_blade_motor_temperature, ntf.blade_motor_temperatureArg.toInt())

                        m.max_left_driver_temperature = Math.max(m.max_left_driver_temperature, ntf.left_driver_temperatureArg.toInt())
                        m.max_right_driver_temperature = Math.max(m.max_right_driver_temperature, ntf.right_driver_temperatureArg.toInt())
                        m.max_blade_driver_temperature = Math.max(m.max_blade_driver_temperature, ntf.blade_driver_temperatureArg.toInt())
                    }
                } else if (ntf is Syslog.Shutdown) {
                    // A Shutdown opens an event with value 0. It carries no measure, unlike State
                    // and Rain events.
                    checkEvent()
                    event = Event(code = ntf.code, value = 0, datetime = getTimeOffset(ntf.timestampArg).toInt(), areaIndex = getAreaIndex())
                } else if (ntf is Syslog.State) {
                    checkEvent()
                    // State code 8 opens an event with area index 256 rather than the current
                    // area. Code 6 also increments the global no_signal_count, starting from 0 if
                    // it was null.
                    if (ntf.state_codeArg.toInt() == 8) {
                        event = Event(measure = measure, code = ntf.code, value = ntf.state_codeArg.toInt(), datetime = getTimeOffset(ntf.timestampArg).toInt(), areaIndex = 256)
                    } else {
                        if (ntf.state_codeArg.toInt() == 6) { //No signal
                            mainObj.stats.generic_errors.no_signal_count = (mainObj.stats.generic_errors.no_signal_count ?: 0) + 1
                        }

                        event = Event(measure = measure, code = ntf.code, value = ntf.state_codeArg.toInt(), datetime = getTimeOffset(ntf.timestampArg).toInt(), areaIndex = getAreaIndex())
                    }
                } else if (ntf is Syslog.Rain) {
                    checkEvent()
                    val code = if (ntf.detectArg.toInt() != 0) 9999 else 9998
                    event = Event(measure = measure, code = ntf.code, value = code, datetime = getTimeOffset(ntf.timestampArg).toInt(), areaIndex = getAreaIndex())
                } else if (ntf is Syslog.Start) {
                    start = Start(0, getTimeOffset(ntf.timestampArg).toInt(), ntf.area_indexArg)
                    // A Start does not open an event. It sets the area for later events and
                    // overwrites the area of the event already open, if there is one.
                    event?.areaIndex = start!!.areaIndex
                } else if (ntf is Syslog.Halt) {
                    addEventWithFlags(ntf, ntf.timestampArg, description = ntf.messageArg.asText())
                } else if (ntf is Syslog.Failure) {
                    println("Syslog.Failure -> " + ntf.error_codeArg.toInt()) //TODO: traduce error_code
                    // Listed codes count toward the global error total and open a new top-level
                    // event flagged isEvent. Codes 1004 and 1003 only increment the CAN counters,
                    // both globally and per event. Any other code is counted in the total and
                    // added as a flagged sub-event of the open event.
                    if (FIRST_LEVEL_FAILURE.contains(ntf.error_codeArg.toInt())) {
                        checkEvent()
                        mainObj.stats!!.generic_errors!!.total_error_count=mainObj.stats!!.generic_errors!!.total_error_count!!+1
                        event = Event(code = ntf.code, value = ntf.error_codeArg.toInt(), datetime = getTimeOffset(ntf.timestampArg).toInt(), isEvent = true)
                    } else if (ntf.error_codeArg.toInt() == 1004) {
                        mainObj.stats.temp_error.can_errors.can1_count=mainObj.stats.temp_error.can_errors.can1_count!!+1
                        stats?.temp_error?.can_errors?.can1_count=stats?.temp_error?.can_errors?.can1_count!!+1
                    } else if (ntf.error_codeArg.toInt() == 1003) {
                        mainObj.stats.temp_error.can_errors.can0_count=mainObj.stats.temp_error.can_errors.can0_count!!+1
                        stats?.temp_error?.can_errors?.can0_count=stats?.temp_error?.can_errors?.can0_count!!+1
                    } else {
                        mainObj.stats!!.generic_errors!!.total_error_count=mainObj.stats!!.generic_errors!!.total_error_count!!+1
                        addEventWithFlags(ntf, ntf.timestampArg)
                    }
                } else if (ntf is Syslog.FailedCharge) {
                    // A FailedCharge is counted globally before closing the open event, and then
                    // opens its own event, whose value is 40 from getCodeFromNtfSyslog.
                    mainObj.stats!!.temp_error!!.failed_charge_count=mainObj.stats!!.temp_error!!.failed_charge_count!!+1
                    checkEvent()
                    event = Event(code = ntf.code, value = getCodeFromNtfSyslog(ntf), datetime = getTimeOffset(ntf.timestampArg).toInt(), isEvent = true)
                } else if (ntf is Syslog.WheelError) {
                    val time = ntf.timestampArg
                    addEventWithFlags(ntf, time, flags = MotorsStopFlags(ntf.lstop_flagsArg, ntf.rstop_flagsArg))
                    wheel_stats(ntf)
                } else if (ntf is Syslog.PositionError) {
                    addEventWithFlags(ntf, ntf.timestampArg)
                } else if (ntf is Syslog.BatteryState) {
                    // Only states 9 and 11 are handled. Each increments its counter per event and
                    // globally, and adds a flagged sub-event with the explicit value 9988 or 9966.
                    // Any other battery state is ignored.
                    val battery_state: Byte? = ntf.stateArg
                    when (battery_state) {
                        9.toByte() -> {
                            stats?.temp_error?.battery_hot_count=stats?.temp_error?.battery_hot_count!!+1
                            mainObj.stats.temp_error.battery_hot_count=mainObj.stats.temp_error.battery_hot_count!!+1
                            addEventWithFlags(ntf, ntf.timestampArg, 9988)
                        }
                        11.toByte() -> {
                            stats?.temp_error?.battery_overvoltage_count=stats?.temp_error?.battery_overvoltage_count!!+1
                            mainObj.stats.temp_error.battery_overvoltage_count=mainObj.stats.temp_error.battery_overvoltage_count!!+1
                            addEventWithFlags(ntf, ntf.timestampArg, 9966)
                        }
                    }
                } else if (ntf is Syslog.Lift) {
                    addEventWithFlags(ntf, ntf.timestampArg)
                    stats?.temp_error?.lift_count=stats?.temp_error?.lift_count!!+1
                    mainObj.stats.temp_error.lift_count=mainObj.stats.temp_error.lift_count!!+1
                } else if (ntf is Syslog.BladeError) {
                    val index: Byte? = ntf.indexArg
                    // The blade's stop flags go into a different position of MotorsStopFlags
                    // depending on the index: 1 fills the fifth argument, 2 the third, and any
                    // other value the fourth. The other positions stay null.
                    var motor_stop_flags_arg: MotorsStopFlags = when (index) {
                        1.toByte() -> MotorsStopFlags(null, null, null, null, ntf.stop_flagsArg)
                        2.toByte() -> MotorsStopFlags(null, null, ntf.stop_flagsArg, null, null)
                        else -> MotorsStopFlags(null, null, null, ntf.stop_flagsArg, null)
                    }

                    addEventWithFlags(ntf, ntf.timestampArg, flags = motor_stop_flags_arg)
                    blade_stats(ntf)
                } else if (ntf is Syslog.HighGrassError) {
                    // High-grass errors only update the per-event and global counters. No
                    // sub-event is recorded.
                    stats?.temp_error?.high_grass_count=stats?.temp_error?.high_grass_count!!+1
                    mainObj.stats.temp_error.high_grass_count=mainObj.stats.temp_error.high_grass_count!!+1
                } else if (ntf is Syslog.Tilt) {
                    addEventWithFlags(ntf, ntf.timestampArg)
                    stats?.temp_error?.tilt_count=stats?.temp_error?.tilt_count!!+1
                    mainObj.stats.temp_error.tilt_count=mainObj.stats.temp_error.tilt_count!!+1
                } else if (ntf is Syslog.RotationSlip) {
                    addEventWithFlags(ntf, ntf.timestampArg)
                } else if (ntf is Syslog.BlockedOnWire) {
                    addEventWithFlags(ntf, ntf.timestampArg)
                    stats?.temp_error?.blocked_on_wire_count=stats?.temp_error?.blocked_on_wire_count!!+1
                    mainObj.stats.temp_error.blocked_on_wire_count=mainObj.stats.temp_error.blocked_on_wire_count!!+1
                } else if (ntf is Syslog.PushOnCharge) {
                    addEvent(ntf, ntf.timestampArg)
                    stats!!.generic_errors!!.push_on_charge_count=stats!!.generic_errors!!.push_on_charge_count!!+1
                    mainObj.stats!!.generic_errors!!.push_on_charge_count=mainObj.stats!!.generic_errors!!.push_on_charge_count!!+1
                } else if (ntf is Syslog.Loop) {
                    addEvent(ntf, ntf.timestampArg)
                    stats!!.generic_errors!!.loop_count=stats!!.generic_errors!!.loop_count!!+1
                } else if (ntf is Syslog.Navigator) {
                    // Navigator state 8 adds a sub-event with value 9981. State 6 adds one with
                    // 9977 and counts a wire slip for the event only. Other states are ignored.
                    when (ntf.stateArg) {
                        8.toByte() -> {
                            addEvent(ntf, ntf.timestampArg, 9981)
                        }
                        6.toByte() -> {
                            addEvent(ntf, ntf.timestampArg, 9977)
                            stats?.generic_errors?.wire_slip_count=stats?.generic_errors?.wire_slip_count!!+1
                        }
                    }
                } else if (ntf is Syslog.RapidReturn) {
                    addEvent(ntf, ntf.timestampArg)
                    stats!!.generic_errors!!.smart_arrow_count=stats!!.generic_errors!!.smart_arrow_count!!+1
                } else if (ntf is Syslog.Bump) {
                    addEvent(ntf, ntf.timestampArg)
                    stats!!.generic_errors!!.bump_count=stats!!.generic_errors!!.bump_count!!+1
                } else if (ntf is Syslog.CurrentBump) {
                    addEvent(ntf, ntf.timestampArg)
                    stats!!.generic_errors!!.smart_bump_count=stats!!.generic_errors!!.smart_bump_count!!+1
                } else if (ntf is Syslog.CompassError) {
                    addEvent(ntf, ntf.timestampArg)
                } else if (ntf is Syslog.AirMarker) {
                    addEvent(ntf, ntf.timestampArg, 9967)
                } else if (ntf is Syslog.Signal) {
                    // The signal stats for the event are created on first use. Each Signal then
                    // narrows the min, widens the max, and adds the max reading to max_avg.
                    // checkEvent divides that sum by signalCount.
                    if (stats.signal == null) stats.signal = SignalStats()
                    stats.signal!!.let { signal ->
                        signal.left_coil.min = Math.min(signal.left_coil.min, ntf.lrssi_minArg.toInt())
                        signal.left_coil.max = Math.max(signal.left_coil.max, ntf.lrssi_maxArg.toInt())
                        signal.left_coil.max_avg = signal.left_coil.max_avg + ntf.lrssi_maxArg.toInt()
                        signal.right_coil.min = Math.min(signal.right_coil.min, ntf.rrssi_minArg.toInt())
                        signal.right_coil.max = Math.max(signal.right_coil.max, ntf.rrssi_maxArg.toInt())
                        signal.right_coil.max_avg = signal.right_coil.max_avg + ntf.rrssi_maxArg.toInt()
                    }
                    signalCount++
                } else if (ntf is Syslog.WireMarker) {
                    addEvent(ntf, ntf.timestampArg)
                } else if (ntf is Syslog.BleTag) {
                    addEvent(ntf, ntf.timestampArg)
                    stats!!.generic_errors!!.amico_device_count=stats!!.generic_errors!!.amico_device_count!!+1
                    mainObj.stats.generic_errors.amico_device_count=mainObj.stats.generic_errors.amico_device_count!!+1
                } else if (ntf is Syslog.UnBlock) {
                    addEvent(ntf, ntf.timestampArg)
                } else if (ntf is Syslog.StopPressed) {
                    addEvent(ntf, ntf.timestampArg)
                } else if (ntf is Syslog.Path) {
                    addEvent(ntf, ntf.timestampArg)
                } else if (ntf is Syslog.PathAbort) {
                    addEvent(ntf, ntf.timestampArg)
                } else if (ntf is Syslog.GsmCarrier) {
                    // The first GSM reading seeds min, max and avg with its own values. Later
                    // readings update min and max and add to avg. For example, dbm readings -70
                    // and -80 leave avg at -150, which checkEvent divides by 2 to get -75.
                    if (stats.gsmStats == null) {
                        val connection = BaseStats(ntf.carrierArg.toInt(), ntf.carrierArg.toInt(), ntf.carrierArg.toInt())
                        val dbm = BaseStats(ntf.dbmArg.toInt(), ntf.dbmArg.toInt(), ntf.dbmArg.toInt())
                        stats.gsmStats = GsmStats(dbm, connection)
                    } else {   //calc gsm connection stats
                        stats.gsmStats?.let { s ->
                            s.connection.min = Math.min(s.connection.min, ntf.carrierArg.toInt())
                            s.connection.max = Math.max(s.connection.max, ntf.carrierArg.toInt())
                            s.connection.avg = s.connection.avg + ntf.carrierArg.toInt()

                            s.dbm.max = Math.max(s.dbm.max, ntf.dbmArg.toInt())
                            s.dbm.min = Math.min(s.dbm.min, ntf.dbmArg.toInt())
                            s.dbm.avg = s.dbm.avg + ntf.dbmArg.toInt()
                        }
                    }
                    gsmCount++
                } else if (ntf is Syslog.Currents) {
                    // The three motor stats objects are created on first use. Each Currents
                    // notification adds its averages to currentAvg, and checkEvent divides the
                    // totals by currentCount.
                    if (stats.left_wheel == null) stats.left_wheel = GenericMotorStats()
                    if (stats.right_wheel == null) stats.right_wheel = GenericMotorStats()
                    if (stats.middle_blade == null) stats.middle_blade = GenericMotorStats()
                    stats.left_wheel!!.currentAvg = stats.left_wheel!!.currentAvg + ntf.left_motor_avgArg.toInt()
                    stats.right_wheel!!.currentAvg = stats.right_wheel!!.currentAvg + ntf.right_motor_avgArg.toInt()
                    stats.middle_blade!!.currentAvg = stats.middle_blade!!.currentAvg + ntf.blade_motor_avgArg.toInt()
                    currentCount++
                } else if (ntf is Syslog.GpsFix) {
                    if (stats.gpsStats == null) stats.gpsStats = BaseStats(ntf.fixCount.toInt(), ntf.fixCount.toInt(), ntf.fixCount.toInt())
                    else {   //calc gps_connection_stats
                        stats.gpsStats?.let { s ->
                            s.max = Math.max(s.max, ntf.fixCount.toInt())
                            s.min = Math.min(s.min, ntf.fixCount.toInt())
                            s.avg = s.avg + ntf.fixCount.toInt()
                        }
                    }
                    gpsCount++
                } else if (ntf is Syslog.MotorCode) {
                    println("MOTOR - CODE: " + ntf.codeArg.toInt())
                    // A code or serial for a motor index already in the list updates that entry.
                    // Otherwise a new MotorInfo is added, so a code and a serial for the same
                    // index end up in one entry.
                    val motor = motor_codes.find { it.index == ntf.indexArg.toByte() }
                    if(motor != null)
                        motor.motor_code = ntf.codeArg
                    else //create
                        motor_codes.add(MotorInfo(ntf.indexArg, ntf.codeArg))
                } else if (ntf is Syslog.MotorSerial) {
                    println("MOTOR - SERIAL: " + ntf.serialArg)
                    val motor = motor_codes.find { it.index == ntf.indexArg.toByte() }
                    if(motor != null)
                        motor.motor_serial = ntf.serialArg.toLong()
                    else //create
                        motor_codes.add(MotorInfo(ntf.indexArg, motor_serial = ntf.serialArg.toLong()))
                } else if (ntf is Syslog.AreaCompleted) {
                    // Only complete code 2 closes the open event and opens a new one with value
                    // 9963. Other codes are ignored.
                    val complete_code = ntf.complete_codeArg
                    if (complete_code == 2.toByte()) {
                        checkEvent()
                        event = Event(code = ntf.code, value = 9963, datetime = getTimeOffset(ntf.timestampArg).toInt(), areaIndex = getAreaIndex())
                    }
                } else if (ntf is Syslog.WorkFinished) {
                    // Finish code 1 opens an event with value 9961 and code 2 one with 9962. Each
                    // first closes the open event. Other finish codes are ignored.
                    val finishCode = ntf.finishCodeArg
                    if (finishCode == 1.toByte()) {
                        checkEvent()
                        event = Event(code = ntf.code, value = 9961, datetime = getTimeOffset(ntf.timestampArg).toInt(), areaIndex = getAreaIndex())
                    }
                    if (finishCode == 2.toByte()) {
                        checkEvent()
                        event = Event(code = ntf.code, value = 9962, datetime = getTimeOffset(ntf.timestampArg).toInt(), areaIndex = getAreaIndex())
                    }
                } else if (ntf is Syslog.Keyboard) {
                    // Keys 0 and 1 add sub-events with values 9954 and 9953. Other keys are
                    // ignored.
                    val key: Byte? = ntf.keyArg
                    if (key == 0.toByte()) {
                        addEvent(ntf, ntf.timestampArg, 9954)
                    }
                    if (key == 1.toByte()) {
                        addEvent(ntf, ntf.timestampArg, 9953)
                    }
                } else if (ntf is Syslog.BackendCommand){
                    val command: Byte? = ntf.commandArg

                    // Each recognised backend command byte adds one sub-event with its own
                    // explicit value. An unrecognised byte adds nothing. These values differ from
                    // the ones getCodeFromNtfSyslog returns for the same commands.
                    if (command == 87.toByte()) {
                        addEvent(ntf, ntf.timestampArg, 9960)
                    }
                    if (command == 83.toByte()) {
                        addEvent(ntf, ntf.timestampArg, 9955)
                    }
                    if (command == 127.toByte()) {
                        addEvent(ntf, ntf.timestampArg, 9959)
                    }
                    if (command == 115.toByte()) {
                        addEvent(ntf, ntf.timestampArg, 9958)
                    }
                    if (command == 114.toByte()) {
                        addEvent(ntf, ntf.timestampArg, 9957)
                    }
                    if (command == 75.toByte()) {
                        addEvent(ntf, ntf.timestampArg, 9956)
                    }
                } else if (ntf is Syslog.RtcRestarted) {
                    // These counters use ?: 0, so a null count starts at 1 instead of throwing as
                    // the !!-based counters above would.
                    stats?.generic_errors?.rtc_restart_count = (stats?.generic_errors?.rtc_restart_count ?: 0) + 1
                    mainObj.stats?.generic_errors?.rtc_restart_count = (mainObj.stats?.generic_errors?.rtc_restart_count?: 0) + 1
                } else if (ntf is Syslog.RtcStopped) {
                    stats?.generic_errors?.rtc_stopped_count = (stats?.generic_errors?.rtc_stopped_count ?: 0) + 1
                    mainObj.stats?.generic_errors?.rtc_stopped_count = (mainObj.stats?.generic_errors?.rtc_stopped_count?: 0) + 1
                } else if (ntf is Syslog.Chasm) {
                    addEvent(ntf, ntf.timestampArg, 9968)
                    stats?.generic_errors?.chams_count = (stats?.generic_errors?.chams_count ?: 0) + 1
                    mainObj.stats?.generic_errors?.chams_count = (mainObj.stats?.generic_errors?.chams_count?: 0) + 1
                } else if (ntf is Syslog.NoGrass) {
                    addEvent(ntf, ntf.timestampArg, 9969)
                    stats?.generic_errors?.no_grass_count = (stats?.generic_errors?.no_grass_count ?: 0) + 1
                    mainObj.stats?.generic_errors?.no_grass_count = (mainObj.stats?.generic_errors?.no_grass_count?: 0) + 1
                } else if (ntf is Syslog.WorkUntil) {
                    addEvent(ntf, ntf.timestampArg, 9964)
                } else if (ntf is Syslog.ChargeUntil) {
                    addEvent(ntf, ntf.timestampArg, 9965)
                } else if (ntf is Syslog.BatteryCurrent) {
                    // The battery current is stored only when a Measures has already created the
                    // shared measure. Before that it is dropped.
                    measure?.battery_current = ntf.current_avgArg.toShort().toInt()
                }
            }

            // Closes the last open event so it is included in mainObj. When an exception is
            // thrown, control skips this call and goes to the catch.
            checkEvent()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return mainObj
    }

}
