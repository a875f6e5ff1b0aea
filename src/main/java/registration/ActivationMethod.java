package registration;

/**
 * How a bike type is registered (the API's registration_flow): by IMEI, or by frame number alone.
 */
public enum ActivationMethod {
    IMEI,
    FRAMENUMBER_ONLY;
}
