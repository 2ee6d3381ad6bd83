/*
 * Shows the manual of a single mower model together with its list of languages. A CursorLoader
 * started in onCreate queries manuals/model, filtered by program id. The id comes from the mower
 * field or, when that is null, from the programid argument. onLoadFinished groups consecutive
 * cursor rows with the same program id into ManualViewModel objects. It then binds only the first
 * group, selected and locked, to both the layout and the ManualLangAdapter. An empty cursor shows
 * a styled no-manual message instead.
 */
package selrovik.zaldetec.com.remote20.arch.ui.manuals;

import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileProvider;

import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingFragment;
import selrovik.zaldetec.com.remote20.bindingmodels.ManualItemViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.ManualViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.ManualHolderLayoutBinding;

public class ManualMowerFragment extends BindingFragment<ManualHolderLayoutBinding> implements LoaderManager.LoaderCallbacks<Cursor> {

    MowerBindingModel mMower;
    ManualLangAdapter manualLangAdapter;
    /**
     * Base for the ids given to language items. The counter runs across all groups, so the first
     * row gets 100, the next 101, and so on.
     */
    final int START_ID = 100;

    @Override
    protected int getLayoutResId() {
        return R.layout.manual_holder_layout;
    }

    /**
     * The program id is also stored as a string argument, which survives recreation. mMower is a
     * plain field and is null in a fragment the system recreates.
     */
    public static ManualMowerFragment newInstance(final MowerBindingModel mower){
        Bundle args = new Bundle();
        if (mower != null)
            args.putString("programid", String.valueOf(mower.getProgramId()));
        ManualMowerFragment fragment = new ManualMowerFragment();
        fragment.setArguments(args);
        fragment.mMower = mower;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter lives with the fragment rather than its view, and is attached again in each
        // onCreateView.
        manualLangAdapter = new ManualLangAdapter();
        getLoaderManager().initLoader(0, null, ManualMowerFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View base = super.onCreateView(inflater, container, savedInstanceState);
        binding.langRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.langRecycler.setAdapter(manualLangAdapter);
        return base;
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.setMower(mMower);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {

        // skeleton for each loader
        String mSelection = null;
        String[] mSelectionArgs = null;

        // The mower field takes precedence and the argument is the fallback. When neither is
        // available, no filter is applied.
        if (mMower != null) {
            mSelectionArgs = new String[]{String.valueOf(mMower.getProgramId())};
            mSelection = "models.programid=?";
        } else if (getArguments() != null && getArguments().getString("programid") != null) {
            mSelectionArgs = new String[]{getArguments().getString("programid")};
            mSelection = "models.programid=?";
        }

        Uri uri = ProfileProvider.getContentUri(getContext(), "manuals/model");
        CursorLoader cursorLoader = new CursorLoader(getContext(), uri, null,
                mSelection, mSelectionArgs, null);

        return cursorLoader;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        if (cursor != null){
            List<ManualViewModel> manualViewModels = new ArrayList<>();

            int manualCount = 0;
            // moveToFirst is called before the count check, so the loop below starts on the first
            // row.
            cursor.moveToFirst();

            if (cursor.getCount() == 0) {
                String text = getString(R.string.ops);
                String span = getString(R.string.no_manual_available);
                SpannableString spannableString = new SpannableString(text + " " + span);
                spannableString.setSpan(new ForegroundColorSpan(
                        getResources().getColor(R.color.colorAccent)), 0, text.length(), 0);
                spannableString.setSpan(new StyleSpan(Typeface.ITALIC), 0, text.length(), 0);
                spannableString.setSpan(new RelativeSizeSpan(0.75f), text.length() + 1, spannableString.length(),
                        0);
                binding.spannable.setText(spannableString);
                binding.spannable.setVisibility(View.VISIBLE);
                return;
            }

            ManualViewModel currentManual = null;
            // Rows are grouped by runs of equal program id, and the query passes no sort order, so
            // each model's rows must arrive together. For rows (5,en), (5,it), (7,en): model 5
            // gets items 100 and 101. Row 7 closes model 5 and opens model 7 with item 102. The
            // last group is added after the loop.
            while (!cursor.isAfterLast()) {
                int pid = cursor.getInt(cursor.getColumnIndex("programid"));
                String lang = cursor.getString(cursor.getColumnIndex("lang"));
                String desc = cursor.getString(cursor.getColumnIndex("name"));
                String iconUri = cursor.getString(cursor.getColumnIndex("image"));
                String file = cursor.getString(cursor.getColumnIndex("file"));

                // polling manuali
                if (currentManual != null){
                    if (pid != currentManual.getProgramId()){
                        manualViewModels.add(currentManual);
                        currentManual = null;
                    } else {
                        currentManual.addManual(new ManualItemViewModel(pid, file, lang, START_ID + manualCount++));
                    }
                }

                // A new group takes its name and image from its first row. Later rows contribute
                // only a file and a language.
                if (currentManual == null){
                    currentManual = new ManualViewModel(desc, iconUri, pid);
                    currentManual.addManual(new ManualItemViewModel(pid, file, lang, START_ID + manualCount++));
                }
                cursor.moveToNext();
            }

            // add last...
            if (currentManual != null && cursor.isAfterLast())
                manualViewModels.add(currentManual);

            // The loop ends only when the cursor is after the last row, so the open group has just
            // been added. Only the first model is then shown, and any further groups built above
            // are not used.
            if (manualViewModels.size() > 0) {
                ManualViewModel manual = manualViewModels.get(0);
                manual.setSelected(true);
                manual.setSelectionLocked(true);
                binding.setManual(manual);
                manualLangAdapter.setManual(manual);
                binding.langRecycler.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }
}
