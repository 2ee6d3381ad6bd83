/*
 * Shows the settings screen for one robot. The robot id arrives as an intent extra, survives
 * recreation through the saved state, and is handed to a MainActivityViewmodel on each resume.
 * Once the view model's mower is non-null, one RobotSettingsFragment is placed in R.id.body.
 * Saving, prompting and exiting go through that fragment, found by its class-name tag. The mToSave
 * flag starts true on each creation, is cleared only by the save action, and is set again by a
 * connect registration result that carries data.
 */
package selrovik.zaldetec.com.remote20;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.zaldetec.valdalor.amicobletag.AmicoPreferences;

import selrovik.zaldetec.com.remote20.Utils.PresfManager;
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelActivity;
import selrovik.zaldetec.com.remote20.arch.ui.base.IToolbarActivity;
import selrovik.zaldetec.com.remote20.arch.ui.connect.registration.ui.ConnectRegistrationActivity;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivityViewmodel;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainViewModelFactory;
import selrovik.zaldetec.com.remote20.arch.ui.preferences.RobotSettingsFragment;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.AppBarMain2Binding;
import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigManager;

public class PreferenceActivity extends BindingViewmodelActivity<MainActivityViewmodel, AppBarMain2Binding> implements IToolbarActivity {
    private static final String _TAG_ = "_PrefActivity_";
    private static final String RobotIdKey = "_RecordIdKey_";

    /**
     * Only the mower's robot id is passed, under RobotIdKey, and onCreate reads it back on first
     * creation.
     */
    public static void startActivity(Context context, MowerBindingModel model) {
        Intent intent = new Intent(context, PreferenceActivity.class);
        intent.putExtra(RobotIdKey, model.getRobotId());
        context.startActivity(intent);
    }

    @Override
    public void initViewModel() {
        // Builds the factory from services held by the package's Application class.
        // ViewModelProviders then returns the same MainActivityViewmodel for this activity across
        // configuration changes.
        Application application = (Application ) getApplication();
        GarageRepository garageRepository = application.getGarageRepository();
        PresfManager prefManager = PresfManager.getInstance();
        AmicoPreferences amicoPreferences = application.getAmicoPreferences();
        FirebaseConfigManager firebaseConfigManager = application.getRemoteConfigManager();
        MainViewModelFactory factory = new MainViewModelFactory(application, garageRepository, prefManager, firebaseConfigManager, amicoPreferences, null);
        viewModel = ViewModelProviders.of(this, factory).get(MainActivityViewmodel.class);
    }

    private String mRobotId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first start the id comes from the launching intent; after recreation it comes from
        // the bundle that onSaveInstanceState filled.
        if (savedInstanceState == null) {
            mRobotId = getIntent().getStringExtra(RobotIdKey);
        } else {
            mRobotId = savedInstanceState.getString(RobotIdKey);
        }
        // Each non-null emission calls addSettingsFragment, which adds a fragment only when none
        // with its tag exists, so repeated emissions do not stack fragments.
        viewModel.getMower().observe(this, mower -> {
            if (mower != null) {
                addSettingsFragment();
            }
        });

        // Marks the screen as unsaved from the start, so back asks whether to save even if nothing
        // was changed.
        mToSave = true;
        Toast.makeText(this, R.string.settings_update_in_progress, Toast.LENGTH_SHORT).show();

        setupToolbar();
    }



    @Override
    public void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is routed through onBackPressed, so it raises the same save-or-discard prompt.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_save) {
            // The flag is cleared even when no fragment is found, so a later back press then
            // finishes at once.
            mToSave = false;
            String tag = RobotSettingsFragment.class.getCanonicalName();
            RobotSettingsFragment fragment = (RobotSettingsFragment) getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null)
                fragment.save();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(RobotIdKey, mRobotId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate, so the mower observer is already registered when the id reaches the
        // view model; it runs again on every return to the screen.
        viewModel.setRobotId(mRobotId);
    }

    private void addSettingsFragment() {
        String tag = RobotSettingsFragment.class.getCanonicalName();
        RobotSettingsFragment fragment = (RobotSettingsFragment) getSupportFragmentManager().findFragmentByTag(tag);
        // The tag lookup also finds a fragment the fragment manager restored after recreation, so
        // no second instance is added.
        if (fragment == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.body, RobotSettingsFragment.newInstance(), tag).commit();
        }
    }


    /**
     * Left empty, so titles set through this method are ignored; the toolbar title display is also
     * disabled.
     */
    @Override
    public void setTitle(String title) {
    }

    @Override
    public void onBackPressed() {
        String tag = RobotSettingsFragment.class.getCanonicalName();
        RobotSettingsFragment fragment = (RobotSettingsFragment) getSupportFragmentManager().findFragmentByTag(tag);
        // If the user picks save and no fragment exists yet, the dialog only closes and the
        // activity stays open.
        if (mToSave) {
            showAlert(R.string.discard_changes, R.string.discard_message,
                    R.string.save, (dialog, id) -> {
                        dialog.dismiss();
                        // the settings fragment is only added once the mower has loaded
                        if (fragment != null)
                            fragment.saveAndExit();
                    },
                    R.string.discard, (dialog, id) -> {
                        dialog.dismiss();
                        finish();
                    });
        } else {
            finish();
        }
    }

    /**
     * Not written to the saved state; onCreate sets it to true again on every creation.
     */
    boolean mToSave;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result of the connect (IMEI) setup screen
        if (requestCode == ConnectRegistrationActivity.RC) {
            // A result without data changes nothing. Otherwise the IMEI extra and whether the
            // result was RESULT_OK go to enableConnect, and the screen is marked unsaved again.
            if (data != null) {
                String imei = data.getStringExtra("_ImeiKey_");
                viewModel.enableConnect(resultCode == Activity.RESULT_OK, imei);
                mToSave = true;
            }
            String tag = RobotSettingsFragment.class.getCanonicalName();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_bar_main2;
    }
}
