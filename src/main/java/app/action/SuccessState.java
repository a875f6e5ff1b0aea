/*
 * Field-less store action; an instance holds no data beyond its type.
 */
package app.action;

import app.store.AppAction;

public final class SuccessState implements AppAction {
}
