/*
 * Runs a barcode scanner activity meant to be subclassed. onResume starts the camera once the
 * camera permission is granted; the detector and camera source are built on the first start and
 * reused after that. onPause stops the preview, and onDestroy releases it and drops the camera
 * source, so a later start builds new ones. Each barcode the detector begins to track is passed to
 * onBarcodeTracked on the main thread.
 */
package it.valsavik.vision.barcodereaderlibrary;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import it.valsavik.vision.barcodereaderlibrary.camera.CameraSource;
import it.valsavik.vision.barcodereaderlibrary.camera.CameraSourcePreview;

/**
 * Scans barcodes with the back camera: asks for the camera permission, runs a barcode detector on
 * the preview, and calls onBarcodeTracked (on the main thread) for each barcode it starts tracking.
 * A subclass sets its layout after super.onCreate, then calls setupView, which takes the layout's
 * CameraSourcePreview with the id "preview".
 */
public class BarcodeCaptureActivity extends AppCompatActivity {
    private static final String TAG = "BarcodeCapture";
    private static final int RC_CAMERA = 2;

    protected CameraSource cameraSource;
    private CameraSourcePreview preview;
    /**
     * Makes the activity ask for the permission at most once per instance. onResume runs again
     * when the permission dialog closes, and without this flag a denial would bring the dialog
     * straight back.
     */
    private boolean permissionRequested;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
    }

    /** Takes the preview of the layout the subclass has set. */
    protected void setupView() {
        preview = findViewById(R.id.preview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else if (!permissionRequested) {
            permissionRequested = true;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, RC_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request was interrupted, hence the length check; a denial
        // leaves the camera off.
        if (requestCode == RC_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    private void startCamera() {
        // preview stays null until setupView runs.
        if (preview == null) {
            Log.w(TAG, "The layout has no preview");
            return;
        }
        if (cameraSource == null) {
            BarcodeDetector detector = new BarcodeDetector.Builder(getApplicationContext()).build();
            // MultiProcessor gives each barcode its own tracker. onNewItem fires once when
            // tracking starts, on the detector's thread, so the callback is posted to the main
            // thread.
            detector.setProcessor(new MultiProcessor.Builder<Barcode>(barcode -> new Tracker<Barcode>() {
                @Override
                public void onNewItem(int id, Barcode item) {
                    runOnUiThread(() -> onBarcodeTracked(item));
                }
            }).build());
            // The camera still starts when the detector is not operational; the state is only
            // logged.
            if (!detector.isOperational()) {
                Log.w(TAG, "The barcode detector is not ready yet");
            }
            cameraSource = new CameraSource(detector, 1600, 1024);
        }
        preview.start(cameraSource);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (preview != null) {
            preview.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (preview != null) {
            preview.release();
        }
        // Dropped so that the next start builds a new detector and camera source.
        cameraSource = null;
    }

    /** A barcode came into view. */
    public void onBarcodeTracked(Barcode barcode) {
    }
}
