package actions;

/**
 * Marks the screens whose toolbar and buttons call back into them; its implementors share no method.
 */
public interface ActionCallbacks {
}
