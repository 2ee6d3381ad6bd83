/*
 * Help screen for the rain sensor that only inflates rain_sensor_layout, with no arguments or
 * state.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import selrovik.zaldetec.com.remote20.R

class RainSensorHelpFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.rain_sensor_layout, container, false)
    }

    companion object {
        /**
         * Takes no arguments, so it is the same as calling the constructor.
         */
        fun newInstance() = RainSensorHelpFragment()
    }
}
