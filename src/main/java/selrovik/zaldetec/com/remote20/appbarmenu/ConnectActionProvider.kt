/*
 * Helpers for the app bar menu: turning a drawable into a bitmap, placing a count badge in a
 * LayerDrawable, and Fragment extensions that route menu choices to screens. goToGeoFence,
 * goToConnectInfo and goToConnectHistory share one gate. A null mower does nothing. No internet
 * shows a snackbar. Connect turned off shows a snackbar whose action opens mower settings.
 * Otherwise the target screen opens. showRobotInfo and showAmicoInfo gate on the MQTT connection
 * instead.
 */
package selrovik.zaldetec.com.remote20.appbarmenu

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import selrovik.zaldetec.com.remote20.PreferenceActivity
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.amico.AmicoActivity
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectHistoryActivity
import selrovik.zaldetec.com.remote20.arch.ui.connect.module.ConnectInfoActivity
import selrovik.zaldetec.com.remote20.arch.ui.robotdetail.AmicoInfoBottomSheet
import selrovik.zaldetec.com.remote20.arch.ui.robotdetail.RobotInfoBottomSheet
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.bindingmodels.Robot4000Info
import selrovik.zaldetec.com.remote20.customviews.CountBadge
import selrovik.zaldetec.com.remote20.drive.toast
import selrovik.zaldetec.com.remote20.maps.geofence.GeoFenceActivity
import selrovik.zaldetec.com.remote20.maps.geofence.GeoFenceHomeFragment

/**
 * A BitmapDrawable reuses its own bitmap. Any other drawable is drawn at its intrinsic size onto a
 * new ARGB_8888 bitmap, so it must report a positive width and height, which createBitmap
 * requires.
 */
fun Drawable.toBitmapDrawable(resources: Resources): BitmapDrawable {
    var bitmap: Bitmap
    if (this is BitmapDrawable) {
        bitmap = this.bitmap
    } else {
        // Create the Bitmap object
        bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        // Add drawable to a Canvas so bitmap is filled.
        val canvas = Canvas(bitmap)
        // Bounds must span the whole canvas before drawing; otherwise the drawable paints into
        // whatever bounds it already had.
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
    }
    return BitmapDrawable(resources, bitmap)
}

/**
 * Puts a CountBadge showing text into the layer with the given id.
 */
fun LayerDrawable.setBadge(context: Context, id: Int, text: String) {
    // Reuse count badge if it exists
    val reuse = findDrawableByLayerId(id)
    // An existing CountBadge at that layer is reused and only its text changes. Any other drawable
    // there is replaced by a new badge.
    val badge = if (reuse is CountBadge) reuse else CountBadge(context)

    badge.setText(text)
    // Mutating first keeps the layer change from spreading to other drawables that share this
    // one's constant state.
    mutate()
    setDrawableByLayerId(id, badge)
}

fun Fragment.goToGeoFence(connectionAvailable: Boolean = false, connectEnabled: Boolean = false, mower: MowerBindingModel?) {
    mower?.let {
        // When the tutorial flag is set, the tutorial sheet opens as a child dialog; otherwise
        // GeoFenceActivity opens directly.
        val showTutorial = PresfManager.getInstance().showGeoFenceTutorial
        if (!connectionAvailable) {
            // Needs the fragment's view to exist, or view!! throws.
            val snackbar = Snackbar.make(view!!, R.string.you_are_not_connected_to_internet, Snackbar.LENGTH_LONG)
            snackbar.setAction(R.string.ok) {
                snackbar.dismiss()
            }
            snackbar.show()
        } else if (connectEnabled) {
            if (showTutorial) {
                GeoFenceHomeFragment.newInstance(it.imeiAddress, it.robotId)
                    .show(childFragmentManager, GeoFenceHomeFragment::class.java.canonicalName)
            } else {
                GeoFenceActivity.startActivity(context!!, it.imeiAddress, it.robotId)
            }
        } else {
            val snackbar = Snackbar.make(view!!, R.string.configure_connect_first, Snackbar.LENGTH_LONG)
            snackbar.setAction(R.string.configure_now) {
                snackbar.dismiss()
                // mower is non-null here, because this runs inside mower?.let.
                goToMowerSettings(mower)
            }
            snackbar.show()
        }
    }
}

/**
 * Does nothing when mower is null.
 */
fun Fragment.goToMowerSettings(mower: MowerBindingModel?) {
    mower?.let {
        PreferenceActivity.startActivity(activity, it)
    }
}

/**
 * When MQTT is disconnected, shows a toast. Otherwise the robot sheet opens only if both mower and
 * robot4000Info are non-null, and nothing happens if either is null.
 */
fun Fragment.showRobotInfo(mower: MowerBindingModel?, mqttConnections: Boolean, robot4000Info: Robot4000Info?, devices: Array<DeviceInfo>) {
    if (!mqttConnections) {
        toast(R.string.device_disconnected)
    } else {
        robot4000Info?.takeIf { mower != null }?.let {
            // mower!! holds because takeIf already checked it.
            RobotInfoBottomSheet.newInstance(mower!!, it, devices).show(childFragmentManager, RobotInfoBottomSheet::class.java.canonicalName)
        }
    }
}

/**
 * There are three outcomes. Connected with at least one device opens the sheet. Zero devices shows
 * a dialog offering AmicoActivity, whether connected or not. Any other case shows a toast. For
 * example, mqtt=false with count=0 gives the dialog, and mqtt=false with count=2 gives the toast.
 */
fun Fragment.showAmicoInfo(mqttConnections: Boolean, countAmico: Int) {
    if (mqttConnections && countAmico > 0) {
        // The tag lookup stops repeated taps from stacking a second sheet.
        if (childFragmentManager.findFragmentByTag(AmicoInfoBottomSheet.TAG) == null) {
            AmicoInfoBottomSheet.newInstance().show(childFragmentManager, AmicoInfoBottomSheet.TAG)
        }
    } else if (countAmico == 0) {
        AlertDialog.Builder(context!!, R.style.BaseDialog)
            .setTitle(R.string.attention)
            .setMessage(R.string.no_amico_devices)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                startActivity(Intent(activity!!, AmicoActivity::class.java))
            }.setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    } else {
        toast(R.string.device_disconnected)
    }
}

/**
 * Uses the same gate as goToGeoFence, with ConnectInfoActivity as the target.
 */
fun Fragment.goToConnectInfo(connectionAvailable: Boolean = false, connectEnabled: Boolean = false, mower: MowerBindingModel?) {
    mower?.let {
        if (!connectionAvailable) {
            val snackbar = Snackbar.make(view!!, R.string.you_are_not_connected_to_internet, Snackbar.LENGTH_LONG)
            snackbar.setAction(R.string.ok) {
                snackbar.dismiss()
            }
            snackbar.show()
        } else if (connectEnabled) {
            // Passes the IMEI under "_imei_address_", a different key from the one
            // goToConnectHistory uses.
            startActivity(
                Intent(activity!!, ConnectInfoActivity::class.java)
                    .putExtra("_imei_address_", it.imeiAddress)
            )
        } else {
            val snackbar = Snackbar.make(view!!, R.string.configure_connect_first, Snackbar.LENGTH_LONG)
            snackbar.setAction(R.string.configure_now) {
                snackbar.dismiss()
                goToMowerSettings(mower)
            }
            snackbar.show()
        }
    }
}

/**
 * Uses the same gate as goToGeoFence, with ConnectHistoryActivity as the target.
 */
fun Fragment.goToConnectHistory(connectionAvailable: Boolean = false, connectEnabled: Boolean = false, mower: MowerBindingModel?) {
    mower?.let {
        if (!connectionAvailable) {
            val snackbar = Snackbar.make(view!!, R.string.you_are_not_connected_to_internet, Snackbar.LENGTH_LONG)
            snackbar.setAction(R.string.ok) {
                snackbar.dismiss()
            }
            snackbar.show()
        } else if (connectEnabled) {
            // Passes the IMEI under "_ImeiAddress_".
            startActivity(
                Intent(activity!!, ConnectHistoryActivity::class.java)
                    .putExtra("_ImeiAddress_", it.imeiAddress)
            )
        } else {
            val snackbar = Snackbar.make(view!!, R.string.configure_connect_first, Snackbar.LENGTH_LONG)
            snackbar.setAction(R.string.configure_now) {
                snackbar.dismiss()
                goToMowerSettings(mower)
            }
            snackbar.show()
        }
    }
}
