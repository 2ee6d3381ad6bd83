/*
 * Lists the actions a mower supports in a vertical RecyclerView and opens the matching activity
 * when a row is tapped. getRobotFeatures builds the rows from mMower once, when init runs during
 * view creation. RobotFeaturesAdapter and RobotFeaturesHolder bind each FeatureViewModel to a row.
 * On a tap the optional listener is told first, then the row's Intent is started for a result with
 * its request code. The mower and listener must be set through newInstance before the view is
 * created.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.valsavik.ambrogiolibrary.customview.utility.DividerItemDecoration;
import it.valsavik.ambrogiolibrary.customview.utility.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingFragment;
import selrovik.zaldetec.com.remote20.arch.ui.update.UpdateActivity;
import selrovik.zaldetec.com.remote20.bindingmodels.FeatureViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.FeaturesRobotLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.RobotFeatureItemBinding;
import selrovik.zaldetec.com.remote20.drive.DriveActivity;

public class RobotFeaturesFragment extends BindingFragment<FeaturesRobotLayoutBinding> implements ItemClickSupport.OnItemClickListener {

    MowerBindingModel mMower;
    /**
     * Optional: the one-argument newInstance leaves it null, and taps then only start the
     * activity.
     */
    OnRobotActionClickInterface mListener;

    /**
     * The mower and listener live only in fields, not arguments: after recreation
     * RobotStateAdapter shows fresh pages made here instead of the restored ones.
     */
    public static RobotFeaturesFragment newInstance(MowerBindingModel mower){
        Bundle args = new Bundle();
        RobotFeaturesFragment fragment = new RobotFeaturesFragment();
        fragment.setArguments(args);
        fragment.mMower = mower;
        return fragment;
    }

    public static RobotFeaturesFragment newInstance(MowerBindingModel mower, OnRobotActionClickInterface listener){
        Bundle args = new Bundle();
        RobotFeaturesFragment fragment = new RobotFeaturesFragment();
        fragment.setArguments(args);
        fragment.mMower = mower;
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        init();
        return v;
    }

    private void init(){
        // The rows are fixed here, so later changes to mMower do not refresh the list; a null
        // mower gives an empty list.
        binding.features.setAdapter(new RobotFeaturesAdapter(getRobotFeatures(mMower)));
        binding.features.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.features.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL, new int[]{0,0,0,24}, R.drawable.divider_light));
        // ItemClickSupport routes row taps to onItemClicked with the tapped position.
        ItemClickSupport
                .addTo(binding.features)
                .setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.features_robot_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private FragmentManager getFragMan(){
        return getActivity().getSupportFragmentManager();
    }

    public static class RobotFeaturesAdapter extends RecyclerView.Adapter<RobotFeaturesHolder> {

        List<FeatureViewModel> mFeatures;

        public RobotFeaturesAdapter(List<FeatureViewModel> features) {
            mFeatures = features;
            notifyDataSetChanged();
        }

        @Override
        public RobotFeaturesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return RobotFeaturesHolder.create(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RobotFeaturesHolder holder, int position) {
            final FeatureViewModel holderFeature = mFeatures.get(position);
            holder.bindTo(holderFeature, null);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty instead of throwing.
            return mFeatures != null ? mFeatures.size() : 0;
        }

        public FeatureViewModel getItemAt(int pos){
            // Returns null for a position past the end, which onItemClicked treats as having no
            // destination.
            return mFeatures != null && pos < mFeatures.size() ? mFeatures.get(pos) : null;
        }
    }

    public static class RobotFeaturesHolder extends BaseHolder<RobotFeatureItemBinding> {

        public static final RobotFeaturesHolder create(ViewGroup parent){
            // attachToRoot is false because the RecyclerView adds the row itself.
            final View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.robot_feature_item, parent, false);
            return new RobotFeaturesHolder(holderView);
        }

        public RobotFeaturesHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindTo(Object object, Object extra) {
            // object must be a FeatureViewModel and extra is ignored. Pending bindings run
            // immediately so the row shows its data before it is drawn.
            binding.setFeature((FeatureViewModel) object);
            binding.executePendingBindings();
        }
    }

    public List<FeatureViewModel> getRobotFeatures(MowerBindingModel mower){
        if (mower != null) {
            // Anonymous ArrayList subclass filled by its instance initializer, with DRIVE before
            // UPDATE. For example, a mower that can drive but not update yields a single DRIVE
            // row.
            List<FeatureViewModel> features = new ArrayList<FeatureViewModel>() {{
                final Intent i = new Intent(getContext(), DriveActivity.class);
                // Both destinations receive the robot id under BaseDIYFragment.RobotIdKey.
                i.putExtra(BaseDIYFragment.RobotIdKey, mower.getRobotId());
                if (mower.canDrive())
                    add(new FeatureViewModel(FeatureViewModel.FEATURE.DRIVE, R.string.drive, R.string.drive_description, R.drawable.drive, i));

                if (mower.canUpdate()) {
                    final Intent i2 = new Intent(getActivity(), UpdateActivity.class);
                    i2.putExtra(BaseDIYFragment.RobotIdKey, mower.getRobotId());
                    // Only the update row passes an explicit request code,
                    // UpdateActivity.UPDATE_RC.
                    add(new FeatureViewModel(FeatureViewModel.FEATURE.UPDATE, R.string.update, R.string.mower_update_description, R.drawable.update, i2, UpdateActivity.UPDATE_RC));
                }
            }};
            return features;
        } else return new ArrayList<>();
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int pos, View v) {
        FeatureViewModel f = ((RobotFeaturesAdapter)recyclerView.getAdapter()).getItemAt(pos);
        // A row without a destination Intent, or a position past the end, does nothing.
        if (f != null && f.getDestIntent() != null) {
            // The listener runs before the launch; RobotDIYFragment's implementation disconnects
            // its client there.
            if (mListener != null) mListener.onRobotActionClicked();
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult with f.getRequestCode().
            startActivityForResult(f.getDestIntent(), f.getRequestCode());
        }
    }
}
