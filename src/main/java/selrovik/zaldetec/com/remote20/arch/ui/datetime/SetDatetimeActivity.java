/*
 * Hosts the date-and-time setup flow for a robot and picks the variant that matches the robot's
 * program. The static startActivity builds an Intent for one of three nested subclasses. Each
 * subclass creates its view model through a factory fed by the Application's garage repository and
 * Bluetooth executor, and adds its matching fragment into R.id.body. The shared base keeps the
 * robot id across recreation and sets up a toolbar with an up arrow. Only then does it call
 * addMainFragment.
 */
package selrovik.zaldetec.com.remote20.arch.ui.datetime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelActivity;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel;
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.Factory;
import selrovik.zaldetec.com.remote20.databinding.AppBarMain2Binding;

public abstract class SetDatetimeActivity<T extends BaseMenuViewmodel>
        extends BindingViewmodelActivity<T, AppBarMain2Binding> {

    /**
     * Only builds the Intent; the caller must start it. The program id is narrowed to a byte
     * first, so only its low 8 bits count: 300, for example, is compared as 44. DIY ids are
     * checked first, then L60 ids. Any other value falls back to the Robot4000 screen.
     */
    public static Intent startActivity(Activity activity, String robotId, int programID) {
        Class<?> cls = null;
        if (ProgramID.contain(ProgramID.DIY_ids, (byte) programID)) {
            cls = DIYDatetimeSetActivity.class;
        } else if (ProgramID.contain(ProgramID.L60V2018_ids, (byte) programID)) {
            cls = L60DatetimeSetActivity.class;
        } else {
            cls = Robot4000DatetimeSetActivity.class;
        }

        Intent intent = new Intent(activity, cls);
        intent.putExtra(RobotIdKey, robotId);
        return intent;
    }

    /**
     * The same key is used for the Intent extra and the saved-state entry, so the id reaches
     * onCreate either way.
     */
    public static final String RobotIdKey = "_RobotIdKey_";
    public String mRobotId;

    @Override
    protected int getLayoutResId() {
        return R.layout.app_bar_main2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh start, so the id comes from the Intent. After recreation the
        // saved copy is used instead.
        if (savedInstanceState == null) {
            mRobotId = getIntent().getStringExtra(RobotIdKey);
        } else {
            mRobotId = savedInstanceState.getString(RobotIdKey);
        }
        // The toolbar is set up first, then the fragment is added, since the fragment reads the
        // mRobotId assigned just above.
        setupToolbar();
        addMainFragment();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(RobotIdKey, mRobotId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow reports android.R.id.home and is handled as a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        Toolbar toolbar = binding.toolbar;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Called from onCreate after mRobotId is set. Implementations must check for a fragment the
     * FragmentManager has already restored, so they don't add a second one.
     */
    protected abstract void addMainFragment();


    public static class Robot4000DatetimeSetActivity extends SetDatetimeActivity<Robot4000DatetimeViewModel> {
        @Override
        public void initViewModel() {
            // The cast requires the app's own Application class. The Factory then builds the view
            // model from the repository and the Bluetooth executor, with null as its fourth
            // argument.
            Application application = (Application) getApplication();
            GarageRepository garageRepository = application.getGarageRepository();
            ExecutorService btExecutor = application.getAppExecutors().getBtExecutor();

            viewModel = ViewModelProviders.of(this, new Factory(garageRepository, btExecutor, application, null))
                    .get(Robot4000DatetimeViewModel.class);
        }

        @Override
        protected void addMainFragment() {
            // Looking up by tag keeps a restored fragment after recreation instead of stacking a
            // new one. All three subclasses use DIYDatetimeFragment's canonical name as the tag.
            String tag = DIYDatetimeFragment.class.getCanonicalName();
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment == null) {
                fragment = Robot4000DatetimeFragment.newInstance(mRobotId);
                fm.beginTransaction()
                        .add(R.id.body, fragment, tag)
                        .commit();
            }
        }
    }

    public static class DIYDatetimeSetActivity extends SetDatetimeActivity<DatetimeViewModel> {
        @Override
        public void initViewModel() {
            Application application = (Application) getApplication();
            GarageRepository garageRepository = application.getGarageRepository();
            ExecutorService btExecutor = application.getAppExecutors().getBtExecutor();

            // Same wiring as the Robot4000 variant, but through the DIY view model's own nested
            // Factory, which takes three arguments.
            viewModel = ViewModelProviders.of(this, new DatetimeViewModel.Factory(garageRepository, btExecutor, application))
                    .get(DatetimeViewModel.class);
        }

        @Override
        protected void addMainFragment() {
            String tag = DIYDatetimeFragment.class.getCanonicalName();
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment == null) {
                fragment = DIYDatetimeFragment.newInstance(mRobotId);
                fm.beginTransaction()
                        .add(R.id.body, fragment, tag)
                        .commit();
            }
        }
    }

    public static class L60DatetimeSetActivity extends SetDatetimeActivity<L60DatetimeViewModel> {
        @Override
        public void initViewModel() {
            Application application = (Application) getApplication();
            GarageRepository garageRepository = application.getGarageRepository();
            ExecutorService btExecutor = application.getAppExecutors().getBtExecutor();

            // Same wiring again, through the L60 view model's nested Factory.
            viewModel = ViewModelProviders.of(this, new L60DatetimeViewModel.Factory(garageRepository, btExecutor, application))
                    .get(L60DatetimeViewModel.class);
        }

        @Override
        protected void addMainFragment() {
            String tag = DIYDatetimeFragment.class.getCanonicalName();
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment == null) {
                // Created only when no fragment is registered under the tag, passing the robot id
                // read in onCreate.
                fragment = L60DatetimeFragment.newInstance(mRobotId);
                fm.beginTransaction()
                        .add(R.id.body, fragment, tag)
                        .commit();
            }
        }
    }
}
