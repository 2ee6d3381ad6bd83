/*
 * Shows the Am2000 wizard's language step as a horizontal, snapping carousel of language names
 * with flags. setupView builds the list from two resource arrays during onCreateView.
 * onViewCreated then observes the view model's language index to move the adapter's highlight. A
 * tap on an item only writes its position to the view model, and prev and next also hand
 * navigation to it.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;

import it.valsavik.ambrogiolibrary.customview.utility.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.LangAdapter;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.Am2000WizardViewModel;
import selrovik.zaldetec.com.remote20.databinding.WizardLangLayoutBinding;

public class WizardLangFragment extends BindingViewmodelFragment<Am2000WizardViewModel,
        WizardLangLayoutBinding> {

    /**
     * Both arrays are read in parallel: entry i of the drawable array is the flag shown for entry
     * i of the value array.
     */
    static final int langArrayResId = R.array.language_values;
    static final int langFlagsArrayResId = R.array.language_drawable;

    /**
     * Created in setupView during onCreateView, which runs before onViewCreated registers the
     * observer that calls it.
     */
    LangAdapter mAdapter;

    public WizardLangFragment() {
        super();
    }

    @Override
    public void initViewModel() {
        viewModel = ViewModelProviders.of(getActivity()).get(Am2000WizardViewModel.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        setupView();

        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // The highlight is driven only from here; items are built unselected, and a tap does not
        // restyle them directly.
        viewModel.getLanguage().observe(getViewLifecycleOwner(), index -> {
            mAdapter.updateSelection(index);
        });
    }

    private void setupView() {
        mAdapter = new LangAdapter();

        String[] languages = getResources().getStringArray(langArrayResId);
        TypedArray flags = getResources().obtainTypedArray(langFlagsArrayResId);

        String country = Locale.getDefault().getDisplayCountry();

        List<LangModel.LanguageItemModel> items = new ArrayList<>();


        // Every item starts unselected. The loop runs over the names, so the flag array needs at
        // least as many entries.
        for (int i = 0; i < languages.length; i++) {
            LangModel.LanguageItemModel item = new LangModel.LanguageItemModel(languages[i],
                    flags.getDrawable(i), false);
            items.add(item);
        }
        // Returns the TypedArray to the system once all drawables are read; it must not be touched
        // after this.
        flags.recycle();

        binding.languages.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.languages.setAdapter(mAdapter);

        // Makes the carousel settle with one item at the center after a scroll or fling.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(binding.languages);
        mAdapter.setLanguages(items);


        binding.stepButton.next.setOnClickListener(view -> viewModel.next());
        binding.stepButton.prev.setOnClickListener(view -> viewModel.prev());

        ItemClickSupport itemClickSupport = ItemClickSupport.addTo(binding.languages);
        // The adapter position becomes the language index in the view model; for example, a tap on
        // the third flag stores 2.
        itemClickSupport.setOnItemClickListener((recyclerView, position, v) -> {
            viewModel.setLanguage(position);
        });


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.wizard_lang_layout;
    }
}
