/*
 * Starts the camera only when both a start has been requested for a source and the surface exists.
 * startIfReady runs on each of those events and on every layout, and it clears the request once
 * the start succeeds. A failed start is logged and the request stays, so the next layout or
 * surface creation tries again. stop closes the camera but keeps the source; release also releases
 * its detector and forgets the source.
 */
package it.valsavik.vision.barcodereaderlibrary.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Hosts the camera preview: a surface filling the view; the camera starts once the surface exists.
 */
public class CameraSourcePreview extends ViewGroup {
    private static final String TAG = "CameraSourcePreview";

    private final SurfaceView surfaceView;
    private boolean surfaceAvailable;
    private boolean startRequested;
    private CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                startIfReady();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Only the flag changes; the camera keeps running until stop is called.
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    public void start(CameraSource source) {
        cameraSource = source;
        // A null source cancels any pending request.
        startRequested = source != null;
        startIfReady();
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void startIfReady() {
        if (startRequested && surfaceAvailable && cameraSource != null) {
            try {
                cameraSource.start(surfaceView.getHolder());
                // Cleared only after success, so a start that threw is tried again on the next
                // call.
                startRequested = false;
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "Could not start the camera", e);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each child, here only the surface, gets the whole area of this view.
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
        startIfReady();
    }
}
