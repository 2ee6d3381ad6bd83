/*
 * Shows the manuals screen in one of two modes chosen at launch: list mode adds a
 * ManualListFragment into R.id.body, and file mode hands one file to ManualManager to open through
 * the app's file provider. readMode takes the mode and file name from the launch intent on a fresh
 * start or from saved state after recreation. onSaveInstanceState writes them back under the same
 * keys, and onResume acts on them.
 */
package selrovik.zaldetec.com.remote20.arch.ui.manuals;

import android.os.Bundle;
import android.view.MenuItem;

import it.valsavik.ambrogiolibrary.commonutilities.ManualManager;

import java.io.FileNotFoundException;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingActivity;
import selrovik.zaldetec.com.remote20.arch.ui.base.IToolbarActivity;
import selrovik.zaldetec.com.remote20.databinding.AppBarMain2Binding;

public class ManualsActivity extends BindingActivity<AppBarMain2Binding>
        implements IToolbarActivity
{
    public static final String ProgramId = "_ProgramId_";
    private int mProgramId;
    private boolean mOpenFileMode;
    private String fileToOpen;
    /**
     * These key strings serve both as intent extra names and as saved-state keys, so a launcher
     * must use these constants.
     */
    final static public String OpenFileMode = "_OpenFile_";
    final static public String FileName = "_FileName_";

    @Override
    protected int getLayoutResId() {
        return R.layout.app_bar_main2;
    }

    /**
     * Called from onCreate, which a fresh launch (a tap on the download's notification) also runs;
     * onRestoreInstanceState runs only when there is saved state.
     */
    private void readMode(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mOpenFileMode = getIntent().getBooleanExtra(OpenFileMode, false);
            fileToOpen = getIntent().getStringExtra(FileName);
        } else {
            mOpenFileMode = savedInstanceState.getBoolean(OpenFileMode, false);
            fileToOpen = savedInstanceState.getString(FileName, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readMode(savedInstanceState);
        setupToolbar();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(OpenFileMode, mOpenFileMode);
        outState.putString(FileName, fileToOpen);
    }

    /**
     * Title changes are ignored; setupToolbar also hides the toolbar title.
     */
    @Override
    public void setTitle(String title) {
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            // The up arrow shown here is handled in onOptionsItemSelected as a back press.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the activity. In file mode the file opens once:
        // fileToOpen is cleared (and saved so), so a return from the viewer does not open it again.
        if (mOpenFileMode) {
            try {
                if (fileToOpen != null) {
                    ManualManager.getInstance().openFile(this,
                            "it.valsavik.stigaremote.fileprovider", fileToOpen);
                    fileToOpen = null;
                }
            } catch (FileNotFoundException e) {
                // A missing file is only logged, and fileToOpen stays set, so the next onResume
                // tries to open it again.
                e.printStackTrace();
            }
        } else {
            // List mode reaches this on every resume, so addMainFragment must not add twice.
            addMainFragment();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void addMainFragment()
    {
        String TAG = ManualListFragment.class.getCanonicalName();
        // The tag lookup keeps repeated onResume calls from stacking list fragments; after
        // recreation the fragment manager has already restored the tagged fragment, so it is not
        // added again.
        if(getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            getSupportFragmentManager().beginTransaction().
                    add(R.id.body, ManualListFragment.newInstance(null, true), TAG).commit();
        }
    }
}
