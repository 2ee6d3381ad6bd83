/*
 * Navigation holder with a private constructor; its one static method wraps the
 * step-two-to-step-three action id in an argument-free ActionOnlyNavDirections.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect.registration.ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import selrovik.zaldetec.com.remote20.R;

public class ConnectStepTwoDirections {
  private ConnectStepTwoDirections() {
  }

  public static NavDirections actionConnectStepTwoToConnectStepThree() {
    return new ActionOnlyNavDirections(R.id.action_connectStepTwo_to_connectStepThree);
  }
}
