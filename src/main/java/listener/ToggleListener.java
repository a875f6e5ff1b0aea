package listener;

/**
 * Tap on an expandable box's header: opens or closes its details.
 */
public interface ToggleListener {
    void toggleDetails();
}
