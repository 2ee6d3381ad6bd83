/*
 * Carries the single required parenId int that the robot settings screen receives, stored boxed in
 * a map under its Bundle key. fromBundle is the entry point for reading the arguments and rejects
 * a bundle that lacks parenId. toBundle writes the value back under the same key. Builder offers
 * another route: it creates or copies the value and hands a copy of its map to a new instance on
 * build.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RobotSettingsFragmentArgs implements NavArgs {
  /**
   * getParenId, toBundle, equals and hashCode all read this map. Every instance built through
   * fromBundle or the Builder holds the parenId key.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private RobotSettingsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RobotSettingsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries rather than keeping the Builder's map, so later builder setters do not
    // change this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RobotSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RobotSettingsFragmentArgs __result = new RobotSettingsFragmentArgs();
    // Sets the loader that Bundle uses when it unparcels its contents, before parenId is read.
    bundle.setClassLoader(RobotSettingsFragmentArgs.class.getClassLoader());
    // parenId has no default, so a bundle without it throws IllegalArgumentException instead of
    // producing an instance that lacks the value.
    if (bundle.containsKey("parenId")) {
      int parenId;
      parenId = bundle.getInt("parenId");
      __result.arguments.put("parenId", parenId);
    } else {
      throw new IllegalArgumentException("Required argument \"parenId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getParenId() {
    return (int) arguments.get("parenId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key only when the map holds it. Instances from fromBundle or the Builder always
    // hold it.
    if (arguments.containsKey("parenId")) {
      int parenId = (int) arguments.get("parenId");
      __result.putInt("parenId", parenId);
    }
    return __result;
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
    RobotSettingsFragmentArgs that = (RobotSettingsFragmentArgs) object;
    if (arguments.containsKey("parenId") != that.arguments.containsKey("parenId")) {
      return false;
    }
    if (getParenId() != that.getParenId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash comes to 31 + parenId; for example, parenId 7 gives 38.
    result = 31 * result + getParenId();
    return result;
  }

  @Override
  public String toString() {
    return "RobotSettingsFragmentArgs{"
        + "parenId=" + getParenId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int parenId) {
      this.arguments.put("parenId", parenId);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RobotSettingsFragmentArgs original) {
      // Copies the original's entries, so setParenId on this builder leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RobotSettingsFragmentArgs build() {
      RobotSettingsFragmentArgs result = new RobotSettingsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setParenId(int parenId) {
      this.arguments.put("parenId", parenId);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getParenId() {
      return (int) arguments.get("parenId");
    }
  }
}
