/*
 * Increments exactly one error counter of a motor's stats for a stop-flags byte, or none when no
 * listed flag fires.
 */
package it.valsavik.ambrogiolibrary.database.model.syslog

import com.valdalor.syslogreport.model.Syslog

/**
 * Counts a motor stop by the first stop flag that is set.
 */
internal object MotorErrorCounter : (Byte, Syslog.GenericMotorStats) -> Unit
{

    override fun invoke( stopFlags: Byte, motorError: Syslog.GenericMotorStats)
    {
        when {
            // Flags are checked from 1 up to 64, and only the first hit counts; if both 4 and 8
            // fire, only current_count grows.
            isFired(1, stopFlags) -> motorError.errors.t_motor_count++
            isFired(2, stopFlags) -> motorError.errors.t_driver_count++
            isFired(4, stopFlags) -> motorError.errors.current_count++
            isFired(8, stopFlags) -> motorError.errors.rpm_stop_count++
            isFired(16, stopFlags) -> motorError.errors.watchdog_count++
            isFired(32, stopFlags) -> motorError.errors.failure_count++
            isFired(64, stopFlags) -> motorError.errors.bump_stop_count++

        }
    }
}
