/*
 * The phone's side of opening the app under Robolectric, not part of the program: the runtime
 * permissions a user grants when asked, and the system's binding of the app's download service
 * (bindService hands the caller the binder of the service, built as Android would build it).
 */
package standin.phone;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.Looper;

import it.valsavik.ambrogiolibrary.packetsmanager.FtpDownloadManager;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public final class Phone {
    private Phone() {
    }

    /** The user allows what the launcher asks for, and the download service can be bound. */
    public static void prepare(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        IBinder binder = Robolectric.buildService(FtpDownloadManager.class).create().get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FtpDownloadManager.class), binder);
    }

    /** The phone is online: the callbacks registered for networks hear of its network, as Android tells them. */
    public static void online(Application app) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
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

    /** Runs the main thread's work, its clock moving on, until the condition holds (a minute at most). */
    public static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("no " + what);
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
