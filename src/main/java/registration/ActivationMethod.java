package registration;

/**
 * How a bike type is registered: with its IMEI, or with the frame number alone. The JSON values are
 * the constant names.
 */
public enum ActivationMethod {
    IMEI,
    FRAMENUMBER_ONLY
}
