/*
 * Drives the team wizard under Robolectric through three tests. The first fills the garage
 * repository with three robots, two of them with Connect enabled, and opens the wizard from the
 * main screen's drawer. It names a team, swipes to pick the leader, taps in the remaining Connect
 * robot as member, then reopens the wizard to check the team list and the team's robots. The other
 * two tests store a team directly, build the activity on its own, and check that the list survives
 * a recreate and that backing out at once still finishes the screen. Each wait polls with a
 * timeout through Phone.waitFor rather than assuming the UI is already updated.
 */
package selrovik.zaldetec.com.remote20.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.navigation.NavigationView;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Date;
import java.util.List;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.room.entities.ConnectInfo;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.room.entities.Team;
import selrovik.zaldetec.com.remote20.arch.room.entities.TeamWithMowers;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivity;
import standin.phone.Phone;
import standin.phone.Screens;
import standin.phone.ShadowPlayServices;

/** A team made in the drawer's team wizard: its name, its leader (a swipe on), a member; then the team list shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class TeamWizardTest {
    @Rule
    public TestRule screens = Screens.rule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The application is shared by every test, so the garage repository seen here is the one the
     * activities read.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /** A robot of the garage, with Connect on when imei is given, stored minutes old. */
    private Mower robot(String name, String imei, int minutes) {
        // Builds a Mower entity for the test only; it is not stored until passed to addRobots.
        Mower mower = new Mower();
        mower.name = name;
        // The address is "00:11:22:33:44:0" plus minutes, so minutes 1, 2 and 3 give the last
        // bytes 01, 02 and 03; two robots in one test need different minutes to get different
        // addresses.
        mower.btAddress = "00:11:22:33:44:0" + minutes;
        mower.programId = ProgramID.AMBROGIO_7250EL0;
        // The long literal keeps the product in long arithmetic; 2 minutes puts the timestamp
        // 120000 ms before now.
        mower.timestamp = new Date(System.currentTimeMillis() - minutes * 60_000L);
        // Only robots given an imei get an enabled ConnectInfo; Orchard has none, which is why the
        // leader page below expects two rows, not three.
        if (imei != null) {
            mower.connectInfo = new ConnectInfo();
            mower.connectInfo.imeiAddress = imei;
            mower.connectInfo.enabled = true;
        }
        return mower;
    }

    private TeamWizardActivity openTeams(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.team, 0);
        return Screens.follow(main, TeamWizardActivity.class);
    }

    @Test
    public void aTeamOfALeaderAndAMemberMadeInTheWizard() throws Exception {
        // TemporaryFolder gives a new directory for each test and removes it afterwards.
        Screens.resources(app, folder.newFolder());
        app.getGarageRepository().addRobots(robot("Front lawn", "359785020648708", 1),
                robot("Back lawn", "359785020648709", 2), robot("Orchard", null, 3));
        MainActivity main = Screens.launch();

        // No team yet: the wizard asks for the team's name, then offers the two Connect robots as leader
        TeamWizardActivity wizard = openTeams(main);
        Phone.waitFor("the welcome page", 5_000, () -> wizard.findViewById(R.id.create_team_btn) != null);
        wizard.findViewById(R.id.create_team_btn).performClick();
        Phone.settle(500);
        Dialog name = Screens.dialogWith(R.id.value_text, 2_000);
        ((EditText) name.findViewById(R.id.value_text)).setText("North");
        name.findViewById(R.id.confirm_button).performClick();
        // The list view may exist before its adapter is filled, so the wait checks both the view
        // and the adapter's count of two.
        Phone.waitFor("the leaders", 5_000, () -> wizard.findViewById(R.id.list) != null
                && ((RecyclerView) wizard.findViewById(R.id.list)).getAdapter().getItemCount() == 2);
        Phone.settle(500);
        // The swipe moves the leader pager from the first Connect robot to the second, Back lawn,
        // before next is pressed.
        Screens.swipeToNext(wizard.findViewById(R.id.list));
        // The current next button is kept so that the following wait can tell the page has
        // changed: the member page brings a different next view.
        View next = wizard.findViewById(R.id.next);
        next.performClick();

        // The team made with the second as leader, the other Connect robot is left to join it
        Phone.waitFor("the mowers to choose", 10_000, () -> wizard.findViewById(R.id.next) != next
                && ((RecyclerView) wizard.findViewById(R.id.list)).getChildCount() == 1);
        Phone.settle(500);
        RecyclerView mowers = wizard.findViewById(R.id.list);
        // The only row left is Front lawn; once tapped it moves into the team, so the wait below
        // expects the list to empty.
        mowers.getChildAt(0).performClick();
        Phone.waitFor("the member in the team", 5_000, () -> mowers.getChildCount() == 0);
        wizard.findViewById(R.id.next).performClick();
        // Checked at once, without waiting: the final next must finish the wizard synchronously.
        assertTrue(wizard.isFinishing());

        // The teams: North led by Back lawn, with Front lawn as its member
        Screens.back(main);
        // With a team now stored, the same drawer item opens on the team list (main_content)
        // rather than the welcome page.
        TeamWizardActivity teams = openTeams(main);
        Phone.waitFor("the team list", 5_000, () -> teams.findViewById(R.id.main_content) != null
                && ((RecyclerView) teams.findViewById(R.id.list)).getChildCount() == 1);
        View team = ((RecyclerView) teams.findViewById(R.id.list)).getChildAt(0);
        assertEquals("North", ((TextView) team.findViewById(R.id.team_label)).getText().toString());
        assertEquals("Back lawn", ((TextView) team.findViewById(R.id.leader_name)).getText().toString());
        team.performClick();
        Phone.waitFor("the team's robots", 5_000, () -> ((RecyclerView) teams.findViewById(R.id.list)).getChildCount() == 2);
        RecyclerView members = teams.findViewById(R.id.list);
        // Counts the visible leader badges over the two member rows; exactly one robot must be
        // marked as leader.
        int leaders = 0;
        for (int i = 0; i < 2; i++) {
            leaders += members.getChildAt(i).findViewById(R.id.leader).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, leaders);
    }

    @Test
    public void theTeamListComesBackWhenThePhoneTurns() {
        Team team = new Team();
        team.teamId = "t1";
        team.name = "North";
        app.getGarageRepository().addTeam(team);
        LiveData<List<TeamWithMowers>> stored = app.getGarageRepository().loadTeams();
        // Room's LiveData only loads while it has an active observer; the empty observer keeps it
        // active so getValue fills in and the wait can see the stored team.
        stored.observeForever(loaded -> { });
        Phone.waitFor("the team stored", 5_000, () -> stored.getValue() != null && !stored.getValue().isEmpty());
        ActivityController<TeamWizardActivity> teams = Robolectric.buildActivity(TeamWizardActivity.class).setup();
        Phone.waitFor("the team list", 5_000, () -> teams.get().findViewById(R.id.list) != null
                && ((RecyclerView) teams.get().findViewById(R.id.list)).getChildCount() == 1);

        // recreate destroys and rebuilds the activity as a rotation would; teams.get() then
        // returns the new instance, so every lookup after this goes through it again.
        teams.recreate();
        Phone.waitFor("the team list again", 5_000, () -> teams.get().findViewById(R.id.list) != null
                && ((RecyclerView) teams.get().findViewById(R.id.list)).getChildCount() == 1);
        View shown = ((RecyclerView) teams.get().findViewById(R.id.list)).getChildAt(0);
        assertEquals("North", ((TextView) shown.findViewById(R.id.team_label)).getText().toString());
    }

    @Test
    public void theTeamsLeftAsSoonAsTheyShowDoNotCrash() {
        Team team = new Team();
        team.teamId = "t1";
        team.name = "North";
        app.getGarageRepository().addTeam(team);
        ActivityController<TeamWizardActivity> teams = Robolectric.buildActivity(TeamWizardActivity.class).setup();
        // Only work already due runs: the garage's FAB is still to show again 150 ms on
        for (int i = 0; i < 100 && teams.get().findViewById(R.id.bottom_appbar) == null; i++) {
            Phone.settle(50);
        }
        assertNotNull(teams.get().findViewById(R.id.bottom_appbar));

        // Back at once: the screen closes, and the FAB's delayed show finds no garage
        teams.get().onBackPressed();
        // Drives the rest of the lifecycle right after finishing, so the screen is destroyed
        // before its delayed work runs.
        teams.pause().stop().destroy();
        // Advances the main looper 200 ms, past the 150 ms delayed FAB show; the test passes if
        // that late callback throws nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(teams.get().isFinishing());
    }
}
