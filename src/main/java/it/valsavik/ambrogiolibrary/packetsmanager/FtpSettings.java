package it.valsavik.ambrogiolibrary.packetsmanager;

import android.content.Context;
import android.content.SharedPreferences;

import it.valsavik.ambrogiolibrary.R;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import java.io.IOException;

/**
 * The FTP server of the resource and manual packages: host, port, user, password and root folder
 * come from the library's resources (ftp_*), each overridable in the "ftp_settings" preferences.
 * Layout of the root folder: profile/profile.db, firmware/..., images/..., manuals/...
 */
public class FtpSettings {
    public static final String PREFS = "ftp_settings";
    public static final String KEY_HOST = "host";
    public static final String KEY_PORT = "port";
    public static final String KEY_USER = "user";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_ROOT = "root";

    public static final String PROFILE_FILE = "profile/" + "profile.db";
    public static final String FIRMWARE_DIR = "firmware/";
    public static final String IMAGES_DIR = "images/";
    public static final String MANUALS_DIR = "manuals/";

    final String host;
    final int port;
    final String user;
    final String password;
    final String root;

    private FtpSettings(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        host = prefs.getString(KEY_HOST, context.getString(R.string.ftp_host));
        port = prefs.getInt(KEY_PORT, context.getResources().getInteger(R.integer.ftp_port));
        user = prefs.getString(KEY_USER, context.getString(R.string.ftp_user));
        password = prefs.getString(KEY_PASSWORD, context.getString(R.string.ftp_password));
        String r = prefs.getString(KEY_ROOT, context.getString(R.string.ftp_root));
        root = r.endsWith("/") ? r : r + "/";
    }

    public static FtpSettings of(Context context) {
        return new FtpSettings(context);
    }

    /** The path on the server of a file under the root folder. */
    String remote(String relative) {
        return root + relative;
    }

    /** A logged-in, binary, passive-mode client; IOException when the server can't be reached. */
    FTPClient open() throws IOException {
        FTPClient ftp = new FTPClient();
        ftp.setConnectTimeout(10000);
        ftp.setDefaultTimeout(15000);
        ftp.connect(host, port);
        if (!FTPReply.isPositiveCompletion(ftp.getReplyCode()) || !ftp.login(user, password)) {
            close(ftp);
            throw new IOException("FTP login to " + host + ":" + port + " refused");
        }
        ftp.enterLocalPassiveMode();
        ftp.setFileType(FTP.BINARY_FILE_TYPE);
        return ftp;
    }

    static void close(FTPClient ftp) {
        try {
            if (ftp.isConnected()) {
                ftp.logout();
                ftp.disconnect();
            }
        } catch (IOException ignored) {
            // already gone
        }
    }
}
