/*
 * Scans over Bluetooth LE for a given set of tags. For each tag it finds, it updates the signal
 * strength, battery level and timestamp on that Tag object, and it reports scan progress through
 * scanStatus. scanFor marks each tag in friendsToFind as unseen, then, on the main looper, starts
 * either a filtered scanner (Lollipop and later) or the older adapter scan, and keeps a matching
 * stop action in _stopScan. A match flips that tag's flag to true, and toFind returns the flagged
 * tags. Fifteen seconds after the scan starts, stopScan runs the stored action and posts DONE.
 * resetResults empties the map between scans.
 */
package com.zaldetec.valdalor.amicobletag.ui

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaldetec.valdalor.amicobletag.database.Tag
import java.util.Date
import java.util.GregorianCalendar

class AmicoBleScanner(val adapter: BluetoothAdapter?){

    enum class FriendScanStatus {SCANNING, STOPPED, NONE, DONE, NO_GPS, INVALID_ADDRESS}
    private val _scanStatus : MutableLiveData<FriendScanStatus> = MutableLiveData()
    val scanStatus : LiveData<FriendScanStatus> = _scanStatus
    var _stopScan : (() -> Unit)? = null

    private val handler = Handler(Looper.getMainLooper())

    private var friendsToFind = hashMapOf<Tag, Boolean>()
    init {
        // With a null adapter the status stays NO_GPS, because scanFor then starts no scan and
        // posts no status.
        if (adapter != null) {
            _scanStatus.value = FriendScanStatus.NONE
        } else {
            _scanStatus.value = FriendScanStatus.NO_GPS
        }
    }

    fun scanFor(friends: List<Tag>) {
        // Tags listed again are reset to unseen. Tags from earlier calls keep their flags until
        // resetResults.
        friends.forEach { friendsToFind[it] = false }
        handler.post {
            adapter?.let {
                _scanStatus.postValue(FriendScanStatus.SCANNING)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val scanCallback : ScanCallback = object: ScanCallback() {
                        override fun onScanResult(callbackType: Int, result: ScanResult?) {
                            super.onScanResult(callbackType, result)
                            result?.let {
                                // The comparison ignores case, so a stored lowercase address still
                                // matches the address the device reports.
                                friendsToFind.keys.find { it.btAddress.equals(result.device.address, ignoreCase = true)}?.let{
                                        friend ->
                                    friend.rssi = result.rssi
                                    // The device name carries the battery level after the "Amico" prefix
                                    try {
                                        // A device named "Amico7" gives batteryLevel 7. If the
                                        // name is null or has no number after the prefix, the call
                                        // throws. The exception is caught, batteryLevel and ts
                                        // stay unchanged, and rssi is already updated while the
                                        // tag is still marked found.
                                        friend.batteryLevel = result.device.name.removePrefix("Amico").toInt()
                                        friend.ts = today()
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                    friendsToFind[friend] = true
                                }
                            }
                        }

                        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
                            super.onBatchScanResults(results)
                        }

                        override fun onScanFailed(errorCode: Int) {
                            super.onScanFailed(errorCode)
                        }
                    }
                    try {
                        // If setDeviceAddress rejects an address and throws
                        // IllegalArgumentException, no scan starts and the status becomes
                        // INVALID_ADDRESS. The timeout below is still posted and later reports
                        // DONE.
                        val filters = friends.map { tag ->
                            ScanFilter.Builder().setDeviceAddress(tag.btAddress!!.toUpperCase()).build()
                        }.toList()
                        val settings = ScanSettings.Builder()
                            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                            .build()
                        it.bluetoothLeScanner.startScan(filters, settings, scanCallback)
                        // The stop action captures this same callback instance, because stopping a
                        // scan requires the callback that started it.
                        _stopScan = { it.bluetoothLeScanner.stopScan(scanCallback)}
                    } catch (ex: IllegalArgumentException) {
                        ex.printStackTrace()
                        _scanStatus.postValue(FriendScanStatus.INVALID_ADDRESS)
                    }
                } else {
                    // This path uses no filters, so every advertising device reaches the callback,
                    // and only an exact address match is accepted.
                    val scanCallback = BluetoothAdapter.LeScanCallback() {
                            device, i, bytes ->
                        friendsToFind.keys.find { it.btAddress == device.address}?.let{
                            friend ->
                            friend.rssi = i
                            // The device name carries the battery level after the "Amico" prefix
                            try {
                                friend.batteryLevel = device.name.removePrefix("Amico").toInt()
                                friend.ts = today()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                            friendsToFind[friend] = true
                        }
                    }
                    it.startLeScan(scanCallback)
                    _stopScan = { it.stopLeScan(scanCallback) }
                }
                // This timeout is not cancelled by an earlier stopScan call, so DONE is posted
                // again when it fires.
                handler.postDelayed({
                    stopScan()
                }, 15000)
            }
        }

    }

    fun stopScan() {
        _stopScan?.invoke()
        // DONE is posted even when no scan is running.
        _scanStatus.postValue(FriendScanStatus.DONE)
    }
    /**
     * Returns only the tags whose flag is true, meaning those matched during a scan, in hash-map
     * order.
     */
    val toFind : List<Tag>
        get() = friendsToFind. filter { it.value }.map { it.key}.toList()

    fun resetResults() {
        friendsToFind.clear()
    }

    // Seconds elapsed since 2000-01-01
    fun today(): Long {
        // GregorianCalendar uses the device's default time zone, so the starting point is local
        // midnight. For example, one hour after it, the method returns 3600.
        val calendar = GregorianCalendar(2000, 0, 1)
        return (Date().time - calendar.timeInMillis) / 1000L
    }
}
