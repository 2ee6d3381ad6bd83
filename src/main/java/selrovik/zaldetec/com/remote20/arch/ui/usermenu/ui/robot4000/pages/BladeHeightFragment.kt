/*
 * Keeps the blade height in a ValueModel that the page's layout is bound to, and copies its value
 * into the shared menu navigator. The observer both stores the navigator and makes a new model
 * from it, so saving does nothing until a navigator has been delivered. Each later delivery
 * replaces any value the user changed but had not saved.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.ValueModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.MenuNavigator
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.robot4000.Robot4000ViewModel
import selrovik.zaldetec.com.remote20.databinding.RainSensorSetupLayoutBinding

/**
 * The blade height of the active profile (bladeHeightFragment of the menu graph): up and down
 * change it, Save or back put it into the menu navigator, which Save on the start page writes.
 */
class BladeHeightFragment : BackListenerFragment() {

    /**
     * Scoped to the activity, so the navigator that gets the value is the one the other menu pages
     * of this activity see.
     */
    val viewModel by lazy {
        ViewModelProviders.of(activity!!).get(Robot4000ViewModel::class.java)
    }

    /**
     * Set only by the observer; null until the first delivery, or when the view model delivers
     * null.
     */
    var mMenu: MenuNavigator? = null

    var model: ValueModel? = null

    override fun onBackPressed(): Boolean {
        save()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.rain_sensor_setup_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: RainSensorSetupLayoutBinding = DataBindingUtil.bind(view)!!
        viewModel.navigator.observe(viewLifecycleOwner, Observer { m ->
            mMenu = m
            // The value starts at the navigator's bladeHeight, or at MIN when the navigator is
            // null; STEP, MIN and MAX go to the model with it.
            model = ValueModel(R.string.blade_height, R.string.blade_height_settings_help, m?.bladeHeight ?: MIN, STEP, MIN, MAX)
            binding.value = model
        })
        view.findViewById<View>(R.id.save_btn).setOnClickListener {
            // Saving before navigateUp keeps the value in the navigator, as onBackPressed does on
            // the back path.
            save()
            Navigation.findNavController(it).navigateUp()
        }
    }

    fun save() {
        // Does nothing while either the model or the navigator is null.
        model?.let { mMenu?.setBladeHeight(it.value) }
    }

    companion object {
        // the setting is one byte
        const val MAX = 0xFF
        const val MIN = 0
        const val STEP = 1
    }
}
