package app.detail;

/**
 * Receives the primary and secondary button clicks of the status and error cards bound to it.
 */
public interface DetailModel {
    void onPrimaryAction();

    void onSecondaryAction();
}
