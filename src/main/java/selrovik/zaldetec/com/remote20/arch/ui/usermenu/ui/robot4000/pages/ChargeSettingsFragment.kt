/*
 * Lets the user edit one value: a secondary area's wire distance or the navigator's charging
 * option, chosen by the fragment arguments. When the activity-scoped view model emits a navigator,
 * an OnWireModel is built from the current value and bound to the inflated layout. Pressing back
 * calls save, which writes the model's value back. In area mode it goes into the indexed area and
 * through the view model; otherwise it goes onto the navigator.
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

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.MenuNavigator
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.robot4000.Robot4000ViewModel
import selrovik.zaldetec.com.remote20.databinding.ChargeSettingsLayoutBinding

class ChargeSettingsFragment : BackListenerFragment() {

    /**
     * Scoped to the activity, so this page sees the same navigator as other pages; activity!!
     * throws if read before the fragment is attached.
     */
    val viewModel by lazy {
        ViewModelProviders.of(activity!!).get(Robot4000ViewModel::class.java)
    }
    var navigator: MenuNavigator? = null
    var model: OnWireModel? = null

    var mAreaMode =false // else charge settings

    /**
     * -1 means no area index was passed; save then skips the area-mode write.
     */
    var mAreaIndex = -1

    /**
     * Saves on every back press and always returns true.
     */
    override fun onBackPressed() : Boolean{
        save()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.charge_settings_layout, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val intentArgs = arguments
        if(intentArgs != null){
            // Flags are passed as ints where non-zero means true; charge mode and metres are the
            // defaults.
            mAreaMode = intentArgs.getInt(AreaModeKey, 0) != 0
            mMeters = intentArgs.getInt(MetersUnitKey, 1) != 0

            mDistanceWire = intentArgs.getInt(WireDistance, 0)
            mAreaIndex = intentArgs.getInt(AreaIndexKey,-1)

            // Each emission rebuilds the model and rebinds the view, so the screen tracks the
            // latest navigator. Without arguments nothing is observed and model stays null.
            viewModel.getNavigator().observe(this, Observer { item ->
                navigator = item

                navigator?.let {

                    model =  OnWireModel(

                            if(mAreaMode) R.string.wire_settings else R.string.charge_settings,
                            R.string.rain_sensor_delay_help,
                            if(mAreaMode) mDistanceWire else it.chargingOption,
                            25, 0, 100,
                            mMeters,
                            intArrayOf(R.id.border0,R.id.border25, R.id.border50, R.id.border75,R.id.border100))
                    val binding = DataBindingUtil.bind<ChargeSettingsLayoutBinding>(
                            view)
                    binding!!.wire = model
                }

            })
        }

        val button  = view.findViewById<Button>(R.id.save_btn)
        // Hidden; saving is driven by onBackPressed instead.
        button.visibility = View.GONE
    }
    var mDistanceWire = 0
    var mMeters = true

    internal fun save() {
        if (mAreaMode) {
            if (mAreaIndex != -1) {
                val areas = navigator?.areas

                areas?.let {
                    val area = it[mAreaIndex]
                    // Falls back to 0 when the model is null.
                    area.wireDistance = model?.getValue()?:0

                    viewModel.saveSecondaryAreas(areas)
                }
            }
        }
        else {
            navigator?.apply {
                // Only the navigator object is changed here; unlike area mode, no view-model save
                // call is made.
                chargingOption = model?.getValue()?: 0

            }
        }

    }

    override fun onPause() {
        super.onPause()

    }
    companion object {
        const val TAG = "ChargeSettingsFragment"
        const val AreaIndexKey ="areaIndex"
        const val AreaModeKey = "areaMode"
        const val WireDistance = "WireDistance"
        const val BundleKey = "_Bundle_"
        const val MetersUnitKey = "meterUnits"
        const val MIN = 0
        const val STEP = 25
        const val MAX = 100
    }
}
