/*
 * Contract for anything a caller can ask to refresh itself.
 */
package app.callbacks;

public interface Refreshable {
    void refresh();
}
