/*
 * Hosts a password-change screen for one robot, with one of three nested subclasses chosen by
 * program id. The static startActivity only builds the Intent. onCreate then reads the robot id
 * from the Intent, or from the saved state after recreation, sets up the toolbar and lets the
 * subclass add its fragment. Each subclass builds its view model through a factory that holds the
 * repository, the Bluetooth executor from the app executors and the application. It then adds a
 * matching fragment at most once, under a tag made from that fragment's class name.
 */
package selrovik.zaldetec.com.remote20.arch.ui.changepassword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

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

public abstract class ChangePasswordActivity<T extends BaseMenuViewmodel>
		           extends BindingViewmodelActivity<T, AppBarMain2Binding> {
	
	public final static String RobotIdKey = "_RobotIdKey_";
	
	/**
	 * The robot id that is handed to the fragment; onSaveInstanceState keeps it across recreation.
	 */
	public String mRobotId;
	
	@Override
	protected int getLayoutResId() {
		return R.layout.app_bar_main2;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A null bundle means a fresh start, so the id comes from the Intent extra; otherwise the
		// saved copy is used.
		if (savedInstanceState == null)
			mRobotId = getIntent().getStringExtra(RobotIdKey);
		else
			mRobotId = savedInstanceState.getString(RobotIdKey);
		
		setupToolbar();
		// Runs after mRobotId is set, because the subclass passes that id to the new fragment.
		addMainFragment();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(RobotIdKey, mRobotId);
	}
	
	private void setupToolbar() {
		setSupportActionBar(binding.toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			// Shows the up arrow without a title; onOptionsItemSelected handles the home item this
			// produces.
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar's up arrow behaves like the back button.
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Only builds the Intent; the caller still has to start it. The model argument is stored under
	 * RobotIdKey, and onCreate reads it back as the robot id.
	 */
	public static Intent startActivity(Activity activity,
	                                   String model,
	                                   int programID) {
		
		Intent intent;
		// programID is narrowed to a byte, which keeps its low 8 bits, so 300 is looked up as 44.
		// DIY ids are checked first, then L60 ids, and every other id falls through to the 4000
		// variant.
		if (ProgramID.contain(ProgramID.DIY_ids, (byte) programID))
			intent = new Intent(activity, DIYChangePasswordActivity.class);
		else if (ProgramID.contain(ProgramID.L60V2018_ids, (byte) programID))
			intent = new Intent(activity, L60ChangePasswordActivity.class);
		else
			intent = new Intent(activity, Robot4000ChangePasswordActivity.class);
		
		intent.putExtra(RobotIdKey, model);
		return intent;
	}
	
	abstract void addMainFragment();
	
	public static class DIYChangePasswordActivity
			extends ChangePasswordActivity<ChangePasswordViewModel> {
		
		@Override
		public void initViewModel() {
			Application application     = (Application) getApplication();
			GarageRepository  repository = application.getGarageRepository();
			ExecutorService   executor   = application.getAppExecutors().getBtExecutor();
			
			// The view model is scoped to this activity, so the fragment's plain
			// ViewModelProviders.of(getActivity()) lookup receives this same instance instead of
			// building its own.
			viewModel = ViewModelProviders.of(this, new ChangePasswordViewModel.Factory(
							                          repository,
							                          executor,
							                          application)
			                          ).get(ChangePasswordViewModel.class);
		}
		
		@Override
		void addMainFragment() {
			String          title   = DIYChangePasswordFragment.class.getCanonicalName();
			FragmentManager manager = getSupportFragmentManager();
			// After recreation the fragment manager restores the fragment under this tag, so
			// checking first stops a second copy from being added into R.id.body.
			if (manager.findFragmentByTag(title) == null) {
				Fragment fragment = DIYChangePasswordFragment.newDIYInstance(mRobotId);
				manager.beginTransaction()
				       .add(R.id.body, fragment, title)
				       .commit();
			}
		}
	}
	
	public static class Robot4000ChangePasswordActivity
			extends ChangePasswordActivity<Robot4000ChangePasswordViewModel> {
		
		@Override
		public void initViewModel() {
			Application application     = (Application) getApplication();
			GarageRepository  repository = application.getGarageRepository();
			ExecutorService   executor   = application.getAppExecutors().getBtExecutor();
			
			// Uses the shared Factory and passes null as its fourth argument.
			viewModel = ViewModelProviders.of(this, new Factory(
							                          repository,
							                          executor,
							                          application,
							                          null)
			                          ).get(Robot4000ChangePasswordViewModel.class);
		}
		
		@Override
		void addMainFragment() {
			String          title   = Robot4000ChangePasswordFragment.class.getCanonicalName();
			FragmentManager manager = getSupportFragmentManager();
			if (manager.findFragmentByTag(title) == null) {
				Fragment fragment = Robot4000ChangePasswordFragment.newL60Instance(mRobotId);
				manager.beginTransaction()
				       .add(R.id.body, fragment, title)
				       .commit();
			}
		}
	}
	
	public static class L60ChangePasswordActivity
			extends ChangePasswordActivity<L60ChangePasswordViewModel> {
		
		@Override
		public void initViewModel() {
			Application application     = (Application) getApplication();
			GarageRepository  repository = application.getGarageRepository();
			ExecutorService   executor   = application.getAppExecutors().getBtExecutor();
			
			viewModel = ViewModelProviders.of(this, new L60ChangePasswordViewModel.Factory(
							                          repository,
							                          executor,
							                          application)
			                          ).get(L60ChangePasswordViewModel.class);
		}
		
		@Override
		void addMainFragment() {
			String          title   = L60ChangePasswordFragment.class.getCanonicalName();
			FragmentManager manager = getSupportFragmentManager();
			if (manager.findFragmentByTag(title) == null) {
				Fragment fragment = L60ChangePasswordFragment.newL60Instance(mRobotId);
				manager.beginTransaction()
				       .add(R.id.body, fragment, title)
				       .commit();
			}
		}
	}
}
