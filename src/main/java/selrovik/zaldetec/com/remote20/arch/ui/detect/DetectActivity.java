/*
 * Runs the flow of choosing a robot over Bluetooth, connecting to it, logging in, and then
 * offering the follow-up steps: firmware update, connect-module registration, a security notice, a
 * setup wizard or naming. DetectViewModel publishes an integer detect status and a connection
 * status. updateUi and updateConnectionStatus map each value to a fragment swap, a dialog or a
 * launched activity. Dialog buttons call back into the view model to log in, retry, save or set a
 * discard flag. Launched activities report back through onActivityResult, which sets the matching
 * discard flag and saves. COMPLETED returns RESULT_OK to the caller, while errors and refusals
 * just finish.
 */
package selrovik.zaldetec.com.remote20.arch.ui.detect;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.repo.ProfileRepository;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelActivity;
import selrovik.zaldetec.com.remote20.arch.ui.connect.registration.ui.ConnectRegistrationActivity;
import selrovik.zaldetec.com.remote20.arch.ui.dialogs.AuthDialog;
import selrovik.zaldetec.com.remote20.arch.ui.dialogs.EditTextDialogFragment;
import selrovik.zaldetec.com.remote20.arch.ui.update.UpdateActivity;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.LxxMenuActivity;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.L200MenuActivity;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy.DIYMenuActivity;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.Am2000WizardMainActivity;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.DIYWizardMainActivity;
import selrovik.zaldetec.com.remote20.arch.viewmodel.BaseClientViewModel.ConnectionStatus;
import selrovik.zaldetec.com.remote20.arch.viewmodel.BaseRobotViewModel;
import selrovik.zaldetec.com.remote20.arch.viewmodel.BaseRobotViewModel.DetectStatus;
import selrovik.zaldetec.com.remote20.arch.viewmodel.DetectViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.AppBarMain2Binding;
import selrovik.zaldetec.com.remote20.databinding.SecurityAlertLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.WizardSetupLayoutBinding;

import timber.log.Timber;

public class DetectActivity extends BindingViewmodelActivity<DetectViewModel, AppBarMain2Binding> implements OnBtSelectedListener
{

    /**
     * Counts every submit of the login dialog, empty ones included. The next AuthDialog gets
     * mLoginTry != 0 as its argument. The count is written to the saved-state bundle so recreation
     * does not reset it.
     */
    int mLoginTry = 0;

    /**
     * Request code used by the static startActivityForResult; the calling fragment gets RESULT_OK
     * from completed().
     */
    public static final int DETECT_RC = 2005;

    private static final String LoginTryKey = "_LoginTryKey_";

    /**
     * ViewModelProviders returns the same DetectViewModel for this activity across configuration
     * changes, so the connection and detect state outlive a rotation.
     */
    @Override
    public void initViewModel()
    {
        Application app = (Application) getApplication();
        GarageRepository todoRepository = app.getGarageRepository();
        ExecutorService bt = app.getAppExecutors().getBtExecutor();
        FirmwareManager firmwareManager = app.getFirmwareManager();
        ProfileRepository profileRepository = app.getProfileRepository();

        ViewModelProvider.Factory factory =
                new BaseRobotViewModel.Factory(app, profileRepository, todoRepository, bt, firmwareManager);

        viewModel = ViewModelProviders.of(this, factory).get(DetectViewModel.class);
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.app_bar_main2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // setToolbar and the observers below use the inherited binding and viewModel fields, so
        // they run after super.onCreate.
        super.onCreate(savedInstanceState);

        setToolbar();

        if(savedInstanceState != null)
            mLoginTry = savedInstanceState.getInt(LoginTryKey, 0);

        // LiveData sends its latest value again to a recreated activity, so a status can be
        // handled twice. The fragment and dialog helpers look up existing instances by tag to
        // avoid stacking duplicates.
        viewModel.getStatus().observe(this, this::updateUi);
        viewModel.getConnectionStatus().observe(this, this::updateConnectionStatus);
        // mowerLive is only logged here; onActivityResult reads its current value after an update.
        viewModel.mowerLive.observe(this, m -> Timber.tag("DetectActivity").d("Mower -> " + m));
    }

    /**
     * Shows the up arrow and hides the title; a press on it reaches onOptionsItemSelected and is
     * turned into onBackPressed.
     */
    void setToolbar()
    {

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt(LoginTryKey, mLoginTry);
    }

    //region scan
    void addDiscoveryFragment()
    {
        // Tagging by canonical class name lets a recreated activity find the fragment the
        // FragmentManager restored, instead of adding a second one to R.id.body.
        String tag = DiscoveryFragment.class.getCanonicalName();
        FragmentManager fm = getSupportFragmentManager();
        DiscoveryFragment frag = (DiscoveryFragment) fm.findFragmentByTag(tag);
        if (frag == null)
        {
            frag = new DiscoveryFragment();
            fm.beginTransaction().replace(R.id.body, frag, tag).commit();
        }
        // Set outside the null check so a restored fragment is also wired to this activity
        // instance, whose onBtSelected starts the connection.
        frag.setBtSelectedListener(this);
    }
    //endregion

    // region detect
    void addDetectFragment()
    {
        String tag = DetectFragment.class.getCanonicalName();
        FragmentManager fm = getSupportFragmentManager();
        DetectFragment frag = (DetectFragment) fm.findFragmentByTag(tag);
        if (frag == null)
        {
            frag = new DetectFragment();
            // replace swaps the discovery list out of R.id.body once detection has started.
            fm.beginTransaction().replace(R.id.body, frag, tag).commit();
        }
    }
    //endregion


    //region login
    private void showLoginForm()
    {
        // Opens only if no AuthDialog with this tag is showing. A null or empty password flags the
        // field and keeps the dialog open. Anything else closes it and passes the password and
        // save choice to viewModel.login. The dialog is not cancelable, so the user must submit.
        String tag = AuthDialog.class.getCanonicalName();
        FragmentManager fm = getSupportFragmentManager();

        DialogFragment dialogFragment = (DialogFragment) fm.findFragmentByTag(tag);
        if(dialogFragment == null)
        {
            AuthDialog dialog = AuthDialog.newInstance(mLoginTry!=0);
            dialog.setOnAuthListener(
                    (fragment, password, savePassword) ->
                    {
                        mLoginTry += 1;

                        if (password == null || password.isEmpty())
                        {
                            dialog.setPasswordError(true);
                            return;
                        }

                        fragment.dismiss();
                        viewModel.login(password, savePassword);
                    });
            dialog.setCancelable(false);
            dialog.show(fm, tag);
        }
    }
    void showLogin()
    {
        showLoginForm();
    }

    void dismissLoginDialog()
    {
        // Called on the LOGIN status; does nothing when no login dialog is present.
        Fragment f = getSupportFragmentManager().findFragmentByTag(AuthDialog.class.getCanonicalName());
        if(f != null)
            ((DialogFragment)f).dismiss();
    }

    void robotNotSupported()
    {
        // Passing 0 and null for the second button leaves OK as the only choice, and OK closes the
        // activity.
        showAlert(R.string.mower_not_supported, R.string.mower_not_supported_message,
                android.R.string.ok, (d, w) ->
                {
                    d.dismiss();
                    finish();
                }, 0, null, false);
    }

    void robotMismatch()
    {
        showAlert(R.string.robot_mismatch_title, R.string.error_while_detecting,
                android.R.string.ok, (d, w) ->
                {
                    d.dismiss();
                    finish();
                }, 0, null, false);
    }

    void updateAvailable()
    {
        // OK launches UpdateActivity, whose result returns with UPDATE_RC. "Not now" sets the
        // discard-update flag and saves it.
        showAlert(R.string.update_available, R.string.want_to_update,
                android.R.string.ok, (d, w) ->
                {
                    d.dismiss();
                    //robot will be disconnected
                    viewModel.disconnectClient();
                    UpdateActivity.startActivityForResult(this, viewModel.getRobotId());
                },  R.string.not_now, (d, w) ->
                {
                    d.dismiss();
                    viewModel.setDiscardUpdate(true);
                    viewModel.save();
                }, false);
    }

    void connectAvailable()
    {
        // Both OK paths disconnect first and then launch registration, whose result returns with
        // ConnectRegistrationActivity.RC. Cancel stores the discard-connect flag.
        showAlert(R.string.configure_connect, R.string.connect_configure,
                android.R.string.ok, (d, w) ->
                {
                    d.dismiss();
                    viewModel.disconnectClient();
                    ConnectRegistrationActivity.Companion.startActivityForResult(this, viewModel.getRobotId());
                }, android.R.string.cancel, (d, w) ->
                {
                    d.dismiss();
                    viewModel.setDiscardConnect(true);
                    viewModel.save();
                }, false);
    }

    void connectMaybeAvailable()
    {
        // Same buttons as connectAvailable; only the message differs.
        showAlert(R.string.configure_connect, R.string.did_you_buy_connect_module,
                android.R.string.ok, (d, w) ->
                {
                    d.dismiss();
                    viewModel.disconnectClient();
                    ConnectRegistrationActivity.Companion.startActivityForResult(this, viewModel.getRobotId());
                }, android.R.string.cancel, (d, w) ->
                {
                    d.dismiss();
                    viewModel.setDiscardConnect(true);
                    viewModel.save();
                }, false);
    }

    void showSecurityAlert() {
        // mDialog is reassigned below, so whatever it currently holds, such as a progress dialog,
        // is closed first. Otherwise it would stay on screen with no reference.
        dismissDialog();
        SecurityAlertLayoutBinding b = SecurityAlertLayoutBinding.inflate(LayoutInflater.from(this));
        b.okBtn.setOnClickListener((view) -> {
            mDialog.dismiss();
            viewModel.save();
        });
        mDialog = new AlertDialog.Builder(this, R.style.BaseDialogInverse)
                .setTitle(R.string.attention)
                .setView(b.getRoot())
                .setCancelable(false).show();
    }

    /**
     * dismissDialog closes the previous mDialog for the same reason as in showSecurityAlert.
     */
    void wizardAvailable()
    {
        dismissDialog();

        View root = LayoutInflater.from(this).inflate(R.layout.wizard_setup_layout, null, false);
        WizardSetupLayoutBinding b = DataBindingUtil.bind(root);

        b.wizSkipBtn.setVisibility(View.VISIBLE);
        // Skip stores the discard-wizard flag without opening anything.
        b.wizSkipBtn.setOnClickListener((view) -> {
            mDialog.dismiss();
            viewModel.setDiscardWizard(true);
            viewModel.save();
        });

        b.advBtn.setOnClickListener((view) -> {
            mDialog.dismiss();
            // The int program id is truncated to a byte before matching DIY_ids, so values above
            // 127 wrap; for example 200 becomes -56. DIY ids open the DIY menu and every other id
            // opens L200MenuActivity.
            if(ProgramID.contain(ProgramID.DIY_ids, (byte) viewModel.getProgramId()))
            {
                Intent intent = new Intent(this, DIYMenuActivity.class);
                intent.putExtra("_RobotIdKey_", viewModel.getRobotId());
                // Both menu and wizard launches use MENU_RC, so onActivityResult marks the wizard
                // discarded and saves whatever the outcome.
                startActivityForResult(intent, LxxMenuActivity.MENU_RC);
            }
            else
            {
                Intent intent = new Intent(this, L200MenuActivity.class);
                intent.putExtra("_RobotIdKey_", viewModel.getRobotId());
                startActivityForResult(intent, LxxMenuActivity.MENU_RC);
            }
        });

        b.wizBtn.setOnClickListener((view) -> {
        if(ProgramID.contain(ProgramID.DIY_ids, (byte) viewModel.getProgramId()))
            startDIYWizard();
        else
            startAM2000Wizard();

        mDialog.dismiss();
        });

        // Kept in mDialog so the three button listeners and dismissDialog can close it.
        mDialog = new AlertDialog.Builder(this, R.style.BaseDialog)
                .setView(root)
                .setCancelable(false)
                .create();
        mDialog.show();
    }

    void startDIYWizard()
    {
        Intent intent = new Intent(this, DIYWizardMainActivity.class);
        intent.putExtra("_RobotIdKey_", viewModel.getRobotId());
        startActivityForResult(intent, LxxMenuActivity.MENU_RC);
    }

    void startAM2000Wizard()
    {
        Intent intent = new Intent(this, Am2000WizardMainActivity.class);
        intent.putExtra("_RobotIdKey_", viewModel.getRobotId());
        startActivityForResult(intent, LxxMenuActivity.MENU_RC);
    }

    void completed()
    {
        // Tells the fragment that launched this activity with DETECT_RC that detection finished.
        setResult(Activity.RESULT_OK);
        finish();
    }

    //region comunication
    private void updateConnectionStatus(int connectionstatus)
    {
        // Each status value maps to one reaction, and values not listed are ignored. On a
        // connection error, yes asks the view model to retry and no closes the activity.
        if(connectionstatus == ConnectionStatus.CONNECTION_ERROR)
        {
            String title = getString(R.string.connection_failed);
            String message = getString(R.string.cannot_comunicate_with_device) +
                    getString(R.string.please_retry);

            String positive = getString(android.R.string.yes);
            String negative = getString(android.R.string.no);

            showAlert(title, message, positive,
                    (d,w)->
                    {
                        d.dismiss();
                        viewModel.retryConnection();
                    }, negative, (d,w)->
                    {
                        d.dismiss();
                        finish();
                    }, false);
        }

        if(connectionstatus == ConnectionStatus.CONNECTING)
        {
            // A non-cancelable progress dialog that stays up until CONNECTED calls dismissDialog
            // or another dialog replaces it.
            showProgress(R.string.connection_in_progress, false);
        }

        if(connectionstatus == ConnectionStatus.CONNECTED)
        {
            dismissDialog();
            showMessage(R.string.connected);
        }

        if(connectionstatus == ConnectionStatus.DISCONNECTED)
        {
            // A lost connection always ends the activity once the user confirms.
            showAlert(R.string.device_disconnected, R.string.connection_lost,
                    android.R.string.ok, (d, w) ->
                    {
                        d.dismiss();
                        finish();
                    }, 0, null, false);
        }
    }
    //endregion

    //region UI
    private void updateUi(int status)
    {
        // Each status triggers exactly one reaction. IDLE shows the device list, and STARTED
        // replaces it with the detect screen.
        if(status == DetectStatus.IDLE)
            addDiscoveryFragment();

        if(status == DetectStatus.STARTED)
            addDetectFragment();

        if (status == DetectStatus.TO_UPDATE)
        {
            // A robot already in the garage goes straight to UpdateActivity without asking. An
            // unknown one is treated as unsupported and the activity closes.
            if (viewModel.isRobotInGarage())
                UpdateActivity.startActivityForResult(this, viewModel.getRobotId());
            else
                robotNotSupported();
        }

        if (status == DetectStatus.NO_REPLY)
            noReply();

        if (status == DetectStatus.ROBOT_NOT_AUTHENTICATED)
            showLogin();

        if (status == DetectStatus.UNKNOWN_ROBOT)
            robotNotSupported();

        if (status == DetectStatus.LOGIN)
        {
            dismissLoginDialog();
            // Closes the login dialog and shows a progress indicator with no text.
            showProgress(null, false);
        }

        if(status == DetectStatus.ROBOT_REGISTRATION)
            setRobotName();

        if(status == DetectStatus.UPDATE_AVAILABLE)
            updateAvailable();

        if(status == DetectStatus.CONNECT_AVAILABLE)
            connectAvailable();

        if(status == DetectStatus.CONNECT_MAYBE_AVAILABLE)
            connectMaybeAvailable();

        if(status == DetectStatus.SHOW_SECURITY_ALERT)
            showSecurityAlert();

        if(status == DetectStatus.WIZARD_AVAILABLE)
            wizardAvailable();

        if(status == DetectStatus.COMPLETED)
            completed();

        if(status == DetectStatus.UNSUPPORTED_CONFIG)
            applicationMustBeUpdated();

        // DETECTED only persists the current state and shows nothing.
        if(status == DetectStatus.DETECTED)
            viewModel.save();

        if(status == DetectStatus.ROBOT_PROGRAMID_MISMATCH)
            robotMismatch();

    }
    //endregion

    //OnBtSelectedListener
    @Override
    public void onBtSelected(BluetoothDevice device, int programId)
    {
        // Only the MAC address reaches the view model; the programId argument is not used here.
        String mac = device.getAddress();
        viewModel.connectWith(mac);
    }

    public static  void startActivityForResult(Fragment from)
    {
        // The result is delivered to this fragment's onActivityResult with DETECT_RC. The fragment
        // must be attached so getContext is not null.
        Context context = from.getContext();
        from.startActivityForResult(new Intent(context, DetectActivity.class), DETECT_RC);
    }

    //region name
    private void setRobotName()
    {
        // Opens only when no name dialog with this tag is present, pre-filled with the current
        // robot name. It is not cancelable, so the user must either confirm or leave.
        String tag = EditTextDialogFragment.class.getCanonicalName();
        FragmentManager fm = getSupportFragmentManager();

        DialogFragment dialogFragment = (DialogFragment) fm.findFragmentByTag(tag);
        if(dialogFragment == null)
        {
            EditTextDialogFragment dialog = EditTextDialogFragment.newIstance(R.string.set_robot_name, R.string.set_robot_name, viewModel.getCurrentRobotName(), mNameListener);
            dialog.setCancelable(false);
            dialog.show(fm, tag);
        }
    }

    /**
     * Confirming saves the view model under the typed name, and the negative button closes the
     * whole activity.
     */
    final EditTextDialogFragment.EditTextDialogInterface mNameListener = new EditTextDialogFragment.EditTextDialogInterface()
    {
        @Override
        public void onPositiveClicked(DialogFragment fragment, String name)
        {
            fragment.dismiss();
            viewModel.save(name);
        }

        @Override
        public void onNegativeClicked(DialogFragment fragment)
        {
            fragment.dismiss();
            finish();
        }
    };
    //endregion


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // update activity result
        if(requestCode == UpdateActivity.UPDATE_RC)
        {
            //read the new revision or save
            viewModel.setDiscardUpdate(true);
            // The discard-update flag is set for every result code. Only RESULT_OK copies the
            // firmware revision from mowerLive's current value into the view model, and save runs
            // in both cases.
            if(resultCode == Activity.RESULT_OK)
            {
                //read the new revision
                Mower mowerObj = viewModel.mowerLive.getValue();
                MowerBindingModel model = new MowerBindingModel(mowerObj);
                viewModel.setRevision(model.getFirmware().getRevision());
            }
            viewModel.save();
        }

        // connect registration result
        if(requestCode == ConnectRegistrationActivity.RC)
        {
            // The discard-connect flag is set whatever the outcome of registration.
            viewModel.setDiscardConnect(true);
            if(resultCode == Activity.RESULT_OK)
            {
                showAlert(R.string.congratulations,
                        R.string.connect_configured,
                        R.string.close, (d, w)->
                        {
                            d.dismiss();
                            // The IMEI comes from the result intent's "_ImeiKey_" extra, or null
                            // when no intent came back, and saveImei persists it.
                            String imei = data != null ? data.getStringExtra("_ImeiKey_"): null;
                            viewModel.saveImei(imei);
                        }, 0, null, false);
            }
            else
                showAlert(R.string.are_you_sure,
                        R.string.connect_module_not_configured,
                        R.string.retry, (d, w)->
                        {
                            d.dismiss();
                            ConnectRegistrationActivity.Companion.startActivityForResult(this, viewModel.getRobotId());
                        }, R.string.not_now, (d, w)->
                        {
                            d.dismiss();
                            viewModel.save();
                        }, false);

        }

        // Only MENU_RC skips the superclass. The update and connect registration results are
        // handled above and still forwarded.
        if(requestCode == LxxMenuActivity.MENU_RC) {
            // Wizard and advanced-menu results both mark the wizard discarded and save, whatever
            // the result code.
            viewModel.setDiscardWizard(true);
            viewModel.save();
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    //region errors
    protected void noReply()
    {
        String title = getString(R.string.comunication_error);
        // The message string resource holds HTML, so it is rendered into a Spanned before going
        // into the alert.
        Spanned spMessage = Html.fromHtml(getString(R.string.message1));

        String positive = getString(R.string.retry);
        String negative = getString(android.R.string.cancel);

        // Retry asks the view model to reconnect, and cancel closes the activity.
        showAlert(title, spMessage, positive,(d,w)->
                {
                    d.dismiss();
                    viewModel.retryConnection();
                }, negative, (d,w)->
                {
                    d.dismiss();
                    finish();
                }, false);
    }

    protected void applicationMustBeUpdated()
    {
        // Shown for UNSUPPORTED_CONFIG; the only button closes the activity.
        showAlert(R.string.attention, R.string.model_not_supported_message,
                android.R.string.ok, (d, w)->
                {
                    d.dismiss();
                    finish();
                }, 0, null, false);
    }
    //endregion

}
