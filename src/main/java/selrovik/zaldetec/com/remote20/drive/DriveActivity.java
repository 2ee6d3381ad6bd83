/*
 * Shows the drive screen for one robot. The robot id comes from the launch intent or from saved
 * state and is passed to the view model on each resume. Each non-null mower the view model emits
 * picks a drive fragment by its program id. A fragment is found by its class-name tag, so a
 * retained or restored one is reused instead of being added twice. A safety alert with a
 * do-not-show-again box appears on create while the stored preference allows it.
 */
package selrovik.zaldetec.com.remote20.drive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.Utils.PresfManager;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelActivity;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivityViewmodel;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainViewModelFactory;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.AppBarMain2Binding;
import selrovik.zaldetec.com.remote20.drive.am4000.Robot4000Fragment;
import selrovik.zaldetec.com.remote20.drive.l60.DriveL60RetainFragment;

public class DriveActivity extends BindingViewmodelActivity<MainActivityViewmodel, AppBarMain2Binding>{

    /**
     * One key serves both the intent extra and the saved-state bundle.
     */
    public static final String RobotIdKey = "_RobotIdKey_";
    public String mRobotId;
    String mProgramId;

    @Override
    public void initViewModel() {
        MainViewModelFactory modelFactory = new MainViewModelFactory(
                (Application) getApplication(),
                ((Application)getApplication()).getGarageRepository(),
                PresfManager.getInstance(),
                ((Application)getApplication()).getRemoteConfigManager(),
                ((Application)getApplication()).getAmicoPreferences(),
                null);

        viewModel = ViewModelProviders.of(this, modelFactory).get(MainActivityViewmodel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first launch the id comes from the intent. After recreation, the value written by
        // onSaveInstanceState is used instead.
        if(savedInstanceState == null)
            mRobotId = getIntent().getStringExtra(RobotIdKey);
        else
            mRobotId = savedInstanceState.getString(RobotIdKey);

        setupToolbar();

        // This can fire more than once; addDriveFragment looks for an existing fragment so
        // repeated emissions add nothing new.
        viewModel.getMower().observe(this, mower -> {
            if(mower != null) {
                MowerBindingModel mbm = new MowerBindingModel(mower);
                addDriveFragment(mbm); //for different drive types
            }
        });

        showSecurityAlert();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(RobotIdKey, mRobotId);
    }

    private void setupToolbar(){
        setSupportActionBar(binding.toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // The title is hidden; only the home and up arrow are shown.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    void showSecurityAlert(){

        dismissDialog();

        PresfManager presfManager = PresfManager.getInstance();

        // The alert shows only while the preference is on. Ticking the box before pressing OK
        // turns it off for later launches.
        if(presfManager.getShowSafetyAlert()){
            View view = LayoutInflater.from(this).inflate(R.layout.security_alert_layout, null);

            CheckBox dontShowAgain = view.findViewById(R.id.not_show_again);
            dontShowAgain.setVisibility(View.VISIBLE);

            // The dialog is not cancelable, so only the OK button in the custom view closes it.
            AlertDialog dialog = new AlertDialog.Builder(this, R.style.BaseDialogInverse)
                    .setView(view)
                    .setCancelable(false)
                    .show();

            view.findViewById(R.id.ok_btn).setOnClickListener(v -> {
                dialog.dismiss();
                if(dontShowAgain.isChecked())
                    presfManager.setShowSafetyAlert(false);
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The id is passed to the view model on every resume, after onCreate has started observing
        // the mower.
        viewModel.setRobotId(mRobotId);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void addDriveFragment(MowerBindingModel mower)
    {

        // The program id is narrowed to a byte before matching. The first match wins, in the order
        // Robot4000, L50, DIY, L60V2018, and any other id falls back to the Am2000 fragment.
        if(ProgramID.contain(ProgramID.ROBOT4000_IDS, (byte)mower.getProgramId())){

            String fragId = Robot4000Fragment.class.getName();

            Robot4000Fragment driveFragment = (Robot4000Fragment) getSupportFragmentManager()
                    .findFragmentByTag(fragId);

            // The Robot4000 and L60 fragments get the mower only when created; an existing one is
            // left as it is, unlike the L50, DIY and Am2000 branches.
            if(driveFragment == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.body, Robot4000Fragment.Companion.newInstance(mower), fragId).commit();
            }
        }
        else if(ProgramID.contain(ProgramID.L50_ids, (byte)mower.getProgramId())){

            String fragId = DriveAm50RetainFragment.class.getName();

            DriveAm50RetainFragment driveFragment = (DriveAm50RetainFragment)
                    getSupportFragmentManager().findFragmentByTag(fragId);

            if(driveFragment == null){
                // A new Am50 fragment is created without the mower; only an existing one is given
                // it through setMower.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.body, DriveAm50RetainFragment.newInstance(), fragId).commit();
            }
            else {
                driveFragment.setMower(mower);
            }
        }
        else if(ProgramID.contain(ProgramID.DIY_ids, (byte)mower.getProgramId())){

            String fragId = DriveDIYRetainFragment.class.getName();

            DriveDIYRetainFragment driveFragment = (DriveDIYRetainFragment)
                    getSupportFragmentManager().findFragmentByTag(fragId);

            if(driveFragment == null){
                // Like the L50 branch, a new DIY fragment gets no mower here.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.body, DriveDIYRetainFragment.newInstance(), fragId).commit();
            }
            else {
                driveFragment.setMower(mower);
            }
        }
        else if(ProgramID.contain(ProgramID.L60V2018_ids, (byte)mower.getProgramId())){

            String fragId = DriveL60RetainFragment.class.getName();

            DriveL60RetainFragment driveFragment = (DriveL60RetainFragment)
                    getSupportFragmentManager().findFragmentByTag(fragId);

            if(driveFragment == null){
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.body, DriveL60RetainFragment.Companion.newInstance(mower), fragId).commit();
            }
        }
        else {

            String fragId = DriveAm2000RetainFragment.class.getName();

            DriveAm2000RetainFragment driveFragment = (DriveAm2000RetainFragment)
                    getSupportFragmentManager().findFragmentByTag(fragId);

            if(driveFragment == null){
                // Fallback for every program id not matched above.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.body, DriveAm2000RetainFragment.newInstance(), fragId).commit();
            }
            else {
                driveFragment.setMower(mower);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow acts like the back button.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_bar_main2;
    }

}
