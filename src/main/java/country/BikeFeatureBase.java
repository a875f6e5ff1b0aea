package country;

/**
 * Common base of the bike feature classes (BikeFeatureToggle, CountryCodeMapper).
 */
public abstract class BikeFeatureBase {
}
