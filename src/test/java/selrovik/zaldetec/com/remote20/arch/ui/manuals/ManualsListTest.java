package selrovik.zaldetec.com.remote20.arch.ui.manuals;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;

import androidx.test.core.app.ApplicationProvider;

import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDatabase;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileProvider;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.ManualItemViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.ManualViewModel;

/**
 * The manuals list as the manuals screen builds it: the rows its loader reads from the
 * robot-profile provider become one entry per model holding that model's manuals, one per language.
 * (The screen itself inflates data-bound layouts, whose mapper does not build yet.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ManualsListTest.App.class)
public class ManualsListTest {

    /** The library's application base, which the manuals' files live under. */
    public static class App extends it.valsavik.ambrogiolibrary.Config {
    }

    @Test
    public void listsTheManualsOfEachModel() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ProfileDatabase.build(app.getDatabasePath(ProfileDbHelper.NAME), ProfileDbHelper.DB_VERSION);
        // the helper of this Application: the static one outlives an earlier test's Application
        new ProfileDbHelper(app);
        Robolectric.setupContentProvider(ProfileProvider.class, ProfileProvider.getAuthority(app));

        List<ManualViewModel> models;
        try (Cursor c = app.getContentResolver().query(
                ProfileProvider.getContentUri(app, "manuals/model"), null, null, null, null)) {
            models = ManualMowerRecyclerAdapter.buildFromCursor(c);
        }

        assertEquals(2, models.size());
        ManualViewModel l60 = models.get(0);
        assertEquals("L60 Deluxe", l60.getName());
        assertEquals("l60.png", l60.getImage());
        assertEquals(3, l60.getManuals().size());
        ManualViewModel r4000 = models.get(1);
        assertEquals(32, r4000.getProgramId());
        assertEquals(1, r4000.getManuals().size());
        ManualItemViewModel safety = r4000.getManuals().get(0);
        assertEquals(32, safety.getProgramId());
        assertEquals(R.drawable.flag_en, safety.getFlag());
        assertEquals(2, new ManualMowerRecyclerAdapter(models).getItemCount());
    }
}
