/*
 * Single-method contract for views that can reload their content.
 */
package app.bike.view;

public interface RefreshView {
    public void refresh();
}
