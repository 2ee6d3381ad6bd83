/*
 * Drives BarcodeReaderActivity under Robolectric through one scan. The test grants the camera
 * permission, feeds the preview's fake surface to its callbacks, and reads the Camera that
 * CameraSource opened back through reflection. It then checks that a flash mode reaches that
 * camera's parameters and that a tracked barcode becomes the activity's result. The order matters:
 * the camera is read only after the surface callbacks have run, and the final pause check reuses
 * that same Camera object.
 */
package it.valsavik.vision.barcodereaderlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.vision.barcode.Barcode;

import com.zaldetec.valdalor.amicobletag.ui.BarcodeReaderActivity;

import it.valsavik.vision.barcodereaderlibrary.camera.CameraSource;
import it.valsavik.vision.barcodereaderlibrary.camera.CameraSourcePreview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;

/** Reading an animal tag's barcode with the camera (Robolectric's camera stands in). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarcodeCaptureActivityTest {

    @Test
    public void previewRunsWithTheFlashAndATrackedBarcodeIsTheResult() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Registers a camera at id 0 with default info, so the shadow camera has a device to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // setup() runs the lifecycle through resume, so the activity has its views and
        // cameraSource before the surface is faked.
        ActivityController<BarcodeReaderActivity> controller =
                Robolectric.buildActivity(BarcodeReaderActivity.class).setup();
        BarcodeReaderActivity activity = controller.get();

        // the preview's surface comes up: the camera opens and previews on it
        CameraSourcePreview preview = activity.findViewById(R.id.preview);
        // Robolectric never creates a surface on its own, so the test casts the preview's first
        // child and calls each registered SurfaceHolder callback itself.
        SurfaceView surface = (SurfaceView) preview.getChildAt(0);
        SurfaceHolder holder = surface.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // CameraSource keeps its Camera in a private field named camera, which is read here so the
        // later asserts check the exact shadow camera in use.
        Field field = CameraSource.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(activity.cameraSource);
        assertNotNull(camera);
        assertTrue(shadowOf(camera).isPreviewing());

        activity.cameraSource.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
        assertEquals(Camera.Parameters.FLASH_MODE_ON, camera.getParameters().getFlashMode());

        Barcode barcode = new Barcode();
        barcode.rawValue = "a1b2c3";
        // A tracked barcode must end the activity with RESULT_OK and its rawValue under
        // BARCODE_FIELD, so "a1b2c3" comes back unchanged.
        activity.onBarcodeTracked(barcode);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("a1b2c3", shadow.getResultIntent().getStringExtra(BarcodeReaderActivity.BARCODE_FIELD));
        assertTrue(activity.isFinishing());

        // Pausing must stop the preview on the Camera captured before the result was set.
        controller.pause();
        assertFalse(shadowOf(camera).isPreviewing());
    }
}
