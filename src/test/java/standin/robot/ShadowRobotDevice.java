package standin.robot;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Puts a RobotStandIn at the far end of the RFCOMM socket that the app opens to a robot's address:
 * use with {@code @Config(shadows = ShadowRobotDevice.class)} and {@link #place}.
 */
@Implements(BluetoothDevice.class)
public class ShadowRobotDevice extends ShadowBluetoothDevice {
    private static final Map<String, RobotStandIn> robots = new ConcurrentHashMap<>();
    private static final Map<String, BluetoothSocket> sockets = new ConcurrentHashMap<>();

    @RealObject
    private BluetoothDevice device;

    /** robot at address, not linked yet. */
    public static void place(String address, RobotStandIn robot) {
        robots.put(address, robot);
        sockets.remove(address);
    }

    /** The shadow of the last socket opened to address (null before one), for writing raw bytes to the app. */
    public static ShadowBluetoothSocket socket(String address) {
        BluetoothSocket socket = sockets.get(address);
        return socket == null ? null : shadowOf(socket);
    }

    /** Whether the last socket the app opened to address is connected. */
    public static boolean linked(String address) {
        BluetoothSocket socket = sockets.get(address);
        return socket != null && socket.isConnected();
    }

    @Implementation
    @Override
    protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        super.createRfcommSocketToServiceRecord(uuid); // its permission check
        // A fresh socket for each connection, as a phone opens (the shadow above keeps one for all)
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        RobotStandIn robot = robots.get(device.getAddress());
        ShadowBluetoothSocket shadow = shadowOf(socket);
        sockets.put(device.getAddress(), socket);
        if (robot != null) {
            robot.attach(shadow.getOutputStreamSink(), shadow.getInputStreamFeeder());
        }
        return socket;
    }
}
