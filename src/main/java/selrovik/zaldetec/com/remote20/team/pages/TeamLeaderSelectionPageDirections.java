/*
 * Supplies the single navigation action from the team leader selection page to the team mowers
 * selection page, as an ActionOnlyNavDirections that carries its action id and no arguments.
 */
package selrovik.zaldetec.com.remote20.team.pages;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import selrovik.zaldetec.com.remote20.R;

public class TeamLeaderSelectionPageDirections {
    private TeamLeaderSelectionPageDirections() {
    }

    @NonNull
    public static NavDirections actionTeamLeaderSelectionPageToTeamMowersSelectionPage() {
        return new ActionOnlyNavDirections(R.id.action_teamLeaderSelectionPage_to_teamMowersSelectionPage);
    }
}
