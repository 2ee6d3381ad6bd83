/*
 * Supplies, through a static factory on a class that cannot be instantiated, argument-free
 * navigation directions for action_main_to_expired.
 */
package selrovik.zaldetec.com.remote20;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class ConnectRenewalDirections {

    private ConnectRenewalDirections() {
    }

    public static NavDirections actionMainToExpired() {
        return new ActionOnlyNavDirections(R.id.action_main_to_expired);
    }
}
