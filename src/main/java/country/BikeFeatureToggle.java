/*
 * Holds a single immutable flag that says whether a bike feature is on; the no-arg and bitmask
 * constructors default it to false.
 */
package country;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BikeFeatureToggle extends BikeFeatureBase {
  private final boolean enabled;

  public BikeFeatureToggle(boolean z) {
    this.enabled = z;
  }

  public BikeFeatureToggle() {
    this(false, 1, (DefaultConstructorMarker) null);
  }

  public BikeFeatureToggle(boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
    // Bit 1 of i forces enabled to false; otherwise z is kept.
    this((i & 1) != 0 ? false : z);
  }

  public final boolean isEnabled() {
    return this.enabled;
  }
}
