/*
 * Shows the garage of paired robots held by the activity-scoped MainActivityViewmodel and acts as
 * the OnGarageListener for its rows. onViewCreated observes the robot list, hands a copy to
 * GarageAdapter and switches between the empty view and the list view. A row tap stores the robot
 * id in both PresfManager and the view model, and onResume clears both again. Long press and edit
 * open a name dialog that saves through the view model. Delete asks for confirmation first, and
 * both pair buttons start DetectActivity.
 */
package selrovik.zaldetec.com.remote20.arch.ui.garage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import selrovik.zaldetec.com.remote20.PreferenceActivity;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.Utils.PresfManager;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.arch.ui.detect.DetectActivity;
import selrovik.zaldetec.com.remote20.arch.ui.dialogs.EditTextDialogFragment;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivityViewmodel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.GarageHomeBinding;
import selrovik.zaldetec.com.remote20.firebase.NotificationService;

public class GarageFragment extends BindingViewmodelFragment<MainActivityViewmodel, GarageHomeBinding>
    implements OnGarageListener {

  private static final int GarageLaoderId = 1;
  public static final String TAG = "GARAGE";
  OnGarageListener mListener;
  GarageAdapter mAdapter;


  public static GarageFragment newInstance(OnGarageListener listener) {

    Bundle args = new Bundle();

    GarageFragment fragment = new GarageFragment();
    fragment.setArguments(args);
    fragment.mListener = listener;
    return fragment;
  }

  @Override
  public void initViewModel() {
    // Scoping to the activity gives this fragment the same instance the activity and its other
    // fragments get, so the robot list and robot id are shared with them.
    viewModel = ViewModelProviders.of(getActivity()).get(MainActivityViewmodel.class);
  }




  @Override
  protected int getLayoutResId() {
    return R.layout.garage_home;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // binding is read right after this base call, so that call has to inflate it first.
    super.onCreateView(inflater, container, savedInstanceState);

    binding.pairButton.setOnClickListener(newBtRobotListener);
    binding.pairButton2.setOnClickListener(newBtRobotListener);
    mAdapter = new GarageAdapter(this);
    binding.garage.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    binding.garage.setAdapter(mAdapter);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);


    // Observing with the fragment as owner ties updates to its lifecycle, and onDestroy also
    // removes the observer explicitly.
    viewModel.getRobots().observe(this, mowers -> {
      mAdapter.setMowers(mowers == null ? null : new ArrayList<>(mowers));

      // A null or empty list shows the slogan, the title and the second pair button and hides the
      // first. Any robot reverses all four.
      if(mowers == null || mowers.size() == 0) {
        binding.pairButton.setVisibility(View.GONE);
        binding.pairButton2.setVisibility(View.VISIBLE);
        binding.slogan.setVisibility(View.VISIBLE);
        binding.title.setVisibility(View.VISIBLE);
      }else{
        binding.pairButton.setVisibility(View.VISIBLE);
        binding.pairButton2.setVisibility(View.GONE);
        binding.slogan.setVisibility(View.GONE);
        binding.title.setVisibility(View.GONE);
      }

    });


  }


  @Override
  public void onResume() {
    super.onResume();
    // Each return to the garage deselects the robot in both stores, undoing onGarageClick.
    PresfManager.getInstance().setSelectedRobot(null);
    viewModel.setRobotId(null);
  }


  @Override
  public void onDestroy() {
    Log.d(TAG, "onDestroy");
    // The adapter holds its own copy of the list, so the view model's list stays intact.
    mAdapter.clear();
    viewModel.getRobots().removeObservers(this);
    super.onDestroy();




  }




  @Override
  public void onActivityResult( int requestCode, int resultCode, Intent data ) {
  }

  @Override
  public void onGarageClick( View view, MowerBindingModel mower ) {
    final String robotId = mower.getRobotId();
    PresfManager.getInstance().setSelectedRobot(robotId);
    viewModel.setRobotId(robotId);
  }

  @Override
  public boolean onGarageLongClick( View view, MowerBindingModel mower ) {
    // Using the class name as the tag lets the lookup skip opening a second name dialog while one
    // is already showing.
    final String klass = EditTextDialogFragment.class.getCanonicalName();
    if(getFragmentManager().findFragmentByTag(klass) == null && mower != null){
      EditTextDialogFragment dialog = EditTextDialogFragment.newIstance(R.string.null_string,
          R.string.set_robot_name, mower.getName(),
          new EditTextDialogFragment.EditTextDialogInterface() {
            @Override
            public void onPositiveClicked( DialogFragment fragment, String value ) {
              // The name is set on the binding model, and the underlying Mower is then saved
              // through the view model.
              mower.setName(value);
              viewModel.save(mower.getMower());
              fragment.dismiss();
            }

            @Override
            public void onNegativeClicked( DialogFragment fragment ) {
              fragment.dismiss();
            }
          });
      dialog.show(getFragmentManager(), klass);
    }
    // Returning true marks the long press as handled.
    return true;
  }

  @Override
  public void onGarageEditName( View view, MowerBindingModel mower ) {
    final String klass = EditTextDialogFragment.class.getCanonicalName();
    if(getFragmentManager().findFragmentByTag(klass) == null && mower != null){
      // Same flow as the long press, but with set_robot_name as the title too.
      EditTextDialogFragment dialog = EditTextDialogFragment.newIstance(R.string.set_robot_name,
          R.string.set_robot_name, mower.getName(),
          new EditTextDialogFragment.EditTextDialogInterface() {
            @Override
            public void onPositiveClicked( DialogFragment fragment, String value ) {
              mower.setName(value);
              viewModel.save(mower.getMower());
              fragment.dismiss();
            }

            @Override
            public void onNegativeClicked( DialogFragment fragment ) {
              fragment.dismiss();
            }
          });
      dialog.show(getFragmentManager(), klass);
    }
  }

  @Override
  public void onGarageSettingsClick( View view, MowerBindingModel mower ) {
    PreferenceActivity.startActivity(getContext(), mower);
  }

  @Override
  public void onGarageDeleteClick( View view, MowerBindingModel mowerBindingModel ) {

    // Deletion happens only on the positive button. When the robot has its connect flag set, its
    // notification subscriptions keyed by IMEI address are removed as well.
    showAlert(R.string.are_you_sure, R.string.delete_mower_message,
        R.string.delete, ( dialog, which ) -> {
          dialog.dismiss();
          viewModel.deleteMower(mowerBindingModel);
          if(mowerBindingModel.getHasConnect())
            NotificationService.Companion.removeSubscriptions(mowerBindingModel.getImeiAddress());
        }, android.R.string.cancel, ( dialog, which ) -> {
          dialog.dismiss();
        });
  }



  /**
   * Shared by both pair buttons. As a field initialiser it exists before onCreateView attaches it.
   */
  final View.OnClickListener newBtRobotListener = v -> {
    DetectActivity.startActivityForResult(this);
  };
}
