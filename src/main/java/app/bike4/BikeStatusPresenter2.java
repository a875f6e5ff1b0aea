/*
 * Presenter for a BaseListener view that adds nothing to BasePresenter.
 */
package app.bike4;

import app.base2.BasePresenter;
import app.bike.callback.BaseListener;

public final class BikeStatusPresenter2 extends BasePresenter<BaseListener> {
}
