/*
 * The JvmName keeps the facade class named Robot4000FragmentKt for Java callers. The file adds an
 * extension to Robot4000Fragment that shows a dialog for choosing the connection channel.
 */
@file:JvmName("Robot4000FragmentKt")

package selrovik.zaldetec.com.remote20.arch.ui.robotdetail

import android.view.LayoutInflater
import android.widget.Button

import androidx.appcompat.app.AlertDialog

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.controller.ControllerInterface

/**
 * context!! throws if the fragment is not attached. The IoT button calls onSwitchChannel before
 * dismissing the dialog, while the Bluetooth button only dismisses it.
 */
fun Robot4000Fragment.ShowSwitchDialog(listener: ControllerInterface.OnSwitchChannel){
    val dialog = AlertDialog.Builder(context!!, R.style.BaseDialog).create()
    val v = LayoutInflater.from(context).inflate(R.layout.connection_selection_dialog, null, false)
    v.findViewById<Button>(R.id.iot_button).setOnClickListener {
        listener.onSwitchChannel()
        dialog.dismiss()
    }
    v.findViewById<Button>(R.id.bt_button).setOnClickListener {
        dialog.dismiss()
    }

    dialog.setView(v)
    dialog.show()
}
