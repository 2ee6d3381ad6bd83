/*
 * Navigation holder with a private constructor; its one static method wraps the
 * step-one-to-step-two action id in an argument-free ActionOnlyNavDirections.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect.registration.ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import selrovik.zaldetec.com.remote20.R;

public class ConnectStepOneDirections {
  private ConnectStepOneDirections() {
  }

  public static NavDirections actionConnectStepOneToConnectStepTwo() {
    return new ActionOnlyNavDirections(R.id.action_connectStepOne_to_connectStepTwo);
  }
}
