/*
 * Holds the navigation steps that lead away from the menu start page. One step goes to robot
 * settings and carries an integer parenId. The steps to garden, general and week settings carry no
 * arguments and are plain ActionOnlyNavDirections holding only a resource id. The parenId step
 * keeps its value in a map, builds a Bundle on request and includes its action id in equality.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import selrovik.zaldetec.com.remote20.R;

@SuppressWarnings("unused")
public class MenuStartPageFragmentDirections {
  private MenuStartPageFragmentDirections() {
  }

  /**
   * parenId is required, so a robot settings step always carries the value its Bundle needs.
   */
  @NonNull
  public static ActionMenuStartPageFragmentToRobotSettingsFragment actionMenuStartPageFragmentToRobotSettingsFragment(
      int parenId) {
    return new ActionMenuStartPageFragmentToRobotSettingsFragment(parenId);
  }

  /**
   * Needs no arguments, so the step is just the action id, and each call returns a new object.
   */
  @NonNull
  public static NavDirections actionMenuStartPageFragmentToGardenSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuStartPageFragment_to_gardenSettingsFragment);
  }

  @NonNull
  public static NavDirections actionMenuStartPageFragmentToGeneralSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuStartPageFragment_to_generalSettingsFragment);
  }

  @NonNull
  public static NavDirections actionMenuStartPageFragmentToWeekSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuStartPageFragment_to_weekSettingsFragment);
  }

  public static class ActionMenuStartPageFragmentToRobotSettingsFragment implements NavDirections {
    /**
     * Single-entry map holding parenId as a boxed Integer.
     */
    private final HashMap arguments = new HashMap();

    private ActionMenuStartPageFragmentToRobotSettingsFragment(int parenId) {
      // Stores the value under the name parenId as spelled, and getArguments writes it under the
      // same key.
      this.arguments.put("parenId", parenId);
    }

    @NonNull
    public ActionMenuStartPageFragmentToRobotSettingsFragment setParenId(int parenId) {
      // Mutates this step and returns it, so the value can be changed after creation through the
      // factory.
      this.arguments.put("parenId", parenId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The presence check mirrors the other steps, and the constructor always fills the key.
      if (arguments.containsKey("parenId")) {
        int parenId = (int) arguments.get("parenId");
        __result.putInt("parenId", parenId);
      }
      return __result;
    }

    public int getParenId() {
      return (int) arguments.get("parenId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMenuStartPageFragmentToRobotSettingsFragment that = (ActionMenuStartPageFragmentToRobotSettingsFragment) object;
      if (this.arguments.containsKey("parenId") != that.arguments.containsKey("parenId")) {
        return false;
      }
      if (getParenId() != that.getParenId()) {
        return false;
      }
      // Equality needs both the same parenId and the same action id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For parenId 7 the hash is 31 * 38 + actionId, that is 1178 plus the id.
      result = 31 * result + getParenId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMenuStartPageFragmentToRobotSettingsFragment(actionId=" + getActionId() + "){"
          + "parenId=" + getParenId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed resource id of the robot settings action, which navigation uses to find the
      // destination.
      return R.id.action_menuStartPageFragment_to_robotSettingsFragment;
    }
  }
}
