/*
 * Screen built on MainAmicoActivity that installs app-backed dependencies and then gates subscribe
 * on coarse location permission. onCreate sets the provider and starts the check. The check then
 * subscribes at once, shows a rationale dialog, or issues a system request whose answer comes back
 * through onRequestPermissionsResult tagged with PERMISSION_RC.
 */
package selrovik.zaldetec.com.remote20.amico

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.zaldetec.valdalor.amicobletag.ui.MainAmicoActivity
import selrovik.zaldetec.com.remote20.R

class AmicoActivity: MainAmicoActivity() {
    companion object {
        /**
         * Request code matched in onRequestPermissionsResult so that answers to other permission
         * requests are ignored.
         */
        const val PERMISSION_RC = 125
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before checkPermissions, which can call subscribe right away when access is already
        // granted.
        dependenciesProvider =  AmicoDepsProvider()
        checkPermissions()
    }

    // Subscribes once location access is granted, otherwise asks for it
    // (explaining why first when the system suggests a rationale).
    fun checkPermissions() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            subscribe()
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                showRationale()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                    PERMISSION_RC
                )
            }
        }
    }

    // The user's answer to the request above: once allowed, subscribe.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull yields null when the request is cancelled and grantResults is empty, so
        // neither that nor a denial leads to subscribe.
        if (requestCode == PERMISSION_RC && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            subscribe()
        }
    }

    fun showRationale() {
        // Layout is inflated without a parent and then handed to the dialog as its content view.
        val view = LayoutInflater.from(this).inflate(R.layout.gps_permission_rationale, null)
        val dialog = AlertDialog.Builder(this, R.style.BaseDialog).setView(view).create()
        view.findViewById<MaterialButton>(R.id.allow_btn).setOnClickListener {
            dialog.dismiss()
            // Dismisses first, then reruns the whole check rather than requesting the permission
            // directly.
            checkPermissions()
        }
        dialog.show()
    }
}
