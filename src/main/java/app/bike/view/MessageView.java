/*
 * Contract for views that display a message with a title.
 */
package app.bike.view;

public interface MessageView {

    void showMessage(String title, String message);

}
