/*
 * Shows the AM4000 shortcut bar and opens full-screen forms that send timed work or charge
 * commands to a drive client. newInstance keeps the mower model and DriveClientAm4000 in fields
 * rather than in the argument Bundle. onCreateView builds a horizontal shortcut list whose items
 * report back through onNewMethodFired. That method stacks BtChargeUntilFragment or
 * BtWorkUntilFragment over the activity content and hands each the same drive client. Each form
 * binds a fresh model with itself as presenter, then passes that model to the client when the user
 * confirms.
 */
package selrovik.zaldetec.com.remote20.drive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.connect.CommandPresenter;
import selrovik.zaldetec.com.remote20.arch.ui.iot.IMowerMethodInterface;
import selrovik.zaldetec.com.remote20.arch.ui.robotdetail.MowerShortcutFragment;
import selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil;
import selrovik.zaldetec.com.remote20.databinding.ChargeUntilLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.MowerShortcutLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.WorkUntilLayoutBinding;

public class DriveMenuAm4000 extends Fragment implements IMowerMethodInterface {
    /**
     * Tags given to the charge and work forms when they are added, so each form can be found by
     * tag in the fragment manager.
     */
    private static final String WORK_UNTIL_TAG = "_WORK_UNTIL_TAG_";
    private static final String CHARGE_UNTIL_TAG = "_CHARGE_UNTIL_TAG_";
    MowerShortcutLayoutBinding binding;
    DriveClientAm4000 driveClient;
    private MowerBindingModel mMower;

    /**
     * The Bundle stays empty; mower and drive client live only in fields set here. If Android
     * recreates this fragment, mMower is null and setupShortcut leaves the list without shortcuts.
     */
    public static DriveMenuAm4000 newInstance(MowerBindingModel mower, DriveClientAm4000 driveImpl) {
        Bundle args = new Bundle();
        DriveMenuAm4000 f = new DriveMenuAm4000();
        f.setArguments(args);
        f.setMower(mower);
        f.setDriveImpl(driveImpl);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.mower_shortcut_layout, container, false);
        setupShortcut(mMower);
        return binding.getRoot();
    }

    @Override
    public void onNewMethodFired(int method) {
        // The ids reach here through the shortcut adapter built in setupShortcut: 1 opens the
        // charge form and 3 the work form, and any other id does nothing. Each form is added, not
        // replaced, on android.R.id.content, so it covers the whole activity content while this
        // menu stays underneath. The back-stack entry lets back remove the form again.
        switch (method) {
            // charge until
            case 1:
                getFragmentManager().beginTransaction()
                        .add(android.R.id.content, BtChargeUntilFragment.newInstance(driveClient), CHARGE_UNTIL_TAG)
                        .addToBackStack(null)
                        .commit();
                break;
            // work until
            case 3:
                getFragmentManager().beginTransaction()
                        .add(android.R.id.content, BtWorkUntilFragment.newInstance(driveClient), WORK_UNTIL_TAG)
                        .addToBackStack(null)
                        .commit();
                break;
        }
    }

    private void setMower(MowerBindingModel mower) {
        mMower = mower;
    }

    private void setDriveImpl(DriveClientAm4000 driveClient) {
        this.driveClient = driveClient;
    }

    /**
     * Only with a mower set does the list get an adapter and a horizontal layout manager; with
     * null the RecyclerView stays empty.
     */
    private void setupShortcut(MowerBindingModel mower) {
        if (mower != null) {
            // The ids {1, 3} must match the cases in onNewMethodFired, and this fragment is passed
            // in as the IMowerMethodInterface callback that receives them.
            MowerShortcutFragment.ShortcutAdapter adapter =
                    new MowerShortcutFragment.ShortcutAdapter(
                            getContext(),
                            R.array.robot_bt_shortcut_icons,
                            R.array.robot_bt_shortcut_labels,
                            new int[]{1, 3},
                            this);
            binding.shortcut.setAdapter(adapter);
            binding.shortcut.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    /**
     * Form for a timed work command; the layout gets a WorkUntil model and this fragment as its
     * CommandPresenter.
     */
    public static class BtWorkUntilFragment extends Fragment implements CommandPresenter {
        WorkUntilLayoutBinding binding;
        DriveClientAm4000 driveClient;

        /**
         * Like the menu, it keeps the client only in a field, and the Bundle carries nothing.
         */
        public static BtWorkUntilFragment newInstance(DriveClientAm4000 driveClient) {
                Bundle args = new Bundle();
                BtWorkUntilFragment f = new BtWorkUntilFragment();
                f.setArguments(args);
                f.driveClient = driveClient;
                return f;
            }

            @Override
            public void onCreate(Bundle saveInstanceState) {
                super.onCreate(saveInstanceState);
                // A form that Android made again (the phone turned) has lost its drive client,
                // which lives in a field, so it closes as back would.
                if (driveClient == null) getParentFragmentManager().popBackStack();
            }

            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
                binding = DataBindingUtil.inflate(inflater, R.layout.work_until_layout, container, false);
                setupView();
                return binding.getRoot();
            }

            /**
             * Each view creation binds a new WorkUntil, so values entered before the view was
             * rebuilt are not carried over.
             */
            private void setupView() {
                binding.setTitle(getString(R.string.work_until));
                binding.setSlogan(getString(R.string.work_until_istructions));
                binding.setWork(new WorkUntil());
                binding.setPresenter(this);
            }

            /**
             * Sends whatever WorkUntil the binding holds at this moment, then closes the form
             * through the activity's back handling. That pops the back-stack entry the menu added.
             */
            @Override
            public void sendCommand() {
                driveClient.workUntil(binding.getWork());
                getActivity().onBackPressed();
            }

            @Override
            public void back() {
                getActivity().onBackPressed();
            }
        }


        /**
         * Same flow as the work form, but it binds a ChargeUntil and calls chargeUntil on the
         * client.
         */
        public static class BtChargeUntilFragment extends Fragment implements CommandPresenter {
            ChargeUntilLayoutBinding binding;
            DriveClientAm4000 driveClient;

            public static BtChargeUntilFragment newInstance(DriveClientAm4000 driveClient) {
                Bundle args = new Bundle();
                BtChargeUntilFragment f = new BtChargeUntilFragment();
                f.setArguments(args);
                f.driveClient = driveClient;
                return f;
            }

            @Override
            public void onCreate(Bundle saveInstanceState) {
                super.onCreate(saveInstanceState);
                // A form that Android made again (the phone turned) has lost its drive client,
                // which lives in a field, so it closes as back would.
                if (driveClient == null) getParentFragmentManager().popBackStack();
            }

            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
                binding = DataBindingUtil.inflate(inflater, R.layout.charge_until_layout, container, false);
                setupView();
                return binding.getRoot();
            }

            /**
             * As in the work form, a fresh ChargeUntil is bound on every view creation.
             */
            private void setupView() {
                binding.setTitle(getString(R.string.goto_home_until));
                binding.setSlogan(getString(R.string.charge_until_istruction));
                binding.setCharge(new ChargeUntil());
                binding.setPresenter(this);
            }

            /**
             * Passes the ChargeUntil currently held by the binding to the drive client.
             */
            @Override
            public void sendCommand() {
                driveClient.chargeUntil(binding.getCharge());
            }

            /**
             * Leaves through the activity's back handling, which removes this form from the back
             * stack.
             */
            @Override
            public void back() {
                getActivity().onBackPressed();
            }
        }



}
