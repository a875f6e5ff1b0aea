/*
 * Shows one bike's details, its ZalriVel feature data and its invite code, and runs the invite
 * reset and delete requests for that bike. The bike and its ZalriVel are read once from the app
 * store when the presenter is built, so later store changes do not reach them. attachView shows
 * the bike's stored invite code or fetches one, and onViewAttached shows the bike and then either
 * the cached ZalriVel or a freshly fetched one. Each request runs on the io scheduler, delivers to
 * the main thread and is held in disposables, and its handlers touch the view only while one is
 * attached.
 */
package app.bike2;

import app.api.BikeRepository;
import app.api.InviteRepository2;

import contracts.ItemCallback;

import app.actions.AppStore;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;

import logging.Logger;

import app.base2.ScopedPresenter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class BikeDetailsPresenter extends ScopedPresenter<ItemCallback> {
    // region Private Properties
    private String inviteCodeUri;
    /**
     * Snapshot taken at construction; when the store has no selected bike it is null, and both
     * lifecycle methods then do nothing beyond the base attach.
     */
    private Bike bike = AppStore.getStore().getState().getBikeState().getBike();
    /**
     * Feature cache: it starts from the store and is replaced by each successful fetch, so a view
     * attached later can show it without a new request.
     */
    private ZalriVel zalriVel = AppStore.getStore().getState().getZalriVelState().getZalriVel();
    //endregion

    // region Data Fetching
    private void fetchZalriVel() {
        if (bike != null) {
            String articleNumber = bike.getArticleNumber();
            // A bike without an article number, or no disposables, means no request and no error
            // callback, so the view simply gets no features.
            if (articleNumber != null && disposables != null) {
                disposables.add(
                        new BikeRepository()
                                .fetchZalriVel(articleNumber)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(this::handleFeaturesLoaded, this::onFeaturesError)
                );
            }
        }
    }

    private void fetchInviteCode(int bikeId) {
        if (disposables != null) {
            disposables.add(
                    new InviteRepository2()
                            .fetchInviteUri(bikeId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::handleInviteCode, this::handleInviteError)
            );
        }
    }
    //endregion

    // region Public Methods
    public void updateZenvoTec(int bikeId) {
        // Asks the server to reset the bike's invite URI; the URI it returns goes to
        // showInviteCode, the same path as a first fetch, and failures go to showInviteError.
        if (disposables != null) {
            disposables.add(
                    new InviteRepository2()
                            .resetInviteUri(bikeId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::handleUpdateResult, this::handleUpdateError)
            );
        }
    }

    public void removeBike(int bikeId) {
        // Sends deleteInviteCode2 for the given id; completion carries no value and is reported as
        // showLinkLoaded, errors as onShareError.
        if (disposables != null) {
            disposables.add(
                    new InviteRepository2()
                            .deleteInviteCode2(bikeId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::handleActionComplete, this::handleActionError)
            );
        }
    }
    //endregion

    // region Event Handlers
    private void handleFeaturesLoaded(ZalriVel features) {
        if (view != null) {
            view.showZalriVel(features);
        }
        // Stored even with no view attached, so a result that arrives between detach and the next
        // attach is kept and shown then.
        zalriVel = features;
    }

    private void onFeaturesError(Throwable throwable) {
        Logger.INSTANCE.error(throwable);
    }

    private void handleInviteCode(String inviteCodeUri) {
        if (view != null) {
            view.showInviteCode(inviteCodeUri);
        }
    }

    private void handleInviteError(Throwable throwable) {
        if (view != null) {
            view.showInviteError(throwable);
        }
    }

    private void handleUpdateResult(String inviteCode) {
        if (view != null) {
            view.showInviteCode(inviteCode);
        }
    }

    private void handleUpdateError(Throwable throwable) {
        if (view != null) {
            view.showInviteError(throwable);
        }
    }

    private void handleActionComplete() {
        if (view != null) {
            view.showLinkLoaded();
        }
    }

    private void handleActionError(Throwable throwable) {
        if (view != null) {
            view.onShareError(throwable);
        }
    }
    //endregion

    // region Lifecycle Methods
    @Override
    public void attachView(ItemCallback view) {
        super.attachView(view);
        Bike currentBike = bike;
        if (currentBike != null) {
            inviteCodeUri = currentBike.getInviteCodeUri();
            // A null stored URI means there is none yet, so it is fetched; otherwise it is shown
            // straight away with no request.
            if (inviteCodeUri == null) {
                fetchInviteCode(currentBike.getId());
            } else {
                String tempInviteCodeUri = inviteCodeUri;
                if (tempInviteCodeUri != null) {
                    ItemCallback currentView = this.view;
                    if (currentView != null) {
                        currentView.showInviteCode(tempInviteCodeUri);
                    }
                }
            }
        }
    }

    @Override
    protected void onViewAttached() {
        Bike currentBike = bike;
        if (currentBike != null) {
            ItemCallback currentView = this.view;
            if (currentView != null) {
                currentView.showBike(currentBike);
            }
            // Example: attaching, getting a successful fetch, then attaching again shows the
            // cached features the second time with no second request.
            ZalriVel cachedFeatures = zalriVel;
            ItemCallback featureView = this.view;
            // Cached features are only shown when a view is attached; otherwise they are fetched again
            if (cachedFeatures != null && featureView != null) {
                featureView.showZalriVel(cachedFeatures);
            } else {
                fetchZalriVel();
            }
        }
    }
    //endregion
}
