/*
 * Holds the navigation step from the menu home screen to the menu start page. It takes no
 * arguments, so the step is only its action resource id wrapped in an ActionOnlyNavDirections.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import selrovik.zaldetec.com.remote20.R;

public class MenuHomeDirections {
  private MenuHomeDirections() {
  }

  @NonNull
  public static NavDirections actionMenuHomeFragmentToMenuStartPageFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuHomeFragment_to_menuStartPageFragment);
  }
}
