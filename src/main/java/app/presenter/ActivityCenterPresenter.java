package app.presenter;

import app.action.Priority;
import app.action.TextState;
import app.actions.AppState;
import app.actions.AppStore;
import app.base2.ScopedPresenter;
import app.callbacks3.ActivityListCallback;
import app.state.ActivityCenterState;

import java.util.Objects;

import org.rekotlin.StoreSubscriber;

/**
 * Loads the activity centre's activities through the store (EnvelopeMiddleware fetches the first page) and hands
 * them to the view; markAsRead dismisses one activity, which then leaves the stored list.
 */
public final class ActivityCenterPresenter extends ScopedPresenter<ActivityListCallback> implements StoreSubscriber<ActivityCenterState> {

    public final void attach(ActivityListCallback view) {
        attachView(view);
        AppStore.getStore().subscribe(this, appState -> appState
                .select(ActivityCenterPresenter::selectState)
                .skipRepeats((oldState, newState) -> Objects.equals(oldState, newState)));
        AppStore.getStore().dispatch(new Priority(1));
    }

    private static ActivityCenterState selectState(AppState it) {
        return it.getActivityCenterState();
    }

    public final void markAsRead(String id) {
        AppStore.getStore().dispatch(new TextState(id));
    }

    @Override
    public void detach() {
        AppStore.getStore().unsubscribe(this);
        super.detach();
    }

    @Override
    protected void onViewAttached() {
    }

    /**
     * States still loading are skipped. An error is reported instead of the list; a loaded list is sent with its
     * size as the count.
     */
    @Override
    public void newState(ActivityCenterState state) {
        if (view == null || state.getLoading()) {
            return;
        }
        if (state.getError() != null) {
            view.onError(state.getError());
        } else if (state.getLoaded()) {
            view.onActivitiesLoaded(state.getActivityCenters(), state.getActivityCenters().size());
        }
    }
}
