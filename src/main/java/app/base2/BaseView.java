package app.base2;

/**
 * A screen that a BasePresenter can be attached to.
 */
public interface BaseView {
}
