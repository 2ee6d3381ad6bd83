/*
 * Carries the single integer argument rainValue of the rain sensor delay settings screen.
 * fromBundle reads it from the navigation Bundle and throws when it is absent, and toBundle writes
 * it back. The nested Builder stages a value, either new or copied from an instance, and build
 * snapshots it into an immutable instance. All accessors, equals, hashCode and toString read one
 * internal map.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class RainSensorDelaySettingsArgs implements NavArgs {
  /**
   * Holds rainValue as a boxed Integer under its argument name.
   */
  private final HashMap arguments = new HashMap();

  private RainSensorDelaySettingsArgs() {
  }

  private RainSensorDelaySettingsArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RainSensorDelaySettingsArgs fromBundle(@NonNull Bundle bundle) {
    RainSensorDelaySettingsArgs __result = new RainSensorDelaySettingsArgs();
    // The class loader is set ahead of the lookup, so parcelled Bundle contents resolve against
    // this app's classes.
    bundle.setClassLoader(RainSensorDelaySettingsArgs.class.getClassLoader());
    if (bundle.containsKey("rainValue")) {
      int rainValue;
      rainValue = bundle.getInt("rainValue");
      __result.arguments.put("rainValue", rainValue);
    } else {
      // rainValue has no default value, so a Bundle lacking it is rejected at once.
      throw new IllegalArgumentException("Required argument \"rainValue\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getRainValue() {
    // The cast unboxes the stored Integer; every construction path stores the key, so a value is
    // always there to read.
    return (int) arguments.get("rainValue");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Uses the same key fromBundle reads, so writing and reading back gives an equal instance.
    if (arguments.containsKey("rainValue")) {
      int rainValue = (int) arguments.get("rainValue");
      __result.putInt("rainValue", rainValue);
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
    RainSensorDelaySettingsArgs that = (RainSensorDelaySettingsArgs) object;
    // Presence is compared before value, so an instance with the key never equals one without it.
    if (this.arguments.containsKey("rainValue") != that.arguments.containsKey("rainValue")) {
      return false;
    }
    if (getRainValue() != that.getRainValue()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For rainValue 10 the hash is 31 + 10 = 41.
    result = 31 * result + getRainValue();
    return result;
  }

  @Override
  public String toString() {
    return "RainSensorDelaySettingsArgs{"
        + "rainValue=" + getRainValue()
        + "}";
  }

  /**
   * Stages a rainValue before build; setters return the Builder for chaining.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(int rainValue) {
      this.arguments.put("rainValue", rainValue);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RainSensorDelaySettingsArgs original) {
      // Copies the original's map, so changes here leave the original instance as it was.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public RainSensorDelaySettingsArgs build() {
      // The constructor copies the map, so the returned instance is unaffected by later setter
      // calls on this Builder.
      RainSensorDelaySettingsArgs result = new RainSensorDelaySettingsArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRainValue(int rainValue) {
      this.arguments.put("rainValue", rainValue);
      return this;
    }

    public int getRainValue() {
      return (int) arguments.get("rainValue");
    }
  }
}
