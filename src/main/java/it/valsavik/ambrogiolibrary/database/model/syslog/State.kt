/*
 * Keeps one robot state with its area and optional measures, and maps it to a syslog_state row.
 * insertStm always writes the state columns, and writes the battery and temperature columns only
 * when a Measure is attached. fromCursor treats a null battery column as no Measure, so writing
 * and reading agree. The area can be changed after construction through setAreaIndex, and
 * insertStm writes whatever area is set at that moment.
 */
package it.valsavik.ambrogiolibrary.database.model.syslog

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * A state of the robot (its code), the area it was in (-1 for none) and the measures taken before
 * it. The battery log is the list of these.
 */
class State(progress: Int, datetime: Int, val code: Int, areaIndex: Int, val measure: Measure?) : BaseSyslog(progress, datetime) {

    /**
     * Backing field for areaIndex; it starts at the constructor value and only setAreaIndex
     * changes it.
     */
    private var area: Int = areaIndex

    val areaIndex: Int get() = area

    fun setAreaIndex(areaIndex: Int) {
        area = areaIndex
    }

    override fun insertStm(db: SQLiteDatabase, recordId: String) {
        val values = ContentValues()
        values.put("recordId", recordId)
        values.put("progress_id", progress)
        values.put("timestamp_", datetime)
        values.put("state_code_", code)
        values.put("area_index_", area)
        if (measure != null) {
            values.put("battery_", measure.battery)
            // battery_current is nullable; when no current was logged the column gets SQL NULL,
            // which fromCursor reads back as an absent current.
            values.put("battery_current_", measure.battery_current)
            values.put("left_motor_temperature_", measure.leftMotorT)
            values.put("right_motor_temperature_", measure.rightMotorT)
            values.put("blade_motor_temperature_", measure.bladeMotorT)
            values.put("left_driver_temperature_", measure.leftDriverT)
            values.put("right_driver_temperature_", measure.rightDriverT)
            values.put("blade_driver_temperature_", measure.bladeDriverT)
        }
        db.insert("syslog_state", null, values)
    }

    companion object {
        /**
         * The row the cursor points at; a row without a battery value has no measure.
         */
        fun fromCursor(c: Cursor): State {
            val battery = c.getColumnIndex("battery_")
            var measure: Measure? = null
            if (!c.isNull(battery)) {
                // Temperatures were written as bytes, so getInt then toByte returns the same
                // value; a stored -5 reads back as -5.
                measure = Measure(c.getShort(battery),
                        c.getInt(c.getColumnIndex("left_motor_temperature_")).toByte(),
                        c.getInt(c.getColumnIndex("right_motor_temperature_")).toByte(),
                        c.getInt(c.getColumnIndex("blade_motor_temperature_")).toByte(),
                        c.getInt(c.getColumnIndex("left_driver_temperature_")).toByte(),
                        c.getInt(c.getColumnIndex("right_driver_temperature_")).toByte(),
                        c.getInt(c.getColumnIndex("blade_driver_temperature_")).toByte())
                val current = c.getColumnIndex("battery_current_")
                if (!c.isNull(current)) measure.battery_current = c.getInt(current)
            }
            return State(c.getInt(c.getColumnIndex("progress_id")),
                    c.getInt(c.getColumnIndex("timestamp_")),
                    c.getInt(c.getColumnIndex("state_code_")),
                    c.getInt(c.getColumnIndex("area_index_")),
                    measure)
        }
    }
}
