/*
 * Offers static factories for the two navigation actions leaving the team launcher, one to the
 * welcome page and one to the team garage. Each returns an ActionOnlyNavDirections holding just
 * its action id and an empty argument set.
 */
package selrovik.zaldetec.com.remote20.team.pages;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import selrovik.zaldetec.com.remote20.R;

public class TeamLauncherDirections {
    /**
     * Private, so the class serves only as a holder of static factories.
     */
    private TeamLauncherDirections() {
    }

    @NonNull
    public static NavDirections actionTeamLauncherToWelcomePage() {
        return new ActionOnlyNavDirections(R.id.action_teamLauncher_to_welcomePage);
    }

    @NonNull
    public static NavDirections actionTeamLauncherToTeamGarage() {
        return new ActionOnlyNavDirections(R.id.action_teamLauncher_to_teamGarage);
    }
}
