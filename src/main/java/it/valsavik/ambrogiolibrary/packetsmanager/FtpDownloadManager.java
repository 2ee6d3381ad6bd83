/*
 * Runs one download pass on a worker thread started by the first registerCallbacks. The profile
 * database is written beside the live one with a .download suffix, checked, read for its info keys
 * and file lists, and closed; only then does ProfileDbHelper.replaceWith move it over the live
 * file. Progress counts the database as item 1 and each firmware or image path as one more. Every
 * file goes through fetch, which writes a .part file first. One FTP connection serves the whole
 * pass and is closed in the outer finally.
 */
package it.valsavik.ambrogiolibrary.packetsmanager;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import it.valsavik.ambrogiolibrary.Config;
import it.valsavik.ambrogiolibrary.FileManager;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;

import org.apache.commons.net.ftp.FTPClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The resource download: a bound service that, once the first callback registers, fetches the
 * robot-profile database from the FTP server (FtpSettings), checks it (a readable SQLite file with
 * the profile tables: else databaseCorrupted; of the version this app reads: else
 * unsupportedProfile), puts it in place, then fetches the firmware images and model pictures it
 * names that the firmware folder lacks. It reports each item done (downloadCompleted), the release
 * notes, a server that can't be reached (connectionError), and the end (downloadManagerDone).
 */
public class FtpDownloadManager extends Service {
    private static final String TAG = "FtpDownloadManager";

    /**
     * RemoteCallbackList drops listeners whose process dies, so a vanished client needs no
     * unregister call.
     */
    private final RemoteCallbackList<IDownloadManagerCallbacks> callbacks = new RemoteCallbackList<>();
    private Thread worker;

    private final IDownloadManagerService.Stub binder = new IDownloadManagerService.Stub() {
        @Override
        public void registerCallbacks(IDownloadManagerCallbacks cb) {
            if (cb != null) {
                callbacks.register(cb);
                // Once worker is set, a later registration adds a listener but starts no second
                // pass; start is synchronized, so two clients registering at once still get a
                // single worker.
                start();
            }
        }

        @Override
        public void unregisterCallbacks(IDownloadManagerCallbacks cb) {
            if (cb != null) {
                callbacks.unregister(cb);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private synchronized void start() {
        if (worker == null) {
            worker = new Thread(this::download, TAG);
            worker.start();
        }
    }

    private interface Call {
        void on(IDownloadManagerCallbacks cb) throws RemoteException;
    }

    /**
     * The lock keeps two threads from nesting beginBroadcast on the same list. A listener that
     * throws RemoteException is logged and skipped, and the others still hear the call.
     */
    private void tell(Call call) {
        synchronized (callbacks) {
            int n = callbacks.beginBroadcast();
            try {
                for (int i = 0; i < n; i++) {
                    try {
                        call.on(callbacks.getBroadcastItem(i));
                    } catch (RemoteException e) {
                        Log.w(TAG, "callback gone", e);
                    }
                }
            } finally {
                callbacks.finishBroadcast();
            }
        }
    }

    private void download() {
        Context context = getApplicationContext();
        FtpSettings settings = FtpSettings.of(context);
        FTPClient ftp;
        try {
            // A refused login or an unreachable host ends the pass here, with connectionError as
            // its only callback.
            ftp = settings.open();
        } catch (IOException e) {
            Log.w(TAG, "server unreachable", e);
            tell(IDownloadManagerCallbacks::connectionError);
            return;
        }
        try {
            // Writing beside the live database leaves the current profile usable until the new
            // file has passed every check.
            File downloaded = new File(context.getDatabasePath(ProfileDbHelper.NAME).getPath() + ".download");
            downloaded.getParentFile().mkdirs();
            if (!fetch(ftp, settings.remote(FtpSettings.PROFILE_FILE), downloaded)) {
                // A missing profile file reaches the catch below and is reported as
                // connectionError, the same as a lost link.
                throw new IOException("no profile database on the server");
            }
            List<String> files = new ArrayList<>();
            List<String> targets = new ArrayList<>();
            String releaseNotes;
            int version;
            SQLiteDatabase db;
            try {
                db = SQLiteDatabase.openDatabase(downloaded.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            } catch (SQLiteException e) {
                Log.w(TAG, "profile database unreadable", e);
                downloaded.delete();
                tell(IDownloadManagerCallbacks::databaseCorrupted);
                return;
            }
            String name;
            String profileVersion;
            String firmwareVersion;
            try {
                // Each refusal closes the database, deletes the download and returns before
                // replaceWith, so the live database stays as it was.
                if (!isIntact(db)) {
                    db.close();
                    downloaded.delete();
                    tell(IDownloadManagerCallbacks::databaseCorrupted);
                    return;
                }
                version = db.getVersion();
                // getVersion reads the file's user_version; for example, a server file of version
                // 2 against DB_VERSION 1 gives unsupportedProfile.
                if (version != ProfileDbHelper.DB_VERSION) {
                    db.close();
                    downloaded.delete();
                    tell(IDownloadManagerCallbacks::unsupportedProfile);
                    return;
                }
                name = info(db, ProfileDbHelper.INFO_NAME);
                profileVersion = info(db, ProfileDbHelper.INFO_VERSION);
                firmwareVersion = info(db, ProfileDbHelper.INFO_FIRMWARE_VERSION);
                releaseNotes = info(db, ProfileDbHelper.INFO_RELEASE_NOTES);
                // The set removes a path that several rows name while keeping query order, so each
                // file is fetched once.
                Set<String> firmware = new LinkedHashSet<>();
                collect(db, "SELECT path FROM firmwares UNION SELECT path FROM dependencies", firmware);
                for (String path : firmware) {
                    // files holds the server path relative to the root and targets the local name
                    // under the firmware folder; the two lists line up by index.
                    files.add(FtpSettings.FIRMWARE_DIR + path);
                    targets.add(path);
                }
                Set<String> images = new LinkedHashSet<>();
                collect(db, "SELECT image FROM models WHERE image IS NOT NULL AND image != ''", images);
                for (String image : images) {
                    files.add(FtpSettings.IMAGES_DIR + image);
                    targets.add(image);
                }
            } finally {
                // The refusals above have already closed the database; isOpen keeps it from being
                // closed twice.
                if (db.isOpen()) {
                    db.close();
                }
            }

            ProfileDbHelper helper = ProfileDbHelper.getInstance();
            (helper != null ? helper : new ProfileDbHelper(context)).replaceWith(downloaded, context);
            Config.setProfileInfo(context, name, profileVersion, version, firmwareVersion);

            // With 3 firmware paths and 2 images, total is 6, and the line below reports 1 of 6
            // once the database is in place.
            final int total = files.size() + 1;
            tell(cb -> cb.downloadCompleted(1, total));
            if (releaseNotes != null && !releaseNotes.isEmpty()) {
                tell(cb -> cb.newReleaseNotesAvailable(releaseNotes));
            }
            File dir = FileManager.getDiskDir(context, FirmwareManager.FIRMWARE_DIR);
            for (int i = 0; i < files.size(); i++) {
                File local = new File(dir, targets.get(i));
                // A file already present locally is not fetched again; only its progress step is
                // reported.
                if (!local.isFile()) {
                    local.getParentFile().mkdirs();
                    if (!fetch(ftp, settings.remote(files.get(i)), local)) {
                        // A file the server lacks is logged and counted as done so the pass goes
                        // on; a lost connection throws from fetch instead.
                        Log.w(TAG, "missing on the server: " + files.get(i));
                    }
                }
                // File index 0 is item 2, since item 1 was the database, so the last file reports
                // total of total.
                final int done = i + 2;
                tell(cb -> cb.downloadCompleted(done, total));
            }
            tell(IDownloadManagerCallbacks::downloadManagerDone);
        } catch (IOException e) {
            Log.w(TAG, "download failed", e);
            tell(IDownloadManagerCallbacks::connectionError);
        } finally {
            FtpSettings.close(ftp);
        }
    }

    /** Copies remote into local; false (and no local file) when the server has no such file. */
    static boolean fetch(FTPClient ftp, String remote, File local) throws IOException {
        // A transfer cut midway leaves only the .part file, never a truncated file under the real
        // name.
        File part = new File(local.getPath() + ".part");
        boolean ok;
        try (OutputStream out = new FileOutputStream(part)) {
            ok = ftp.retrieveFile(remote, out);
        }
        if (!ok) {
            part.delete();
            // retrieveFile also returns false when the transfer is refused. A client that is still
            // connected means the file was missing; a dropped one means the link failed.
            if (!ftp.isConnected()) {
                throw new IOException("connection lost");
            }
            return false;
        }
        // renameTo may not replace an existing target, so the old copy is removed first.
        if (local.exists()) {
            local.delete();
        }
        return part.renameTo(local);
    }

    private static boolean isIntact(SQLiteDatabase db) {
        try {
            try (Cursor c = db.rawQuery("PRAGMA integrity_check", null)) {
                // integrity_check returns a single row "ok" for a sound file and rows describing
                // problems otherwise.
                if (!c.moveToFirst() || !"ok".equalsIgnoreCase(c.getString(0))) {
                    return false;
                }
            }
            for (String table : ProfileDbHelper.TABLES) {
                try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                        new String[]{table})) {
                    if (!c.moveToFirst()) {
                        return false;
                    }
                }
            }
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    private static String info(SQLiteDatabase db, String key) {
        try (Cursor c = db.rawQuery("SELECT value FROM info WHERE key=?", new String[]{key})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static void collect(SQLiteDatabase db, String sql, Set<String> into) {
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                // NULL values are skipped, so none of them becomes a path.
                if (!c.isNull(0)) {
                    into.add(c.getString(0));
                }
            }
        }
    }
}
