package bikedetails;

/**
 * Clicks on the bike details edit layout: the photo (or its edit icon), the status row and the
 * delete row.
 */
public interface BikeActionListener {
    void onPhotoClicked();

    void onStatusClicked();

    void onDeleteClicked();
}
