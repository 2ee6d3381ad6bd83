/*
 * Observable status model for a resource download that runs in a bound service. startUpdate
 * decides from stored preferences whether an update is due; if so, it binds FtpDownloadManager,
 * and on connection the ServiceConnection registers mCallbacks. The callbacks turn service events
 * into Handler messages carrying ResourceStatus codes and into the progress observable the UI can
 * bind to. On completion they store the update time and app version, tear the binding down with
 * destroy() and then post DONE. When no update is due, DONE is posted after 1.5 s without binding,
 * and that path dereferences the Handler without a null check, as do most callbacks.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.IntDef;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.zaldetec.valdalor.commons.trac.BatteryLogXmlParser;
import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser;

import it.valsavik.ambrogiolibrary.FtpFileManagerRetain;
import it.valsavik.ambrogiolibrary.packetsmanager.FtpDownloadManager;
import it.valsavik.ambrogiolibrary.packetsmanager.IDownloadManagerCallbacks;
import it.valsavik.ambrogiolibrary.packetsmanager.IDownloadManagerService;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.Date;

import selrovik.zaldetec.com.remote20.Utils.PresfManager;

public class BRAppResourceStatus extends BaseObservable {

    private final long UPDATE_CHECK_INTERVAL = 86400000; // 1000 * 60 * 60 * 24

    FtpFileManagerRetain mFileManager;
    private byte updateCompleted = 0;

    public final ObservableBoolean profileCheck = new ObservableBoolean();
    public final ObservableBoolean appUpdateCheck = new ObservableBoolean();
    public final ObservableBoolean integrityCheck = new ObservableBoolean();
    public final ObservableInt progress = new ObservableInt();
    public final ObservableBoolean updateInProgress = new ObservableBoolean();
    private Handler mHandler;

    private static final byte PROFILE = 1 << 0;
    private static final byte DATABASE = 1 << 1;

    /**
     * Created once in the constructor and reused by bindService and unbindService, which must
     * receive the same connection object.
     */
    private final ServiceConnection mConnection;
    PresfManager mPrefs;
    /**
     * The context is held weakly. Once it is collected, isUpdateNeeded skips the version check and
     * destroy() does nothing.
     */
    WeakReference<Context> mContext;
    /**
     * Written by isUpdateNeeded and later saved by downloadManagerDone. It stays 0 when
     * isUpdateNeeded never ran, as when prefs are null.
     */
    int currentVersion = 0;

    IDownloadManagerService mDownService;
    /**
     * True from bindService until destroy() unbinds. It keeps destroy() from unbinding twice.
     */
    private boolean mBound = false;

    public BRAppResourceStatus(Context context, Handler handler, PresfManager prefs){

        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Callbacks are registered only here, after the connection exists, so mCallbacks
                // receives service events only once the bind has completed.
                mDownService = IDownloadManagerService.Stub.asInterface(service);
                if(mDownService!=null){
                    try {
                        mDownService.registerCallbacks(mCallbacks);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mDownService = null;
            }
        };

        mContext = new WeakReference<>(context);
        mHandler = handler;
        updateCompleted = 0;
        mPrefs = prefs;
    }

    public void setHandler(Handler handler)
    {
        mHandler = handler;
    }

    public void startUpdate(Context context)
    {

        // A null prefs object forces an update, and the short-circuit keeps isUpdateNeeded, which
        // reads prefs, from running.
        if (mPrefs==null || isUpdateNeeded()) {

            if (context != null) {
                Intent intent = new Intent(context, FtpDownloadManager.class);
                context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
                // mBound is set right after bindService and before the connection callback, so
                // destroy() unbinds even if the service never connected.
                mBound = true;

                ErrorLogXmlParser.Companion.getInstance().setListener(null).setup(context);
                BatteryLogXmlParser.Companion.getInstance().setListener(null).setup(context);
            }
            // Set even when context is null and nothing was bound.
            updateInProgress.set(true);
        }
        else
        {
            // No update is due, so DONE is reported after a 1500 ms delay rather than at once.
            mHandler.sendEmptyMessageDelayed(ResourceStatus.DONE, 1500);
        }
    }

    /**
     * Needs non-null mPrefs. Returns true if more than 24 h lie between now and the stored last
     * update, in either direction, or if the installed version code differs from the stored one.
     * Last update 30 h ago with an unchanged version gives true. 2 h ago with stored 41 and
     * installed 42 gives true, and 2 h ago with 42 and 42 gives false.
     */
    private boolean isUpdateNeeded() {

        boolean updateNeeded = false;
        boolean appVersionChanged = false;
        boolean timeElapsed = false;

        long lastUpdate = mPrefs.getLastUpdateDatetime();
        long now = new Date().getTime();
        // Math.abs makes a stored time in the future also count as elapsed once it is more than a
        // day away.
        long delta = Math.abs(now - lastUpdate);

        if (delta > UPDATE_CHECK_INTERVAL)
        {
            timeElapsed = true;
        }

        int lastAppVersion = mPrefs.getLastAppVersion();

        Context context = mContext.get();
        if (context != null) {
            PackageInfo pinfo;
            String pkgName = context.getPackageName();
            PackageManager pmanager = context.getPackageManager();
            String version = "";
            try {
                pinfo = pmanager.getPackageInfo(pkgName, 0);
                version = pinfo.versionName;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // The cast keeps only the low 32 bits of the long version code.
                    currentVersion = (int) pinfo.getLongVersionCode();
                } else {
                    currentVersion = pinfo.versionCode;
                }

                if (currentVersion != lastAppVersion)
                {
                    appVersionChanged = true;
                }
                else if (currentVersion == 0 && lastUpdate == 0l)
                {
                    // A version code of 0 with no recorded update (lastUpdate 0) also forces an
                    // update, even though it equals a stored version of 0.
                    appVersionChanged = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure reading package info sets the version to 0 and forces an update.
                currentVersion = 0;
                appVersionChanged = true;
            }

        }

        updateNeeded = appVersionChanged || timeElapsed;
        return updateNeeded;
    }

    /**
     * These values are sent as the what field of the Handler messages this class posts.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ResourceStatus.DONE,
                ResourceStatus.CHECK_FOR_UPDATE,
                ResourceStatus.DOWNLOADING,
                ResourceStatus.NETWORK_ERROR,
                ResourceStatus.PARSING_ERROR,
                ResourceStatus.DATABASE_CORRUPTED,
                ResourceStatus.PROFILE_NOT_SUPPORTED})
    public @interface ResourceStatus {
        int DONE = -1;
        int CHECK_FOR_UPDATE = 1;
        int DOWNLOADING = 2;
        int NETWORK_ERROR = 3;
        int PARSING_ERROR = 4;
        int DATABASE_CORRUPTED = 5;
        int PROFILE_NOT_SUPPORTED = 6;
    }

    /**
     * Acts only while bound and while the context is alive. It unregisters the callbacks before
     * unbinding, then stops the service. It is no longer bound afterwards, so a second call does
     * nothing.
     */
    public void destroy(){
        if(mBound && mContext.get() !=null){
            Context context = mContext.get();
            if (mDownService != null) {
                try {
                    mDownService.unregisterCallbacks(mCallbacks);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            context.unbindService(mConnection);
            mBound = false;
            mDownService = null;
            context.stopService(new Intent(context, FtpDownloadManager.class));
        }
    }

    public void setProgress(int value)
    {
        progress.set(value);
    }


    /**
     * Callback object registered with the bound service; each method maps one service event onto a
     * Handler message or the progress value.
     */
    final IDownloadManagerCallbacks mCallbacks = new IDownloadManagerCallbacks.Stub() {
        @Override
        public void downloadCompleted(final int progress, final int total) throws RemoteException {
            mHandler.sendEmptyMessage(ResourceStatus.DOWNLOADING);
            // Computes a percentage in float: 3 of 12 gives 300 / 12 = 25. With total 0 the
            // division yields infinity, or NaN when progress is also 0, which the int cast turns
            // into Integer.MAX_VALUE or 0.
            setProgress((int)((float)(progress * 100) / total));
        }

        @Override
        public void newReleaseNotesAvailable(String releaseNotes) throws RemoteException {

        }

        @Override
        public void connectionError() throws RemoteException {
            mHandler.sendEmptyMessage(ResourceStatus.NETWORK_ERROR);
        }

        @Override
        public void downloadManagerDone() throws RemoteException {
            // Saving the time and version here is what makes the next isUpdateNeeded return false
            // until a day passes or the version changes.
            if (mPrefs != null) {
                Date now = new Date();
                mPrefs.setLastUpdateDate(now.getTime());
                mPrefs.setLastAppVersion(currentVersion);
            }
            setProgress(100);

            // Teardown runs before DONE is posted, so the service is already unbound and stopped
            // when the handler reacts.
            destroy();
            // update UI
            mHandler.sendEmptyMessage(ResourceStatus.DONE);
        }

        @Override
        public void databaseCorrupted() throws RemoteException {
            // Dropped when the context has been collected.
            if (mContext.get() == null) return;
            mHandler.sendEmptyMessage(ResourceStatus.DATABASE_CORRUPTED);
        }

        @Override
        public void unsupportedProfile() throws RemoteException {
            // Dropped when no handler is set.
            if (mHandler == null) return;
            mHandler.sendEmptyMessage(ResourceStatus.PROFILE_NOT_SUPPORTED);
        }
    };

    /**
     * Clears progress to 0 for a new run, and views bound to the observable see the change.
     */
    public void reset() {
        updateCompleted = 0;
        progress.set(0);
    }
}
