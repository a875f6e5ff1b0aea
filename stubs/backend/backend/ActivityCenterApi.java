// Stand-in for the app's back-end servers (test use only): the activity centre
// (CTActivityCenterCalls), listing the events the other services recorded for the user.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ActivityCenterApi implements Http.Route {
    private final Store s;

    ActivityCenterApi(Store s) {
        this.s = s;
    }

    @Override
    public boolean handle(Http h) throws Exception {
        if (h.on("GET", "activity")) {
            int user = s.serviceUser(h, "activityCenter");
            List<JsonObject> list = new ArrayList<>(s.activities.getOrDefault(user, new ArrayList<>()));
            h.ok(Store.envelope(list, h.qInt("offset"), h.qInt("limit"), new ArrayList<>(), Http.list("creation_date;desc")));
        } else if (h.on("DELETE", "activity/*")) {
            int user = s.serviceUser(h, "activityCenter");
            String id = h.arg(0);
            if (!s.activities.getOrDefault(user, new ArrayList<>()).removeIf(a -> id.equals(Store.str(a, "id")))) {
                throw new Http.Fail(404, "Requested entity was not found");
            }
            h.noContent();
        } else {
            return false;
        }
        return true;
    }
}
