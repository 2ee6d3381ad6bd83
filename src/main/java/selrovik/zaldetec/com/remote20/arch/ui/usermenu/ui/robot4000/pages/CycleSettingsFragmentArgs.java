/*
 * Carries the single integer argument cycleIndex of the cycle settings screen. fromBundle reads it
 * from the navigation Bundle and fails when it is absent, and toBundle writes it back. The nested
 * Builder stages a value, or copies one from an existing instance, before build produces an
 * immutable instance. All accessors and the equality methods read one internal map.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class CycleSettingsFragmentArgs implements NavArgs {
  /**
   * Holds only the cycleIndex entry, stored as a boxed Integer.
   */
  private final HashMap arguments = new HashMap();

  private CycleSettingsFragmentArgs() {
  }

  private CycleSettingsFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CycleSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CycleSettingsFragmentArgs __result = new CycleSettingsFragmentArgs();
    // The class loader is set before the key lookup, so any parcelled content is read with this
    // app's loader.
    bundle.setClassLoader(CycleSettingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cycleIndex")) {
      int cycleIndex;
      cycleIndex = bundle.getInt("cycleIndex");
      __result.arguments.put("cycleIndex", cycleIndex);
    } else {
      // A Bundle without cycleIndex is rejected because the argument has no default value.
      throw new IllegalArgumentException("Required argument \"cycleIndex\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getCycleIndex() {
    // Unboxing through the cast would throw if the key were absent; every construction path fills
    // it.
    return (int) arguments.get("cycleIndex");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the value under the same key fromBundle reads, so the two methods round-trip.
    if (arguments.containsKey("cycleIndex")) {
      int cycleIndex = (int) arguments.get("cycleIndex");
      __result.putInt("cycleIndex", cycleIndex);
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
    CycleSettingsFragmentArgs that = (CycleSettingsFragmentArgs) object;
    // The presence check comes first, so an instance lacking the key never equals one that has it.
    if (this.arguments.containsKey("cycleIndex") != that.arguments.containsKey("cycleIndex")) {
      return false;
    }
    if (getCycleIndex() != that.getCycleIndex()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With cycleIndex 3 the hash is 31 * 1 + 3 = 34.
    result = 31 * result + getCycleIndex();
    return result;
  }

  @Override
  public String toString() {
    return "CycleSettingsFragmentArgs{"
        + "cycleIndex=" + getCycleIndex()
        + "}";
  }

  /**
   * Chained setters return the Builder itself, so calls such as new
   * Builder(0).setCycleIndex(4).build() read as one expression.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(int cycleIndex) {
      this.arguments.put("cycleIndex", cycleIndex);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CycleSettingsFragmentArgs original) {
      // Copies the existing instance's map, so editing here never alters that instance.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public CycleSettingsFragmentArgs build() {
      // The constructor copies the map, so later setter calls on this Builder do not change the
      // returned instance.
      CycleSettingsFragmentArgs result = new CycleSettingsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCycleIndex(int cycleIndex) {
      this.arguments.put("cycleIndex", cycleIndex);
      return this;
    }

    public int getCycleIndex() {
      return (int) arguments.get("cycleIndex");
    }
  }
}
