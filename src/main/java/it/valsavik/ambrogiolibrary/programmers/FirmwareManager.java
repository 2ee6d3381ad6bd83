package it.valsavik.ambrogiolibrary.programmers;

import android.content.Context;
import android.util.Log;

import it.valsavik.ambrogiolibrary.FileManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the images the programmers write to a robot: the programming kernels that ship in the
 * assets (kernels/...) and the firmware files that the resource download put in the firmware
 * folder. Both return null when the file is missing.
 */
public class FirmwareManager {
    public static final String FIRMWARE_DIR = "firmware";
    private static final String TAG = "FirmwareManager";

    private final Context context;

    public FirmwareManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public InputStream loadKernel(String assetPath) {
        if (assetPath == null) {
            return null;
        }
        try {
            return context.getAssets().open(assetPath);
        } catch (IOException e) {
            Log.w(TAG, "No kernel " + assetPath);
            return null;
        }
    }

    /** path: relative to the firmware folder, as the profile database gives it. */
    public InputStream loadFirmware(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(FileManager.getDiskDir(context, FIRMWARE_DIR), path);
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            Log.w(TAG, "No firmware " + file);
            return null;
        }
    }
}
