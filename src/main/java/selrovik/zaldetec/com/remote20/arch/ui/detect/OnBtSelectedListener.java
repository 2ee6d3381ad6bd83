/*
 * Callback that DiscoveryFragment uses to report the Bluetooth device the user picked, together
 * with its program id.
 */
package selrovik.zaldetec.com.remote20.arch.ui.detect;

import android.bluetooth.BluetoothDevice;

public interface OnBtSelectedListener
{
    void onBtSelected(BluetoothDevice device, int programId);
}
