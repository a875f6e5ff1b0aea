/*
 * Single callback reporting whether the window gained or lost focus.
 */
package app.ui.listener;

public interface WindowFocusListener {
    void onWindowFocusChanged(boolean hasFocus);
}
