/*
 * Shows one timeline event. It wraps the Syslog.Event from its arguments in a SyslogEvent, then
 * fills four text views with the start time, the battery readings and the highest motor and driver
 * temperatures.
 */
package it.valsavik.ambrogiolibrary.syslog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.valdalor.syslogreport.model.Syslog

import it.valsavik.ambrogiolibrary.R

/**
 * One event of the syslog timeline (argument "event"): when it started, the battery and the
 * highest temperatures measured.
 */
class SyslogDetailFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.syslog_detail_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must hold a Syslog.Event under "event", as SyslogFragmentDirections puts
        // it; without arguments, the !! throws.
        val event = SyslogEvent(arguments!!.getSerializable("event") as Syslog.Event)
        view.findViewById<TextView>(R.id.start_time).text = event.startTimeAsText
        view.findViewById<TextView>(R.id.battery).text =
            getString(R.string.syslog_detail_battery, event.battery, event.batteryCurrent)
        // Inside with, the temperature names resolve on the event's measure, and each string
        // resource takes left, right and blade in that order.
        with(event.measure) {
            view.findViewById<TextView>(R.id.motor_temperatures).text = getString(R.string.syslog_detail_motors,
                max_left_motor_temperature, max_right_motor_temperature, max_blade_motor_temperature)
            view.findViewById<TextView>(R.id.driver_temperatures).text = getString(R.string.syslog_detail_drivers,
                max_left_driver_temperature, max_right_driver_temperature, max_blade_driver_temperature)
        }
    }
}
