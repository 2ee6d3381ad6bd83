/*
 * Carries the single integer argument dayIndex of the day list screen. fromBundle pulls it out of
 * the navigation Bundle and throws if it is missing, while toBundle puts it back under the same
 * key. The nested Builder prepares a value, fresh or copied from an existing instance, and build
 * turns it into an immutable instance. Getters and equality all work from one internal map.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class DayListFragmentArgs implements NavArgs {
  /**
   * Stores dayIndex as a boxed Integer under its argument name.
   */
  private final HashMap arguments = new HashMap();

  private DayListFragmentArgs() {
  }

  private DayListFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DayListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DayListFragmentArgs __result = new DayListFragmentArgs();
    // The loader is assigned before reading, so parcelled values in the Bundle resolve against
    // this app's classes.
    bundle.setClassLoader(DayListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("dayIndex")) {
      int dayIndex;
      dayIndex = bundle.getInt("dayIndex");
      __result.arguments.put("dayIndex", dayIndex);
    } else {
      // dayIndex has no default, so a Bundle without it cannot yield an instance.
      throw new IllegalArgumentException("Required argument \"dayIndex\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getDayIndex() {
    // The cast unboxes the stored value; both factories always store the key, so the unboxing has
    // a value to work on.
    return (int) arguments.get("dayIndex");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key back only when it is present, mirroring fromBundle's key name exactly.
    if (arguments.containsKey("dayIndex")) {
      int dayIndex = (int) arguments.get("dayIndex");
      __result.putInt("dayIndex", dayIndex);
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
    DayListFragmentArgs that = (DayListFragmentArgs) object;
    // A key present on only one side makes the instances unequal before any value is compared.
    if (this.arguments.containsKey("dayIndex") != that.arguments.containsKey("dayIndex")) {
      return false;
    }
    if (getDayIndex() != that.getDayIndex()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For dayIndex 5 the hash is 31 + 5 = 36.
    result = 31 * result + getDayIndex();
    return result;
  }

  @Override
  public String toString() {
    return "DayListFragmentArgs{"
        + "dayIndex=" + getDayIndex()
        + "}";
  }

  /**
   * Stages a dayIndex value; build snapshots the current state into a new instance.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(int dayIndex) {
      this.arguments.put("dayIndex", dayIndex);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DayListFragmentArgs original) {
      // Takes a copy of the original's entries, so the original stays unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public DayListFragmentArgs build() {
      // Each build copies the map, so instances already returned keep their value after later
      // setter calls.
      DayListFragmentArgs result = new DayListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDayIndex(int dayIndex) {
      this.arguments.put("dayIndex", dayIndex);
      return this;
    }

    public int getDayIndex() {
      return (int) arguments.get("dayIndex");
    }
  }
}
