/*
 * Single-method callback for back events, usable as a lambda.
 */
package app.listener;

public interface BackListener {
   void onBack();
}
