/*
 * Gates the app's start behind a chain of checks run from onResume. First Google Play services
 * must be available. Then, on API 23 and up, any of the storage, location and phone-state
 * permissions not yet granted are requested. Then a network connection is required before the
 * resource update starts. The update, run by BRAppResourceStatus, reports back through mHandler
 * into handleMessage, where code -1 opens MainActivity and finishes this screen. A failed step is
 * retried through a dialog, system settings or onActivityResult, or ends by closing the screen or
 * task. mToShow keeps onResume from restarting the chain while a permission explanation is
 * showing.
 */
package selrovik.zaldetec.com.remote20;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.Utils.AppVersionManager;
import selrovik.zaldetec.com.remote20.Utils.PresfManager;
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelActivity;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivity;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivityViewmodel;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainViewModelFactory;
import selrovik.zaldetec.com.remote20.bindingmodels.BRAppResourceStatus;
import selrovik.zaldetec.com.remote20.databinding.SplashScreenBinding;

/**
 * Implements Handler.Callback so that messages posted through mHandler by the resource update are
 * handled in handleMessage on the main thread.
 */
public class SplashActivity extends BindingViewmodelActivity<MainActivityViewmodel, SplashScreenBinding> implements Handler.Callback {
    /**
     * These permission names fill the request list in requestPermissions and choose the
     * explanation text in showRationale. They must stay compile-time constants to serve as switch
     * labels.
     */
    private static final String WRITE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String LOC_PERMISSION = "android.permission.ACCESS_FINE_LOCATION";
    private static final String PHONE_PERMISSION = "android.permission.READ_PHONE_STATE";
    /**
     * onRequestPermissionsResult and onActivityResult handle only their own code and pass any
     * other code to super, so these two codes must differ.
     */
    private static final int RC_PERM = 1110;
    private static final int PLAY_SERVICE_RC = 1111;
    /**
     * Handed to each BRAppResourceStatus created in startActivity, so the update's messages reach
     * handleMessage.
     */
    private final Handler mHandler = new Handler(this);
    ConnectivityManager mConnectionManager;
    /**
     * When true, the next onResume runs makeCheckAndStart. showRationale clears it while an
     * explanation is up, and onPause sets it on every pause.
     */
    private boolean mToShow = true;

    /**
     * PresfManager.getInstance() throws IllegalStateException if PresfManager has not been
     * initialized before this runs.
     */
    @Override
    public void initViewModel() {
        // This is the app's own Application class in this package, not android.app.Application; it
        // supplies the repository and the config and preference objects passed below.
        Application application = (Application) getApplication();

        GarageRepository repository = application.getGarageRepository();

        // ViewModelProviders.of scopes the view model to this activity, so a configuration change
        // gets the same instance back.
        viewModel =
                ViewModelProviders.of(this, new MainViewModelFactory(
                        application,
                        repository,
                        PresfManager.getInstance(),
                        application.getRemoteConfigManager(),
                        application.getAmicoPreferences(),
                        null)).get(MainActivityViewmodel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent;

        // initialize keeps the first instance, so calling it on every creation does not replace
        // earlier state.
        PresfManager.initialize(getApplicationContext());
        mConnectionManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        intent = getIntent();

        // A thing_id extra preselects that robot by IMEI. viewModel must already be set here, so
        // initViewModel has to run inside super.onCreate.
        if (intent != null && intent.hasExtra("thing_id"))
            viewModel.selectRobotWithImei(intent.getStringExtra("thing_id"));

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The whole chain reruns on resume, including after returning from a system dialog
        // or another screen, unless a permission dialog was shown since the last pause.
        if (mToShow)
            makeCheckAndStart();
    }

    void makeCheckAndStart() {
        if (checkGooglePlayServices()) {
            // Runtime permissions exist from API 23. On API 22 and below they are granted at
            // install, so the chain goes straight to the network check.
            if (Build.VERSION.SDK_INT > 22) {
                requestPermissions(this);
            } else {
                startApplication();
            }
        }
    }

    /**
     * Returns true only on SUCCESS. Otherwise it shows the resolution dialog under PLAY_SERVICE_RC
     * and returns false. Cancelling that dialog, or any result coming back, reruns
     * makeCheckAndStart, which shows the dialog again while the problem remains.
     */
    boolean checkGooglePlayServices() {
        final GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        final int res = api.isGooglePlayServicesAvailable(this);
        boolean result = true;
        if (res != ConnectionResult.SUCCESS) {
            result = false;
            api.getErrorDialog(this,
                    res, PLAY_SERVICE_RC,
                    dialog -> {
                        Log.d("SplashTag", "Cancelled");
                        makeCheckAndStart();
                    }).show();
        }
        return result;
    }

    /**
     * resultCode is not read, because the rerun chain asks checkGooglePlayServices again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PLAY_SERVICE_RC) {
            makeCheckAndStart();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void startApplication() {
        if (isNetworkAvailable())
            startActivity();
        else
            showConnectionErrorDialog(null);
    }

    /**
     * Re-arming mToShow here means that returning from app settings or a system dialog reruns the
     * checks in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        dismissDialog();
        mToShow = true;
    }

    /**
     * The update status exists only if startActivity ran, so a screen closed before the network
     * gate skips the destroy call.
     */
    @Override
    public void onDestroy() {
        if (binding.getUpdateStatus() != null)
            binding.getUpdateStatus().destroy();

        super.onDestroy();
    }

    /**
     * A network that is still connecting counts as available. A null NetworkInfo means there is no
     * active network.
     */
    private boolean isNetworkAvailable() {
        final NetworkInfo activeNetworkInfo = mConnectionManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Closes the app's task. With restart true, it first schedules this activity to open again
     * about 1000 ms later on the RTC clock.
     */
    private void exitOrRestart(boolean restart) {
        if (restart) {
            final Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // FLAG_CANCEL_CURRENT cancels any earlier pending intent matching this one with
            // request code 0, so only the latest relaunch stays scheduled.
            PendingIntent backupPendingStartIntent =
                    PendingIntent.getActivity(getApplication()
                            .getBaseContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

            AlarmManager alr = (AlarmManager) getApplication()
                    .getBaseContext()
                    .getSystemService(Context.ALARM_SERVICE);
            alr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, backupPendingStartIntent);
        }

        // finishAndRemoveTask, available from API 21, also drops the task from recents. Older
        // releases use finishAffinity instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            finishAndRemoveTask();
        else
            finishAffinity();
    }

    /**
     * The context argument is used only for the grant checks; the request itself is always made
     * from this activity.
     */
    void requestPermissions(Context context) {
        final List<String> permissions = new ArrayList<String>() {{
            add(WRITE_PERMISSION);
            add(LOC_PERMISSION);
            add(PHONE_PERMISSION);
        }};

        if (ContextCompat.checkSelfPermission(context, WRITE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            permissions.remove(WRITE_PERMISSION);
        }

        if (ContextCompat.checkSelfPermission(context, LOC_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            permissions.remove(LOC_PERMISSION);
        }

        if (ContextCompat.checkSelfPermission(context, PHONE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            permissions.remove(PHONE_PERMISSION);
        }

        // Example: if only location is already granted, a single request asks for storage and then
        // phone state. The result arrays in onRequestPermissionsResult follow that order.
        if (permissions.size() > 0)
            ActivityCompat.requestPermissions(
                    this,
                    permissions.toArray(new String[0]),
                    RC_PERM);
        else
            startApplication();
    }

    /**
     * A null message selects the default text. Yes calls startActivity after 500 ms without
     * checking the network again. No closes the task without a restart.
     */
    private void showConnectionErrorDialog(String message) {
        showAlert(getString(R.string.no_internet),
                message == null ? getString(R.string.you_are_not_connected_to_internet_cold_boot) : message,
                getString(R.string.yes),
                (dialog, which) -> new Handler().postDelayed(this::startActivity, 500),
                getString(android.R.string.no),
                (dialog, which) -> exitOrRestart(false),
                false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == RC_PERM) {
            checkPermissions(permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Continues only if nothing was refused. It stops at the first refusal and shows a single
     * explanation.
     */
    private void checkPermissions(String[] permissions, int[] grantResults) {
        // Empty arrays mean the request was interrupted rather than answered, and the code then
        // continues as if every permission had been granted.
        if (permissions == null || permissions.length == 0) {
            startApplication();
            return;
        }

        for (int i = 0; permissions != null && i < permissions.length; i++) {
            // Example: a request for [storage, phone] answered with [granted, denied] passes index
            // 0 and shows the phone explanation for index 1.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                showRationale(permissions[i]);
                return;
            }
        }

        startApplication();
    }

    /**
     * Clearing mToShow stops the resume that follows the permission dialog from restarting the
     * chain on top of the dialog shown here.
     */
    private void showRationale(final String permission) {
        mToShow = false;
        // When no rationale is called for, the permission can only be granted from settings.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            // Each case shows an explanation whose OK asks again. A permission outside the three
            // shows nothing.
            switch (permission) {
                case WRITE_PERMISSION:
                    showWriteRationale();
                    break;

                case LOC_PERMISSION:
                    showLocationRationale();
                    break;

                case PHONE_PERMISSION:
                    showPhoneRationale();
            }
        } else {
            showBlockedPermissionDialog(permission);
        }
    }

    /**
     * Used when the system will no longer ask. OK opens this app's details page in settings, and
     * Cancel closes the task.
     */
    private void showBlockedPermissionDialog(final String permission) {
        // Location uses the permission_bluetooth_rationale text, phone state uses the phone text,
        // and any other permission, storage included, uses the storage text.
        showAlert(R.string.app_name,
                LOC_PERMISSION.equals(permission) ? R.string.permission_bluetooth_rationale
                        : PHONE_PERMISSION.equals(permission) ? R.string.permission_phone_rationale
                        : R.string.permission_storage_rationale,
                android.R.string.ok,
                (dialog, which) -> {
                    dialog.dismiss();
                    // Going to settings pauses this screen and onPause re-arms mToShow, so coming
                    // back reruns the chain, which checks the grants again.
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null)));
                },
                android.R.string.cancel,
                (dialog, which) -> exitOrRestart(false),
                false);
    }

    /**
     * Shows only an OK button, because 0 and null leave out the negative button. OK re-requests
     * every permission still missing, not only storage.
     */
    private void showWriteRationale() {
        showAlert(R.string.app_name,
                R.string.permission_storage_rationale,
                android.R.string.ok,
                (dialog, which) -> {
                    dialog.dismiss();
                    requestPermissions(this);
                },
                0,
                null,
                false);
    }

    /**
     * Same pattern as the storage explanation, using the permission_bluetooth_rationale text.
     */
    private void showLocationRationale() {
        showAlert(R.string.app_name,
                R.string.permission_bluetooth_rationale,
                android.R.string.ok,
                (dialog, which) -> {
                    dialog.dismiss();
                    requestPermissions(this);
                },
                0,
                null,
                false);
    }

    private void showPhoneRationale() {
        showAlert(R.string.app_name,
                R.string.permission_phone_rationale,
                android.R.string.ok,
                (dialog, which) -> {
                    dialog.dismiss();
                    requestPermissions(this);
                },
                0,
                null,
                false);
    }

    /**
     * A no-argument method, separate from Activity.startActivity(Intent), that checks for an old
     * app version and then starts the resource update.
     */
    private void startActivity() {
        AppVersionManager.INSTANCE.checkOldApplicationVersion(this);

        // Created once and bound to the layout, so later calls and onDestroy use the same object.
        if (binding.getUpdateStatus() == null) {
            BRAppResourceStatus status = new BRAppResourceStatus(this, mHandler, PresfManager.getInstance());
            binding.setUpdateStatus(status);
        }

        // Prevents a second update when this runs again from onResume or from the connection
        // dialog's retry.
        if (!binding.getUpdateStatus().updateInProgress.get()) {
            binding.getUpdateStatus().startUpdate(this);
        }
    }

    // Message codes are sent by BRAppResourceStatus through mHandler
    @Override
    public boolean handleMessage(Message msg) {
        // This branch and code 3 do not return, so they fall through to the final return false.
        if (msg.what == -1) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            final Intent launchIntent = getIntent();

            // Launch extras are only logged; mainIntent is started without them.
            if (launchIntent != null && launchIntent.getExtras() != null) {
                Log.d("SPLASH", "NOT EMPTY BUNDLE");
            }
            startActivity(mainIntent);
            finish();
        }

        // OK on this alert finishes only this activity.
        if (msg.what == 3) {
            showAlert(R.string.no_internet, R.string.connection_unavailable, android.R.string.ok, (dialog, which) -> finish(), 0, null, false);
        }

        // Codes 1 and 2 are consumed with no action.
        if (msg.what == 1) {
            return true;
        }

        if (msg.what == 2) {
            return true;
        }

        // Codes 5 and 6 show an alert whose OK runs finishAffinity, closing this activity together
        // with those below it in the task.
        if (msg.what == 5) {
            showAlert(R.string.database_corrupted, R.string.database_corrupted_message, android.R.string.ok, (dialog, which) -> finishAffinity(), 0, null, false);
            return true;
        }

        if (msg.what == 6) {
            showAlert(R.string.profile_not_supported, R.string.applicationn_update_needed, android.R.string.ok, (dialog, which) -> finishAffinity(), 0, null, false);
            return true;
        }

        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.splash_screen;
    }
}
