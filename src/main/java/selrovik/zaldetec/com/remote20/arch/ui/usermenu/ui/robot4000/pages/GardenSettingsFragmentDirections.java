/*
 * Describes the navigation step from the garden settings screen to the charge settings screen,
 * carrying areaMode, onWire and meterUnits. The factory requires all three values. Chained setters
 * can adjust them on the returned object before navigation. getArguments packs the values into a
 * Bundle using the keys that ChargeSettingsFragmentArgs.fromBundle demands, and getActionId names
 * the action resource.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import selrovik.zaldetec.com.remote20.R;

@SuppressWarnings("unused")
public class GardenSettingsFragmentDirections {
  private GardenSettingsFragmentDirections() {
  }

  /**
   * Demanding all three values up front ensures the target screen never receives a Bundle that its
   * fromBundle would reject.
   */
  @NonNull
  public static ActionGardenSettingsFragmentToChargeSettingsFragment actionGardenSettingsFragmentToChargeSettingsFragment(
      int areaMode, int onWire, int meterUnits) {
    return new ActionGardenSettingsFragmentToChargeSettingsFragment(areaMode, onWire, meterUnits);
  }

  public static class ActionGardenSettingsFragmentToChargeSettingsFragment implements NavDirections {
    /**
     * One map holds all three arguments as boxed Integers keyed by name.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so steps are created only through the static factory above.
     */
    private ActionGardenSettingsFragmentToChargeSettingsFragment(int areaMode, int onWire,
        int meterUnits) {
      this.arguments.put("areaMode", areaMode);
      this.arguments.put("onWire", onWire);
      this.arguments.put("meterUnits", meterUnits);
    }

    /**
     * Each setter mutates this object and returns it, so setAreaMode(1).setOnWire(0) updates one
     * shared step.
     */
    @NonNull
    public ActionGardenSettingsFragmentToChargeSettingsFragment setAreaMode(int areaMode) {
      this.arguments.put("areaMode", areaMode);
      return this;
    }

    @NonNull
    public ActionGardenSettingsFragmentToChargeSettingsFragment setOnWire(int onWire) {
      this.arguments.put("onWire", onWire);
      return this;
    }

    @NonNull
    public ActionGardenSettingsFragmentToChargeSettingsFragment setMeterUnits(int meterUnits) {
      this.arguments.put("meterUnits", meterUnits);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, with each value copied only when its key is present.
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

    /**
     * Unboxes the stored value; the constructor fills all three keys, so the cast always finds
     * one.
     */
    public int getAreaMode() {
      return (int) arguments.get("areaMode");
    }

    public int getOnWire() {
      return (int) arguments.get("onWire");
    }

    public int getMeterUnits() {
      return (int) arguments.get("meterUnits");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGardenSettingsFragmentToChargeSettingsFragment that = (ActionGardenSettingsFragmentToChargeSettingsFragment) object;
      // Keys are compared one at a time, presence first and then value, in areaMode, onWire,
      // meterUnits order, and the first difference ends the check.
      if (this.arguments.containsKey("areaMode") != that.arguments.containsKey("areaMode")) {
        return false;
      }
      if (getAreaMode() != that.getAreaMode()) {
        return false;
      }
      if (this.arguments.containsKey("onWire") != that.arguments.containsKey("onWire")) {
        return false;
      }
      if (getOnWire() != that.getOnWire()) {
        return false;
      }
      if (this.arguments.containsKey("meterUnits") != that.arguments.containsKey("meterUnits")) {
        return false;
      }
      if (getMeterUnits() != that.getMeterUnits()) {
        return false;
      }
      // Two steps with matching arguments still differ if their action ids do.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the three arguments and then the action id; for areaMode 1, onWire 1 and meterUnits
      // 0 the running value is 32, 993, 30783, then 954273 plus the id.
      result = 31 * result + getAreaMode();
      result = 31 * result + getOnWire();
      result = 31 * result + getMeterUnits();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGardenSettingsFragmentToChargeSettingsFragment(actionId=" + getActionId() + "){"
          + "areaMode=" + getAreaMode()
          + ", onWire=" + getOnWire()
          + ", meterUnits=" + getMeterUnits()
          + "}";
    }

    /**
     * Constant resource id of this action, used by navigation and by the equality methods.
     */
    @Override
    public int getActionId() {
      return R.id.action_gardenSettingsFragment_to_chargeSettingsFragment;
    }
  }
}
