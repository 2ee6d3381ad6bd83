/*
 * Shows the mower's configuration menu, using a view model shared with the hosting activity. Each
 * time the view model's menu LiveData emits, it builds a new adapter from that value and the item
 * definitions for the program id and config version, then reveals the content. The home button and
 * the back key both open a save prompt. Yes closes the activity; No, like the save button, calls
 * write(), which enables writing and retries the connection.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy.Am2000ViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.MenuManager;
import selrovik.zaldetec.com.remote20.databinding.Am2000MenuLayoutBinding;

public class Am2000MenuFragment extends BindingViewmodelFragment<Am2000ViewModel, Am2000MenuLayoutBinding> implements ItemClickSupport.OnItemClickListener{

    /**
     * Replaced on every menu emission, so it always reflects the latest menu value.
     */
    MenuItemAdapter mAdatper;

    public static Am2000MenuFragment newInstance() {
        Bundle args = new Bundle();
        final Am2000MenuFragment fragment = new Am2000MenuFragment();
        // The arguments bundle is empty; it is attached only so that getArguments() is not null.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment is not asked about action-bar items, so the home button would
        // never reach onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public void initViewModel() {
        // Scoped to the activity rather than the fragment, so this gets the instance the activity
        // already created with its factory and sees the same menu and status.
        viewModel = ViewModelProviders.of(getActivity()).get(Am2000ViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Must come after the parent's onCreateView, because setupView uses binding and relies on
        // that call having set it.
        setupView();
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observed with the fragment as owner, so updates stop when it is destroyed. The content
        // view stays hidden until the first emission, and each later emission rebuilds both the
        // adapter and the layout manager.
        viewModel.getMenu().observe(this, am -> {
            List<MenuItemDef> items = MenuManager.getMenuItems(viewModel.getProgramId(), viewModel.getConfigVersion());
            mAdatper = new MenuItemAdapter(am, items);
            binding.menu.setAdapter(mAdatper);
            binding.menu.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

            binding.content.setVisibility(View.VISIBLE);
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Consumes the home press, so leaving always goes through the save prompt.
                showSaveAlert();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Turns on write mode before retrying the connection, so the next ready() call in the activity
     * writes instead of reading.
     */
    private void write() {
        viewModel.enableWrite();
        viewModel.retryConnection();
    }

    private void setupView() {
        binding.saveBtn.setOnClickListener(v -> write());
        ItemClickSupport.addTo(binding.menu).setOnItemClickListener(this);
    }

    private void showSaveAlert() {
        new AlertDialog.Builder(getContext(), R.style.BaseDialog)
                .setTitle(R.string.save_alert_title)
                .setIcon(R.drawable.interrorgativo)
                .setMessage(getString(R.string.save_alert_message))
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                    dialog.dismiss();
                    getActivity().finish();
                })
                .setNegativeButton(getString(R.string.no), (dialog, which) -> {
                    dialog.dismiss();
                    write();
                }).show();
    }

    /**
     * Called by the activity's onBackPressed when this fragment is found by its tag, so back
     * behaves the same as the home button.
     */
    public void onBackPressed() {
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
