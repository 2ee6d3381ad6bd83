/*
 * Counts one wheel error notification against both wheels, each with its own stop-flags byte. It
 * updates both the shared per-event stats and the document-wide stats through MotorErrorCounter.
 */
package it.valsavik.ambrogiolibrary.database.model.syslog

import com.valdalor.syslogreport.model.Syslog
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.Syslog.WheelError
import kotlin.jvm.internal.Ref

/**
 * Counts wheel errors for both wheels, in the current state stats and in the document.
 */
internal class WheelErrorHandler(
    private val stateStats: Ref.ObjectRef<Syslog.Stats>,
    private val syslogDoc: Syslog.Syslog) : (WheelError) -> Unit
{

    override fun invoke(ntf: WheelError)
    {
        // Left
        if (stateStats.element.left_wheel == null)
            // Each stats object is created on first use, so the non-null assertions below hold.
            stateStats.element.left_wheel = Syslog.GenericMotorStats()

        if (syslogDoc.stats.left_wheel == null)
            syslogDoc.stats.left_wheel = Syslog.GenericMotorStats()

        MotorErrorCounter(ntf.lstop_flagsArg, stateStats.element.left_wheel!!)
        MotorErrorCounter(ntf.lstop_flagsArg, syslogDoc.stats.left_wheel!!)

        // Right
        if (stateStats.element.right_wheel == null)
            stateStats.element.right_wheel = Syslog.GenericMotorStats()

        if (syslogDoc.stats.right_wheel == null)
            syslogDoc.stats.right_wheel = Syslog.GenericMotorStats()

        // The right wheel uses rstop_flagsArg, separate from the left wheel's byte, so one
        // notification can add a different error to each wheel.
        MotorErrorCounter(ntf.rstop_flagsArg, stateStats.element.right_wheel!!)
        MotorErrorCounter(ntf.rstop_flagsArg, syslogDoc.stats.right_wheel!!)
    }
}
