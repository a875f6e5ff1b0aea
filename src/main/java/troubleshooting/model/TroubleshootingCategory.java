package troubleshooting.model;

/**
 * The three troubleshooting steps, in the order a full run checks them.
 */
public enum TroubleshootingCategory {
    Device,
    System,
    Bike
}
