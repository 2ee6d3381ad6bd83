/*
 * Describes the one navigation action that leaves the rain settings screen, pairing that action's
 * resource id with a single rainValue int argument. Callers can create the action only through the
 * static factory, because its constructor is private. They may then change rainValue through the
 * chained setter before passing the object to navigation, which reads getActionId and
 * getArguments.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import selrovik.zaldetec.com.remote20.R;

public class RainSettingsFragmentDirections {
  /**
   * Cannot be instantiated; the class only groups the static factory and the action class.
   */
  private RainSettingsFragmentDirections() {
  }

  @NonNull
  public static ActionRainSettingsFragmentToRainSensorDelaySettings actionRainSettingsFragmentToRainSensorDelaySettings(
      int rainValue) {
    return new ActionRainSettingsFragmentToRainSensorDelaySettings(rainValue);
  }

  public static class ActionRainSettingsFragmentToRainSensorDelaySettings implements NavDirections {
    /**
     * Holds rainValue boxed under its Bundle key. The constructor always puts the key, so it is
     * present in every instance.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionRainSettingsFragmentToRainSensorDelaySettings(int rainValue) {
      this.arguments.put("rainValue", rainValue);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRainSettingsFragmentToRainSensorDelaySettings setRainValue(int rainValue) {
      this.arguments.put("rainValue", rainValue);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so changes the receiver makes to that Bundle do not
      // reach this action's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("rainValue")) {
        int rainValue = (int) arguments.get("rainValue");
        __result.putInt("rainValue", rainValue);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_rainSettingsFragment_to_rainSensorDelaySettings;
    }

    @SuppressWarnings("unchecked")
    public int getRainValue() {
      return (int) arguments.get("rainValue");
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
      ActionRainSettingsFragmentToRainSensorDelaySettings that = (ActionRainSettingsFragmentToRainSensorDelaySettings) object;
      if (arguments.containsKey("rainValue") != that.arguments.containsKey("rainValue")) {
        return false;
      }
      if (getRainValue() != that.getRainValue()) {
        return false;
      }
      // Also compares the action id, although every instance of this class returns the same id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With rainValue 4 the hash is 31*(31*1+4)+actionId, which is 1085 + actionId.
      result = 31 * result + (getRainValue());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRainSettingsFragmentToRainSensorDelaySettings(actionId=" + getActionId() + "){"
          + "rainValue=" + getRainValue()
          + "}";
    }
  }
}
