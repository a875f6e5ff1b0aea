/*
 * Wraps the activity-center calls as reactive streams: one loads a page of activities, the other
 * dismisses one activity by its id.
 */
package app.api;

import com.privalio.drarorio.sdk.data.CTActivityModel;
import com.privalio.drarorio.sdk.data.pagination.Envelope;

import drarorio.facade.ActivityCenter;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public final class ActivityRepository {
    public final Observable<Envelope<List<CTActivityModel>>> fetchActivitiesPage(int page, int limit) {
        // Turns a 1-based page number into an item offset, so page 1 starts at offset 0 and page 3
        // with limit 20 asks for offset 40.
        return ActivityCenter.accessor.getCalls().fetchAllActivitiesPaginated((page - 1) * limit, limit);
    }

    public final Completable dismissActivity2(String id) {
        return ActivityCenter.accessor.getCalls().dismissActivity(id);
    }
}
