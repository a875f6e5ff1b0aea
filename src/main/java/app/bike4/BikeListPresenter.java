/*
 * Fetches all bikes, caches whether the list is non-empty, and reports that flag to the view's
 * onLockChanged, both on attach and after each successful fetch.
 */
package app.bike4;

import app.api.BikeRepository;
import app.base2.ScopedPresenter;
import app.bike.callback.LockStateListener;

public final class BikeListPresenter extends ScopedPresenter<LockStateListener> {
  private boolean hasBikes;

  @Override
  protected void onViewAttached() {
    if (view != null) view.onLockChanged(hasBikes);
  }

  public final void loadBikes() {
    if (disposables != null) {
      disposables.add(new BikeRepository().fetchAllBikes2()
        .subscribe(
          bikes -> {
            hasBikes = !bikes.isEmpty();
            // Reuses the attach hook to push the new flag to the view.
            onViewAttached();
          },
          error -> {
            // Keeps the previous value when the fetch does not complete.
          }
        ));
    }
  }
}
