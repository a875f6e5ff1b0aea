package app.validation;

/**
 * Callback a set of validation rules may carry (ValidationRules.getCallback); the validator only
 * reads it.
 */
public interface ValidationCallback {
}
