/*
 * Carries the JSON "app_usable" flag and a map of error strings, both final after construction.
 * The no-arg and bitmask constructors supply defaults of usable and an empty map, and equals and
 * hashCode compare both fields.
 */
package app.features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class GenericErrorFeature {

  @SerializedName("app_usable")
  private final boolean appUsable;

  @SerializedName("error_strings")
  private final HashMap<String, String> errorStrings;

  /**
   * Mask 3 sets both bits, so the false and null passed here are ignored, and the result is
   * appUsable true with a new empty map.
   */
  public GenericErrorFeature() {
    this(false, null, 3, null);
  }

  public GenericErrorFeature(boolean appUsable, HashMap<String, String> errorStrings) {
    Intrinsics.checkNotNullParameter(errorStrings, "errorStrings");
    this.appUsable = appUsable;
    this.errorStrings = errorStrings;
  }


  /**
   * Bit 1 forces appUsable to true, not false, so a defaulted instance reports the app as usable.
   * Bit 2 supplies an empty map, which avoids the null check in the two-argument constructor.
   */
  public GenericErrorFeature(boolean appUsable, HashMap hashMap, int i, DefaultConstructorMarker defaultConstructorMarker) {
    this(
      (i & 1) != 0 ? true : appUsable,
      (i & 2) != 0 ? new HashMap() : hashMap
    );
  }

  public final HashMap<String, String> getErrorStrings() {
    return errorStrings;
  }

  public final boolean isAppUsable() {
    return appUsable;
  }

  public String toString() {
    return "GenericErrorFeature(isAppUsable=" + appUsable + ", errorStrings=" + errorStrings + ")";
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) return true;

    if (!(obj instanceof GenericErrorFeature)) return false;

    GenericErrorFeature genericErrorFeature = (GenericErrorFeature) obj;

    // appUsable is compared first with ==, and the maps are compared by content through areEqual.
    return appUsable == genericErrorFeature.appUsable &&
      Intrinsics.areEqual(errorStrings, genericErrorFeature.errorStrings);
  }

  @Override public int hashCode() {
    return (Boolean.hashCode(appUsable) * 31) + errorStrings.hashCode();
  }


}
