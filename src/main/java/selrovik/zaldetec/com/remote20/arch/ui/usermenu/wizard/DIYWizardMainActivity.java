/*
 * Runs the do-it-yourself flavour of the setup wizard. It builds a DIYWizardViewModel from the
 * garage repository, the executor returned by getBtExecutor and the application, and tells it
 * which robot to configure. Wizard and status updates reach updateWizardUi and updateUi only while
 * the view model holds a mower. Each add method shows one step in R.id.body. It looks the step up
 * by tag first and replaces the body only when no fragment with that tag exists, so asking again
 * for the step already shown does nothing.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy.DIYWizardViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public class DIYWizardMainActivity extends BaseWizardMainActivity<DIYWizardViewModel>{



    /**
     * ViewModelProviders.of(activity, factory) keeps one instance per activity across
     * configuration changes. The factory runs only when no instance exists yet, and every fragment
     * that asks the activity for DIYWizardViewModel gets that same instance.
     */
    @Override
    public void initViewModel() {
        Application app = (Application) getApplication();
        GarageRepository repo = app.getGarageRepository();
        ExecutorService executor = app.getAppExecutors().getBtExecutor();
        viewModel = ViewModelProviders.of(DIYWizardMainActivity.this,
                new DIYWizardViewModel.Factory(repo,executor,app)
                ).get(DIYWizardViewModel.class);

     }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the id comes from the saved state, otherwise from the launching Intent,
        // both under "_RobotIdKey_". If neither holds it, null is passed on to setRobotId.
        if (savedInstanceState != null) {
            mRobotId = savedInstanceState.getString("_RobotIdKey_");
        } else {
            mRobotId = getIntent().getStringExtra("_RobotIdKey_");
        }
        viewModel.setRobotId(mRobotId);
        // A mower can arrive more than once. Removing both observers before adding them again
        // keeps exactly one of each. A null mower detaches them, so the screen stops reacting to
        // wizard steps until a mower returns.
        viewModel.liveMower.observe(this, mower -> {
            if(mower!=null) {
                mMower = new MowerBindingModel(mower);
                viewModel.update();
                viewModel.getWizardStatus().removeObservers(this);
                viewModel.getStatus().removeObservers(this);
                viewModel.getWizardStatus().observe(this, this::updateWizardUi);
                viewModel.getStatus().observe(this, this::updateUi);
            }else{
                viewModel.getWizardStatus().removeObservers(this);
                viewModel.getStatus().removeObservers(this);
            }
        });
    }

    @Override
    void addWelcomeFragment() {
        // The tag is the base class name, not WelcomeDIY's, and the lookup uses the same tag.
        // After recreation the FragmentManager restores the fragment under that tag, and this
        // check keeps the restored one instead of stacking a fresh copy.
        String tag = WelcomeFragment.class.getCanonicalName();
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        if(fragment==null){
            fm.beginTransaction().replace(R.id.body, WelcomeFragment.WelcomeDIY.newInstance(DIYWizardMainActivity.this), tag).commit();
        }
    }

    @Override
    void addSingleAreaFragment() {
        String tag = WizardSingleAreaFragment.class.getCanonicalName();
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        if(fragment==null){
            fm.beginTransaction().replace(R.id.body, new WizardSingleAreaFragment.DIY(), tag).commit();
        }
    }

    @Override
    void addMultiAreaFragment() {
        String tag = WizardMultiAreaFragment.class.getCanonicalName();
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        if(fragment==null){
            fm.beginTransaction().replace(R.id.body, new WizardMultiAreaFragment.DIY(), tag).commit();
        }
    }

    @Override
    void addDaysFragment() {
        String tag = WizardWorkingDaysFragment.class.getCanonicalName();
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        if(fragment==null){
            fm.beginTransaction().replace(R.id.body, new WizardWorkingDaysFragment.DIY(), tag).commit();
        }
    }

    @Override
    void addTimeSetupFragment() {
        String tag = WizardCycleTimesFragment.class.getCanonicalName();
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        if(fragment==null){
            fm.beginTransaction().replace(R.id.body, new WizardCycleTimesFragment.DIY(), tag).commit();
        }
    }

    @Override
    void addLanguageFragment() {
    }


    @Override
    void addGardenTypeFragment() {
        String tag = WizardGardenTypeFragment.class.getCanonicalName();
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        if(fragment==null){
            fm.beginTransaction().replace(R.id.body, new WizardGardenTypeFragment.DIY(), tag).commit();
        }
    }
}
