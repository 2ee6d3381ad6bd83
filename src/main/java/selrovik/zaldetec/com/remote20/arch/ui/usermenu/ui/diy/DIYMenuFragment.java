/*
 * Shows the robot menu as a list and handles leaving or saving it. It shares the activity's
 * DiyViewModel, and when the view model's menu emits, it builds an adapter from that menu and the
 * item definitions for the robot's program id and config version. The save button writes at once,
 * while back and the home arrow first ask in a dialog. "Yes" closes the activity without writing
 * and "no" writes. A write only sets the view model's write flag and reconnects, leaving the
 * transfer itself to the activity's ready().
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.valsavik.ambrogiolibrary.customview.utility.ItemClickSupport;

import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.MenuItemAdapter;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy.DiyViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.MenuManager;
import selrovik.zaldetec.com.remote20.databinding.Am2000MenuLayoutBinding;

/**
 * Fragment that shows the menu
 *
 * <p>
 *     The menu is shown using a recyclerview. The clicks on its items are followed with
 *     {@link ItemClickSupport}, and the items shown come from {@link MenuManager}
 *     for the program id and the config version of the robot.
 * </p>
 */
public class DIYMenuFragment extends BindingViewmodelFragment<DiyViewModel, Am2000MenuLayoutBinding>
                                                        implements ItemClickSupport.OnItemClickListener  {
        /**
         * Rebuilt on every menu emission, so it always wraps the latest menu object.
         */
        MenuItemAdapter mAdatper;

    /**
     * Creates a new instance of this fragment
     * @return a new instance of {@link DIYMenuFragment}
     */
    public static DIYMenuFragment newInstance() {
        // An empty bundle is set so getArguments() returns a bundle rather than null.
        Bundle bundle = new Bundle();
        DIYMenuFragment fragment = new DIYMenuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment would not receive the home arrow in onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public void initViewModel() {
        // No factory is given, so this relies on DIYMenuActivity having already created the
        // DiyViewModel with its factory; both then share status and menu.
        viewModel = ViewModelProviders.of(getActivity()).get(DiyViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);

        // setupView uses binding, so it runs only after the base class has built the view.
        setupView();

        return ret;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each emission replaces the adapter and layout manager, so the list shows the newest menu
        // and the first emission also reveals the content.
        viewModel.getMenu().observe(this, am -> {
            List<MenuItemDef> menuItems = MenuManager.getMenuItems(viewModel.getProgramId(), viewModel.getConfigVersion());
            mAdatper = new MenuItemAdapter(am, menuItems);
            binding.menu.setAdapter(mAdatper);
            binding.menu.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            binding.content.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow does not navigate directly; it opens the same save dialog as back and
        // consumes the event.
        if(item.getItemId() == android.R.id.home) {
            showSaveAlert();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes the modification on the robot
     */
    private void write() {
        // The write flag must be set before reconnecting, because the activity's ready() checks
        // isWriting() to choose between write and read.
        viewModel.enableWrite();
        viewModel.retryConnection();
    }

    private void setupView() {
        binding.saveBtn.setOnClickListener(v -> write());
        ItemClickSupport.addTo(binding.menu).setOnItemClickListener(this);
    }

    /**
     * Show an alert after the back button has been pressed
     */
    private void showSaveAlert() {
        // The positive "yes" button finishes the activity without writing; the negative "no"
        // button starts a write instead.
        new AlertDialog.Builder(getContext(), R.style.BaseDialog)
                .setTitle(R.string.save_alert_title)
                .setIcon(R.drawable.interrorgativo)
                .setMessage(getString(R.string.save_alert_message))
                .setPositiveButton(getString(R.string.yes), (d, i) -> {
                    d.dismiss();
                    getActivity().finish();
                })
                .setNegativeButton(getString(R.string.no), (d, i) ->{
                    d.dismiss();
                    write();
                })
                .show();
    }

    /**
     * When the backpress button is clicked
     */
    public void onBackPressed() {
        // Called from DIYMenuActivity.onBackPressed when this fragment is attached.
        showSaveAlert();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.am2000_menu_layout;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
    }
}
