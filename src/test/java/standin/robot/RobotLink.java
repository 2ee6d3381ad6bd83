package standin.robot;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.ConnectionListener;

/**
 * Connects the app's BtClient to a robot stand-in placed at the far end of the shadowed RFCOMM
 * socket (use with {@code @Config(shadows = ShadowRobotDevice.class)}).
 */
public final class RobotLink {
    private RobotLink() {
    }

    /** The connected client; its channel talks to the robot's main board (service 0x80). */
    public static BtClient connect(String address, RobotStandIn robot) throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        ShadowRobotDevice.place(address, robot);
        boolean[] connected = {false};
        BtClient client = new BtClient(app, address, new ConnectionListener() {
            @Override public void onDeviceConnected(String name, String a) { connected[0] = true; }
            @Override public void onDeviceConnecting() { }
            @Override public void onDeviceDisconnected() { }
            @Override public void onDeviceConnectionFailed() { }
        });
        client.connect();
        // connection events arrive on the main thread
        for (int i = 0; i < 200 && !connected[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!connected[0]) {
            throw new IllegalStateException("no link to " + address);
        }
        Client channel = client.getCommunicationChannel();
        channel.setService(ClientService.BOOT_SERVICE);
        return client;
    }
}
