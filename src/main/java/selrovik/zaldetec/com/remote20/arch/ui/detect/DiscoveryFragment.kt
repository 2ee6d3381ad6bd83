/*
 * Finds nearby Bluetooth devices and lists, in a RecyclerView, only those whose device class
 * equals the uncategorized major class. onCreateView makes one attempt to switch Bluetooth on and
 * wires up the list and the rescan button. Each onResume runs checkPermissions, which asks for
 * location permissions, then for GPS, and only then registers the broadcast receiver and starts
 * discovery. The receiver clears the list when a scan starts, adds matching devices, and offers a
 * retry or closes the activity when a scan ends empty. The mDiscovering flag is shared by
 * startBtDiscovery, the rescan button and the receiver, and the list also receives the view
 * model's mowers LiveData.
 */
package selrovik.zaldetec.com.remote20.arch.ui.detect

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment
import selrovik.zaldetec.com.remote20.arch.viewmodel.DetectViewModel
import selrovik.zaldetec.com.remote20.databinding.DiscoveryLayoutBinding

class DiscoveryFragment : BindingViewmodelFragment<DetectViewModel, DiscoveryLayoutBinding>() {

    /**
     * setupBtList passes this value to the list adapter only once, so it must be set through
     * setBtSelectedListener before onCreateView to reach the list.
     */
    private var mBtListener: OnBtSelectedListener? = null
    /**
     * Blocks a second start while it is true; it stays true after a scan that finds devices, so
     * rescan clears it before starting again.
     */
    internal var mDiscovering = false
    /**
     * onDestroy and onDetach both unregister, and this flag makes sure only the first of them
     * calls unregisterReceiver.
     */
    private var mReceiverRegistered = false

    internal val mAdapter: BtAdapter by lazy { BtAdapter(null) }

    /**
     * Null on hardware without Bluetooth, so every use checks for null first.
     */
    private val btAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

    /**
     * Lazy, so activity!! is evaluated only at the first GPS check, which runs from onResume while
     * the fragment is attached.
     */
    private val gpsManager by lazy { activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager }

    public override fun initViewModel() {
        // Scoped to the activity, so other fragments of the same activity share this view model.
        viewModel = ViewModelProviders.of(activity!!).get(DetectViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the fragment, its list adapter and its flags alive across configuration changes.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        setupBtAdapter()
        setupBtList()
        setupRescanButton()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each mowers emission is handed to the adapter; the list, hidden in setupBtList, is shown
        // from here on.
        viewModel?.mowers?.observe(this, Observer { mowers -> mAdapter.setMowers(mowers) })
        binding?.rview?.show()
    }

    private fun setupBtAdapter() {
        // The body runs only once: an absent or enabled adapter fails the while test, and a
        // disabled one breaks after trying enable(). If enable() throws, the system request dialog
        // is opened instead, and its answer reaches onActivityResult under BT_ENABLE_RC.
        do {
            System.out.println("DISCOVERY BT ADAPTER ENABLING")
            if (btAdapter != null && !btAdapter!!.isEnabled) {

                try {
                    btAdapter?.enable()
                } catch (e: Exception) {
                    val btEnablingIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(btEnablingIntent, BT_ENABLE_RC)
                }
                break
            }

        } while (btAdapter != null && !btAdapter!!.isEnabled)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {

            // On OK, enabling is tried again and the permission chain resumes; on any other
            // result, a message is shown and the activity finishes.
            BT_ENABLE_RC -> if (resultCode == Activity.RESULT_OK) {
                setupBtAdapter()
                checkPermissions()
            } else {
                showMessage(R.string.cannot_complete_action_message)
                if (activity != null) {
                    activity?.finish()
                }
            }

            GPS_ENABLE_RC -> checkPermissions()

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun startBtDiscovery() {
        if (!mDiscovering) {
            System.out.println("DISCOVERY START DISCOVERY")

            // The flag is set before the cancel loop, and its final value records whether
            // startDiscovery accepted the request. If the adapter is null or the call returns
            // false, it ends false, so a later call can retry.
            mDiscovering = true
            // Any scan already running is cancelled, repeating while isDiscovering still reports
            // true.
            while (btAdapter != null && btAdapter!!.isDiscovering) {
                btAdapter?.cancelDiscovery()
            }

            mDiscovering = btAdapter?.startDiscovery() == true
        }
    }

    fun setBtSelectedListener(listener: OnBtSelectedListener?) {
        this.mBtListener = listener
    }

    private fun setupRescanButton() {
        binding?.rescan?.hide()
        binding?.rescan?.setOnClickListener {
            // Clearing the flag first is what lets startBtDiscovery run after an earlier scan left
            // it true.
            mDiscovering = false
            startBtDiscovery()
        }
    }

    private fun setupBtList() {

        mAdapter.setListener(mBtListener)

        // Stays hidden until onViewCreated shows it.
        binding?.rview?.hide()
        binding?.rview?.adapter = mAdapter
        binding?.rview?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rview?.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

    }

    /**
     * checkPermissions registers this receiver for found, started and finished; the other branches
     * only log.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {

                BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                    println("ACTION_DISCOVERY_STARTED")
                    // Each scan starts from an empty list, so only devices from the current scan
                    // are shown.
                    mAdapter.clear()
                    setupView(true)
                }

                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    setupView(false)

                    // Example: a scan ends with zero matching devices while the flag is true. The
                    // flag is reset and a dialog appears, where yes starts a new scan and no
                    // finishes the activity.
                    if (mAdapter.itemCount == 0 && mDiscovering) {
                        mDiscovering = false
                        showAlert(R.string.completed, R.string.no_device_found,
                            android.R.string.yes, DialogInterface.OnClickListener { dialog, which ->
                                dialog.dismiss()
                                startBtDiscovery()

                            },
                            android.R.string.no,
                            DialogInterface.OnClickListener { dialog, which ->
                                dialog.dismiss()
                                requireActivity().finish()
                            })
                    }
                }
                BluetoothAdapter.ACTION_REQUEST_ENABLE -> println("ACTION_REQUEST_ENABLE")
                BluetoothDevice.ACTION_FOUND -> {
                    val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)

                    device?.also {
                        println("DISCOVERY: FOUND ${device.address}")

                        // Phones, headsets and other classed devices are skipped, and so are
                        // devices that report no class at all.
                        if (device.bluetoothClass != null && device.bluetoothClass.deviceClass == BluetoothClass.Device.Major.UNCATEGORIZED) {
                            mAdapter.addBluetoothDevice(it)
                        }
                    }

                }

                else -> println("UNKNOWN ACTION ${intent.action}")
            }
        }
    }

    /**
     * true sets the searching label, makes the header blink and hides rescan; false shows the
     * completed label, stops the blink and shows rescan. binding!! throws if no view binding
     * exists.
     */
    internal fun setupView(discovering: Boolean) {
        if (discovering) {
            binding?.label1?.text = getString(R.string.discovery_device)
            binding?.header?.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.blink))
        } else {
            binding?.label1?.text = getString(R.string.discovery_completed)
            binding?.header?.clearAnimation()
        }

        binding!!.rescan.visibility = if (discovering) View.GONE else View.VISIBLE
    }

    /**
     * Checks three conditions in order: fine and coarse location must both be granted, GPS must be
     * on, and only then are the receiver registered and discovery started. Because this runs on
     * every onResume, coming back from a permission or settings screen checks everything again.
     */
    private fun checkPermissions() {
        var canAccess = true

        for (permission in permissions) {
            canAccess =
                canAccess && ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
        }

        if (!canAccess) {
            // The answer arrives in onRequestPermissionsResult under PERMISSIONS_RC.
            requestPermissions(permissions, PERMISSIONS_RC)
        } else if (!isGpsEnabled()) {
            enableGps()
        } else {
            // The same receiver is registered separately under one filter per action.
            val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
            requireActivity().registerReceiver(mReceiver, filter)

            val startFilter = IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
            requireActivity().registerReceiver(mReceiver, startFilter)

            val stopFilter = IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            requireActivity().registerReceiver(mReceiver, stopFilter)
            mReceiverRegistered = true

            // Does nothing if a scan request is still flagged as running.
            startBtDiscovery()
        }
    }

    override fun onResume() {
        super.onResume()
        checkPermissions()
    }

    override fun onDestroy() {
        unregisterBtReceiver()
        super.onDestroy()
    }

    private fun unregisterBtReceiver() {
        if (mReceiverRegistered) {
            activity?.unregisterReceiver(mReceiver)
            mReceiverRegistered = false
        }
    }

    override fun onDetach() {
        unregisterBtReceiver()
        super.onDetach()
        // Detaching also drops the found devices and hides the list, on top of unregistering.
        mAdapter.clear()
        binding?.rview?.visibility = View.GONE
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // This re-runs the whole check once everything is granted; a denial closes the activity.
            PERMISSIONS_RC -> if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                checkPermissions()
            } else {
                showMessage(R.string.cannot_complete_action_message)
                activity?.finish()
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun isGpsEnabled(): Boolean {
        // Only the GPS provider counts; network location alone does not pass this check.
        return gpsManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun enableGps() {
        // The dialog has no cancel button; once the user comes back from location settings,
        // onResume runs checkPermissions again.
        AlertDialog.Builder(context!!, R.style.BaseDialog)
            .setTitle(R.string.attention)
            .setMessage(R.string.enable_gps_for_bluetooth)
            .setPositiveButton(
                R.string.ok
            ) { di, i ->
                di.dismiss()
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }.show()
    }

    override fun getLayoutResId(): Int {
        return R.layout.discovery_layout
    }

    companion object {

        /**
         * These codes tell the results apart in onActivityResult and onRequestPermissionsResult.
         */
        private const val BT_ENABLE_RC = 2005
        private const val PERMISSIONS_RC = 2006
        private const val GPS_ENABLE_RC = 2007

        private val permissions =
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
