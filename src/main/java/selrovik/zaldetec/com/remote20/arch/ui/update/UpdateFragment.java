/*
 * Shows the robot's boards as a list and walks through them as board data arrives. When mower data
 * comes from the shared view model, a row is built for each device name of that robot's program
 * ID, leaving out the motors. Each board emitted by getBoards then replaces its matching row
 * through addBoard, which scrolls to that row and updates the step counter and circular progress
 * bar. Board updates depend on mAdapter, which only the mower observer creates, so mower data must
 * arrive before the boards.
 */
package selrovik.zaldetec.com.remote20.arch.ui.update;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.modelli.Robots;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Receiver;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;
import it.valsavik.ambrogiolibrary.robots.programmers.board.DrvBrushlessBoard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.SimpleHwdeviceItemBinding;
import selrovik.zaldetec.com.remote20.databinding.UpdateLayoutBinding;

public class UpdateFragment extends BindingViewmodelFragment<UpdateViewModel, UpdateLayoutBinding> {

    /**
     * Replaced by a new adapter each time mower data arrives, so any rows already updated are
     * dropped and the list starts again from placeholder rows.
     */
    DeviceCustomAdapter mAdapter;

    /**
     * Row index of the last board passed to addBoard, or the item count when no row matched it.
     */
    private int mIndex;

    public static UpdateFragment newInstance() {
        Bundle args = new Bundle();

        UpdateFragment fragment = new UpdateFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initViewModel() {
        // Scoped to the activity, so this fragment and UpdateHomeFragment get the same
        // UpdateViewModel instance and the same LiveData.
        viewModel = ViewModelProviders.of(getActivity()).get(UpdateViewModel.class);
    }

    // Boards of the robot, without the motors; some are marked optional
    private static List<BaseBoard> buildDeviceList(Context context, final int programID) {
        Resources res = context.getResources();
        // Filled in an instance initializer of an anonymous ArrayList subclass. An unknown program
        // ID or a robot with no device names gives an empty list. For example, devices
        // {"motorleft", "gsm", "connect"} on a program outside CONNECT_MOWER give two rows, gsm
        // and connect, both optional.
        return new ArrayList<BaseBoard>() {
            {
                Robots.RobotEnum robot = Robots.RobotEnum.getRobot(((byte) programID));
                if (robot != null && robot.getDevices() != null) {
                    String[] device = robot.getDevices();
                    for (int i = 0; i < device.length; i++) {
                        // Exact, case-sensitive matches, so a motor name spelled any other way
                        // still gets a row.
                        if (!device[i].contentEquals("motorleft") && !device[i].contentEquals("motorright") &&
                                !device[i].contentEquals("motorblade") &&
                                !device[i].contentEquals("motorturbine front") &&
                                !device[i].contentEquals("motorturbine back")) {
                            BaseBoard board = new BaseBoard(context, device[i], false);
                            if (device[i].contentEquals("gsm") || device[i].contentEquals("alarm") ||
                                    device[i].contentEquals("compass") || device[i].contentEquals("inductive"))
                                board.setOptional(true);
                            // A connect board is optional unless the program ID belongs to the
                            // CONNECT_MOWER group.
                            if (device[i].contentEquals("connect")) {
                                if (!ProgramID.contain(ProgramID.CONNECT_MOWER, ((byte) programID)))
                                    board.setOptional(true);
                            }
                            add(board);
                        }
                    }
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // get views
        binding.rview.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        // Stays until the first board matches a row and addBoard replaces it with the step count.
        binding.stepsCounter.setText(R.string.please_wait);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.blink);
        // Reverse mode with infinite repeats makes the title fade in and out for as long as the
        // view lives.
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        binding.title.startAnimation(anim);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bound to the view's lifecycle, so the observer is removed when the view is destroyed
        // even if the fragment stays.
        viewModel.mowerLive.observe(getViewLifecycleOwner(), mower -> {
            if (mower == null) return;
            binding.setMower(new MowerBindingModel(mower));

            mAdapter = new DeviceCustomAdapter(
                    buildDeviceList(getContext(), mower.programId));

            binding.rview.setAdapter(mAdapter);
        });

        // Boards are applied in list order, and each call overwrites the counter, so the last
        // board that matched a row sets the step shown.
        viewModel.getBoards().observe(getViewLifecycleOwner(), boardBaseBoards -> {
            int size;
            if (boardBaseBoards != null)
                size = boardBaseBoards.size();
            if (boardBaseBoards == null) return;

            for (BaseBoard board : boardBaseBoards) addBoard(board);
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void addBoard(BaseBoard item) {
        // If no row matches, setItem returns the item count, and the counter and progress are
        // left as they are.
        mIndex = mAdapter.setItem(item);
        // Also skips scrolling, so the list stays where it is for an unmatched board.
        if (mIndex >= mAdapter.getItemCount()) return;
        binding.rview.scrollToPosition(mIndex);
        binding.stepsCounter.setText(
                mIndex + 1 + "/" + mAdapter.getItemCount());
        // Float division keeps the fraction before the int cast truncates it. For example, index 0
        // of 3 gives 33 and the last row always gives 100.
        int value = (int) ((mIndex + 1) * 100.0f / mAdapter.getItemCount());
        binding.circularProgressBar.setProgress(value);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.update_layout;
    }

    private static class DeviceCustomAdapter extends RecyclerView.Adapter<DeviceItemHolder> {

        List<BaseBoard> mItems;

        DeviceCustomAdapter() {
            this.mItems = new ArrayList<BaseBoard>();
        }

        DeviceCustomAdapter(List<BaseBoard> items) {
            this.mItems = items;
        }

        @Override
        public DeviceItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return DeviceItemHolder.create(parent);
        }

        @Override
        public void onBindViewHolder(DeviceItemHolder holder, int position) {
            // Both TypedArrays are recycled once the colors are read, each time a row is bound.
            final Resources resources = holder.itemView.getResources();
            // Background
            TypedArray typedArray =
                    resources.obtainTypedArray(R.array.update_background_colors);
            int count = typedArray.length();
            // Text
            TypedArray typedArray2 =
                    resources.obtainTypedArray(R.array.update_text_colors);
            int count2 = typedArray2.length();
            // Colors cycle by position modulo the array length. With three background colors,
            // position 4 uses entry 1.
            int firstValue = resources.getColor(typedArray.getResourceId(position % count, 0));
            int secondValue = resources.getColor(typedArray2.getResourceId(position % count2, 0));
            holder.bind(mItems.get(position), firstValue, secondValue);

            typedArray.recycle();
            typedArray2.recycle();

        }

        @Override
        public int getItemCount() {
            // Treats a null list as empty, so the RecyclerView shows no rows.
            return mItems != null ? mItems.size() : 0;
        }


        // Adapter implementation
        public void setItems(List<BaseBoard> items) {
            // Keeps the given list itself, so later changes made to it by the caller show up in
            // the adapter.
            mItems = items;
            notifyDataSetChanged();
        }

        // Clear Adapter
        public void clear() {
            // Empties the list in place, which for this fragment is the list built by
            // buildDeviceList.
            mItems.clear();
            notifyDataSetChanged();
        }

        // Replaces the matching item and returns its index
        public int setItem(BaseBoard updateItem) {
            int index = 0;
            Iterator<BaseBoard> iter = mItems.iterator();
            while (iter.hasNext()) {
                BaseBoard item = iter.next();
                // DrvBrushlessBoard and Am4000Receiver are matched by their full type against the
                // row's type, and other boards by their plain type.
                if ((updateItem instanceof DrvBrushlessBoard) || (updateItem instanceof Am4000Receiver) ?
                        item.getType().contentEquals(updateItem.getFullType()) :
                        item.getType().contentEquals(updateItem.getType())) {
                    // The incoming board takes the optional flag set on the placeholder row in
                    // buildDeviceList, so that mark survives the replacement.
                    updateItem.setOptional(item.getOptional());
                    mItems.set(index, updateItem);
                    notifyItemChanged(index);
                    // Only the first matching row is replaced.
                    break;
                } else index++;
            }
            // Without a match the loop ends with index equal to the list size, which addBoard
            // treats as no match.
            return index;
        }
    }

    public static class DeviceItemHolder extends BaseHolder<SimpleHwdeviceItemBinding> {
        public static DeviceItemHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.simple_hwdevice_item, parent, false);
            return new DeviceItemHolder(view);
        }

        public DeviceItemHolder(View view) {
            super(view);
        }

        // Data binding variable ids: item, background color, text color
        public void bind(BaseObservable item, int firstValue, int secondValue) {
            binding.setVariable(64, item);
            binding.setVariable(18, firstValue);
            binding.setVariable(252, secondValue);

            // Applies the values at once, so the row shows the new board before this bind call
            // returns.
            binding.executePendingBindings();
        }

        @Override
        public void bindTo(Object as, Object otherAs) {
        }
    }
}
