/*
 * Shows the manuals from the profile provider as a vertical list. The list is filtered to one
 * mower's program id when a mower is given, and unfiltered otherwise. The loader is started on
 * each resume and destroyed with the fragment. onLoadFinished turns the cursor into
 * ManualViewModel items and installs a new ManualMowerRecyclerAdapter, or shows a styled no-manual
 * message when no rows come back. In locked mode, set when only one mower's manuals are wanted,
 * each item is pre-selected and locked.
 */
package selrovik.zaldetec.com.remote20.arch.ui.manuals;

import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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

import it.valsavik.ambrogiolibrary.customview.utility.DividerItemDecoration;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileProvider;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingFragment;
import selrovik.zaldetec.com.remote20.bindingmodels.ManualViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.ManualsSelectionLayoutBinding;

public class ManualListFragment extends
        BindingFragment<ManualsSelectionLayoutBinding> implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String LockedKey = "_LockedKey_";
    private static final String ShowAllKey = "_ShowAllKey_";
    private static final String ProgramIdKey = "_ProgramId_";

    /**
     * mMower is set only through newInstance and is never written to the arguments.
     * setRetainInstance keeps it through configuration changes.
     */
    MowerBindingModel mMower;
    boolean lockedMode = false;
    boolean showAll = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.manuals_selection_layout;
    }

    /**
     * The arguments bundle stays empty. showAll and the mower are plain fields on the instance.
     */
    public static ManualListFragment newInstance(final MowerBindingModel mower,
                                                 final boolean showAll){
        Bundle args = new Bundle();
        ManualListFragment fragment = new ManualListFragment();
        fragment.showAll = showAll;
        fragment.mMower = mower;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);

        // do not re-initialize data on activity destruction
        if (savedInstanceState != null) {
            lockedMode = savedInstanceState.getBoolean(LockedKey);
            showAll = savedInstanceState.getBoolean(ShowAllKey);
        } else {
            // se non mi occorre mostare le anue lingue e' qui che forzo il locked
            if (!showAll && mMower != null) {
                // Locking needs both showAll to be false and a mower to be present. With no mower
                // the list stays selectable.
                lockedMode = true;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // initLoader reuses loader 0 if it already exists, so a resume with loaded data delivers
        // that data to onLoadFinished again rather than starting a new query.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onDestroy() {
        // Loader 0 is destroyed before the superclass teardown, matching the initLoader call in
        // onResume.
        getLoaderManager().destroyLoader(0);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The superclass inflates the layout and sets binding, which has to happen before the
        // recycler below is configured.
        View base = super.onCreateView(inflater, container, savedInstanceState);

        // utilizzo la base layout inflata e il suo recycler
        binding.manuals.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));
        binding.manuals.addItemDecoration(new DividerItemDecoration(
                getContext(), 1, new int[]{0, 0, 0, 24},
                R.drawable.divider_light));

        return base;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Both flags are read back in onCreate whenever a saved state exists.
        outState.putBoolean(LockedKey, lockedMode);
        outState.putBoolean(ShowAllKey, showAll);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        String mSelection = null;
        String[] mSelectionArgs = null;

        // Without a mower the selection and its arguments stay null, so no program id filter is
        // applied to the query.
        if (mMower != null) {
            mSelectionArgs = new String[]{String.valueOf(mMower.getProgramId())};
            mSelection = "models.programid=?";
        }

        Uri uri = ProfileProvider.getContentUri(getContext(), "manuals/model");
        CursorLoader cursorLoader = new CursorLoader(getContext(), uri, null,
                mSelection, mSelectionArgs, null);

        return cursorLoader;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (data != null && data.getCount() > 0) {
            // qui rebuilds e final adapter
            Handler handler = new Handler();
            // The list is read from the cursor now, while it is open; the adapter is rebuilt on a
            // later pass of the message loop.
            List<ManualViewModel> manualViewModels = ManualMowerRecyclerAdapter.buildFromCursor(data);
            handler.post(() -> {
                // Locking applies to every manual in the list, and each one is also forced to the
                // selected state.
                if (lockedMode) {
                    for (ManualViewModel manual : manualViewModels) {
                        manual.setSelectionLocked(lockedMode);
                        manual.setSelected(true);
                    }
                }

                // Each load builds a new adapter instead of updating the old one, and the
                // no-manual message is hidden.
                binding.manuals.setAdapter(new ManualMowerRecyclerAdapter(manualViewModels));
                binding.spannable.setVisibility(View.GONE);
            });
        } else {
            // A null or empty cursor shows the message. The first string is accent-coloured and
            // italic, and the rest is drawn at 75% size. If the first string had 4 characters, the
            // colour and italic spans would cover 0 to 4 and the size span would start at 5,
            // skipping the joining space.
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
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    private static boolean containsProgram(final byte[] programIds,
                                           final ManualViewModel manual) {
        return ProgramID.contain(programIds, (byte) manual.getProgramId());
    }
}
