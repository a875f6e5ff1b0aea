/*
 * Three notifications, of which only onToggle carries a value, a boolean.
 */
package app.bike3;

public interface ToggleListener {
    void onBegin();

    void onToggle(boolean enabled);

    void onHalt();
}
