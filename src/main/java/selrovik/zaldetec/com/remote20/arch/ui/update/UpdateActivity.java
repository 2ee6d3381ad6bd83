/*
 * Runs a robot firmware update and walks the user through it with fragments and dialogs. The robot
 * id comes from saved state, or else from the launching intent. The view model is built from the
 * application's repositories, Bluetooth executor and firmware manager. Two integer streams drive
 * the UI: detect status picks what is shown in R.id.body or which dialog appears, and connection
 * status shows progress, confirmation or retry dialogs. Detect status is observed only after the
 * first non-null mower arrives. Completion and update errors both finish with RESULT_OK, and back
 * presses during an update ask for confirmation first.
 */
package selrovik.zaldetec.com.remote20.arch.ui.update;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;

import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.repo.ProfileRepository;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelActivity;
import selrovik.zaldetec.com.remote20.arch.ui.detect.DetectFragment;
import selrovik.zaldetec.com.remote20.arch.ui.update.UpdateViewModel.DetectStatus;
import selrovik.zaldetec.com.remote20.arch.viewmodel.BaseClientViewModel.ConnectionStatus;
import selrovik.zaldetec.com.remote20.databinding.AppBarMain2Binding;

public class UpdateActivity extends BindingViewmodelActivity<UpdateViewModel, AppBarMain2Binding> {

    /**
     * Extra and saved-state key holding the robot id.
     */
    public static final String RobotIdKey = "_RobotIdKey_";
    /**
     * Request code the caller receives back in onActivityResult for this screen.
     */
    public static final int    UPDATE_RC  = 2010;

    private String  mRobotId;
    /**
     * Ensures the status observer is registered once, however many mower emissions follow.
     */
    private boolean mStatusObserved;

    /**
     * Launches the screen for a result; the id is what onCreate reads when there is no saved
     * state.
     */
    public static void startActivityForResult(Activity context, String robotId) {
        Intent intent = new Intent(context , UpdateActivity.class );
        intent.putExtra(RobotIdKey , robotId);

        context.startActivityForResult(intent , UPDATE_RC);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_bar_main2;
    }

    @Override
    public void initViewModel() {

        Application app = (Application) getApplication();

        // The view model's work runs on the Bluetooth executor, not on the main thread.
        ExecutorService executor = app.getAppExecutors().getBtExecutor();
        ProfileRepository profile = app.getProfileRepository();
        GarageRepository garage =  app.getGarageRepository();
        FirmwareManager manager = app.getFirmwareManager();


        UpdateViewModel.Factory factory = new UpdateViewModel.Factory(app, profile, garage, executor, manager );
        viewModel = ViewModelProviders.of( this , factory ).get(UpdateViewModel.class );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the saved id takes precedence over the intent extra.
        if (savedInstanceState != null ){
            mRobotId = savedInstanceState.getString(RobotIdKey );
        }else{
            mRobotId = getIntent().getStringExtra(RobotIdKey );
        }
        if (mRobotId == null) finish();

        setupToolbar();
        viewModel.setRobotId(mRobotId);

        // Status handling waits until the mower for mRobotId has loaded.
        viewModel.mowerLive.observe(this , mower -> {
            if ( mower != null && !mStatusObserved ) {
                mStatusObserved = true;
                viewModel.getStatus().observe(this, this::updateUi);
            }
        });

        viewModel.getConnectionStatus().observe(this, this::updateConnectionStatus);

        // Keeps the display awake for the whole activity, so a long update is not interrupted by
        // screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(RobotIdKey, mRobotId);
    }

    private void setupToolbar() {

        setSupportActionBar( binding.toolbar );
        if ( getSupportActionBar() != null ) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled( true );
            getSupportActionBar().setDisplayShowTitleEnabled( false );

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up arrow goes through onBackPressed, so it gets the same in-progress confirmation.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected( item);
    }
    /**
     * Maps status codes to screens; UNSUPPORTED_CONFIG tells that the app is too old. Any other
     * value changes nothing.
     */
    private void updateUi(int status ){

        if (status == DetectStatus.IDLE ){
            String tag = UpdateHomeFragment.class.getCanonicalName();
            FragmentManager manager = getSupportFragmentManager();
            UpdateHomeFragment fragment = (UpdateHomeFragment) manager.findFragmentByTag(tag);
            // The home fragment is added once and found by tag afterwards. Its listener is set
            // again on every IDLE, so it always calls this activity instance.
            if ( fragment == null){
                fragment = UpdateHomeFragment.newInstance();
                // The home fragment is added without a back stack entry, with the same slide
                // animations for enter, exit and their pop counterparts.
                manager.beginTransaction()
                        .setCustomAnimations(R.anim.bottom_up, R.anim.up_bottom, R.anim.bottom_up, R.anim.up_bottom)
                        .add(R.id.body , fragment , tag).commit();
            }
            fragment.setListener(v -> {
                startUpdate();
            });
        }
        if (status == DetectStatus.UPDATING ){
            addUpdateFragment();
        }
        if ( status == DetectStatus.UNKNOWN_ROBOT ){
            unknownRobot();
        }
        if (status == DetectStatus.STARTED ){
            addDetectFragment();
        }
        if (status == DetectStatus.COMPLETED){
            updateDone();
        }
        if (status == DetectStatus.UPDATE_ERROR){
            updateError();
        }
        if (status == DetectStatus.UNSUPPORTED_CONFIG ){
            applicationMustBeUpdated();
        }
        if (status == DetectStatus.BATTERY_LOW){
            batteryLow();
        }
    }

    void unknownRobot(){
        showAlert( R.string.mower_not_supported, R.string.mower_not_supported_message, android.R.string.ok, (d, which) -> {
            d.dismiss();
            finish();
        },0, null, false );
    }

    void startUpdate(){

        // The dialog text is four lines: the first at 1.2 times size and the rest at 0.9 times.
        String[] messages = new String[]{
            getString(R.string.update_line1),
            getString(R.string.update_line2),
            getString(R.string.update_line3),
            getString(R.string.update_line4)
        };
        RelativeSizeSpan[] sizes = new RelativeSizeSpan[]{
            new RelativeSizeSpan( 1.2f),
            new RelativeSizeSpan( 0.9f),
            new RelativeSizeSpan( 0.9f),
            new RelativeSizeSpan( 0.9f),
        };
        int start = 0;
        SpannableStringBuilder sb = new SpannableStringBuilder();

        // sizes and messages are indexed together. For example, if the first line has 10 chars,
        // its span covers 0 to 10, the newline sits at 10 and the next span starts at 11.
        for (int i = 0; i < sizes.length; i++ ) {
            sb.append(messages[i] );
            sb.setSpan(sizes[i], start, start + messages[i].length(), 0);
            sb.append("\n");
            start += (messages[i].length() + 1);
        }

        // Only OK calls viewModel.update(); Cancel just closes the dialog and leaves the home
        // screen as it was.
        showAlert( getString(R.string.attention), sb, getString(android.R.string.ok), (dialog, which) -> {

            dialog.dismiss();
            viewModel.update();

        }, getString(android.R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        },true );
    }

    private void addUpdateFragment(){

        String tag = UpdateFragment.class.getCanonicalName();
        FragmentManager supportFragmentManager = getSupportFragmentManager();

        Fragment fragment = supportFragmentManager.findFragmentByTag(tag);
        if ( fragment == null  ){
            // Replaces the body and adds a back stack entry. The tag lookup stops repeated
            // UPDATING statuses from stacking copies.
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.body, UpdateFragment.newInstance() , tag)
                    .addToBackStack(null)
                    .commit();
        }
    }

    void addDetectFragment(){

        String tag = DetectFragment.class.getCanonicalName();
        FragmentManager manager = getSupportFragmentManager();
        DetectFragment fragment = (DetectFragment)manager.findFragmentByTag( tag );

        if ( fragment == null ){
            // Replaced without a back stack entry, so back does not return to the previous body
            // content.
            manager.beginTransaction().replace( R.id.body, new DetectFragment(), tag ).commit();
        }
    }

    void updateDone(){
        // The message depends on whether the view model reports errors during the update.
        showAlert( R.string.congratulations ,
                viewModel.isWithErrors() ? R.string.update_completed_with_errors  : R.string.update_completed,
                android.R.string.ok,
                ( d, i )->{
            d.dismiss();
            // Tells the caller started by startActivityForResult that the update went through.
            setResult(Activity.RESULT_OK);
            finish();
        },0, null, false );
    }

    protected void applicationMustBeUpdated(){

        showAlert( R.string.attention, R.string.model_not_supported_message, android.R.string.ok, (d,i)->{
            d.dismiss();
            finish();
        }, 0, null, false );
    }

    protected void batteryLow( ){
        // Joins the low-battery and cannot-complete texts with a space; Close dismisses the dialog
        // and ends the activity.
        showAlert( getString( R.string.attention),
                getString(R.string.lower_battery_message)+" " +getString(R.string.cannot_complete_action_message),
                getString(R.string.close), (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                },
                null, null, false);
    }

    void updateError(){
        showAlert( getString(R.string.ops), getString(R.string.update_failed)+" " + getString(R.string.device_error_message),
                getString(android.R.string.ok), (dialog, which) -> {

                    dialog.dismiss();
                    // Reports the same result code as a completed update.
                    setResult( RESULT_OK );
                    finish();
                },
                null, null, false
        );
    }

    private void updateConnectionStatus(int status ){

        Log.d( "UPDATE", "updateConnectionStatus " + status);

        // A failed or lost connection offers a retry; a disconnection closes the screen.
        if ( status == ConnectionStatus.CONNECTION_ERROR ){

            String title = getString(R.string.connection_failed);
            String message = getString(R.string.cannot_comunicate_with_device)+ getString(R.string.please_retry);
            String pb= getString(android.R.string.yes);
            String nb = getString(android.R.string.no);

            showAlert( title ,message ,pb, (dialog, which) -> {

                dialog.dismiss();
                viewModel.retryConnection();

            }, nb, (dialog, which) -> {
                dialog.dismiss();
                finish();
            }, false );
        }
        if ( status == ConnectionStatus.CONNECTING ){
            // Stays up until CONNECTED dismisses it.
            showProgress(R.string.connection_in_progress, false);
        }
        if ( status == ConnectionStatus.CONNECTED ){
            // Closes the progress dialog from CONNECTING before confirming the connection.
            dismissDialog();
            showMessage(R.string.connected);
        }
        // A plain disconnection offers no retry: OK closes the screen.
        if ( status == ConnectionStatus.DISCONNECTED ){
            showAlert( R.string.device_disconnected, R.string.connection_lost, android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                finish();
            },0, null, false );
        }
        // Unlike DISCONNECTED, this case offers a retry or a cancel that closes the screen.
        if ( status == ConnectionStatus.DISCONNECTED_ERROR ){

            String title = getString(R.string.device_disconnected);
            String message = getString(R.string.connection_lost)+ " " + getString(R.string.is_device_turned_on);
            String pb = getString(R.string.retry);
            String nb = getString(android.R.string.cancel);

            showAlert( title, message, pb, (dialog, which) -> {
                dialog.dismiss();
                viewModel.retryConnection();
            }, nb, (dialog, which) -> {
                dialog.dismiss();
                finish();
            }, false );
        }
    }

    @Override
    public void onBackPressed() {

        // During an update, OK stays on the screen and Cancel leaves anyway via finish().
        // Otherwise normal back handling applies, which first pops the UpdateFragment back stack
        // entry if one exists.
        if (viewModel.isUpdating() ){
            showAlert( R.string.attention, R.string.update_in_progress_alert,
                    android.R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                    },
                    android.R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    }, false);
        }else {
            super.onBackPressed();
        }
    }
}
