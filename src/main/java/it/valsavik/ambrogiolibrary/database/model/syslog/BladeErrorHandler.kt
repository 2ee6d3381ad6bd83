/*
 * Routes a blade error notification to motor error counters chosen by blade index, using
 * MotorErrorCounter to turn the stop flags into a count. Left and right blades are counted twice,
 * once in the per-event stats shared through the reference and once in the document-wide stats,
 * while any other index updates only the per-event stats.
 */
package it.valsavik.ambrogiolibrary.database.model.syslog

import com.valdalor.syslogreport.model.Syslog
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.Syslog.BladeError
import kotlin.jvm.internal.Ref

/**
 * Counts blade errors by blade index: 1 is left, 2 is right, any other is middle.
 * The middle blade is only counted in the current state stats.
 */
internal class BladeErrorHandler(
    private val stateStats: Ref.ObjectRef<Syslog.Stats>,
    private val syslogDoc: Syslog.Syslog) : (BladeError) -> Unit
{

    override fun invoke(ntf: BladeError)
    {
        // The index is compared as a Byte; for example, index 2 selects the right blade, while 0
        // or 3 fall to the middle branch.
        when(ntf.indexArg) {
            1.toByte() -> {
                // Stats objects are created on first use, so the non-null assertions below hold.
                if (stateStats.element.left_blade == null)
                    stateStats.element.left_blade = Syslog.GenericMotorStats()

                if (syslogDoc.stats.left_blade == null)
                    syslogDoc.stats.left_blade = Syslog.GenericMotorStats()

                MotorErrorCounter(ntf.stop_flagsArg, stateStats.element.left_blade!!)
                MotorErrorCounter(ntf.stop_flagsArg, syslogDoc.stats.left_blade!!)
            }
            2.toByte() -> {
                if (stateStats.element.right_blade == null)
                    stateStats.element.right_blade = Syslog.GenericMotorStats()

                if (syslogDoc.stats.right_blade == null)
                    syslogDoc.stats.right_blade = Syslog.GenericMotorStats()

                MotorErrorCounter(ntf.stop_flagsArg, stateStats.element.right_blade!!)
                MotorErrorCounter(ntf.stop_flagsArg, syslogDoc.stats.right_blade!!)
            }
            else -> {
                if (stateStats.element.middle_blade == null)
                    stateStats.element.middle_blade = Syslog.GenericMotorStats()

                MotorErrorCounter(ntf.stop_flagsArg, stateStats.element.middle_blade!!)
            }
        }
    }
}
