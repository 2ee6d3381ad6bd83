/*
 * Supplies the one navigation action out of the team garage to the welcome page, as an
 * ActionOnlyNavDirections that carries only its action id and no arguments.
 */
package selrovik.zaldetec.com.remote20.team.pages;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import selrovik.zaldetec.com.remote20.R;

public class TeamGarageDirections {

    private TeamGarageDirections() {
    }

    @NonNull
    public static NavDirections actionTeamGarageToWelcomePage() {
        return new ActionOnlyNavDirections(R.id.action_teamGarage_to_welcomePage);
    }


}
