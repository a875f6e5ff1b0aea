/*
 * Holds the remotely supplied feature configuration that Gson fills from JSON, with each field
 * mapped from the snake_case key in its @SerializedName. The no-arg constructor builds a fully
 * defaulted model, so when Gson uses it, any key missing from the JSON keeps its default instead
 * of staying null. The bitmask constructor picks, bit by bit, whether each of the ten fields takes
 * its default or the given argument, and then delegates to the primary constructor. That
 * constructor rejects null for every field except minAndroidVersion. After construction, five
 * fields can be replaced through setters that also reject null, while equals and hashCode compare
 * all ten fields.
 */
package app.features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class FeatureModel {

  @SerializedName("dashboard")
  private DashboardFeature dashboard;

  @SerializedName("location_dashboard")
  private LocationDashboardFeature locationDashboard;

  @SerializedName("health_dashboard")
  private HealthDashboardFeature healthDashboard;

  /**
   * The JSON key here is "bike_dashboard", not a name derived from the field, so renaming the
   * field does not change the wire format but editing this annotation does.
   */
  @SerializedName("bike_dashboard")
  private MilaTraFeature milaTra;

  @SerializedName("settings")
  private SettingsFeature settings;

  @SerializedName("bike_registration")
  private BikeRegistrationFeature bikeRegistration;

  @SerializedName("bike_pairing")
  private BikePairingFeature bikePairing;

  /**
   * This field is final and has no setter, so after construction only reflection, as Gson uses it,
   * can change it.
   */
  @SerializedName("generic_error")
  private final GenericErrorFeature genericErrorFeature;

  /**
   * This is the only field that the primary constructor accepts as null, and its default is null
   * as well.
   */
  @SerializedName("min_android_version")
  private final String minAndroidVersion;

  /**
   * Maps keys to FAQ URLs; it defaults to an empty map rather than null, so callers can look up
   * entries without a null check.
   */
  @SerializedName("faq_urls")
  private HashMap<String, String> faqUrls;


  /**
   * Primary constructor; every other constructor ends here, so the null checks below apply to all
   * of them.
   */
  public FeatureModel(
    DashboardFeature dashboard,
    LocationDashboardFeature locationDashboard,
    HealthDashboardFeature healthDashboard,
    MilaTraFeature milaTra,
    SettingsFeature settings,
    BikeRegistrationFeature bikeRegistration,
    BikePairingFeature bikePairing,
    GenericErrorFeature genericErrorFeature,
    String minAndroidVersion,
    HashMap<String, String> faqUrls
  ) {
    // Each check throws as soon as it meets a null argument, so one null among the nine required
    // parameters stops construction before any field is set.
    Intrinsics.checkNotNullParameter(dashboard, "dashboard");
    Intrinsics.checkNotNullParameter(locationDashboard, "locationDashboard");
    Intrinsics.checkNotNullParameter(healthDashboard, "healthDashboard");
    Intrinsics.checkNotNullParameter(milaTra, "milaTra");
    Intrinsics.checkNotNullParameter(settings, "settings");
    Intrinsics.checkNotNullParameter(bikeRegistration, "bikeRegistration");
    Intrinsics.checkNotNullParameter(bikePairing, "bikePairing");
    Intrinsics.checkNotNullParameter(genericErrorFeature, "genericErrorFeature");
    Intrinsics.checkNotNullParameter(faqUrls, "faqUrls");

    this.dashboard = dashboard;
    this.locationDashboard = locationDashboard;
    this.healthDashboard = healthDashboard;
    this.milaTra = milaTra;
    this.settings = settings;
    this.bikeRegistration = bikeRegistration;
    this.bikePairing = bikePairing;
    this.genericErrorFeature = genericErrorFeature;
    // minAndroidVersion is deliberately missing from the checks above, matching its null default.
    this.minAndroidVersion = minAndroidVersion;
    this.faqUrls = faqUrls;
  }

  // Constructor with default values
  public FeatureModel(
    DashboardFeature dashboard,
    LocationDashboardFeature locationDashboard,
    HealthDashboardFeature healthDashboard,
    MilaTraFeature milaTra,
    SettingsFeature settings,
    BikeRegistrationFeature bikeRegistration,
    BikePairingFeature bikePairing,
    GenericErrorFeature genericErrorFeature,
    String minAndroidVersion,
    HashMap faqUrls,
    int i,
    DefaultConstructorMarker defaultConstructorMarker) {
    // Bit k of i (1, 2, 4 … 512) picks the default for the k-th parameter in declaration order.
    // For example, with i = 5 (bits 1 and 4), dashboard and healthDashboard are replaced by
    // defaults, and the other eight arguments pass through unchanged; any of those that is null,
    // apart from minAndroidVersion, then fails the primary constructor's checks. The default for
    // healthDashboard uses mask 15, so all four of its charts come out true.
    this(
      (i & 1) != 0 ? new DashboardFeature(false, 1, null) : dashboard,
      (i & 2) != 0 ? new LocationDashboardFeature(false, false, false, false, 15, null) : locationDashboard,
      (i & 4) != 0 ? new HealthDashboardFeature(false, false, false, false, 15, null) : healthDashboard,
      (i & 8) != 0 ? new MilaTraFeature(false, false, false, false, false, null, 63, null) : milaTra,
      (i & 16) != 0 ? new SettingsFeature() : settings,
      (i & 32) != 0 ? new BikeRegistrationFeature(false, false, null, null, 15, null) : bikeRegistration,
      (i & 64) != 0 ? new BikePairingFeature(false, 0, false, 7, null) : bikePairing,
      (i & 128) != 0 ? new GenericErrorFeature(false, null, 3, null) : genericErrorFeature,
      (i & 256) != 0 ? null : minAndroidVersion,
      (i & 512) != 0 ? new HashMap() : faqUrls);
  }


  /**
   * 1023 is 1 + 2 + … + 512, so every one of the ten bits is set, and all the null arguments are
   * replaced by defaults.
   */
  public FeatureModel() {
    this(null, null, null, null, null, null, null, null, null,null, 1023, null);
  }

  public final MilaTraFeature getMilaTra() {
    return milaTra;
  }

  public final BikePairingFeature getBikePairing() {
    return bikePairing;
  }

  public final BikeRegistrationFeature getBikeRegistration() {
    return bikeRegistration;
  }

  public final DashboardFeature getDashboard() {
    return dashboard;
  }

  /**
   * Returns the model's own map rather than a copy, so changes a caller makes to it show up in
   * this model and in its equals and hashCode.
   */
  public final HashMap<String, String> getFaqUrls() {
    return faqUrls;
  }

  public final GenericErrorFeature getGenericErrorFeature() {
    return genericErrorFeature;
  }

  public final HealthDashboardFeature getHealthDashboard() {
    return healthDashboard;
  }

  public final LocationDashboardFeature getLocationDashboard() {
    return locationDashboard;
  }

  public final String getMinAndroidVersion() {
    return minAndroidVersion;
  }

  public final SettingsFeature getSettings() {
    return settings;
  }

  /**
   * Like the other four setters, it throws on null, which keeps the non-null rule of the primary
   * constructor.
   */
  public final void setMilaTra(MilaTraFeature milaTraFeature) {
    Intrinsics.checkNotNullParameter(milaTraFeature, "<set-?>");
    milaTra = milaTraFeature;
  }

  public final void setBikeRegistration(BikeRegistrationFeature bikeRegistrationFeature) {
    Intrinsics.checkNotNullParameter(bikeRegistrationFeature, "<set-?>");
    bikeRegistration = bikeRegistrationFeature;
  }

  public final void setFaqUrls(HashMap<String, String> hashMap) {
    Intrinsics.checkNotNullParameter(hashMap, "<set-?>");
    faqUrls = hashMap;
  }

  public final void setLocationDashboard(LocationDashboardFeature locationDashboardFeature) {
    Intrinsics.checkNotNullParameter(locationDashboardFeature, "<set-?>");
    locationDashboard = locationDashboardFeature;
  }

  public final void setSettings(SettingsFeature settingsFeature) {
    Intrinsics.checkNotNullParameter(settingsFeature, "<set-?>");
    settings = settingsFeature;
  }

  public String toString() {
    return "FeatureModel(dashboard=" + dashboard + ", locationDashboard=" + locationDashboard + ", healthDashboard=" + healthDashboard + ", milaTra=" + milaTra + ", settings=" + settings + ", bikeRegistration=" + bikeRegistration + ", bikePairing=" + bikePairing + ", genericErrorFeature=" + genericErrorFeature + ", minAndroidVersion=" + minAndroidVersion + ", faqUrls=" + faqUrls + ")";
  }

  /**
   * Uses Intrinsics.areEqual for each field, which treats two nulls as equal, so a null
   * minAndroidVersion on both sides counts as a match.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FeatureModel)) {
      return false;
    }
    FeatureModel featureModel = (FeatureModel) obj;
    return Intrinsics.areEqual(dashboard, featureModel.dashboard) && Intrinsics.areEqual(locationDashboard, featureModel.locationDashboard) && Intrinsics.areEqual(healthDashboard, featureModel.healthDashboard) && Intrinsics.areEqual(milaTra, featureModel.milaTra) && Intrinsics.areEqual(settings, featureModel.settings) && Intrinsics.areEqual(bikeRegistration, featureModel.bikeRegistration) && Intrinsics.areEqual(bikePairing, featureModel.bikePairing) && Intrinsics.areEqual(genericErrorFeature, featureModel.genericErrorFeature) && Intrinsics.areEqual(minAndroidVersion, featureModel.minAndroidVersion) && Intrinsics.areEqual(faqUrls, featureModel.faqUrls);
  }

  /**
   * Standard 31-multiplier hash over the same ten fields, in the same order as equals; a null
   * minAndroidVersion contributes 0.
   */
  public int hashCode() {
    return (((((((((((((((((dashboard.hashCode() * 31) + locationDashboard.hashCode()) * 31) + healthDashboard.hashCode()) * 31) + milaTra.hashCode()) * 31) + settings.hashCode()) * 31) + bikeRegistration.hashCode()) * 31) + bikePairing.hashCode()) * 31) + genericErrorFeature.hashCode()) * 31) + (minAndroidVersion == null ? 0 : minAndroidVersion.hashCode())) * 31) + faqUrls.hashCode();
  }
}
