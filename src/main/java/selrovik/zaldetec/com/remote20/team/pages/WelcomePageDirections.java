/*
 * Builds the navigation action from the welcome page to the team leader selection page, carrying a
 * team name as its one argument. The static factory returns an action object that keeps the name
 * in a map, and setTeamName replaces it and returns the same object for chaining. getArguments
 * copies the name into a Bundle under "teamName", and equals, hashCode and toString are derived
 * from that name and the action id.
 */
package selrovik.zaldetec.com.remote20.team.pages;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import selrovik.zaldetec.com.remote20.R;

public class WelcomePageDirections {

    private WelcomePageDirections() {
    }

    @NonNull
    public static ActionWelcomePageToTeamLeaderSelectionPage actionWelcomePageToTeamLeaderSelectionPage(
            @NonNull String teamName) {
        return new ActionWelcomePageToTeamLeaderSelectionPage(teamName);
    }

    @SuppressWarnings("unused")
    public static class ActionWelcomePageToTeamLeaderSelectionPage implements NavDirections {
        /**
         * The constructor and setTeamName both store "teamName", so every instance holds that key
         * and the containsKey checks below find it.
         */
        private final HashMap arguments = new HashMap();

        private ActionWelcomePageToTeamLeaderSelectionPage(@NonNull String teamName) {
            this.arguments.put("teamName", teamName);
        }

        @NonNull
        public ActionWelcomePageToTeamLeaderSelectionPage setTeamName(@NonNull String teamName) {
            this.arguments.put("teamName", teamName);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle on each call, so changing a returned Bundle leaves the stored arguments
            // as they were.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("teamName")) {
                String teamName = (String) this.arguments.get("teamName");
                __outBundle.putString("teamName", teamName);
            }
            return __outBundle;
        }

        @SuppressWarnings("WeakerAccess")
        @NonNull
        public String getTeamName() {
            // The cast holds because both writers to this key store a String.
            return (String) arguments.get("teamName");
        }

        @Override
        public int getActionId() {
            return R.id.action_welcomePage_to_teamLeaderSelectionPage;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionWelcomePageToTeamLeaderSelectionPage that = (ActionWelcomePageToTeamLeaderSelectionPage) object;

            // Compares key presence, then names with null matching only null, then action ids; two
            // actions built with "Blue" are equal, while "Blue" and "Red" are not.
            if (arguments.containsKey("teamName") != that.arguments.containsKey("teamName")) {
                return false;
            }
            if (getTeamName() != null ? !getTeamName().equals(that.getTeamName()) : that.getTeamName() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With a null name this gives 31 * (31 * 1 + 0) + actionId, which is 961 + actionId.
            result = 31 * result + (getTeamName() != null ? getTeamName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionWelcomePageToTeamLeaderSelectionPage(actionId=" + getActionId() + "){"
                    + "teamName=" + getTeamName()
                    + "}";
        }
    }
}
