// Stand-in for the app's back-end servers (test use only): the billing service
// (CntSubscriptionCalls). Every bike is unpaid unless a test called BackendServer.setSubscription.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;

final class BillingApi implements Http.Route {
    private final Store s;

    BillingApi(Store s) {
        this.s = s;
    }

    @Override
    public boolean handle(Http h) throws Exception {
        if (!h.on("GET", "*/v1/subscription/bike/*/product-type")) return false;
        JsonObject bike = BikeApi.visibleBike(s, s.user(h), h.id(1));
        long now = System.currentTimeMillis();
        JsonArray out = new JsonArray();
        for (JsonObject sub : s.subscriptions.getOrDefault(bike.get("id").getAsInt(), new ArrayList<>())) {
            long start = sub.get("start").getAsLong();
            Long end = sub.get("end").isJsonNull() ? null : sub.get("end").getAsLong();
            String feature = Store.str(sub, "feature");
            JsonObject o = new JsonObject();
            o.add("id", sub.get("id"));
            o.addProperty("type", feature);
            o.addProperty("feature", feature);
            o.addProperty("active", start <= now && (end == null || now < end));
            o.addProperty("start_date", Store.fmt(start));
            o.addProperty("end_date", end == null ? null : Store.fmt(end));
            o.add("cancel_date", JsonNull.INSTANCE);
            o.addProperty("cancelled", false);
            o.add("logo_url", JsonNull.INSTANCE);
            o.add("imei", bike.get("imei"));
            if ("insurance".equals(feature)) {
                JsonObject insurance = new JsonObject();
                insurance.add("provider", sub.get("provider"));
                insurance.addProperty("polis_number", "POL-" + Store.str(sub, "id"));
                insurance.addProperty("casco_coverage", false);
                o.add("insurance", insurance);
            } else {
                o.add("insurance", JsonNull.INSTANCE);
            }
            out.add(o);
        }
        h.ok(out);
        return true;
    }
}
