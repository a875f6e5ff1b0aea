/*
 * Lets a LoadingListener view follow the troubleshooting manager's state stream.
 * loadTroubleshootingStatus subscribes on the io scheduler, observes on the Android main thread,
 * and calls onLoadingFailed on the attached view for every emitted pair, whatever its values. Each
 * call adds another subscription, so calling it twice gives two callbacks per emission.
 */
package troubleshooting.ui;

import io.reactivex.schedulers.Schedulers;
import app.base2.ScopedPresenter;
import app.listener.LoadingListener;
import app.troubleshooting3.TroubleshootingManager;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public final class TroubleshootingPresenter extends ScopedPresenter<LoadingListener> {

    private final TroubleshootingManager troubleshootingService;

    public TroubleshootingPresenter(TroubleshootingManager troubleshootingService) {
        Intrinsics.checkNotNullParameter(troubleshootingService, "troubleshootingService");
        this.troubleshootingService = troubleshootingService;
    }

    @Override
    protected void onViewAttached() {

    }

    public final void loadTroubleshootingStatus() {
        Disposable subscription = troubleshootingService.getStateSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    // The view is read into a local once, so the null check and the call use the
                    // same reference even if the view is detached between them.
                    LoadingListener loadingListener = view;
                    if (loadingListener != null) {
                        loadingListener.onLoadingFailed();
                    }
                });
        // The subscription goes into this presenter's disposables, which detach clears.
        if (subscription != null) {
            disposables.add(subscription);
        }
    }
}
