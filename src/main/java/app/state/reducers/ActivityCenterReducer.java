/*
 * Turns actions into the activity-center state: loading and loaded flags, a page number, the
 * collected activities, the paging meta and an error. Each action it knows builds a new copy
 * through copy(...), and any other action returns the state it was given.
 */
package app.state.reducers;

import action.TextSuccessState;
import app.action.ActivityPage;
import app.action.InitError;
import app.action.Priority;
import app.action.TimeoutError;
import app.state.ActivityCenterState;
import app.state.ActivityCenterStateFactory;

import com.privalio.drarorio.sdk.data.CTActivityModel;
import com.privalio.drarorio.sdk.data.pagination.CTMeta;

import org.rekotlin.Action;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityCenterReducer {
   /**
    * Null state starts from the initial state. Priority asks EnvelopeMiddleware for a page of
    * activities; ActivityPage brings it (page 1 replaces the list, later pages add to it) and
    * TimeoutError ends it. A dismissed activity (TextSuccessState with its id) leaves the list.
    */
   public static final ActivityCenterState reduce(Action action, ActivityCenterState state) {
      if (state == null) {
         state = ActivityCenterStateFactory.initial();
      }

      if (action instanceof Priority) {
         // Loading starts and the error is cleared, but the old list, page and meta stay on screen
         // until the page arrives.
         state = state.copy(true, false, state.getPageNo(), state.getActivityCenters(), state.getMeta(), null);
      } else if (action instanceof ActivityPage) {
         ActivityPage page = (ActivityPage)action;
         // A getPageSize() of 0 or 1 starts an empty list; a larger value copies the current list
         // so the page is appended. For example, a value of 2 with 20 activities held and 20
         // arriving gives 40.
         ArrayList<CTActivityModel> activities = page.getPageSize() <= 1 ? new ArrayList<>() : new ArrayList<>(state.getActivityCenters());
         activities.addAll((List<CTActivityModel>)page.getPage().getData());
         // That same getPageSize() value becomes the stored page number, and the page's meta
         // replaces the old meta.
         state = state.copy(false, true, page.getPageSize(), activities, page.getPage().getMeta(), null);
      } else if (action instanceof TimeoutError) {
         // Both flags drop to false, but the list and meta stay, so pages already loaded remain
         // shown.
         state = state.copy(false, false, state.getPageNo(), state.getActivityCenters(), state.getMeta(), ((TimeoutError)action).getError());
      } else if (action instanceof TextSuccessState) {
         ArrayList<CTActivityModel> activities = new ArrayList<>();
         for (CTActivityModel activity : state.getActivityCenters()) {
            // Intrinsics.areEqual compares ids with equals and accepts null on either side. Every
            // activity with the dismissed id is dropped, not just the first.
            if (!Intrinsics.areEqual(activity.getId(), ((TextSuccessState)action).getPayload())) {
               activities.add(activity);
            }
         }
         state = state.copy(state.getLoading(), state.getLoaded(), state.getPageNo(), activities, state.getMeta(), state.getError());
      } else if (action instanceof InitError) {
         // Unlike TimeoutError, this records the error without changing either flag.
         state = state.copy(state.getLoading(), state.getLoaded(), state.getPageNo(), state.getActivityCenters(), state.getMeta(), ((InitError)action).getError());
      }

      // An action not matched above returns the same instance.
      return state;
   }
}
