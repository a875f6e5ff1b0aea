// Stand-in for the app's back-end servers (test use only): the bike API's telemetry (state,
// battery, health, locations, statistics), geofences and rides (CntRestCalls). Every value is
// computed from what the app sent, chiefly the phone-GPS ride's registerloc/registermeta/endride.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class TelemetryApi implements Http.Route {
    /** Rough figures for a ride: kcal burnt and grams of CO2 saved per km. */
    private static final double KCAL_PER_KM = 20, CO2_GRAMS_PER_KM = 120;
    private static final List<String> RIDE_SERVER_FIELDS = Arrays.asList("id", "bike_id", "user_id", "distance_traveled",
            "average_speed", "top_speed", "creation_date");
    private static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");

    private final Store s;

    TelemetryApi(Store s) {
        this.s = s;
    }

    @Override
    public boolean handle(Http h) throws Exception {
        // ---- state, battery, health, locations, statistics
        if (h.on("GET", "bike/*/state")) {
            JsonArray out = new JsonArray();
            out.add(state(bike(h).get("id").getAsInt()));
            h.ok(out);
        } else if (h.on("POST", "bike/*/state")) {
            int id = bike(h).get("id").getAsInt();
            JsonObject st = s.bikeStates.computeIfAbsent(id, k -> new JsonObject());
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : h.json().entrySet()) {
                if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isBoolean()) st.add(e.getKey(), e.getValue());
            }
            st.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
            h.ok(out);
        } else if (h.on("GET", "bike/*/battery")) {
            JsonArray out = new JsonArray();
            for (JsonObject sample : between(samples(bike(h)), h.q("from"), h.q("till"))) {
                if (!sample.has("battery_percentage")) continue;
                JsonObject p = new JsonObject();
                p.add("date", sample.get("date"));
                p.add("battery_percentage", sample.get("battery_percentage"));
                p.add("current", sample.has("current") ? sample.get("current") : JsonNull.INSTANCE);
                p.add("charging", sample.get("charging"));
                out.add(p);
            }
            h.ok(out);
        } else if (h.on("GET", "bike/*/battery/current-state")) {
            h.ok(battery(samples(bike(h))));
        } else if (h.on("GET", "bike/*/health")) {
            h.ok(health(bike(h).get("id").getAsInt()));
        } else if (h.on("GET", "bike/*/location")) {
            JsonArray out = new JsonArray();
            List<JsonObject> fixes = s.locations.getOrDefault(bike(h).get("id").getAsInt(), new ArrayList<>());
            between(fixes, h.q("from"), h.q("till")).forEach(out::add);
            h.ok(out);
        } else if (h.on("GET", "bike/*/stats")) {
            h.ok(statistics(h, rides(bike(h).get("id").getAsInt())));
        // ---- geofences
        } else if (h.on("GET", "bike/*/geofence")) {
            int id = bike(h).get("id").getAsInt();
            JsonArray out = new JsonArray();
            for (JsonObject g : s.geofences.values()) {
                if (g.get("bike_id").getAsInt() == id) out.add(g);
            }
            h.ok(out);
        } else if (h.on("POST", "bike/*/geofence")) {
            int bikeId = bike(h).get("id").getAsInt();
            JsonObject g = h.json();
            if (Store.findLatLon(g.get("center")) == null || Store.findNumber(g, "radius") == null || Store.findNumber(g, "radius") <= 0) {
                JsonObject msg = new JsonObject();
                msg.addProperty("geofence", "A center and a positive radius are required");
                throw new Http.Fail(422, "Failed Validation").with("validation_messages", msg);
            }
            int id = s.newId();
            g.addProperty("id", id);
            g.addProperty("bike_id", bikeId);
            g.addProperty("creation_date", Store.now());
            s.geofences.put(id, g);
            h.ok(g);
        } else if (h.on("GET", "bike/geofence/*")) {
            h.ok(geofence(h));
        } else if (h.on("PATCH", "bike/geofence/*")) {
            JsonObject g = geofence(h);
            JsonObject body = h.json();
            if (Store.isDelete(body)) {
                s.geofences.remove(g.get("id").getAsInt());
            } else {
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    if (!Arrays.asList("id", "bike_id", "creation_date").contains(e.getKey())) g.add(e.getKey(), e.getValue());
                }
            }
            h.ok(g);
        } else if (h.on("GET", "bike/geofence/*/stats")) {
            h.ok(geofenceStats(geofence(h), h.q("from"), h.q("till")));
        // ---- rides
        } else if (h.on("GET", "v2/bike/ride/stats")) {
            s.user(h);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject r : s.rides.values()) {
                if (r.has("end_date") && !r.get("end_date").isJsonNull()) all.add(r);
            }
            h.ok(behaviour(h, all, true));
        } else if (h.on("GET", "v2/bike/*/ride/stats")) {
            h.ok(behaviour(h, rides(bike(h).get("id").getAsInt()), false));
        } else if (h.on("GET", "v2/bike/*/ride")) {
            List<JsonObject> list = rides(bike(h).get("id").getAsInt());
            if (h.q("offset") == null && h.q("limit") == null && h.qs("order").isEmpty()) {
                JsonArray out = new JsonArray();
                list.forEach(out::add);
                h.ok(out);
            } else {
                h.ok(Store.envelope(list, h.qInt("offset"), h.qInt("limit"), h.qs("filter"), h.qs("order")));
            }
        } else if (h.on("GET", "v2/bike/ride/*")) {
            h.ok(ride(h, h.id(0)));
        } else if (h.on("POST", "v2/bike/*/ride")) {
            int user = s.user(h);
            int bikeId = bike(h).get("id").getAsInt();
            JsonObject r = h.json();
            if (Store.parseDate(Store.str(r, "start_date")) == null || Store.parseDate(Store.str(r, "end_date")) == null) {
                JsonObject msg = new JsonObject();
                msg.addProperty("start_date", "A start and an end date are required");
                throw new Http.Fail(422, "Failed Validation").with("validation_messages", msg);
            }
            int id = s.newId();
            r.addProperty("id", id);
            r.addProperty("bike_id", bikeId);
            r.addProperty("user_id", user);
            r.addProperty("creation_date", Store.now());
            s.rides.put(id, r);
            h.ok(measure(r));
        } else if (h.on("PATCH", "v2/bike/ride/*")) {
            h.ok(patchRide(ride(h, h.id(0)), h.json()));
        } else if (h.on("PATCH", "v2/bike/*/ride/*")) {
            int bikeId = bike(h).get("id").getAsInt();
            JsonObject r = ride(h, h.id(1));
            if (r.get("bike_id").getAsInt() != bikeId) throw new Http.Fail(404, "Requested entity was not found");
            h.ok(patchRide(r, h.json()));
        } else if (h.on("POST", "v2/bike/*/ride/phone/registerloc")) {
            registerLocation(h);
        } else if (h.on("POST", "v2/bike/*/ride/phone/registermeta")) {
            JsonObject r = openRide(bike(h).get("id").getAsInt(), s.user(h));
            merge(r, h.json());
            h.noContent();
        } else if (h.on("POST", "v2/bike/*/ride/phone/endride")) {
            int bikeId = bike(h).get("id").getAsInt();
            Integer open = s.openRides.remove(bikeId);
            if (open == null) throw new Http.Fail(404, "Requested entity was not found");
            JsonObject r = s.rides.get(open);
            merge(r, h.json());
            r.addProperty("end_date", Store.now());
            measure(r);
            s.activity(r.get("user_id").getAsInt(), "Ride recorded", "%s km on %s",
                    String.format(Locale.US, "%.1f", r.get("distance_traveled").getAsDouble() / 1000), Store.str(s.bikes.get(bikeId), "name"));
            h.ok(r);
        } else {
            return false;
        }
        return true;
    }

    /** The path's bike ({id} is the first argument) when the signed-in user may use it. */
    private JsonObject bike(Http h) {
        return BikeApi.visibleBike(s, s.user(h), h.id(0));
    }

    private List<JsonObject> samples(JsonObject bike) {
        return s.samples.getOrDefault(bike.get("id").getAsInt(), new ArrayList<>());
    }

    /** Entries whose "date" lies in [from, till]; a missing bound is open. */
    private static List<JsonObject> between(List<JsonObject> list, String from, String till) {
        Long f = Store.parseDate(from), t = Store.parseDate(till);
        if (from != null && f == null || till != null && t == null) throw new Http.Fail(400, "Invalid from/till date");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            Long d = Store.parseDate(Store.str(o, "date"));
            if (d != null && (f == null || d >= f) && (t == null || d <= t)) out.add(o);
        }
        return out;
    }

    // ---- phone-GPS rides --------------------------------------------------------------------

    /** POST registerloc: the phone's position (and any bike readings) while a phone ride runs. */
    private void registerLocation(Http h) throws Exception {
        int user = s.user(h);
        int bikeId = bike(h).get("id").getAsInt();
        JsonObject body = h.json();
        long now = System.currentTimeMillis();
        double[] pos = Store.findLatLon(body);
        openRide(bikeId, user);
        if (pos != null) {
            JsonObject fix = new JsonObject();
            fix.addProperty("id", s.newId());
            fix.addProperty("bike_id", bikeId);
            fix.addProperty("lat", pos[0]);
            fix.addProperty("lon", pos[1]);
            fix.addProperty("date", Store.fmt(now));
            List<JsonObject> fixes = s.locations.computeIfAbsent(bikeId, k -> new ArrayList<>());
            if (!fixes.isEmpty()) {
                JsonObject last = fixes.get(fixes.size() - 1);
                double seconds = (now - Store.parseDate(Store.str(last, "date"))) / 1000.0;
                double m = Store.meters(last.get("lat").getAsDouble(), last.get("lon").getAsDouble(), pos[0], pos[1]);
                // Whole km/h: the app reads a fix's speed as an integer.
                fix.addProperty("speed", seconds > 0 ? Math.round(m / seconds * 3.6) : 0);
            } else {
                fix.addProperty("speed", 0);
            }
            fixes.add(fix);
        }
        JsonObject sample = new JsonObject();
        Double pct = Store.findNumber(body, "bikebatterysocpercentage", "batterysocpercentage", "batterypercentage", "socpercentage");
        Double range = Store.findNumber(body, "bikerange", "range");
        Double current = Store.findNumber(body, "bikebatteryactualcurrent", "batteryactualcurrent", "current");
        Double odo = Store.findNumber(body, "bikeodometer", "odometer");
        Double backup = Store.findNumber(body, "backupbatterypercentage", "backupbatterypercentagedecimal");
        if (pct != null) sample.addProperty("battery_percentage", (int) Math.round(pct));
        if (range != null) sample.addProperty("range", (int) Math.round(range));
        if (current != null) sample.addProperty("current", (int) Math.round(current));
        if (odo != null && odo > 0) sample.addProperty("odometer", (int) Math.round(odo));
        if (backup != null) sample.addProperty("backup_battery_percentage", (int) Math.round(backup));
        if (sample.size() > 0) {
            List<JsonObject> list = s.samples.computeIfAbsent(bikeId, k -> new ArrayList<>());
            Integer previous = null;
            for (JsonObject o : list) {
                if (o.has("battery_percentage")) previous = o.get("battery_percentage").getAsInt();
            }
            if (pct != null) sample.addProperty("charging", previous != null && pct > previous);
            sample.addProperty("date", Store.fmt(now));
            list.add(sample);
        }
        Boolean ecu = Store.findFlag(body, "eculockstatus", "eculocked");
        Boolean powered = Store.findFlag(body, "bikestatus", "poweredon");
        if (ecu != null) s.bikeStates.computeIfAbsent(bikeId, k -> new JsonObject()).addProperty("ecu_locked", ecu);
        if (powered != null) s.bikeStates.computeIfAbsent(bikeId, k -> new JsonObject()).addProperty("powered_on", powered);
        h.noContent();
    }

    /** The bike's running phone ride, started by the first registerloc or registermeta. */
    private JsonObject openRide(int bikeId, int user) {
        Integer open = s.openRides.get(bikeId);
        if (open != null) return s.rides.get(open);
        int id = s.newId();
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("bike_id", bikeId);
        r.addProperty("user_id", user);
        r.add("name", JsonNull.INSTANCE);
        r.addProperty("ride_type", "phone");
        r.addProperty("start_date", Store.now());
        r.add("end_date", JsonNull.INSTANCE);
        r.addProperty("distance_traveled", 0.0);
        r.addProperty("creation_date", Store.now());
        s.rides.put(id, r);
        s.openRides.put(bikeId, id);
        return r;
    }

    private static void merge(JsonObject ride, JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!RIDE_SERVER_FIELDS.contains(e.getKey())) ride.add(e.getKey(), e.getValue());
        }
    }

    /** Distance (m), average and top speed (km/h) from the bike's fixes between start and end. */
    private JsonObject measure(JsonObject r) {
        List<JsonObject> fixes = between(s.locations.getOrDefault(r.get("bike_id").getAsInt(), new ArrayList<>()),
                Store.str(r, "start_date"), Store.str(r, "end_date"));
        double meters = 0, top = 0;
        for (int i = 1; i < fixes.size(); i++) {
            JsonObject a = fixes.get(i - 1), b = fixes.get(i);
            meters += Store.meters(a.get("lat").getAsDouble(), a.get("lon").getAsDouble(), b.get("lat").getAsDouble(), b.get("lon").getAsDouble());
            top = Math.max(top, b.get("speed").getAsDouble());
        }
        Long start = Store.parseDate(Store.str(r, "start_date")), end = Store.parseDate(Store.str(r, "end_date"));
        double hours = start == null || end == null ? 0 : (end - start) / 3_600_000.0;
        r.addProperty("distance_traveled", Math.round(meters * 10) / 10.0);
        r.addProperty("average_speed", hours > 0 ? Math.round(meters / 1000 / hours * 10) / 10.0 : 0);
        r.addProperty("top_speed", top);
        return r;
    }

    private JsonObject patchRide(JsonObject r, JsonObject body) {
        if (Store.isDelete(body)) {
            s.rides.remove(r.get("id").getAsInt());
            s.openRides.values().remove(r.get("id").getAsInt());
            return r;
        }
        merge(r, body);
        if (Store.parseDate(Store.str(r, "end_date")) != null) measure(r);
        return r;
    }

    private JsonObject ride(Http h, int rideId) {
        int user = s.user(h);
        JsonObject r = s.rides.get(rideId);
        if (r == null || !s.bikes.containsKey(r.get("bike_id").getAsInt())) throw new Http.Fail(404, "Requested entity was not found");
        BikeApi.visibleBike(s, user, r.get("bike_id").getAsInt());
        return r;
    }

    /** The bike's finished rides. */
    private List<JsonObject> rides(int bikeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.rides.values()) {
            if (r.get("bike_id").getAsInt() == bikeId && r.has("end_date") && !r.get("end_date").isJsonNull()) out.add(r);
        }
        return out;
    }

    /** Kilometres: the bike's own odometer reading when one was sent, else the rides' sum. */
    static int odometer(Store s, int bikeId) {
        List<JsonObject> list = s.samples.getOrDefault(bikeId, new ArrayList<>());
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).has("odometer")) return list.get(i).get("odometer").getAsInt();
        }
        double m = 0;
        for (JsonObject r : s.rides.values()) {
            if (r.get("bike_id").getAsInt() == bikeId && r.has("distance_traveled")) m += r.get("distance_traveled").getAsDouble();
        }
        return (int) Math.round(m / 1000);
    }

    // ---- state, battery, health -------------------------------------------------------------

    private JsonObject latest(int bikeId, String key) {
        List<JsonObject> list = s.samples.getOrDefault(bikeId, new ArrayList<>());
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).has(key)) return list.get(i);
        }
        return null;
    }

    private JsonObject state(int bikeId) {
        JsonObject st = new JsonObject();
        st.addProperty("type", "bike");
        st.addProperty("bike_id", bikeId);
        JsonObject flags = s.bikeStates.getOrDefault(bikeId, new JsonObject());
        st.add("powered_on", flags.has("powered_on") ? flags.get("powered_on") : JsonNull.INSTANCE);
        st.add("ecu_locked", flags.has("ecu_locked") ? flags.get("ecu_locked") : JsonNull.INSTANCE);
        flags.entrySet().forEach(e -> st.add(e.getKey(), e.getValue()));
        JsonObject range = latest(bikeId, "range"), pct = latest(bikeId, "battery_percentage");
        st.add("range", range == null ? JsonNull.INSTANCE : range.get("range"));
        st.add("battery_percentage", pct == null ? JsonNull.INSTANCE : pct.get("battery_percentage"));
        List<JsonObject> list = s.samples.getOrDefault(bikeId, new ArrayList<>());
        st.add("date", list.isEmpty() ? JsonNull.INSTANCE : list.get(list.size() - 1).get("date"));
        return st;
    }

    private JsonObject battery(List<JsonObject> samples) {
        JsonObject out = new JsonObject();
        JsonObject last = null, full = null, range = null;
        for (JsonObject o : samples) {
            if (o.has("battery_percentage")) last = o;
            if (o.has("battery_percentage") && o.get("battery_percentage").getAsInt() >= 100) full = o;
            if (o.has("range")) range = o;
        }
        out.add("current", last != null && last.has("current") ? last.get("current") : JsonNull.INSTANCE);
        out.add("battery_percentage", last == null ? JsonNull.INSTANCE : last.get("battery_percentage"));
        out.add("last_battery_update", last == null ? JsonNull.INSTANCE : last.get("date"));
        out.add("last_full_charge", full == null ? JsonNull.INSTANCE : full.get("date"));
        out.add("charging", last == null ? JsonNull.INSTANCE : last.get("charging"));
        out.add("range", range == null ? JsonNull.INSTANCE : range.get("range"));
        out.add("full_charge_indication", full == null ? JsonNull.INSTANCE : full.get("date"));
        return out;
    }

    private JsonArray health(int bikeId) {
        JsonArray out = new JsonArray();
        List<JsonObject> fixes = s.locations.getOrDefault(bikeId, new ArrayList<>());
        String lastFix = fixes.isEmpty() ? null : Store.str(fixes.get(fixes.size() - 1), "date");
        out.add(item("last_location", lastFix, "datetime",
                lastFix != null && System.currentTimeMillis() - Store.parseDate(lastFix) < 24 * 3_600_000L));
        JsonObject pct = latest(bikeId, "battery_percentage");
        out.add(pct == null ? item("bike_battery", "bike_battery_disconnected", "string", false)
                : item("bike_battery", pct.get("battery_percentage").getAsInt() + "%", "string", pct.get("battery_percentage").getAsInt() > 10));
        JsonObject backup = latest(bikeId, "backup_battery_percentage");
        int backupPct = backup == null ? 0 : backup.get("backup_battery_percentage").getAsInt();
        out.add(backupPct <= 0 ? item("gps_battery", "gps_battery_depleted", "string", false)
                : item("gps_battery", backupPct + "%", "string", backupPct > 10));
        return out;
    }

    private static JsonObject item(String key, String value, String type, boolean ok) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        o.addProperty("value_type", type);
        o.addProperty("status", ok);
        return o;
    }

    // ---- geofences --------------------------------------------------------------------------

    private JsonObject geofence(Http h) {
        int user = s.user(h);
        JsonObject g = s.geofences.get(h.id(0));
        if (g == null) throw new Http.Fail(404, "Requested entity was not found");
        BikeApi.visibleBike(s, user, g.get("bike_id").getAsInt());
        return g;
    }

    /** Entries into and exits from the circle, read from the bike's fixes in [from, till]. */
    private JsonObject geofenceStats(JsonObject g, String from, String till) {
        double[] c = Store.findLatLon(g.get("center"));
        double radius = Store.findNumber(g, "radius");
        int entries = 0, exits = 0;
        Boolean inside = null;
        long outsideMillis = 0, lastOut = -1;
        for (JsonObject f : between(s.locations.getOrDefault(g.get("bike_id").getAsInt(), new ArrayList<>()), from, till)) {
            boolean in = Store.meters(c[0], c[1], f.get("lat").getAsDouble(), f.get("lon").getAsDouble()) <= radius;
            long t = Store.parseDate(Store.str(f, "date"));
            if (inside != null && in != inside) {
                if (in) entries++;
                else exits++;
            }
            if (!in && lastOut >= 0) outsideMillis += t - lastOut;
            lastOut = in ? -1 : t;
            inside = in;
        }
        JsonObject out = new JsonObject();
        out.add("geofence_id", g.get("id"));
        out.addProperty("from", from);
        out.addProperty("till", till);
        out.addProperty("entries", entries);
        out.addProperty("exits", exits);
        out.addProperty("time_outside", outsideMillis / 1000);
        return out;
    }

    // ---- statistics and driving behaviour ---------------------------------------------------

    /** GET bike/{id}/stats[?type&from&till&tz]: ride totals per hour/day/week/month/year. */
    private JsonArray statistics(Http h, List<JsonObject> rides) {
        JsonArray out = new JsonArray();
        OffsetDateTime from = Store.parseOffsetDate(h.q("from")), till = Store.parseOffsetDate(h.q("till"));
        if (h.q("from") == null) {
            out.add(totals(rides, null, null));
            return out;
        }
        if (from == null || till == null) throw new Http.Fail(400, "Invalid from/till date");
        ZoneId zone = from.getOffset();
        try {
            if (h.q("tz") != null) zone = ZoneId.of(h.q("tz"));
        } catch (RuntimeException ignored) {
            // keep the offset of "from"
        }
        String type = h.q("type") == null ? "day" : h.q("type").toLowerCase();
        ChronoUnit unit = type.contains("hour") ? ChronoUnit.HOURS : type.contains("week") ? ChronoUnit.WEEKS
                : type.contains("month") ? ChronoUnit.MONTHS : type.contains("year") ? ChronoUnit.YEARS : ChronoUnit.DAYS;
        ZonedDateTime start = from.atZoneSameInstant(zone);
        start = unit == ChronoUnit.HOURS ? start.truncatedTo(ChronoUnit.HOURS) : start.truncatedTo(ChronoUnit.DAYS);
        if (unit == ChronoUnit.WEEKS) start = start.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        if (unit == ChronoUnit.MONTHS) start = start.withDayOfMonth(1);
        if (unit == ChronoUnit.YEARS) start = start.withDayOfYear(1);
        for (int i = 0; i < 1000 && !start.toInstant().isAfter(till.toInstant()); i++) {
            ZonedDateTime end = start.plus(1, unit);
            out.add(totals(rides, start, end));
            start = end;
        }
        return out;
    }

    private JsonObject totals(List<JsonObject> rides, ZonedDateTime start, ZonedDateTime end) {
        double meters = 0, top = 0, hours = 0;
        int count = 0;
        for (JsonObject r : rides) {
            long t = Store.parseDate(Store.str(r, "start_date"));
            if (start != null && (t < start.toInstant().toEpochMilli() || t >= end.toInstant().toEpochMilli())) continue;
            count++;
            meters += r.get("distance_traveled").getAsDouble();
            top = Math.max(top, r.has("top_speed") ? r.get("top_speed").getAsDouble() : 0);
            hours += (Store.parseDate(Store.str(r, "end_date")) - t) / 3_600_000.0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("from", start == null ? null : OUT.format(start));
        o.addProperty("till", end == null ? Store.now() : OUT.format(end.minusSeconds(1)));
        o.addProperty("num_rides", count);
        o.addProperty("distance", Math.round(meters));
        o.addProperty("calories", Math.round(meters / 1000 * KCAL_PER_KM));
        o.addProperty("co2", Math.round(meters / 1000 * CO2_GRAMS_PER_KM));
        // Whole km/h: the app reads the period's speeds as integers.
        o.addProperty("average_speed", hours > 0 ? Math.round(meters / 1000 / hours) : 0);
        o.addProperty("top_speed", Math.round(top));
        return o;
    }

    /**
     * GET v2/bike/{id}/ride/stats and v2/bike/ride/stats?from&till&grouping_type: rides per time of
     * day (night/morning/afternoon/evening) or per weekday; the global one is the per-bike average
     * over every bike that rode.
     */
    private JsonArray behaviour(Http h, List<JsonObject> rides, boolean perBikeAverage) {
        OffsetDateTime from = Store.parseOffsetDate(h.q("from")), till = Store.parseOffsetDate(h.q("till"));
        if (from == null || till == null) throw new Http.Fail(400, "Invalid from/till date");
        String grouping = h.q("grouping_type") == null ? "time_of_day" : h.q("grouping_type");
        boolean weekdays = grouping.toLowerCase().contains("week");
        List<String> names = weekdays
                ? Arrays.asList("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")
                : Arrays.asList("night", "morning", "afternoon", "evening");
        Map<String, double[]> sums = new LinkedHashMap<>();
        names.forEach(n -> sums.put(n, new double[3]));
        Set<Integer> bikes = new HashSet<>();
        for (JsonObject r : rides) {
            long t = Store.parseDate(Store.str(r, "start_date"));
            if (t < from.toInstant().toEpochMilli() || t > till.toInstant().toEpochMilli()) continue;
            ZonedDateTime local = Instant.ofEpochMilli(t).atZone(from.getOffset());
            String key = weekdays ? names.get(local.getDayOfWeek().getValue() - 1) : names.get(local.getHour() / 6);
            double[] acc = sums.get(key);
            acc[0]++;
            acc[1] += r.get("distance_traveled").getAsDouble();
            acc[2] += (Store.parseDate(Store.str(r, "end_date")) - t) / 3_600_000.0;
            bikes.add(r.get("bike_id").getAsInt());
        }
        double div = perBikeAverage ? Math.max(1, bikes.size()) : 1;
        JsonArray out = new JsonArray();
        for (Map.Entry<String, double[]> e : sums.entrySet()) {
            double[] acc = e.getValue();
            double km = acc[1] / 1000 / div;
            JsonObject o = new JsonObject();
            o.addProperty("grouping", e.getKey());
            o.addProperty("grouping_type", grouping);
            o.addProperty("num_rides", (int) Math.round(acc[0] / div));
            o.addProperty("distance", Math.round(acc[1] / div));
            o.addProperty("speed", acc[2] > 0 ? (int) Math.round(acc[1] / 1000 / acc[2]) : 0);
            o.addProperty("calories", Math.round(km * KCAL_PER_KM));
            o.addProperty("carbon_dioxide", Math.round(km * CO2_GRAMS_PER_KM));
            o.addProperty("avg_power_distribution", 0);
            o.addProperty("shift_advice", 0);
            out.add(o);
        }
        return out;
    }
}
