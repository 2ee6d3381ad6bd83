/*
 * Adds a connection-choice dialog to RobotFragment, built from a layout with two buttons. The
 * Bluetooth button calls the switch listener and closes the dialog. The IoT button only closes it.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.controller.ControllerInterface

fun RobotFragment.ShowSwitchDialog(listener: ControllerInterface.OnSwitchChannel) {
    context!!.run {
        val dialog = AlertDialog.Builder(this, R.style.BaseDialog).create()
        // The view is inflated with no parent. The second apply sets it on the dialog and shows it
        // only after both listeners are attached.
        LayoutInflater.from(this).inflate(R.layout.connection_selection_dialog, null, false).apply {
            val btButton = findViewById<Button>(R.id.bt_button)
            btButton.setOnClickListener{
                listener.onSwitchChannel()
                dialog.dismiss()
            }
            val iotButton = findViewById<Button>(R.id.iot_button)
            iotButton.setOnClickListener{
                dialog.dismiss()
            }
        }.apply {
            dialog.setView(this)
            dialog.show()
        }
    }

}
