package app.base;

/**
 * A screen that is told of an error.
 */
public interface ErrorView {
    void onError(Throwable e);
}
