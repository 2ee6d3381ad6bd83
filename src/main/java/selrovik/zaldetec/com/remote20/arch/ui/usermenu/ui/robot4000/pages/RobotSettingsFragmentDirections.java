/*
 * Lists the four navigation actions that leave the robot settings screen, each obtained from a
 * static factory. Two of the actions take no arguments and are returned as plain action-id
 * objects. The rain and charge actions have their own classes, which store their int arguments
 * boxed in a map, let callers change them through chained setters and turn them into a new Bundle
 * for the destination. The rain action uses the same two key names, parenId and rainValue, that
 * RainSettingsFragmentArgs.fromBundle requires.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import selrovik.zaldetec.com.remote20.R;

public class RobotSettingsFragmentDirections {
  /**
   * Cannot be instantiated; the class only groups the static factories and the action classes.
   */
  private RobotSettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRobotSettingsFragmentToWeekSettingsFragment() {
    // Needs no class of its own because the action has no arguments; the object carries only the
    // action id and an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_robotSettingsFragment_to_weekSettingsFragment);
  }

  @NonNull
  public static ActionRobotSettingsFragmentToRainSettingsFragment actionRobotSettingsFragmentToRainSettingsFragment(
      int parenId, int rainValue) {
    // Both ints are required here. The setters can replace them later but cannot remove them.
    return new ActionRobotSettingsFragmentToRainSettingsFragment(parenId, rainValue);
  }

  @NonNull
  public static ActionRobotSettingsFragmentToChargeSettingsFragment actionRobotSettingsFragmentToChargeSettingsFragment(
      int areaMode, int onWire, int meterUnits) {
    // The argument order is areaMode, onWire, meterUnits, matching the constructor. All three are
    // int, so swapping two of them at a call site still compiles.
    return new ActionRobotSettingsFragmentToChargeSettingsFragment(areaMode, onWire, meterUnits);
  }

  @NonNull
  public static NavDirections actionRobotSettingsFragmentToBladeHeightFragment() {
    return new ActionOnlyNavDirections(R.id.action_robotSettingsFragment_to_bladeHeightFragment);
  }

  public static class ActionRobotSettingsFragmentToRainSettingsFragment implements NavDirections {
    /**
     * Holds parenId and rainValue boxed under their Bundle keys. The constructor puts both, so
     * every instance has them.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionRobotSettingsFragmentToRainSettingsFragment(int parenId, int rainValue) {
      this.arguments.put("parenId", parenId);
      this.arguments.put("rainValue", rainValue);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRobotSettingsFragmentToRainSettingsFragment setParenId(int parenId) {
      this.arguments.put("parenId", parenId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRobotSettingsFragmentToRainSettingsFragment setRainValue(int rainValue) {
      this.arguments.put("rainValue", rainValue);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Copies each key that is present into a new Bundle. Because the constructor puts both keys,
      // the result always contains parenId and rainValue.
      if (arguments.containsKey("parenId")) {
        int parenId = (int) arguments.get("parenId");
        __result.putInt("parenId", parenId);
      }
      if (arguments.containsKey("rainValue")) {
        int rainValue = (int) arguments.get("rainValue");
        __result.putInt("rainValue", rainValue);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_robotSettingsFragment_to_rainSettingsFragment;
    }

    @SuppressWarnings("unchecked")
    public int getParenId() {
      return (int) arguments.get("parenId");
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
      ActionRobotSettingsFragmentToRainSettingsFragment that = (ActionRobotSettingsFragmentToRainSettingsFragment) object;
      // Compares whether each key is present and then its value, for parenId and then rainValue,
      // and finally compares the action id.
      if (arguments.containsKey("parenId") != that.arguments.containsKey("parenId")) {
        return false;
      }
      if (getParenId() != that.getParenId()) {
        return false;
      }
      if (arguments.containsKey("rainValue") != that.arguments.containsKey("rainValue")) {
        return false;
      }
      if (getRainValue() != that.getRainValue()) {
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
      // For example, parenId 1 and rainValue 2 give 31*(31*(31*1+1)+2)+actionId, which is 30814 +
      // actionId.
      result = 31 * result + (getParenId());
      result = 31 * result + (getRainValue());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRobotSettingsFragmentToRainSettingsFragment(actionId=" + getActionId() + "){"
          + "parenId=" + getParenId()
          + ", rainValue=" + getRainValue()
          + "}";
    }
  }

  /**
   * Follows the same pattern as the rain action, with three int arguments stored under the keys
   * areaMode, onWire and meterUnits, all of which the constructor puts.
   */
  public static class ActionRobotSettingsFragmentToChargeSettingsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionRobotSettingsFragmentToChargeSettingsFragment(int areaMode, int onWire,
        int meterUnits) {
      this.arguments.put("areaMode", areaMode);
      this.arguments.put("onWire", onWire);
      this.arguments.put("meterUnits", meterUnits);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRobotSettingsFragmentToChargeSettingsFragment setAreaMode(int areaMode) {
      this.arguments.put("areaMode", areaMode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRobotSettingsFragmentToChargeSettingsFragment setOnWire(int onWire) {
      this.arguments.put("onWire", onWire);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRobotSettingsFragmentToChargeSettingsFragment setMeterUnits(int meterUnits) {
      this.arguments.put("meterUnits", meterUnits);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call, copying the three keys in a fixed order. Since all three
      // are always present, the Bundle holds three ints.
      Bundle __result = new Bundle();
      if (arguments.containsKey("areaMode")) {
        int areaMode = (int) arguments.get("areaMode");
        __result.putInt("areaMode", areaMode);
      }
      if (arguments.containsKey("onWire")) {
        int onWire = (int) arguments.get("onWire");
        __result.putInt("onWire", onWire);
      }
      if (arguments.containsKey("meterUnits")) {
        int meterUnits = (int) arguments.get("meterUnits");
        __result.putInt("meterUnits", meterUnits);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_robotSettingsFragment_to_chargeSettingsFragment;
    }

    @SuppressWarnings("unchecked")
    public int getAreaMode() {
      return (int) arguments.get("areaMode");
    }

    @SuppressWarnings("unchecked")
    public int getOnWire() {
      return (int) arguments.get("onWire");
    }

    @SuppressWarnings("unchecked")
    public int getMeterUnits() {
      return (int) arguments.get("meterUnits");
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
      ActionRobotSettingsFragmentToChargeSettingsFragment that = (ActionRobotSettingsFragmentToChargeSettingsFragment) object;
      // Two charge actions are equal only when all three arguments match and the action ids match.
      if (arguments.containsKey("areaMode") != that.arguments.containsKey("areaMode")) {
        return false;
      }
      if (getAreaMode() != that.getAreaMode()) {
        return false;
      }
      if (arguments.containsKey("onWire") != that.arguments.containsKey("onWire")) {
        return false;
      }
      if (getOnWire() != that.getOnWire()) {
        return false;
      }
      if (arguments.containsKey("meterUnits") != that.arguments.containsKey("meterUnits")) {
        return false;
      }
      if (getMeterUnits() != that.getMeterUnits()) {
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
      // For example, areaMode 1, onWire 0 and meterUnits 2 give 31*(31*(31*(31+1)+0)+2)+actionId,
      // which is 953374 + actionId.
      result = 31 * result + (getAreaMode());
      result = 31 * result + (getOnWire());
      result = 31 * result + (getMeterUnits());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRobotSettingsFragmentToChargeSettingsFragment(actionId=" + getActionId() + "){"
          + "areaMode=" + getAreaMode()
          + ", onWire=" + getOnWire()
          + ", meterUnits=" + getMeterUnits()
          + "}";
    }
  }
}
