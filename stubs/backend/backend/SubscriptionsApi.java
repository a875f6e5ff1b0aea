// Stand-in for the app's back-end servers (test use only): the subscriptions service
// (CTSubsCalls), keyed by IMEI. No features unless a test called BackendServer.setSubscription.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;

final class SubscriptionsApi implements Http.Route {
    private final Store s;

    SubscriptionsApi(Store s) {
        this.s = s;
    }

    @Override
    public boolean handle(Http h) throws Exception {
        if (!h.on("GET", "api/bikes/*/features")) return false;
        int user = s.serviceUser(h, "contentapi");
        JsonObject bike = null;
        for (JsonObject b : s.bikes.values()) {
            if (h.arg(0).equals(Store.str(b, "imei")) && BikeApi.canUse(user, b)) bike = b;
        }
        if (bike == null) throw new Http.Fail(404, "Requested entity was not found");
        JsonArray out = new JsonArray();
        for (JsonObject sub : s.subscriptions.getOrDefault(bike.get("id").getAsInt(), new ArrayList<>())) {
            JsonObject status = new JsonObject();
            status.add("id", sub.get("id"));
            status.add("feature", sub.get("feature"));
            status.addProperty("startDate", Store.fmt(sub.get("start").getAsLong()));
            status.addProperty("endDate", sub.get("end").isJsonNull() ? null : Store.fmt(sub.get("end").getAsLong()));
            status.add("cancelDate", JsonNull.INSTANCE);
            status.add("next", JsonNull.INSTANCE);
            status.add("imei", bike.get("imei"));
            JsonObject wrapper = new JsonObject();
            wrapper.add("status", status);
            out.add(wrapper);
        }
        h.ok(out);
        return true;
    }
}
