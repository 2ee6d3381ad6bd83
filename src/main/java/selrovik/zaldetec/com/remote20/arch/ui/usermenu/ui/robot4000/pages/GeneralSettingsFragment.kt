/*
 * Shows a robot program's general settings and copies them to and from the navigator held by the
 * activity-scoped view model. Each navigator value from the LiveData is copied into bindable local
 * models: units, time and date format, sound, wire distance, wire shift, BLE marker and language.
 * The user edits only these models, through data binding, two seekbars and a horizontal language
 * list. The navigator is changed only by save(), which runs when back is pressed.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.valsavik.ambrogiolibrary.programmers.ProgramID

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel.LanguageItemModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel.LanguageItemVH
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.MenuNavigator
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SoundModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.UnitsModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WireModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WireShiftModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.robot4000.Robot4000ViewModel
import selrovik.zaldetec.com.remote20.databinding.GeneralSettingsLayoutBinding
import selrovik.zaldetec.com.remote20.ktx.hide
import selrovik.zaldetec.com.remote20.ktx.show

class GeneralSettingsFragment : BackListenerFragment() {
    internal val unitsViewModel = UnitsModel(false, false, false)
    internal val soundViewModel = SoundModel(false)
    internal val wireViewModel = WireModel(0)
    internal val wireShiftModel = WireShiftModel(0, 0, 0, 0)
    /**
     * Reuses the WireShiftModel type to hold the BLE marker value, which is bound to the
     * ble_marker row.
     */
    internal val bleMarkerModel = WireShiftModel(0, 0, 0, 0)
    /**
     * Stays null until the navigator LiveData first emits, and while it is null both
     * updateUiModel() and save() do nothing.
     */
    var mMenu: MenuNavigator? = null
    /**
     * Lazy because the context exists only once the fragment is attached, and context!! throws if
     * it is read while detached. Clicks are routed to langClicked() with the item's position.
     */
    internal val adapter: LangAdapter by lazy {
        LangAdapter(context!!) { model, position ->
            langClicked(model, position)
        }
    }

    /**
     * Scoped to the activity, so this page sees the same navigator and programId as the other
     * pages of the same activity.
     */
    val viewModel: Robot4000ViewModel by lazy {
        ViewModelProviders.of(activity!!)[Robot4000ViewModel::class.java]
    }

    companion object {
        const val DateFormatKey = "_DateFormat_"
        const val TimeFormatKey = "_TimeFormat_"
        const val SoundKey = "_Sound_"
        const val UnitsKey = "_UnitsFormat_"
        const val LangKey = "_Lang_"
        const val WireDistanceKey = "_WireDistance_"
        const val WireShiftKey = "_WireShift_"
        const val TAG = "GeneralSettingsFragment"


    }

    /**
     * Writes the local edits back to the navigator before handling back.
     */
    override fun onBackPressed(): Boolean {
        save()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.general_settings_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed. Each
        // emission replaces mMenu and overwrites any unsaved local edits.
        viewModel.navigator.observe(viewLifecycleOwner, Observer {
            mMenu = it
            updateUiModel()
        })
        // Throws if the inflated layout is not a data-binding layout.
        DataBindingUtil.bind<GeneralSettingsLayoutBinding>(view)!!.apply {
            sound = soundViewModel
            units = unitsViewModel
            wire = wireViewModel
            wireshift = wireShiftModel
            blemarker = bleMarkerModel
            programId = viewModel.programId
        }
        // These setups call requireView(), so they must run here and not in onCreateView.
        setupWireShift()
        setupBleMarker()
        setupLanguage()
    }

    internal fun updateUiModel() {
        // The BLE marker setting is shown only for non-STIGA programs
        val showBleMarker = !ProgramID.contain(ProgramID.ROBOT4000_STIGA_ids, viewModel.programId.toByte())
        mMenu?.also {
            unitsViewModel.ft = it.units
            unitsViewModel.h12 = it.timeFormat
            unitsViewModel.mMdd = it.dateFormat
            soundViewModel.enabled = it.sound
            wireViewModel.value = it.wireDistance
            wireShiftModel.value = it.wireShift
            bleMarkerModel.value = it.bleMarker
            mLangIndex = it.language

            // Clears the old selection before the langIndex setter marks the new one, because the
            // setter never deselects. For example, with index 0 selected and a navigator language
            // of 3, item 0 is cleared and item 3 is selected.
            adapter.mModel[adapter.langIndex].selected = false
            adapter.notifyItemChanged(adapter.langIndex)
            adapter.langIndex = mLangIndex
            // Sits inside the mMenu block, so the row's visibility is set only after the navigator
            // has emitted.
            if (showBleMarker)
                requireView().findViewById<View>(R.id.ble_marker).show()
            else
                requireView().findViewById<View>(R.id.ble_marker).hide()

        }
    }

    internal fun setupWireShift() {
        requireView().findViewById<View>(R.id.wire_shift).findViewById<AppCompatSeekBar>(R.id.seekbar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Offsets progress by 5, so progress 0 stores -5 and progress 5 stores 0. The
                // offset applies to every change, because fromUser is not checked.
                wireShiftModel.value = progress - 5
            }

        })
    }

    internal fun setupBleMarker() {
        requireView().findViewById<View>(R.id.ble_marker).findViewById<AppCompatSeekBar>(R.id.seekbar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Offsets progress by 10, so progress 0 stores -10 and progress 10 stores 0.
                bleMarkerModel.value = progress - 10
            }

        })
    }

    private fun setupLanguage() {
        requireView().findViewById<View>(R.id.lang).findViewById<RecyclerView>(R.id.recycler).apply {
            adapter = this@GeneralSettingsFragment.adapter
            // Lays the flag items out in a single horizontal row.
            layoutManager = LinearLayoutManager(this@GeneralSettingsFragment.context, RecyclerView.HORIZONTAL, false)
        }
    }

    /**
     * Does no saving, so leaving the page any other way than back drops the edits.
     */
    override fun onPause() {
        super.onPause()
    }

    /**
     * Copies every local model back onto the navigator. This is a no-op until mMenu is set.
     */
    internal fun save() {
        mMenu?.apply {
            language = mLangIndex
            wireDistance = wireViewModel.value
            sound = soundViewModel.enabled
            timeFormat = unitsViewModel.h12
            dateFormat = unitsViewModel.mMdd
            units = unitsViewModel.ft
            wireShift = wireShiftModel.value
            bleMarker=bleMarkerModel.value

        }
    }


    /**
     * An index into LangAdapter.languages, set either from the navigator or by a click.
     */
    internal var mLangIndex = 0
    //******************    Language
    internal class LangAdapter(val context: Context, val click: (LanguageItemModel, Int) -> Unit) : RecyclerView.Adapter<LanguageItemVH>() {
        /**
         * The setter selects the item and refreshes it, and an index outside the list throws
         * IndexOutOfBoundsException.
         */
        var langIndex: Int = 0
            set(value) {
                field = value
                mModel[value].selected = true
                notifyItemChanged(value)
            }

        internal var mModel = mutableListOf<LanguageItemModel>()

        /**
         * Builds one model per languages entry in the same order, so a list position equals the
         * stored language index.
         */
        init {
            for (i in languages.indices) {
                mModel.add(LanguageItemModel(context.resources.getString(languages[i].first), context.resources.getDrawable(languages[i].second), false))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageItemVH {
            val vh = LanguageItemVH.create(parent)
            return vh
        }

        override fun onBindViewHolder(holder: LanguageItemVH, position: Int) {
            // The position is read once at bind time and captured in the click lambda.
            val pos = holder.adapterPosition
            val model = mModel[pos]
            holder.bindTo(model, null)
            holder.itemView.setOnClickListener {
                click(model, pos)
            }
        }

        /**
         * Matches mModel's size, since init adds exactly one model per entry.
         */
        override fun getItemCount(): Int {
            return languages.size
        }

        companion object {
            /**
             * This order defines the language indices, from English at 0 to Russian at 12.
             */
            internal val languages = arrayOf(
                    R.string.english to R.drawable.flag_en,
                    R.string.italian to R.drawable.flag_it,
                    R.string.german to R.drawable.flag_de,
                    R.string.french to R.drawable.flag_fr,
                    R.string.spanish to R.drawable.flag_es,
                    R.string.portuguese to R.drawable.flag_pt,
                    R.string.dutch to R.drawable.flag_nl,
                    R.string.danish to R.drawable.flag_da,
                    R.string.czechoslovak to R.drawable.flag_cs,
                    R.string.finnish to R.drawable.flag_fi,
                    R.string.swedish to R.drawable.flag_sv,
                    R.string.polish to R.drawable.flag_pl,
                    R.string.russian to R.drawable.flag_ru
            )
        }
    }

    /**
     * For example, a click at position 2 while item 0 is selected sets mLangIndex to 2, clears
     * item 0 and selects item 2. The navigator sees the change only in save().
     */
    internal fun langClicked(model: LanguageItemModel, position: Int) {
        mLangIndex = position
        val langIndex = adapter.langIndex
        adapter.apply {
            mModel[langIndex].selected = false
            notifyItemChanged(langIndex)
            // Inside apply this adapter is the fragment's adapter, the same object as the
            // receiver.
            adapter.langIndex = position
        }



    }
}
