/*
 * Handles each intent on the IntentService worker thread. It opens an FTP connection, fetches the
 * manual through FtpDownloadManager.fetch into the file ManualManager gives, and closes the
 * connection. It then reports to the receiver and, if the fetch succeeded and an open intent came
 * with the request, posts a notification.
 */
package it.valsavik.ambrogiolibrary.packetsmanager;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import it.valsavik.ambrogiolibrary.R;
import it.valsavik.ambrogiolibrary.commonutilities.ManualManager;

import org.apache.commons.net.ftp.FTPClient;

import java.io.File;
import java.io.IOException;

/**
 * Downloads one manual from the FTP server (FtpSettings, manuals/ folder) into the folder that
 * ManualManager keeps. Extras: "_URL_" the manual's file name, "_DOWNLOAD_ID_" its row,
 * "_RESULT_RECEIVER_" told 1 when done and -1 on failure, "_PENDING_INTENT_" the Intent that opens
 * it, which a notification offers once it is downloaded.
 */
public class ManualFtpDownloadManager extends IntentService {
    private static final String TAG = "ManualDownload";
    public static final String EXTRA_URL = "_URL_";
    public static final String EXTRA_DOWNLOAD_ID = "_DOWNLOAD_ID_";
    public static final String EXTRA_RESULT_RECEIVER = "_RESULT_RECEIVER_";
    public static final String EXTRA_PENDING_INTENT = "_PENDING_INTENT_";
    public static final int RESULT_DONE = 1;
    public static final int RESULT_ERROR = -1;
    /** NotificationService.CHANNEL_ID of the app. */
    private static final String CHANNEL_ID = "default";

    public ManualFtpDownloadManager() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String file = intent.getStringExtra(EXTRA_URL);
        // The id is both the PendingIntent request code and the notification id: downloads with
        // different ids keep separate notifications, and a repeated id replaces the earlier one.
        int id = intent.getIntExtra(EXTRA_DOWNLOAD_ID, 0);
        ResultReceiver receiver = intent.getParcelableExtra(EXTRA_RESULT_RECEIVER);
        boolean ok = false;
        // Without a file name nothing is fetched and ok stays false, so the receiver gets
        // RESULT_ERROR.
        if (file != null) {
            FtpSettings settings = FtpSettings.of(this);
            FTPClient ftp = null;
            try {
                ftp = settings.open();
                File local = ManualManager.getInstance().getFile(file);
                // fetch returns false when the server lacks the file, and a connection failure
                // throws into the catch; in both cases ok stays false.
                ok = FtpDownloadManager.fetch(ftp, settings.remote(FtpSettings.MANUALS_DIR + file), local);
            } catch (IOException e) {
                Log.w(TAG, "manual " + file, e);
            } finally {
                // ftp stays null when open throws, because open closes its own client before
                // throwing.
                if (ftp != null) {
                    FtpSettings.close(ftp);
                }
            }
        }
        if (receiver != null) {
            receiver.send(ok ? RESULT_DONE : RESULT_ERROR, null);
        }
        Intent open = intent.getParcelableExtra(EXTRA_PENDING_INTENT);
        if (ok && open != null) {
            // FLAG_UPDATE_CURRENT puts this intent's extras into an existing PendingIntent with
            // the same request code.
            PendingIntent pending = PendingIntent.getActivity(this, id, open, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                // The notification is keyed by TAG and id, so it doesn't collide with
                // notifications that use the same id under another tag.
                manager.notify(TAG, id, new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_stat_ic_ntf_icon)
                        .setContentTitle(getString(R.string.download))
                        .setContentText(new File(file).getName())
                        .setContentIntent(pending)
                        .setAutoCancel(true)
                        .build());
            }
        }
    }
}
