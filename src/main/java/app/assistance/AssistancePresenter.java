/*
 * Reads the bike from the app store's state once, at construction, and passes that same object to
 * the view each time onViewAttached runs.
 */
package app.assistance;

import app.actions.AppState;
import app.actions.AppStore;

import app.base2.ScopedPresenter;

import com.privalio.drarorio.sdk.data.Bike;

public final class AssistancePresenter extends ScopedPresenter<AssistanceView> {
  private Bike bike;

  public AssistancePresenter() {
    AppState appState = (AppState) AppStore.getStore().getState();
    this.bike = appState.getBikeState().getBike();
  }

  @Override
  protected void onViewAttached() {
    AssistanceView attachedView = this.view;
    if (attachedView != null) {
      attachedView.onBikeLoaded(this.bike);
    }

  }
}
