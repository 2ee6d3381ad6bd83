/*
 * Carries the two integer arguments parenId and rainValue that a destination receives, holding
 * each one boxed in a map under its Bundle key. A destination reads an instance through
 * fromBundle, which requires both keys, and toBundle writes them back under the same keys, so a
 * fromBundle of a toBundle result yields an equal object. Builder keeps its own map, and build
 * copies that map into a new instance, so setter calls made on the builder afterwards do not
 * change an instance already built.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RainSettingsFragmentArgs implements NavArgs {
  /**
   * Every getter, toBundle, equals and hashCode read this map. Each getter unboxes with an int
   * cast, so it expects its key to be present; instances built through fromBundle or the Builder
   * hold both keys.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private RainSettingsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RainSettingsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries rather than keeping the caller's map, so the Builder that passed it can
    // go on changing its own map without affecting this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RainSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RainSettingsFragmentArgs __result = new RainSettingsFragmentArgs();
    // Sets the loader that Bundle uses when it unparcels its contents, before any key is read.
    bundle.setClassLoader(RainSettingsFragmentArgs.class.getClassLoader());
    // Neither argument has a fallback value, so a bundle missing either key throws
    // IllegalArgumentException. parenId is checked first, so a bundle missing both keys reports
    // parenId.
    if (bundle.containsKey("parenId")) {
      int parenId;
      // Bundle.getInt returns 0 when the key holds a value of another type, so containsKey alone
      // does not prove that an int was passed.
      parenId = bundle.getInt("parenId");
      __result.arguments.put("parenId", parenId);
    } else {
      throw new IllegalArgumentException("Required argument \"parenId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("rainValue")) {
      int rainValue;
      rainValue = bundle.getInt("rainValue");
      __result.arguments.put("rainValue", rainValue);
    } else {
      throw new IllegalArgumentException("Required argument \"rainValue\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getParenId() {
    return (int) arguments.get("parenId");
  }

  @SuppressWarnings("unchecked")
  public int getRainValue() {
    return (int) arguments.get("rainValue");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only the keys the map holds. Instances from fromBundle or the Builder always hold
    // both keys, so the result carries two ints.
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RainSettingsFragmentArgs that = (RainSettingsFragmentArgs) object;
    // For each argument in turn, compares whether the key is present, then compares the value.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the usual multiply-by-31 scheme over the same fields that equals compares. For example,
    // parenId 2 and rainValue 5 give 31*(31*1+2)+5 = 1028.
    result = 31 * result + getParenId();
    result = 31 * result + getRainValue();
    return result;
  }

  @Override
  public String toString() {
    return "RainSettingsFragmentArgs{"
        + "parenId=" + getParenId()
        + ", rainValue=" + getRainValue()
        + "}";
  }

  /**
   * Starts either from both values or from a copy of an existing instance, lets callers overwrite
   * either value, and produces a new instance on each build call.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int parenId, int rainValue) {
      this.arguments.put("parenId", parenId);
      this.arguments.put("rainValue", rainValue);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RainSettingsFragmentArgs original) {
      // Copies the original's entries, so setters called on this builder leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RainSettingsFragmentArgs build() {
      RainSettingsFragmentArgs result = new RainSettingsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setParenId(int parenId) {
      this.arguments.put("parenId", parenId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setRainValue(int rainValue) {
      this.arguments.put("rainValue", rainValue);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getParenId() {
      return (int) arguments.get("parenId");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getRainValue() {
      return (int) arguments.get("rainValue");
    }
  }
}
