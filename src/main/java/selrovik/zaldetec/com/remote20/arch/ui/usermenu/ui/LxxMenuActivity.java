/*
 * Base screen for a robot's settings menu. It keeps the robot id across recreation and turns
 * viewmodel status codes and Bluetooth connection states into progress views and alert dialogs.
 * Subclasses supply ready and onMenuReadCompleted. onCreate reads the id and then observes the
 * viewmodel's connection status into updateConnectionUi. The error dialogs offer two choices:
 * retry through viewModel.retryConnection, or finish the activity. Authentication goes through an
 * AuthDialog that passes the entered password to viewModel.login, while mLoginTry counts the
 * submissions.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelActivity;
import selrovik.zaldetec.com.remote20.arch.ui.base.IToolbarActivity;
import selrovik.zaldetec.com.remote20.arch.ui.dialogs.AuthDialog;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel.Status;
import selrovik.zaldetec.com.remote20.arch.viewmodel.BaseServiceClientViewModel.ConnectionStatus;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.AppBarMenuBinding;
import selrovik.zaldetec.com.remote20.databinding.BtlistItemBinding;

public abstract class LxxMenuActivity<T extends BaseMenuViewmodel> extends BindingViewmodelActivity<T, AppBarMenuBinding> implements IToolbarActivity {
    /**
     * Serves as both the intent extra name and the saved-state key, so the id is found the same
     * way on first launch and after recreation.
     */
    public static final String RobotIdKey = "_RobotIdKey_";
    public static int MENU_RC = 2555;

    protected MowerBindingModel mMower;
    protected String mRobotId;
    /**
     * Counts password submissions from the auth dialog; any nonzero value makes later AuthDialog
     * instances be created with a true flag.
     */
    int mLoginTry = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored state holds the id written by onSaveInstanceState, so it takes precedence; on
        // first launch the intent extra is used, which is null if the caller did not put it.
        if (savedInstanceState != null) {
            this.mRobotId = savedInstanceState.getString(RobotIdKey);
        } else {
            this.mRobotId = getIntent().getStringExtra(RobotIdKey);
        }


        // The observer is bound to this activity's lifecycle, so updateConnectionUi only runs
        // while the activity is active and is removed on destroy.
        viewModel.getConnectionStatus().observe(this, this::updateConnectionUi);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(RobotIdKey, this.mRobotId);
    }

    /**
     * Overridden with an empty body, so titles set through this String overload are ignored.
     */
    @Override
    public void setTitle(String title) {
    }

    // Menu event codes emitted by the viewmodel
    protected void updateUi(int event) {
        // Each event is compared against every code with separate ifs rather than else-if. For
        // READING, showProgress runs first, and then onMenuReadStart calls dismissDialog before
        // showing the inline progress.
        if (event == Status.READING) {
            showProgress(R.string.reading_configuration);
            onMenuReadStart();
        }

        if (event == Status.READ_COMPLETED) {
            onMenuReadCompleted();
        }

        if (event == Status.READ_ERROR) {
            onMenuReadFailed();
        }

        if (event == Status.WRITING) {
            showProgress(R.string.writing_configuration);
            onMenuWriteStart();
        }

        if (event == Status.WRITE_COMPLETED) {
            onMenuWriteCompleted();
        }

        if (event == Status.WRITE_ERROR) {
            onMenuWriteFailed();
        }

        if (event == Status.NOT_SUPPORTED) {
            onApplicationUpdateNeeded();
        }

        if (event == Status.ROBOT_NEED_UPDATE) {
            onRobotUpdateNeeded();
        }

        if (event == Status.ROBOT_NEED_AUTHENTICATION) {
            notAuthenticated();
        }

        if (event == Status.ROBOT_NOT_SUPPORTED) {
            onMenuNotSupported();
        }

        if (event == Status.ROBOT_MISMATCH) {
            onRobotBtMismatch();
        }

        if (event == Status.READY) {
            ready();
        }

        if (event == Status.NOT_READY) {
            onMenuNotReady();
        }

        if (event == Status.NO_REPLY) {
            noReply();
        }

        // BUSY updates both the inline container label and a progress indicator with the same
        // text.
        if( event == Status.BUSY) {
            binding.container.label.setText(R.string.please_wait);
            showProgress(R.string.please_wait);
        }
    }

    // Bluetooth connection states
    void updateConnectionUi(int state) {
        // Only the five states below are handled. Any other value leaves the UI unchanged.
        if (state == ConnectionStatus.CONNECTED) {
            // A successful connection closes whatever dialog is open, for example the one shown by
            // onRobotConnecting.
            dismissDialog();
        }

        if (state == ConnectionStatus.DISCONNECTED) {
            showMessage(R.string.device_disconnected);

        }

        // A drop with an error is reported as a detection error, with a retry option, rather than
        // as a plain disconnection message.
        if (state == ConnectionStatus.DISCONNECTED_ERROR) {
            onRobotDetectError();
        }

        if (state == ConnectionStatus.CONNECTING)
            onRobotConnecting();

        if (state == ConnectionStatus.CONNECTION_ERROR)
            onRobotConnectionFailed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onMenuReadFailed() {
        showAlert(R.string.sorry, R.string.error_while_reading_configuration, R.string.retry, (dialog, which) -> {
            dialog.dismiss();
            this.viewModel.retryConnection();
        }, R.string.no, (dialog, which) -> {
            dialog.dismiss();
            finish();
        }, false);
    }

    public void onMenuNotSupported() {
        showAlert(R.string.attention, R.string.menu_not_supported, android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            finish();
        }, 0, null, false);
    }

    /**
     * RESULT_OK is set before finish so the launching screen can tell the write succeeded; the
     * other finish paths here set no result.
     */
    public void onMenuWriteCompleted() {
        showMessage(R.string.robot_settings_updated);
        setResult(RESULT_OK);
        finish();
    }

    void onMenuWriteFailed() {
        showAlert(R.string.attention, R.string.robot_settings_update_failed, R.string.retry, (dialog, which) -> {
            dialog.dismiss();
            this.viewModel.retryConnection();
        }, android.R.string.no, (dialog, which) -> {
            dialog.dismiss();
            finish();
        }, false);
    }

    public void onMenuNotReady() {
        showAlert(R.string.robot_not_ready, R.string.put_robot_pause, android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            // Retries login with the password stored on mMower, which this class never assigns, so
            // a subclass must set it before this dialog can appear.
            this.viewModel.login(this.mMower.getPassword(), false);
        }, android.R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
            finish();
        }, false);
    }

    public void onMenuReadStart() {

        dismissDialog();

        // Reading progress is shown inline in the container, as an indeterminate bar plus label,
        // after any dialog is dismissed.
        binding.container.progress.setVisibility(View.VISIBLE);
        binding.container.progress.setIndeterminate(true);
        binding.container.label.setText(R.string.reading_configuration);
        binding.container.label.setVisibility(View.VISIBLE);
    }

    public void onMenuWriteStart() {

        dismissDialog();

        showProgress(R.string.writing_configuration, false);

    }

    public void onUnknownRobotFound(int mowerConstant) {
        showAlert(R.string.mower_not_supported, R.string.model_not_supported_message, android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            finish();
        }, 0, null, false);
    }

    public void onRobotConnectionLost() {

    }

    public void onRobotDetectError() {
        showAlert(R.string.attention, R.string.error_while_detecting, R.string.retry, (dialog, which) -> {
            dialog.dismiss();
            this.viewModel.retryConnection();
        }, android.R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
            finish();
        }, false);
    }

    public void onRobotBtMismatch() {
        dismissDialog();

        // Builds a custom dialog whose view is the Bluetooth list item bound to mMower. It is kept
        // in the shared mDialog field and cannot be cancelled, so OK, which finishes, is the only
        // way out.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BaseDialog);

        // Inflated without a parent, because the AlertDialog supplies the container when setView
        // is applied.
        View view = LayoutInflater.from(this).inflate(R.layout.btlist_item, null);
        BtlistItemBinding btlist_itemBinding = DataBindingUtil.bind(view);
        btlist_itemBinding.setDevice(this.mMower);

        mDialog = builder.setTitle(R.string.attention)
                .setMessage(R.string.bt_mismatch)
                .setIcon(R.drawable.info)
                .setView(view)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                }).setCancelable(false).create();

        mDialog.show();
    }


    public void onApplicationUpdateNeeded() {
        showAlert(R.string.attention, R.string.application_update_needed, android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            finish();
        }, 0, null, false);
    }

    public void onRobotUpdateNeeded() {
        showAlert(R.string.attention, R.string.robot_update_needed_failure, android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            finish();
        }, 0, null, false);
    }

    public void onRobotConnecting() {
        showProgress(R.string.connection_in_progress);
    }

    public void onRobotConnectionFailed() {
        String title = getString(R.string.connection_failed);
        // The two strings are joined directly, with no separator added between them.
        String message = getString(R.string.cannot_comunicate_with_device) + getString(R.string.please_retry);
        String positive = getString(android.R.string.yes);
        String negative = getString(android.R.string.no);

        showAlert(title, message, positive, (dialog, which) -> {
            dialog.dismiss();
            this.viewModel.retryConnection();
        }, negative, (dialog, which) -> {
            dialog.dismiss();
            finish();
        }, false);
    }

    protected abstract void ready();

    protected void notAuthenticated() {
        Log.d(LxxMenuActivity.class.getCanonicalName(), "notAuthenticated");
        String tag = AuthDialog.class.getCanonicalName();
        FragmentManager fm = getSupportFragmentManager();
        // The tag lookup stops a second auth dialog from stacking up when
        // ROBOT_NEED_AUTHENTICATION arrives again while one is showing.
        if (fm.findFragmentByTag(tag) == null) {
            AuthDialog authDialog = AuthDialog.newInstance(mLoginTry != 0);
            authDialog.setOnAuthListener((dialog, password, remember) -> {
                // The counter rises before validation, so an empty submission also counts as a
                // try.
                mLoginTry++;
                // A null or empty password keeps the dialog open and flags the error. Only a
                // non-empty one dismisses it and calls login with the remember choice.
                if (password == null || password.isEmpty()) {
                    authDialog.setPasswordError(true);
                } else {
                    dialog.dismiss();
                    this.viewModel.login(password, remember);
                }
            });
            authDialog.setCancelable(false);
            authDialog.show(fm, tag);
        }
    }

    void noReply() {
        String title = getString(R.string.comunication_error);
        // The message resource is parsed as HTML, so its markup becomes styled text in the alert.
        Spanned message = Html.fromHtml(getString(R.string.message1));
        String positive = getString(R.string.retry);
        String negative = getString(android.R.string.cancel);
        showAlert(title, message, positive, (dialog, which) -> {
            dialog.dismiss();
            this.viewModel.retryConnection();
        }, negative, (dialog, which) -> {
            dialog.dismiss();
            finish();
        }, false);
    }

    protected abstract void onMenuReadCompleted();

    @Override
    public void setupToolbar() {
        // Uses the toolbar from the layout binding as the action bar.
        setSupportActionBar(binding.toolbar);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_bar_menu;
    }
}
