/*
 * Navigation holder that cannot be instantiated; its single action returns the shared
 * ConnectRenewalDirections.actionMainToExpired directions.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect.module;

import androidx.navigation.NavDirections;

import selrovik.zaldetec.com.remote20.ConnectRenewalDirections;

public class DataPlanFragmentDirections {
  private DataPlanFragmentDirections() {
  }

  public static NavDirections actionMainToExpired() {
    return ConnectRenewalDirections.actionMainToExpired();
  }
}
