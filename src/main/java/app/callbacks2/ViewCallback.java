/*
 * Single callback that AppStatePresenter fires once its watched subscription state is ready.
 */
package app.callbacks2;

public interface ViewCallback {
    void onInitialized();}
