/*
 * The host's part of running the program here, not part of the program: it serves the resource
 * packages from the FTP stand-in, and starts the IoT portal, renewal and warranty stand-ins, each
 * on the port the app's settings name (this machine), then, as a user opening the app, starts the
 * Application and the manifest's launcher activity under Robolectric, follows it to the main
 * screen, and writes what each screen shows (its visible texts, and a PNG drawn by Robolectric's
 * native graphics) under target/screens/.
 * Run: mvn -B -o test -Dtest=StartProgram
 */
package launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import standin.ftp.ResourceServerStandIn;
import standin.phone.Phone;
import standin.phone.ShadowPlayServices;
import standin.portal.PortalStandIn;
import standin.renewal.RenewalStandIn;
import standin.warranty.WarrantyStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    private static final File SCREENS = new File("target/screens");

    @After
    public void stop() {
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File folder = new File("target/resource-server");
        ResourceServerStandIn.build(folder);
        ResourceServerStandIn server = ResourceServerStandIn.start(folder, app.getResources().getInteger(R.integer.ftp_port));
        PortalStandIn portal = new PortalStandIn();
        RenewalStandIn renewal = new RenewalStandIn();
        WarrantyStandIn warranty = new WarrantyStandIn();
        portal.start(port(app, R.string.telit_url));
        renewal.start(port(app, R.string.renewal_url));
        warranty.start(port(app, R.string.warranty_url));
        try {
            Phone.prepare(app);
            SCREENS.mkdirs();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = open(launch);
            Intent next = Phone.follow(screen, 120_000);
            write(screen, "1-launcher");
            if (next == null) {
                System.out.println("The launcher opened nothing else; see target/screens/1-launcher.txt");
                return;
            }
            screen = open(next);
            Phone.settle(3_000);
            write(screen, "2-main");
        } finally {
            server.stop();
            portal.stop();
            renewal.stop();
            warranty.stop();
        }
    }

    /** The port of the server that the app's setting (a base URL) names. */
    private static int port(Application app, int setting) {
        return Uri.parse(app.getString(setting)).getPort();
    }

    /** Starts the activity the intent names, as the system does, and lets it settle. */
    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Phone.settle(500);
        return activity;
    }

    /** The screen's visible texts, one a line, and its picture. */
    private static void write(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        Files.write(new File(SCREENS, name + ".txt").toPath(), texts, StandardCharsets.UTF_8);
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(name + ": " + activity.getClass().getSimpleName() + " " + texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
