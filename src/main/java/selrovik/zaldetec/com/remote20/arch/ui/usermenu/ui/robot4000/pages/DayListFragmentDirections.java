/*
 * Describes the navigation step from the day list screen to the cycle settings screen along with
 * its cycleIndex argument. The static factory creates the step object. The navigation component
 * reads getActionId to choose the destination and getArguments to obtain a Bundle, whose key
 * matches what CycleSettingsFragmentArgs.fromBundle requires.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import selrovik.zaldetec.com.remote20.R;

@SuppressWarnings("unused")
public class DayListFragmentDirections {
  private DayListFragmentDirections() {
  }

  /**
   * cycleIndex is mandatory here, so every step created through this factory carries the argument
   * the target screen requires.
   */
  @NonNull
  public static ActionDayListFragmentToCycleSettingsFragment actionDayListFragmentToCycleSettingsFragment(
      int cycleIndex) {
    return new ActionDayListFragmentToCycleSettingsFragment(cycleIndex);
  }

  public static class ActionDayListFragmentToCycleSettingsFragment implements NavDirections {
    /**
     * Holds the step's single argument under the key cycleIndex; unlike the Args classes, this
     * object is mutable through its setter.
     */
    private final HashMap arguments = new HashMap();

    private ActionDayListFragmentToCycleSettingsFragment(int cycleIndex) {
      this.arguments.put("cycleIndex", cycleIndex);
    }

    @NonNull
    public ActionDayListFragmentToCycleSettingsFragment setCycleIndex(int cycleIndex) {
      // Changes the value on this same object and returns it, so one step can be adjusted in a
      // chain before it is handed to navigation.
      this.arguments.put("cycleIndex", cycleIndex);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Builds a new Bundle on each call, so later setter calls affect only Bundles requested
      // afterwards.
      if (arguments.containsKey("cycleIndex")) {
        int cycleIndex = (int) arguments.get("cycleIndex");
        __result.putInt("cycleIndex", cycleIndex);
      }
      return __result;
    }

    public int getCycleIndex() {
      return (int) arguments.get("cycleIndex");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDayListFragmentToCycleSettingsFragment that = (ActionDayListFragmentToCycleSettingsFragment) object;
      if (this.arguments.containsKey("cycleIndex") != that.arguments.containsKey("cycleIndex")) {
        return false;
      }
      if (getCycleIndex() != that.getCycleIndex()) {
        return false;
      }
      // The action id is part of equality as well, so only steps to the same destination with the
      // same cycleIndex are equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getCycleIndex();
      // The action id is folded in after the argument; with cycleIndex 2 the result is 31 * 33 +
      // actionId, that is 1023 plus the id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDayListFragmentToCycleSettingsFragment(actionId=" + getActionId() + "){"
          + "cycleIndex=" + getCycleIndex()
          + "}";
    }

    /**
     * Fixed resource id of this action; equals, hashCode and toString all include it.
     */
    @Override
    public int getActionId() {
      return R.id.action_dayListFragment_to_cycleSettingsFragment;
    }
  }
}
