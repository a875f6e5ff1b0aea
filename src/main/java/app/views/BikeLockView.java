package app.views;

import app.base.ErrorView;

import com.privalio.drarorio.sdk.data.Bike;

/**
 * The digital lock screen, as its presenter sees it.
 */
public interface BikeLockView extends ErrorView {
    void onBikeLoaded(Bike bike);

    void setEcuLocked(boolean locked);

    void navigateBack();

    void showProgress();

    void hideLoading();

    void showLoading();
}
