/*
 * Finds, checks, deletes and opens manual files in one folder of the app's files. getInstance
 * builds the single instance on first use from Config's files directory. Every other method goes
 * through getFile, which creates the folder when it is absent and keeps only the last path element
 * of the name, so "docs/manual.pdf" maps to "manual.pdf" in that folder. openFile hands the file
 * to another app through a FileProvider content URI.
 */
package it.valsavik.ambrogiolibrary.commonutilities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import it.valsavik.ambrogiolibrary.Config;
import it.valsavik.ambrogiolibrary.R;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The manuals kept on the phone, in the "manuals" folder of the app's files.
 */
public class ManualManager {
    private static ManualManager instance;

    private final File dir;

    private ManualManager(File dir) {
        this.dir = dir;
    }

    public static synchronized ManualManager getInstance() {
        if (instance == null) {
            instance = new ManualManager(new File(Config.getInstance().getFilesDir(), "manuals"));
        }
        return instance;
    }

    /** Where the manual named file is kept. */
    public File getFile(String file) {
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return new File(dir, new File(file).getName());
    }

    public boolean isManualDownloaded(String file) {
        // A null name counts as not downloaded and never reaches getFile.
        return file != null && getFile(file).isFile();
    }

    public void deleteManual(String file) {
        if (file != null) {
            getFile(file).delete();
        }
    }

    /** Shows the manual with the app that views its type, through the given FileProvider. */
    public void openFile(Context context, String fileProviderAuthority, String file) throws FileNotFoundException {
        File f = getFile(file);
        // When the file is absent, the caller gets a FileNotFoundException with its path; when no
        // app can show it, the user only sees a toast below.
        if (!f.isFile()) {
            throw new FileNotFoundException(f.getPath());
        }
        Uri uri = FileProvider.getUriForFile(context, fileProviderAuthority, f);
        String extension = MimeTypeMap.getFileExtensionFromUrl(f.getName());
        // When the extension has no known MIME type, the intent falls back to application/pdf. The
        // read-grant flag lets the viewer open the content URI, and NEW_TASK lets a context that
        // is not an activity start it.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, type != null ? type : "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("ManualManager", "No app shows " + f.getName());
            Toast.makeText(context, R.string.error_opening_file_message, Toast.LENGTH_LONG).show();
        }
    }
}
