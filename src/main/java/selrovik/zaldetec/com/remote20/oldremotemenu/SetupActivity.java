/*
 * Hosts the setup menu for one mower. It resolves the mower from an id, opens a Bluetooth client
 * to it, and once connected places SetupFragment in the container and keeps the toolbar title in
 * step with the top fragment. The id arrives in the launch intent or in saved state and is pushed
 * to the view model in onResume; the view model's mower LiveData then triggers the connection.
 * Connection callbacks drive the rest: a connection starts the menu, a failure offers retry or
 * cancel, and a disconnection or a cancel finishes with RESULT_DISCONNECTED.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.zaldetec.valdalor.amicobletag.AmicoPreferences;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.communication.ConnectionListener;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.Utils.PresfManager;
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelActivity;
import selrovik.zaldetec.com.remote20.arch.ui.base.IToolbarActivity;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivityViewmodel;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainViewModelFactory;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.ActivitySetupBinding;
import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigManager;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements.ElementFragment;

public class SetupActivity extends BindingViewmodelActivity<MainActivityViewmodel, ActivitySetupBinding> implements ConnectionListener, IToolbarActivity {


    /**
     * Result code given to the launching activity when the link drops or when the user gives up
     * after a failed connection.
     */
    public static final int RESULT_DISCONNECTED = 234;

    private static final int REQUEST_CODE = 590;
    public static final String RobotIdKey = "_RobotIdKey_";
    private MowerBindingModel mRobot;

    private BtClient client;

    String mRobotId;
    private String mTitle;

    /**
     * Launches with the mower id as an extra so that onCreate can read it back under RobotIdKey.
     */
    public static void startActivityForResult(Activity activity, String mowerId) {

        Intent intent = new Intent(activity, SetupActivity.class);
        intent.putExtra(RobotIdKey, mowerId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    public void initViewModel() {
        Application app = (Application) getApplication();
        GarageRepository garageRepository = app.getGarageRepository();
        PresfManager presfManager = PresfManager.getInstance();
        AmicoPreferences amicoPreferences = app.getAmicoPreferences();
        FirebaseConfigManager baseConfig = app.getRemoteConfigManager();

        // Obtained through ViewModelProviders for this activity, so the view model and its mower
        // LiveData survive configuration changes.
        viewModel = ViewModelProviders.of(this,
                new MainViewModelFactory(app, garageRepository, presfManager, baseConfig, amicoPreferences, null)).
                get(MainActivityViewmodel.class);


    }

    /**
     * Read by the back-stack listener in startMenu; while it is false, returning to SetupFragment
     * finishes the activity.
     */
    boolean init;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over the intent, so a recreated activity keeps the id it was
        // saved with.
        if (savedInstanceState != null)
            mRobotId = savedInstanceState.getString(RobotIdKey);
        else {
            mRobotId = getIntent().getStringExtra(RobotIdKey);
        }

        // Each non-null mower emission rebuilds the binding model and calls
        // initBluetoothConnection, which does nothing if the client is already connected or
        // connecting.
        viewModel.getMower().observe(this, mower -> {
            if (mower != null) {
                mRobot = new MowerBindingModel(mower);
                initBluetoothConnection();
            }
        });
    }


    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(RobotIdKey, mRobotId);
    }


    private void initBluetoothConnection() {

        // One client per activity instance; later calls reuse it and reconnect only when it is
        // idle.
        if (client == null) {
            client = new BtClient(getApplicationContext(), mRobot.getBtAddress(), this);
        }

        if (client != null && !client.isConnectedOrConnecting()) {
            // The progress dialog stays up until onDeviceConnected or onDeviceConnectionFailed
            // dismisses it.
            showProgress(R.string.connection_in_progress);
            client.connect();
        }
    }

    private void startMenu() {


        // MenuManager is given the channel before SetupFragment exists, because SetupFragment
        // calls MenuManager.menuEnter once its start delay has passed.
        MenuManager.setClient(client.getCommunicationChannel());
        String tag = SetupFragment.class.getCanonicalName();

        Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
        if (f == null) { //check whether the fragment has already pushed in.

            SetupFragment rootElement = SetupFragment.newInstance(client.getCommunicationChannel(), mRobot);

            // Add the fragment to the container
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, rootElement, tag).
                    commit();

            // Registered only together with the first add; if the tagged fragment already exists,
            // no listener is added.
            getSupportFragmentManager().addOnBackStackChangedListener(() -> {
                ElementFragment returnFragment = (ElementFragment) getSupportFragmentManager().findFragmentById(R.id.container);
                // Popping back to the root SetupFragment ends the activity while init is false;
                // any other top fragment, or a pass with init true, only resets init to false.
                if (!init &&
                        returnFragment instanceof SetupFragment) {
                    finish();
                } else {
                    init = false;
                }
                // The title follows whichever element is now on top.
                mTitle = returnFragment.getName();
                setupToolbar();
            });
        }

        setupToolbar();
    }

    @Override
    public void setupToolbar() {

        setSupportActionBar(binding.appBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        }
        setTitle(mTitle);
    }

    @Override
    public void setTitle(String title) {
        TextView titleTv = binding.appBar.titleBar;
        // Shows the mTitle field, which the back-stack listener keeps set to the name of the top
        // element.
        titleTv.setText(mTitle);
        titleTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pushed on every resume, after onCreate has already attached the mower observer.
        viewModel.setRobotId(mRobotId);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setup;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The client is null on the first start because it is created only after the mower
        // arrives.
        if (client != null) {
            client.addConnectionListener(this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed and the client destroyed together; nulling the field makes
        // initBluetoothConnection build a fresh client if it runs again.
        if (client != null) {
            client.removeConnectionListener(this);
            client.destroy();
            client = null;
        }
    }

    @Override
    public void onDeviceConnected(String mac, String name) {
        // Dismisses the connection progress dialog before building the menu.
        dismissDialog();
        startMenu();
    }

    @Override
    public void onDeviceConnecting() {
    }

    @Override
    public void onDeviceDisconnected() {
        // Any disconnect, even in the middle of the menu, ends setup and reports
        // RESULT_DISCONNECTED.
        Toast.makeText(this, R.string.device_disconnected, Toast.LENGTH_SHORT).show();
        setResult(RESULT_DISCONNECTED);
        finish();
    }

    @Override
    public void onDeviceConnectionFailed() {
        dismissDialog();

        showAlert(R.string.connection_failed, R.string.is_device_turned_on,
                R.string.retry, (dialog, which) -> {
                    dialog.dismiss();
                    // Retry reuses the same client instance.
                    client.connect();
                }, android.R.string.cancel, ((dialog, which) -> {
                    // Cancel reports the same result as a dropped link.
                    setResult(RESULT_DISCONNECTED);
                    finish();
                }));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The Up arrow behaves like Back, so it pops one menu element instead of leaving the
            // screen directly.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
