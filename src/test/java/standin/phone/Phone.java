/*
 * The phone's side of opening the app under Robolectric, not part of the program: the runtime
 * permissions a user grants when asked, the system's binding of the app's download service
 * (bindService hands the caller the binder of the service, built as Android would build it), and
 * the start of the manifest's FirebaseInitProvider, which Android runs as the app's process starts
 * (Robolectric makes a provider only when it is first resolved, and keeps the FirebaseApp of an
 * earlier test's Application), and a device that a Bluetooth scan finds.
 */
package standin.phone;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import it.valsavik.ambrogiolibrary.packetsmanager.FtpDownloadManager;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public final class Phone {
    private Phone() {
    }

    /** The app's process starts, the user allows what the launcher asks for, and the download service can be bound. */
    public static void prepare(Application app) {
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        IBinder binder = Robolectric.buildService(FtpDownloadManager.class).create().get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FtpDownloadManager.class), binder);
    }

    /**
     * Android tells a network callback of the networks there are as it is registered; Robolectric
     * does not: this tells each registered callback that the phone's active network is there.
     */
    public static void networkUp(Application app) {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(manager.getActiveNetwork());
        }
    }

    /** The phone's Bluetooth scan finds the device at address (one of no known class, as robots are). */
    public static void found(Application app, String address) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        ((ShadowBluetoothDevice) Shadow.extract(device)).setBluetoothClass(ReflectionHelpers.callConstructor(
                BluetoothClass.class, ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Device.Major.UNCATEGORIZED)));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        settle(200);
    }

    /** Waits until the activity starts another one; null if it does not within the time. */
    public static Intent follow(Activity activity, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            settle(200);
        }
        return null;
    }

    /**
     * Runs the phone until condition holds, the main thread's clock going on with the time (its
     * delayed work runs when due); fails after millis.
     */
    public static void waitFor(String what, long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no " + what + " within " + millis + " ms");
            }
            settle(200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /** Runs the main thread's work for the time given, as the phone would. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }
}
