/*
 * Provides the single navigation action from the week settings screen to the day list, which
 * carries one dayIndex int. The static factory sets dayIndex through the private constructor, and
 * the chained setter may replace it. Each time navigation asks, getArguments copies dayIndex into
 * a new Bundle, which goes with the fixed action id.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import selrovik.zaldetec.com.remote20.R;

public class WeekSettingsFragmentDirections {
  /**
   * Cannot be instantiated; the class only groups the static factory and the action class.
   */
  private WeekSettingsFragmentDirections() {
  }

  @NonNull
  public static ActionWeekSettingsFragmentToDayListFragment actionWeekSettingsFragmentToDayListFragment(
      int dayIndex) {
    // Applies no range check, so any int, including a negative one, reaches the Bundle unchanged.
    return new ActionWeekSettingsFragmentToDayListFragment(dayIndex);
  }

  public static class ActionWeekSettingsFragmentToDayListFragment implements NavDirections {
    /**
     * Holds dayIndex boxed under its Bundle key. The constructor always puts it, so getDayIndex
     * and getArguments always find the key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionWeekSettingsFragmentToDayListFragment(int dayIndex) {
      this.arguments.put("dayIndex", dayIndex);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionWeekSettingsFragmentToDayListFragment setDayIndex(int dayIndex) {
      this.arguments.put("dayIndex", dayIndex);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so the receiver cannot change this action's stored
      // dayIndex through it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("dayIndex")) {
        int dayIndex = (int) arguments.get("dayIndex");
        __result.putInt("dayIndex", dayIndex);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_weekSettingsFragment_to_dayListFragment;
    }

    @SuppressWarnings("unchecked")
    public int getDayIndex() {
      return (int) arguments.get("dayIndex");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionWeekSettingsFragmentToDayListFragment that = (ActionWeekSettingsFragmentToDayListFragment) object;
      // Two actions are equal when dayIndex matches and the action ids match.
      if (arguments.containsKey("dayIndex") != that.arguments.containsKey("dayIndex")) {
        return false;
      }
      if (getDayIndex() != that.getDayIndex()) {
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
      // With dayIndex 3 the hash is 31*(31*1+3)+actionId, which is 1054 + actionId.
      result = 31 * result + (getDayIndex());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionWeekSettingsFragmentToDayListFragment(actionId=" + getActionId() + "){"
          + "dayIndex=" + getDayIndex()
          + "}";
    }
  }
}
