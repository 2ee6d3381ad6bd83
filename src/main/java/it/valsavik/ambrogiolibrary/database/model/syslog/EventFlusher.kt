/*
 * Closes out the event being collected. Fields that accumulated sums during sampling are divided
 * by their sample counters, the finished stats and measure are attached to the event, and the
 * event is appended to the document. All state is shared through Ref holders with the code that
 * collects samples, so this must run before sampling for the next event starts. Afterwards every
 * counter and holder is back at its empty value.
 */
package it.valsavik.ambrogiolibrary.database.model.syslog

import com.valdalor.syslogreport.model.Syslog
import kotlin.jvm.internal.Ref

/**
 * Closes the current event: turns the collected sums into averages, attaches
 * measure, stats and motors info, adds the event to the document and resets the state.
 */
internal class EventFlusher(
    private val currentEvent: Ref.ObjectRef<Syslog.Event?>,
    private val stateStats: Ref.ObjectRef<Syslog.Stats>,
    private val gsmSampleIndex: Ref.IntRef,
    private val gpsSampleCount: Ref.IntRef,
    private val currentsSampleCount: Ref.IntRef,
    private val signalSampleCount: Ref.IntRef,

    private val currentMeasure: Ref.ObjectRef<Syslog.Measure?>,
    private val currentMotorsInfo: List<Syslog.MotorInfo>,

    private val syslogDoc: Syslog.Syslog) : () -> Unit
{

    override fun invoke()
    {
        // With no open event the call returns without changing anything, so a second call in a row
        // has no effect.
        if (currentEvent.element != null)
        {
            stateStats.element.gsmStats?.run{
                // For example, a dbm.avg holding a sum of 60 after 3 GSM samples becomes 20.
                dbm.avg /= gsmSampleIndex.element
                connection.avg /= gsmSampleIndex.element
            }
            stateStats.element.gpsStats?.run     { avg     /= gpsSampleCount.element }
            stateStats.element.left_wheel?.run   { currentAvg /= currentsSampleCount.element }
            stateStats.element.right_wheel?.run  { currentAvg /= currentsSampleCount.element }
            stateStats.element.middle_blade?.run { currentAvg /= currentsSampleCount.element }

            stateStats.element.signal?.run {
                left_coil.max_avg /= signalSampleCount.element
                right_coil.max_avg /= signalSampleCount.element
            }
            currentEvent.element!!.run {
                measure = currentMeasure.element
                stats = stateStats.element
                // An empty list leaves the event's motors as they were.
                if ( currentMotorsInfo.isNotEmpty() ) motors = currentMotorsInfo
                syslogDoc.events.add(this)
            }
            currentEvent.element = null
            currentMeasure.element = null
            stateStats.element = Syslog.Stats()
            gsmSampleIndex.element = 0
            currentsSampleCount.element = 0
            gpsSampleCount.element = 0
            signalSampleCount.element = 0
        }
    }
}
