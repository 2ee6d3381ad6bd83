/*
 * Shows a satellite map for one mower, identified by an IMEI, and switches between a tracking view
 * that draws the mower's trace and an edit view where keep-out zones are drawn and sent to the
 * view model. onCreate reads the IMEI and mode, and onResume asks for the map. onMapReady builds
 * the Tracker and Editor once, hands the Editor to the editor fragment, then applies the mode and
 * subscribes to the view model. mMode is shared by every transition, and command results drive an
 * animation, toasts and a bottom sheet that closes the activity when dismissed.
 */
package selrovik.zaldetec.com.remote20.maps

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.valdalor.telithttplibrary.TelitUtils
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show
import com.zaldetec.valdalor.commons.toast

import kotlinx.android.synthetic.main.tracker_fragment_layout.*

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingActivity
import selrovik.zaldetec.com.remote20.arch.ui.connect.CommandResult
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.KeepOut
import selrovik.zaldetec.com.remote20.databinding.TrackerFragmentLayoutBinding
import selrovik.zaldetec.com.remote20.ktx.hideOrShowWithAnimation
import selrovik.zaldetec.com.remote20.ktx.showAlert

class TrackerActivity2 : BindingActivity<TrackerFragmentLayoutBinding>(), OnMapReadyCallback,
    EditorFragment2.OnEditorListener {



    companion object {

        const val EDIT_MODE = 1
        const val TRACKER_MODE = 0
        private var TAG = "TrackerActivity2"

        private var ImeiAddressKey = "_ImeiAddressKey_"
        private const val FINE_LOCATION_CODE = 101
        private const val ModeKey = "_Mode_"


        /**
         * Puts the IMEI and mode into the intent under the keys onCreate reads back; latLng is not
         * added to the intent.
         */
        fun startActivity(from: Context, imei: String, latLng: LatLng, mode: Int = TRACKER_MODE) {
            val intent = Intent(from, TrackerActivity2::class.java)
            intent.putExtra(ImeiAddressKey, imei)
            intent.putExtra(ModeKey, mode)
            from.startActivity(intent)
        }

        fun LOG(message: String) {
        }
    }

    /**
     * Holds the current mode, 0 for tracking and 1 for editing. editMode and traceMode only act
     * when it differs from their target, and it is saved in onSaveInstanceState.
     */
    private var mMode: Int = TRACKER_MODE

    /**
     * The phone id comes from preferences; when it is null or empty, a new one is created and
     * stored so later launches reuse it. Its MD5 digest and the raw id are passed as view model
     * parameters.
     */
    val viewModel: ConnectViewModel by viewModel {
        val telitPhoneId: String = PresfManager.getInstance().telitPhoneId
            .run {
                if (isNullOrEmpty()) {

                    TelitUtils.createTelitCliendId(this@TrackerActivity2)!!
                        .apply {
                            PresfManager.getInstance().telitPhoneId = this
                        }
                } else {
                    this
                }
            }
        parametersOf("", TelitUtils.md5Digest(telitPhoneId), telitPhoneId)
    }
    /**
     * Both stay null until onMapReady runs, and every use is null-safe, so mode switches or
     * observers that fire earlier do nothing to the map.
     */
    private var mTracker: Tracker? = null
    private var editor: Editor? = null


    override fun getLayoutResId(): Int = R.layout.tracker_fragment_layout
    /**
     * The lookup throws if R.id.editor is missing or is not an EditorFragment2. The listener is
     * attached on first access, which happens in onMapReady.
     */
    val editorFragment: EditorFragment2 by lazy {
        (
                supportFragmentManager
                    .findFragmentById(R.id.editor) as EditorFragment2
                )
            .apply {
                mListener = this@TrackerActivity2
            }
    }

    private var mImeiAddress: String? = null
    /**
     * A non-null zone is sent to the view model first. In edit mode, a null zone (for example, the
     * editor closed without a result) finishes the activity, while a non-null zone leaves the user
     * in edit mode. In any other mode the tracker view is restored.
     */
    override fun onEditorDone(keepOut: KeepOut?) {

        keepOut?.let {
            viewModel.keepOut(it)
        }

        if (mMode != EDIT_MODE) {
            traceMode()
        } else if (mMode == EDIT_MODE && keepOut == null) finish()

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            mImeiAddress = it.getString(ImeiAddressKey, null)
            // The IMEI and mode are written in onSaveInstanceState, so a restored instance keeps
            // the mode it had.
            mMode = it.getInt(ModeKey, TRACKER_MODE)
        } ?: run {

            mImeiAddress = intent.getStringExtra(ImeiAddressKey)
            mMode = intent.getIntExtra(ModeKey, TRACKER_MODE)
        }

        // A missing IMEI schedules finish(), but setImei and the toolbar setup below still run in
        // this call.
        mImeiAddress ?: finish()

        viewModel.setImei(mImeiAddress)
        setupToolbar()
    }

    private fun subscribe() {
        // restart the position trace when the connection status turns false
        viewModel.mowerConnectionStatus.observe(this, Observer {
            if (!it) {
                viewModel.tracePosition()
            }
        })

        viewModel.robotStatus.observe(this,Observer {
            binding.connectStatus.setStatus(it)
        })


        // Each valid tracked position becomes the tracker's start position and is also added as a
        // trace point.
        viewModel.lastTrackedPosition.observe(this, Observer {
            it?.run {
                if (validPosition) {
                    mTracker?.setStartPosition(LatLng(latitude, longitude))
                    val lng: LatLng = LatLng(latitude, longitude)
                    mTracker?.addGardenTrace(lng)
                }
            }

        })



        viewModel.lastLocations.observe(this, Observer {
            it?.run {
                // only valid positions are drawn on the trace
                if (validPosition) {
                    val position = LatLng(latitude, longitude)
                    mTracker?.also {tracker->
                        tracker.addGardenTrace(position)
                    }
                }


            }


        })


        // Only one bottom sheet tagged INFO is shown at a time, so repeated failures do not stack
        // sheets. Dismissing it finishes the activity.
        viewModel.commandResult.observe(this, Observer {
            when (it) {
                CommandResult.PROCESSING -> {
                    main_animation.show()
                    main_animation.playAnimation()
                    toast("contacting mower")
                }

                CommandResult.SUCCESS -> {
                    main_animation.pauseAnimation()
                    main_animation.hide()
                    toast("trace started")
                }
                CommandResult.NETWORK_ERROR -> {
                    main_animation.hide()
                    toast("trace fail")
                    if (supportFragmentManager
                            .findFragmentByTag("INFO") == null
                    ) NoConnectReplyFragment.newInstance(
                        getString(R.string.server_error_title),
                        getString(R.string.server_error)
                    ).apply { show(supportFragmentManager, "INFO") }
                }
                CommandResult.FAIL -> {
                    main_animation.hide()
                    toast("trace fail")
                    if (supportFragmentManager
                            .findFragmentByTag("INFO") == null
                    ) NoConnectReplyFragment.newInstance(
                        getString(R.string.attention), getString(R.string.no_robot_conn_mes)

                    ).apply { show(supportFragmentManager, "INFO") }
                }
                else -> {}
            }

        })

        // Starts tracing after all observers are registered.
        viewModel.tracePosition()


    }

    /**
     * Every bottom-navigation selection clears the previous command status. The keep_out item
     * opens edit mode, and any other item returns to tracking. Returning true marks the item as
     * selected.
     */
    private fun setupMode() {
        findViewById<BottomNavigationView>(R.id.bottom_nav)
            .apply {
                this.setOnNavigationItemSelectedListener {
                    viewModel.clearCommandStatus()
                    when (it.itemId) {
                        R.id.keep_out -> {
                            editMode()
                        }
                        else -> {
                            traceMode()
                        }
                    }
                    true
                }
            }

        // An activity started in edit mode has mMode already set to 1, so editMode's guard would
        // skip its setup. Resetting to 0 first lets it run. For example, starting with mode 1
        // gives 0, and editMode then disables the tracker, resets the editor, shows the editor
        // container and sets mMode to 1.
        if (mMode == TRACKER_MODE) traceMode() else {
            mMode = TRACKER_MODE
            editMode()
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // onResume requests the map on every resume, so this callback repeats. The guard keeps a
        // second Tracker, Editor, set of observers and trace request from being created.
        if (mTracker != null) return
        googleMap?.apply {

            val proibitedZoneColor = resources.getColor(R.color.ac_translucent_white_color)
            val gardenZoneColor = resources.getColor(R.color.colorAccent)
            setupMapUiSettings(this)

            mTracker = Tracker(this@TrackerActivity2, this).apply {
                traceMode()
            }

            editor = Editor(this@TrackerActivity2, this, proibitedZoneColor, gardenZoneColor)
            // The fragment must receive the Editor before setupMode, because editMode calls
            // editorFragment.resetEditor.
            editorFragment.mEditor = editor
            mapType = GoogleMap.MAP_TYPE_SATELLITE
            // now setup mode
            setupMode()
            subscribe()

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ImeiAddressKey, mImeiAddress)
        outState.putInt(ModeKey, mMode)
    }

    fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    override fun onResume() {
        // The safe cast skips the request when the map fragment is absent.
        super.onResume()
        (supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync(this)
    }

    private fun setupMapUiSettings(googleMap: GoogleMap) {
        googleMap.uiSettings.apply {
            isMyLocationButtonEnabled = true
            isCompassEnabled = true
            isRotateGesturesEnabled = true
            isScrollGesturesEnabled = true
            isTiltGesturesEnabled = true
            isZoomGesturesEnabled = true
        }
    }

    /**
     * Tracing is stopped before the editor starts drawing, so only one of them draws at a time.
     * The container animation argument is false here and true in traceMode.
     */
    fun editMode() {

        if (mMode != EDIT_MODE) {
            // stop tracing
            mTracker?.disable()
            mTracker?.drawingDisabled()
            // open editor and start drawing
            editorFragment.resetEditor()
            editor?.drawingEnabled()
            findViewById<LinearLayout>(R.id.editor_container).hideOrShowWithAnimation(1000, false)
        }
        mMode = EDIT_MODE
    }

    /**
     * This mirrors editMode: editor drawing stops before the tracker is re-enabled. Calling it
     * while already tracking only sets mMode.
     */
    fun traceMode() {
        // show and start drawing
        if (mMode != TRACKER_MODE) {
            editor?.drawingDisabled()
            mTracker?.enable()
            mTracker?.drawingEnabled()
            findViewById<LinearLayout>(R.id.editor_container).hideOrShowWithAnimation(1000, true)

        }
        mMode = TRACKER_MODE
    }


    /**
     * lowMemory() on the tracker runs right away, whatever the user picks. Tapping OK also clears
     * everything drawn on the map.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        showAlert(
            getString(R.string.attention),
            getString(R.string.memory_alert),
            positiveText = getString(android.R.string.ok), positive = DialogInterface.OnClickListener { dialogInterface, i ->
                dialogInterface.dismiss()
                mTracker?.map?.clear()
            })
        mTracker?.lowMemory()
    }


    private fun hideShowTrace(show: Boolean) {
        mTracker?.apply {
            if (show) drawingEnabled()
            else drawingDisabled()

        }
    }


    /**
     * Shows a title, a message and one button that dismisses the sheet. Any dismissal, including
     * by the button, ends the host activity.
     */
    class NoConnectReplyFragment : BottomSheetDialogFragment() {
        lateinit var mTitle: String
        lateinit var mMessage: String
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.info_bottom_sheet, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Reading from the arguments restores the title and message when the fragment is
            // recreated, since the fields set by newInstance are not kept across recreation.
            arguments?.let {
                mTitle = it.getString("_title_", "")
                mMessage = it.getString("_message_", "")
            }
            setupView()
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            // The !! throws if the fragment is no longer attached when dismissed.
            activity!!.finish()
        }

        fun setupView() {
            requireView().findViewById<TextView>(R.id.title)
                .apply {
                    text = mTitle
                }
            requireView().findViewById<TextView>(R.id.message)
                .apply {
                    text = mMessage
                }
            requireView().findViewById<MaterialButton>(R.id.btn)
                .apply {
                    setOnClickListener {
                        dismiss()
                    }
                }
        }

        companion object {

            /**
             * The title and message are stored in the arguments, which onViewCreated() reads back
             * before setupView() uses both.
             */
            fun newInstance(title: String, message: String) =
                NoConnectReplyFragment()
                    .apply {
                        mTitle = title
                        mMessage = message
                        arguments = Bundle().apply {
                            putString("_title_", title)
                            putString("_message_", message)
                        }
                    }
        }
    }
}
