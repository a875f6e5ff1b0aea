package listeners;

/**
 * Told by a notification setting row that its switch was toggled: the row's position and the new
 * checked state.
 */
public interface SettingsLoadedListener {
    void onSettingChanged(int type, boolean enabled);
}
