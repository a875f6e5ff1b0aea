package app.store;

import org.rekotlin.StateType;

/**
 * The app's own marker for store slices; every UiState is a ReKotlin StateType.
 */
public interface UiState extends StateType {
}
