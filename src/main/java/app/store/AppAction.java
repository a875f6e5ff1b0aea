package app.store;

import org.rekotlin.Action;

/**
 * The app's own marker for actions dispatched to AppStore; every AppAction is a ReKotlin Action.
 */
public interface AppAction extends Action {
}
