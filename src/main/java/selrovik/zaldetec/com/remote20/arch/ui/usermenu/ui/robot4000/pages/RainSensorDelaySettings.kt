/*
 * Edits the rain sensor delay. Each value emitted by the activity-scoped view model's navigator
 * becomes a ValueModel bound to the layout, and save() writes the bound value back to that
 * navigator. Saving happens both on back press and on the Save button, which then navigates up.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.ValueModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.MenuNavigator
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.robot4000.Robot4000ViewModel
import selrovik.zaldetec.com.remote20.databinding.RainSensorSetupLayoutBinding

class RainSensorDelaySettings : BackListenerFragment(){

    /**
     * Scoped to the activity, so this fragment shares one Robot4000ViewModel instance with the
     * other pages of the same activity.
     */
    val viewModel by lazy {
        ViewModelProviders.of(activity!!).get(Robot4000ViewModel::class.java)
    }

    var mMenu: MenuNavigator? = null

    override fun onBackPressed(): Boolean {
        save()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return  inflater.inflate(R.layout.rain_sensor_setup_layout, container, false)
    }

    var model: ValueModel? = null

    lateinit var binding: RainSensorSetupLayoutBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DataBindingUtil.bind(view)!!

        viewModel.navigator.observe(this, Observer { m ->

            mMenu = m

            // The model is rebuilt on every emission; if the navigator or its delay is null, the
            // start value is 2, the same as MIN.
            model = ValueModel(R.string.rain_sensor_delay,R.string.rain_sensor_delay_help,mMenu?.getRainSensorDelay() ?: 2 , STEP, MIN,MAX)

            binding.value = model
        })

        view.findViewById<Button>(R.id.save_btn)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View) {
                        save()
                        Navigation.findNavController(p0).navigateUp()

                    }
                })
    }

    fun save(){
        // Does nothing until the navigator has emitted a non-null value; a missing model writes
        // the default 2.
        mMenu?.setRainSensor(model?.value ?: 2)
    }

    companion object {

        /**
         * The range 2 to 48 in steps of 1 is passed to ValueModel; 2 also serves as the fallback
         * in onViewCreated and save.
         */
        const val MAX = 48
        const val MIN = 2
        const val STEP = 1
        const val RainValueKey = "rainValue"
    }
}
