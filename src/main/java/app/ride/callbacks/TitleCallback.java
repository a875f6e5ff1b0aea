/*
 * Pushes a new title string and an item count to its implementer.
 */
package app.ride.callbacks;

public interface TitleCallback {
    void onTitleChanged(String title);
    void onCountChanged(int count);
}
