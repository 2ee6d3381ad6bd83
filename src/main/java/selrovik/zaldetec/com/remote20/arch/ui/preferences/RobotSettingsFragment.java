/*
 * Edits one mower's settings through an AndroidX preference screen. RobotSettingsFragment observes
 * the mower in the activity's MainActivityViewmodel, copies its values into preferences through
 * PresfManager, then puts a new RobotPreferencesFragment into R.id.preferences. save runs the
 * other way, reading the preferences back into the mower and passing it to the view model.
 * RobotPreferencesFragment gets its mower through a setter rather than its arguments, adds the
 * connect preferences only for a mower with connect, and opens the connect screens and dialogs
 * from preference clicks.
 */
package selrovik.zaldetec.com.remote20.arch.ui.preferences;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.Utils.PresfManager;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectClientListActivity;
import selrovik.zaldetec.com.remote20.arch.ui.connect.module.ConnectInfoActivity;
import selrovik.zaldetec.com.remote20.arch.ui.connect.registration.ui.ConnectRegistrationActivity;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivityViewmodel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.RobotSettingLayoutBinding;

public class RobotSettingsFragment extends BindingViewmodelFragment<MainActivityViewmodel, RobotSettingLayoutBinding>
{
    /**
     * Set by the first non-null mower from the view model; setupView, save and saveAndExit read
     * it, so they must not run before that.
     */
    MowerBindingModel mMower;

    public static RobotSettingsFragment newInstance()
    {
        Bundle args = new Bundle();
        RobotSettingsFragment fragment = new RobotSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViewModel() {
        // Scoped to the activity, so this fragment shares one view model instance with the
        // activity and its other fragments.
        viewModel = ViewModelProviders.of(getActivity()).get(MainActivityViewmodel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.robot_setting_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new mower value rebuilds the binding model and the preference screen; null values
        // are skipped and the last mower stays shown.
        viewModel.getMower().observe(this, mower -> {
            if (mower != null) {
                mMower = new MowerBindingModel(mower);
                binding.setMower(mMower);
                // Preferences are updated before setupView builds the new preference screen.
                PresfManager.updatePreferencesWithMower(mower);
                setupView();
            }
        });
    }

    private void setupView() {
        binding.setMower(mMower);
        String TAG = RobotPreferencesFragment.class.getCanonicalName();
        // The preference fragment is kept under its class name as tag, and save finds it by that
        // same tag.
        Fragment fragment = getFragmentManager().findFragmentByTag(TAG);
        if(fragment != null){
            // commitNow removes the old fragment, which holds the previous mower, at once, before
            // the replace is queued under the same tag.
            getFragmentManager().beginTransaction().remove(fragment).commitNow();
        }
        getFragmentManager().beginTransaction().replace(
                R.id.preferences,
                RobotPreferencesFragment.newInstance(R.xml.robot_std_preferences, mMower),
                TAG).commit();
    }

    public void save()
    {
        // Preferences are copied into the mower before viewModel.save, so the edits made on the
        // screen are what gets saved.
        PresfManager.updateMowerWithPreferences(mMower.getMower());
        viewModel.save(mMower.getMower());

        // A mower with connect that is not yet valid is still saved; the user is then told,
        // through the nested fragment, to configure connect first.
        if(mMower.getHasConnect() && !mMower.getValidConnect()) {
            String tag = RobotPreferencesFragment.class.getCanonicalName();
            RobotPreferencesFragment fragment = (RobotPreferencesFragment) getFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                fragment.connectNotConfigured();
            }
        }
    }

    public void saveAndExit()
    {
        save();
        getActivity().finish();
    }

    public void refreshSettings()
    {
        // Rebuilds the preference fragment from the current mMower, the same way a new mower value
        // does.
        setupView();
    }

    public static class RobotPreferencesFragment extends PreferenceFragmentCompat
    {
        private static final String PrefsResIdKey = "PrefsResIdKey";
        MowerBindingModel mMower;

        /**
         * The mower is not put in the Bundle, so a fragment the system recreates from its
         * arguments has mMower null.
         */
        public static RobotPreferencesFragment newInstance(int prefsResId, MowerBindingModel mowerBindingModel) {
            Bundle bundle = new Bundle();
            bundle.putInt(PrefsResIdKey, prefsResId);
            RobotPreferencesFragment fragment = new RobotPreferencesFragment();
            fragment.setArguments(bundle);
            fragment.setMower(mowerBindingModel);
            return fragment;
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            int prefsResId = getArguments().getInt(PrefsResIdKey);
            addPreferencesFromResource(prefsResId);
            // The standard screen is loaded first; without a mower, as after recreation, the
            // activity is finished.
            if (mMower == null) {
                getActivity().finish();
                return;
            }

            // Connect preferences are appended only for a mower with connect, and onViewCreated
            // sets their listeners under the same condition.
            if (mMower.getHasConnect()) {
                addPreferencesFromResource(R.xml.robot_connect_preferences);
            }
        }

        final private Preference.OnPreferenceClickListener prefsClickListener = new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent intent = new Intent(getActivity(), ConnectRegistrationActivity.class);
                // The "_RobotId_" key must match the key ConnectRegistrationActivity reads. The
                // request is started from the activity, so its result goes to the activity with
                // code ConnectRegistrationActivity.RC.
                intent.putExtra("_RobotId_", mMower.getRobotId());
                getActivity().startActivityForResult(intent, ConnectRegistrationActivity.RC);
                return true;
            }
        };

        final private Preference.OnPreferenceClickListener prefsManageClientClickListener = new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Builds the intent through the Kotlin companion of ConnectClientListActivity with
                // the robot id; unlike the configure action, no result is awaited.
                startActivity(ConnectClientListActivity.Companion.startActivity(getActivity(), mMower.getRobotId()));
                return true;
            }
        };

        final private Preference.OnPreferenceClickListener showInfoListener = new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                if (mMower != null) {
                    // Without an IMEI address there is no info to show, so the user is asked to
                    // configure connect instead.
                    if (mMower.getImeiAddress() != null) {
                        Intent intent = new Intent(getContext(), ConnectInfoActivity.class);
                        intent.putExtra("_imei_address_", mMower.getImeiAddress());
                        startActivity(intent);
                    } else {
                        connectNotConfigured();
                    }
                }
                return true;
            }
        };

        /**
         * Returns true so the click counts as handled; the dialog shows the mower password as its
         * message text.
         */
        boolean showPassword() {
            new AlertDialog.Builder(getContext(), R.style.BaseDialog)
                    .setCancelable(true)
                    .setTitle(R.string.robot_password)
                    .setMessage(mMower.getPassword())
                    .show();
            return true;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // Both the auth settings entry and the password entry open the same password dialog;
            // these keys are looked up without a null check, so they must be on the screen.
            findPreference(getString(R.string.pref_auth_settings_key))
                    .setOnPreferenceClickListener(preference -> {
                        return showPassword();
                    });

            findPreference(getString(R.string.pref_robot_password_key))
                    .setOnPreferenceClickListener(preference -> {
                        return showPassword();
                    });

            // mMower is null when the fragment is recreated without a mower; the activity is finishing then
            if (mMower != null && mMower.getHasConnect()) {
                findPreference(getString(R.string.pref_connect_configure_key))
                        .setOnPreferenceClickListener(prefsClickListener);

                findPreference(getString(R.string.pref_manage_connect_clients_key))
                        .setOnPreferenceClickListener(prefsManageClientClickListener);

                findPreference(getString(R.string.pref_connect_info_key))
                        .setOnPreferenceClickListener(showInfoListener);
            }
        }

        /**
         * Private, yet RobotSettingsFragment.save calls it, which Java allows because both classes
         * are in one top-level class.
         */
        private void connectNotConfigured() {
            new AlertDialog.Builder(getContext(), R.style.BaseDialog)
                    .setIcon(R.drawable.info)
                    .setTitle(R.string.attention)
                    .setMessage(R.string.configure_connect_first)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        }

        private void setMower(MowerBindingModel mowerBindingModel) {
            mMower = mowerBindingModel;
        }
    }
}
