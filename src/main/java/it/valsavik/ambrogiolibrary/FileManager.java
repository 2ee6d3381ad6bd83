package it.valsavik.ambrogiolibrary;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's private folders for downloaded files (firmware, profile images, manuals).
 */
public class FileManager {
    private FileManager() {
    }

    /**
     * The folder name under the app's external files folder when external storage is mounted,
     * else under its internal files folder; made if missing.
     */
    public static File getDiskDir(Context context, String name) {
        File base = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            base = context.getExternalFilesDir(null);
        }
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, name);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }
}
