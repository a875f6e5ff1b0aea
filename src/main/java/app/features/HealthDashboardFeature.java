/*
 * Four Gson-mapped flags that switch individual health charts (calories, speed, distance, CO2) on
 * or off. No setters are shown, so the values are fixed once built, even though calories is not
 * declared final. Both the no-arg and bitmask constructors turn every chart on by default, and
 * equals and hashCode use all four flags in declaration order.
 */
package app.features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HealthDashboardFeature {

  @SerializedName("chart_calories")
  private boolean calories;

  @SerializedName("chart_speed")
  private final boolean speed;

  @SerializedName("chart_distance")
  private final boolean distance;

  @SerializedName("chart_co2")
  private final boolean co2;

  public HealthDashboardFeature(boolean calories, boolean speed, boolean distance, boolean co2) {
    this.calories = calories;
    this.speed = speed;
    this.distance = distance;
    this.co2 = co2;
  }

  // Constructor with default values
  public HealthDashboardFeature() {
    // 15 is 1 + 2 + 4 + 8, so all four bits are set and every chart defaults to true; the false
    // arguments here have no effect.
    this(false, false, false, false, 15, null);
  }

  /**
   * Each bit replaces its flag with true. For example, i = 5 forces calories and distance to true,
   * while speed and co2 keep the values passed in.
   */
  public HealthDashboardFeature( boolean calories, boolean speed, boolean distance, boolean co2, int i, DefaultConstructorMarker defaultConstructorMarker) {
    this(
      (i & 1) != 0 ? true : calories,
      (i & 2) != 0 ? true : speed,
      (i & 4) != 0 ? true : distance,
      (i & 8) != 0 ? true : co2
    );
  }

  public final boolean isCalories() {
    return calories;
  }

  public final boolean isCo2() {
    return co2;
  }

  public final boolean isDistance() {
    return distance;
  }

  public final boolean isSpeed() {
    return speed;
  }

  public String toString() {
    return "HealthDashboardFeature(calories=" + calories + ", speed=" + speed + ", distance=" + distance + ", co2=" + co2 + ")";
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof HealthDashboardFeature)) {
      return false;
    }
    HealthDashboardFeature healthDashboardFeature = (HealthDashboardFeature) obj;
    return calories == healthDashboardFeature.calories && speed == healthDashboardFeature.speed && distance == healthDashboardFeature.distance && co2 == healthDashboardFeature.co2;
  }

  public int hashCode() {
    // The flags are combined in declaration order with a multiplier of 31, matching the order of
    // comparison in equals.
    return (((((Boolean.hashCode(calories) * 31) + Boolean.hashCode(speed)) * 31) + Boolean.hashCode(distance)) * 31) + Boolean.hashCode(co2);
  }


}
