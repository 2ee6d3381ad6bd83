/*
 * Runs the camera as the producer and a worker thread as the consumer of preview frames, joined by
 * lock and the one-slot pendingFrame. start opens the camera, picks the listed preview size
 * closest to the requested one, sets NV21 and continuous focus where offered, and starts the
 * worker. Each preview callback overwrites the slot, so a frame the worker has not taken yet is
 * replaced by the newer one. stop clears running, wakes the worker so it exits, and closes the
 * camera; release does the same and then releases the detector.
 */
package it.valsavik.vision.barcodereaderlibrary.camera;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * The back camera feeding a detector: it shows its preview on a surface and hands each preview
 * frame (NV21) to the detector on a thread of its own, dropping frames while the detector is busy.
 * Unlike the vision library's own camera source it can switch the flash.
 */
public class CameraSource {
    private static final String TAG = "CameraSource";

    private final Detector<?> detector;
    private final int requestedWidth;
    private final int requestedHeight;
    /**
     * Guards camera, previewSize, flashMode, pendingFrame and changes to running; the worker waits
     * on it, and onFrame and stop notify it.
     */
    private final Object lock = new Object();
    private Camera camera;
    private Camera.Size previewSize;
    /**
     * Kept while no camera is open, so the next start applies it.
     */
    private String flashMode;
    private Thread processing;
    /**
     * One-slot handoff: the newest frame the worker has not taken, or null.
     */
    private byte[] pendingFrame;
    private volatile boolean running;
    /**
     * Changed only inside process; it rises by one for each frame built.
     */
    private int frameId;

    public CameraSource(Detector<?> detector, int requestedWidth, int requestedHeight) {
        this.detector = detector;
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
    }

    /** Opens the back camera and starts its preview on holder. */
    public void start(SurfaceHolder holder) throws IOException {
        synchronized (lock) {
            // A second start while the camera is open does nothing, so no second worker thread is
            // made.
            if (camera != null) {
                return;
            }
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No back camera");
            }
            Camera.Parameters parameters = camera.getParameters();
            // Null when the camera lists no sizes; its default preview size then stays.
            previewSize = bestSize(parameters.getSupportedPreviewSizes());
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            // Must match the format process gives each Frame, or the detector would read the bytes
            // wrongly.
            parameters.setPreviewFormat(ImageFormat.NV21);
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            if (flashMode != null) {
                parameters.setFlashMode(flashMode);
            }
            camera.setParameters(parameters);
            // Read back after setParameters because process describes every frame with this size,
            // so it must be the size the camera actually delivers.
            previewSize = camera.getParameters().getPreviewSize();
            // The callback only stores the buffer; detection runs on the worker thread.
            camera.setPreviewCallback((data, cam) -> onFrame(data));
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // Set before the thread starts so its first check does not make it exit at once.
            running = true;
            processing = new Thread(this::process, TAG);
            processing.start();
        }
    }

    public void stop() {
        synchronized (lock) {
            // Clearing running and notifying makes a waiting worker leave its loop and return.
            running = false;
            lock.notifyAll();
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
            // Dropping the pending frame keeps a later start from handing the detector a frame of
            // the closed camera.
            pendingFrame = null;
        }
    }

    public void release() {
        stop();
        // The camera is closed first, and no new frame is taken by the worker once running is
        // false, before the detector is released.
        detector.release();
    }

    public String getFlashMode() {
        return flashMode;
    }

    /** One of Camera.Parameters.FLASH_MODE_*, applied at once when the camera runs. */
    public void setFlashMode(String mode) {
        synchronized (lock) {
            flashMode = mode;
            // With no camera open, or a null mode, the value is only stored.
            if (camera != null && mode != null) {
                Camera.Parameters parameters = camera.getParameters();
                List<String> supported = parameters.getSupportedFlashModes();
                // A null supported list is treated as accepting any mode; a listed-but-absent mode
                // is stored but not applied now.
                if (supported == null || supported.contains(mode)) {
                    parameters.setFlashMode(mode);
                    camera.setParameters(parameters);
                }
            }
        }
    }

    private Camera.Size bestSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // The score is the sum of the width and height differences: for a request of
                // 1280x720, 1280x960 scores 240 and 1920x1080 scores 1000, so 1280x960 wins; on a
                // tie the earlier size stays.
                int diff = Math.abs(size.width - requestedWidth) + Math.abs(size.height - requestedHeight);
                if (diff < bestDiff) {
                    best = size;
                    bestDiff = diff;
                }
            }
        }
        return best;
    }

    private void onFrame(byte[] data) {
        synchronized (lock) {
            // Overwrites any frame not yet taken, so while the detector is busy older frames are
            // dropped and only the newest waits.
            pendingFrame = data;
            lock.notifyAll();
        }
    }

    private void process() {
        while (true) {
            byte[] data;
            Camera.Size size;
            synchronized (lock) {
                // Waiting in a loop covers spurious wakeups; it ends when a frame arrives or stop
                // clears running.
                while (running && pendingFrame == null) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        // An interrupt ends the worker.
                        return;
                    }
                }
                if (!running) {
                    return;
                }
                // The frame is taken and the slot emptied under the lock, and detection then runs
                // outside it, so onFrame and stop are not held up by the detector.
                data = pendingFrame;
                pendingFrame = null;
                size = previewSize;
            }
            if (size == null || data == null) {
                continue;
            }
            try {
                Frame frame = new Frame.Builder()
                        .setImageData(ByteBuffer.wrap(data), size.width, size.height, ImageFormat.NV21)
                        .setId(frameId++)
                        .setTimestampMillis(System.currentTimeMillis())
                        .build();
                detector.receiveFrame(frame);
            } catch (RuntimeException e) {
                Log.e(TAG, "detector failed", e);
            }
        }
    }
}
