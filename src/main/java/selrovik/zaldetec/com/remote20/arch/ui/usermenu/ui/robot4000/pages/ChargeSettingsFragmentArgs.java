/*
 * Carries the three integer arguments of the charge settings screen, which are areaMode, onWire
 * and meterUnits. fromBundle reads them from the incoming navigation Bundle and rejects a Bundle
 * that lacks any of them, while toBundle writes them back. The nested Builder lets callers
 * assemble or alter a set of values before build copies them into an immutable instance. Typed
 * getters unbox values from one internal map, which also backs equals, hashCode and toString.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class ChargeSettingsFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name with boxed Integer values; no setter exists, so after construction the
   * map only changes through its constructors.
   */
  private final HashMap arguments = new HashMap();

  private ChargeSettingsFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later changes to a Builder's map do not reach an instance it
   * already built.
   */
  private ChargeSettingsFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChargeSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChargeSettingsFragmentArgs __result = new ChargeSettingsFragmentArgs();
    // Sets the Bundle's class loader before any value is read, so parcelled contents are unpacked
    // with this app's loader.
    bundle.setClassLoader(ChargeSettingsFragmentArgs.class.getClassLoader());
    // The three keys are checked in a fixed order, so a Bundle missing both onWire and meterUnits
    // reports onWire.
    if (bundle.containsKey("areaMode")) {
      int areaMode;
      areaMode = bundle.getInt("areaMode");
      __result.arguments.put("areaMode", areaMode);
    } else {
      // There is no default value, so an incomplete Bundle fails here instead of producing an
      // instance with a missing argument.
      throw new IllegalArgumentException("Required argument \"areaMode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("onWire")) {
      int onWire;
      onWire = bundle.getInt("onWire");
      __result.arguments.put("onWire", onWire);
    } else {
      throw new IllegalArgumentException("Required argument \"onWire\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("meterUnits")) {
      int meterUnits;
      meterUnits = bundle.getInt("meterUnits");
      __result.arguments.put("meterUnits", meterUnits);
    } else {
      throw new IllegalArgumentException("Required argument \"meterUnits\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getAreaMode() {
    // The cast unboxes the stored Integer, so a missing key would throw NullPointerException;
    // fromBundle and both Builder constructors always fill all three keys, which keeps that case
    // from arising.
    return (int) arguments.get("areaMode");
  }

  public int getOnWire() {
    return (int) arguments.get("onWire");
  }

  public int getMeterUnits() {
    return (int) arguments.get("meterUnits");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each value is written only if present, so toBundle followed by fromBundle returns equal
    // arguments for any instance built by this class.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChargeSettingsFragmentArgs that = (ChargeSettingsFragmentArgs) object;
    // Presence of each key is compared before its value, so two instances with different key sets
    // are never treated as equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Standard 31-multiplier fold over the three values; for areaMode 1, onWire 0 and meterUnits 2
    // the result goes 1, 32, 992, 30754.
    result = 31 * result + getAreaMode();
    result = 31 * result + getOnWire();
    result = 31 * result + getMeterUnits();
    return result;
  }

  @Override
  public String toString() {
    return "ChargeSettingsFragmentArgs{"
        + "areaMode=" + getAreaMode()
        + ", onWire=" + getOnWire()
        + ", meterUnits=" + getMeterUnits()
        + "}";
  }

  /**
   * Mutable staging area: start from three explicit values or from an existing instance, change
   * fields with chained setters, then call build.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(int areaMode, int onWire, int meterUnits) {
      this.arguments.put("areaMode", areaMode);
      this.arguments.put("onWire", onWire);
      this.arguments.put("meterUnits", meterUnits);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ChargeSettingsFragmentArgs original) {
      // Copies the original's entries, so setters on this Builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ChargeSettingsFragmentArgs build() {
      // Each call produces a fresh instance with its own copy of the map, so one Builder can
      // produce several independent results.
      ChargeSettingsFragmentArgs result = new ChargeSettingsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAreaMode(int areaMode) {
      this.arguments.put("areaMode", areaMode);
      return this;
    }

    @NonNull
    public Builder setOnWire(int onWire) {
      this.arguments.put("onWire", onWire);
      return this;
    }

    @NonNull
    public Builder setMeterUnits(int meterUnits) {
      this.arguments.put("meterUnits", meterUnits);
      return this;
    }

    public int getAreaMode() {
      return (int) arguments.get("areaMode");
    }

    public int getOnWire() {
      return (int) arguments.get("onWire");
    }

    public int getMeterUnits() {
      return (int) arguments.get("meterUnits");
    }
  }
}
