/*
 * Edits a list of secondary areas in a tabbed pager that puts one summary page in the middle of
 * the per-area pages. GardenSettingsFragment watches the shared Robot4000ViewModel's navigator,
 * gives its areas to one AreaManager and passes that manager to the adapter, which rebuilds the
 * pages. Each AreaSetupFragment edits its SecondaryAreaViewModel in place. Those edits reach the
 * view model through saveSecondaryAreas, which runs on back press or before leaving for the charge
 * settings screen. Position areaCount / 2 is the summary page, so each area at or past that index
 * sits one page further on.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.area_setup_layout.view.*
import kotlinx.android.synthetic.main.pager_tab_layout.view.*
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.AreaManager
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.robot4000.Robot4000ViewModel
import selrovik.zaldetec.com.remote20.databinding.AreaStatLayoutBinding

class GardenSettingsFragment: BackListenerFragment() {
    /**
     * Built once for the fragment's life; it uses childFragmentManager so the pages belong to this
     * fragment.
     */
    val adapter by lazy { SecondaryAreaFragmentAdapter(childFragmentManager) }
    /**
     * Scoped to the activity, so this fragment and every AreaSetupFragment get the same
     * Robot4000ViewModel instance and share selectedArea.
     */
    val viewModel: Robot4000ViewModel by lazy{ ViewModelProviders.of(activity!!).get(Robot4000ViewModel::class.java) }
    /**
     * The callback stores the picked index before scrolling, so a later navigator update does not
     * send the pager back to the summary page.
     */
    var mAreaManager: AreaManager =
            AreaManager { area, index ->
                viewModel.selectedArea = index
                scrollToArea(area, index)
            }

    internal fun scrollToArea(area: SecondaryAreaViewModel, index: Int) {
        // Pages from the middle on are shifted by the info page
        val position = if (index >= mAreaManager.areaCount / 2) index + 1 else index
       requireView().pager.setCurrentItem(position, true)
    }

    /**
     * Clearing the selection makes the next navigator update start on the summary page again; the
     * result is always true, which onBackPressed passes on.
     */
    fun saveChanges() : Boolean{
        viewModel.selectedArea = -1
        viewModel.saveSecondaryAreas(mAreaManager.areas)
        return true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The pages Android would make again hold no area manager or area (those live in
        // fields), so none is restored: the adapter makes them anew from mAreaManager.
        super.onCreate(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pager_tab_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.pager).adapter = adapter
        view.tab.setupWithViewPager(view.pager)
        view.tab.apply { tabMode = TabLayout.MODE_SCROLLABLE }

        // Each emission replaces all areas; a null value gives an empty list and so a single page,
        // the summary.
        viewModel.navigator.observe(viewLifecycleOwner, Observer {
            val areaList = it?.areas ?: emptyList()

            mAreaManager.areas = areaList
            // This assignment runs the adapter's setter, whose notifyDataSetChanged rebuilds the
            // pages for the new list.
            adapter.mAreaManager = mAreaManager
            // The summary tab has a null title, so an icon marks it instead.
            requireView().tab.getTabAt(mAreaManager.areaCount / 2)?.setIcon(
                    R.drawable.ic_equalizer_black_48dp)

            // The pager jumps to the summary page only when no area is selected; otherwise the
            // current page is left as it is.
            if (viewModel.selectedArea == -1) {
            requireView().pager.setCurrentItem(mAreaManager.areaCount / 2)
            }
        })
    }


    override fun onBackPressed(): Boolean {
        return saveChanges()
    }


    companion object {
        const val TAG = "GardenSettingsFragment"
    }

    class SecondaryAreaFragmentAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        /**
         * Lets the manager be given at construction; it goes through the same setter and so also
         * notifies the pager.
         */
        constructor(fm: FragmentManager, areaManager: AreaManager): this(fm){
            mAreaManager = areaManager
        }
        var mAreaManager: AreaManager? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getCount(): Int {
            // One page per area plus the summary page; with no manager the count is 0.
            return mAreaManager?.let { it.areaCount + 1 } ?: 0
        }

        override fun getItem(position: Int): Fragment {
            val am = mAreaManager ?: throw IllegalStateException("Null AreaManager")
            var location = position

            val chargeStationLocation = am.areaCount / 2
            // Positions after the summary page move back by one: with 4 areas the summary is at 2,
            // position 3 maps to area 2 and position 4 to area 3.
            if (position > (chargeStationLocation - 1) && position != chargeStationLocation) {
                location--
            }

            return if (position == chargeStationLocation) {
                AreasInfoFragment.newInstance(am)
            } else {
                AreaSetupFragment.newInstance(am, am.getAreaAt(location))
            }
        }

        // The kept pages were not restored (see onCreate), so there is no state to take back.
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

        override fun getPageTitle(position: Int): CharSequence? {
            // Without a manager, pages get an empty title rather than a number.
            val am = mAreaManager ?: return ""
            val chargeStationLocation = am.areaCount / 2
            return if (position == chargeStationLocation) {
                null
            } else {
                // Titles count from 1 and skip the summary page, so with 4 areas positions 0, 1, 3
                // and 4 read Area 1, Area 2, Area 3 and Area 4.
                String.format("Area %d", if (position < chargeStationLocation) position + 1 else position)
            }
        }

    }

    /**
     * Shows totals for all areas by binding the shared AreaManager and its area list into
     * area_stat_layout.
     */
    class AreasInfoFragment: Fragment() {
        /**
         * Must be set before the view is built, which newInstance does.
         */
        lateinit var areaManager: AreaManager

       override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
           return inflater.inflate(R.layout.area_stat_layout, container, false)
       }

       override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
           super.onViewCreated(view, savedInstanceState)
          DataBindingUtil.bind<AreaStatLayoutBinding>(view)!!.apply {
              setAreaManager(this@AreasInfoFragment.areaManager)
              setAreaList(this@AreasInfoFragment.areaManager.areas)
          }
       }

       companion object {
           fun newInstance(areaManager: AreaManager): Fragment {
               val fragment = AreasInfoFragment()

               fragment.areaManager = areaManager

               return fragment
           }
       }


    }

    /**
     * Edits one area's dimension, distance, direction and eco mode, writing each change straight
     * into the shared SecondaryAreaViewModel.
     */
    class AreaSetupFragment: Fragment() {
        lateinit var areaManager: AreaManager
        lateinit var mArea: SecondaryAreaViewModel
        val viewModel: Robot4000ViewModel by lazy{ ViewModelProviders.of(activity!!).get(Robot4000ViewModel::class.java) }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.area_setup_layout, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // The first value is written before the watcher is attached, so it is not treated as
            // an edit.
            requireView().dimension_text.setText(mArea.dimension.toString())

            requireView().dimension_text.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {}

                override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Text equal to the stored value is ignored, which also stops the reset below
                    // from being handled as a new edit.
                    if (s.toString() == mArea.dimension.toString()) return
                    // An edit the area rejects is undone by writing the stored value back into the
                    // field.
                    if (!mArea.dimValidation(s, start, before, count)) {
                        requireView().dimension_text?.setText(mArea.dimension.toString())
                    }
                }
            })

            requireView().distance_text.setText(mArea.distance.toString())

            requireView().distance_text.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {}

                override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Same guard and reset as for the dimension field, using the distance value
                    // and its own check.
                    if (s.toString() == mArea.distance.toString()) return
                    if (!mArea.distValidation(s, start, before, count)) {
                        requireView().distance_text?.setText(mArea.distance.toString())
                    }
                }
            })


            requireView().distanceWire.setText(mArea.wireDistance.toString())

            // Tapping the wire distance opens the charge settings for this area.
            requireView().distanceWire.setOnClickListener { setupChargeOptions(it) }

            clockwiseSetup()

            // Each direction button changes the area first and then repaints both icons from the
            // new state.
            requireView().ccw.setOnClickListener {
                mArea.enableAnticlockwise()
                clockwiseSetup()
            }

            requireView().cw.setOnClickListener {
                mArea.enableClockwise()
                clockwiseSetup()
            }
            ecomodeSetup()

            requireView().ecomode.setOnClickListener {
                mArea.toggleEcomode()
                ecomodeSetup()
            }

        }

        /**
         * Tints the active direction with the accent color and the other with the dark primary
         * color, so exactly one icon stands out.
         */
        fun clockwiseSetup() {
            if(mArea.anticlockwise){
                requireView().ccw.setColorFilter(ContextCompat.getColor(context!!, R.color.colorAccent), PorterDuff.Mode.SRC_IN)
                requireView().cw.setColorFilter(ContextCompat.getColor(context!!, R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN)
            } else {
                requireView().cw.setColorFilter(ContextCompat.getColor(context!!, R.color.colorAccent), PorterDuff.Mode.SRC_IN)
                requireView().ccw.setColorFilter(ContextCompat.getColor(context!!, R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN)
            }
        }

        /**
         * The label follows the area's eco mode state and is refreshed after every toggle.
         */
        fun ecomodeSetup() {
            requireView().ecomode.setText(
            if(mArea.getEcomode()) R.string.enabled
            else R.string.disabled)
        }


        fun setupChargeOptions(view: View) {
            // All areas are saved first, so edits made on every page reach the view model before
            // this screen is left.
            this.viewModel.saveSecondaryAreas(areaManager.areas)
            val areaIndex = mArea.getIndex()
            val wireDistance = mArea.getWireDistance()
            val data = Bundle()
            data.putInt("areaMode", 0x01)
            data.putInt("areaIndex", areaIndex)
            data.putInt("WireDistance", wireDistance)
            Navigation.findNavController(view).navigate(R.id.action_gardenSettingsFragment_to_chargeSettingsFragment, data)
        }

        companion object {
           /**
            * Fills the lateinit fields directly, so both are set before the pager shows the page.
            */
           fun newInstance(areaManager: AreaManager, area: SecondaryAreaViewModel): Fragment {
               val fragment = AreaSetupFragment()
               fragment.mArea = area;
               fragment.areaManager = areaManager
               return fragment
           }
       }
    }
}
