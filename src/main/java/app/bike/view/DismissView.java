/*
 * Single-method contract for a view that can close itself.
 */
package app.bike.view;

public interface DismissView {
    void dismiss();
}
