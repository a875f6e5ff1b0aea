package app.model;

/**
 * Kind of a troubleshooting page: a regular or FAQ page, a dealer page, or a status check page.
 */
public enum TroubleShootingPageType {
    Regular,
    Faq,
    ShowDealers,
    ShowDealer,
    Internet,
    Bluetooth,
    Permission,
    Update
}
