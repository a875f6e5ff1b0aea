// Stand-in for the app's back-end servers (test use only): the bike API's accounts, bikes and
// registration, bike types, dealers, devices, service tokens, uploads, sharing (invites) and theft
// cases (CntRestCalls). Telemetry, geofences and rides are in TelemetryApi.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Routes each request through one chain of method and path checks in handle, answering from the
 * shared Store and returning false when no branch matches. Most routes first resolve the caller
 * with s.user(h). Bike access goes through visibleBike, which answers 404 unless the caller owns
 * the bike or is in its shared_with list, and ownBike, which adds a 403 for anyone but the owner.
 * Responses for bikes come from bikeJson, a deep copy without shared_with plus fields computed
 * from locations, theft cases, geofences and rides. Registration, share requests, accepted invites
 * and theft-case changes also post to a feed through s.activity.
 */
final class BikeApi implements Http.Route {
    /** Bike fields only the server sets; a PATCH cannot change them. */
    private static final Set<String> SERVER_FIELDS = new HashSet<>(Arrays.asList("id", "user_id", "is_requesting_user_owner",
            "last_location", "odometer", "is_stolen", "geofences", "sos", "cut_off_state", "type", "blepass", "invite_code_uri",
            "article_number", "creation_date", "dealer_id", "ride_in_progress", "current_ride_user_id", "imei", "frame_number",
            "activation_code", "bike_type_id"));
    private static final Set<String> OPEN_CASE = new HashSet<>(Arrays.asList("reported", "in_recovery"));
    private static final Set<String> CASE_STATUSES = new HashSet<>(Arrays.asList("reported", "in_recovery", "false_claim",
            "found", "returned", "not_found", "replaced", "cancelled"));
    private static final Set<String> INVITE_STATUSES = new HashSet<>(Arrays.asList("open", "accepted", "denied", "revoked"));

    private final Store s;

    BikeApi(Store s) {
        this.s = s;
    }

    @Override
    public boolean handle(Http h) throws Exception {
        // ---- accounts
        if (h.on("GET", "user/me")) {
            h.ok(s.userJson(s.user(h)));
        } else if (h.on("POST", "user")) {
            createUser(h);
        } else if (h.on("POST", "user/recover")) {
            JsonObject u = s.userByEmail(Store.str(h.json(), "email"));
            if (u == null) throw new Http.Fail(404, "Requested entity was not found");
            u.addProperty("hash", s.randomToken());
            h.ok(new JsonObject());
        } else if (h.on("PATCH", "user/me")) {
            patchUser(h, s.user(h));
        } else if (h.on("GET", "user/*")) {
            s.user(h);
            JsonObject u = s.users.get(h.id(0));
            if (u == null) throw new Http.Fail(404, "Requested entity was not found");
            JsonObject pub = new JsonObject();
            for (String k : new String[]{"id", "name", "display_name", "first_name", "last_name", "initials"}) {
                if (u.has(k)) pub.add(k, u.get(k));
            }
            h.ok(pub);
        // ---- bikes and registration
        } else if (h.on("GET", "bike")) {
            int user = s.user(h);
            JsonArray out = new JsonArray();
            for (JsonObject b : s.bikes.values()) {
                if (canUse(user, b)) out.add(bikeJson(s, b, user));
            }
            h.ok(out);
        } else if (h.on("GET", "bike/*")) {
            int user = s.user(h);
            h.ok(bikeJson(s, visibleBike(s, user, h.id(0)), user));
        } else if (h.on("POST", "bike")) {
            registerBike(h, s.user(h));
        } else if (h.on("PATCH", "bike/*")) {
            patchBike(h, s.user(h), h.id(0));
        } else if (h.on("GET", "v2/bike/search")) {
            s.user(h);
            h.ok(search(h.q("activation_code")));
        } else if (h.on("POST", "v1/tools/start-all-in-period")) {
            int user = s.user(h);
            Double bikeId = Store.findNumber(h.json(), "bikeid", "id");
            if (bikeId == null) throw new Http.Fail(422, "Failed Validation").with("validation_messages", new JsonObject());
            ownBike(user, bikeId.intValue());
            // Claiming starts no paid period here: billing answers unpaid until a test sets one.
            s.claims.add(bikeId.intValue());
            h.noContent();
        } else if (h.on("POST", "v2/tools/support-request")) {
            JsonObject r = h.json();
            r.addProperty("user_id", s.user(h));
            r.addProperty("creation_date", Store.now());
            s.supportRequests.add(r);
            h.noContent();
        } else if (h.on("POST", "device")) {
            JsonObject d = h.json();
            d.addProperty("id", s.newId());
            d.addProperty("user_id", s.user(h));
            d.addProperty("creation_date", Store.now());
            s.devices.add(d);
            h.ok(d);
        } else if (h.on("GET", "jwt/activityCenter")) {
            JsonObject t = new JsonObject();
            t.addProperty("token", s.serviceToken(s.user(h), "activityCenter"));
            h.ok(t);
        } else if (h.on("GET", "jwt/contentapi")) {
            JsonObject t = new JsonObject();
            t.addProperty("token", s.serviceToken(s.user(h), "contentapi"));
            h.ok(t);
        } else if (h.on("POST", "upload")) {
            upload(h, s.user(h));
        } else if (h.on("GET", "upload/*")) {
            // The download URL that POST upload answers; image loaders fetch it without a token.
            byte[] data = s.uploads.get(h.id(0));
            if (data == null) throw new Http.Fail(404, "Requested entity was not found");
            h.raw(200, "application/octet-stream", data);
        // ---- bike types and dealers
        } else if (h.on("GET", "bike-type/*")) {
            s.user(h);
            JsonObject t = s.bikeTypes.get(h.id(0));
            if (t == null) throw new Http.Fail(404, "Requested entity was not found");
            h.ok(t);
        } else if (h.on("GET", "bike-type/article-number/*")) {
            s.user(h);
            String article = new String(Base64.getMimeDecoder().decode(h.arg(0).trim()), StandardCharsets.UTF_8).trim();
            for (JsonObject t : s.bikeTypes.values()) {
                if (article.equalsIgnoreCase(Store.str(t, "article_number"))) {
                    JsonObject out = new JsonObject();
                    out.add("bike_type_id", t.get("id"));
                    out.addProperty("article_number", article);
                    h.ok(out);
                    return true;
                }
            }
            throw new Http.Fail(404, "Requested entity was not found");
        } else if (h.on("GET", "dealer")) {
            s.user(h);
            h.ok(Store.envelope(new ArrayList<>(s.dealers.values()), h.qInt("offset"), h.qInt("limit"), h.qs("filter"), Http.list("id;asc")));
        } else if (h.on("GET", "dealer/*")) {
            s.user(h);
            JsonObject d = s.dealers.get(h.id(0));
            if (d == null) throw new Http.Fail(404, "Requested entity was not found");
            h.ok(d);
        // ---- sharing
        } else if (h.on("POST", "bike/*/invite-code")) {
            int user = s.user(h);
            JsonObject b = ownBike(user, h.id(0));
            s.inviteCodes.values().removeIf(id -> id == b.get("id").getAsInt());
            String code = s.randomToken();
            s.inviteCodes.put(code, b.get("id").getAsInt());
            b.addProperty("invite_code_uri", "/invite/" + code);
            h.ok(bikeJson(s, b, user));
        } else if (h.on("DELETE", "bike/*/invite-code")) {
            JsonObject b = ownBike(s.user(h), h.id(0));
            s.inviteCodes.values().removeIf(id -> id == b.get("id").getAsInt());
            b.add("invite_code_uri", JsonNull.INSTANCE);
            h.noContent();
        } else if (h.on("GET", "invite/*")) {
            invitePage(h, 200, null);
        } else if (h.on("POST", "invite/*")) {
            redeemInvite(h);
        } else if (h.on("GET", "bike/*/invite")) {
            JsonObject b = ownBike(s.user(h), h.id(0));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject i : s.invites.values()) {
                if (i.get("bike_id").getAsInt() == b.get("id").getAsInt()) list.add(i);
            }
            h.ok(Store.envelope(list, h.qInt("offset"), h.qInt("limit"), h.qs("filter"), Http.list("status_change_date;desc")));
        } else if (h.on("GET", "bike/*/invite/*")) {
            ownBike(s.user(h), h.id(0));
            h.ok(invite(h.id(0), h.arg(1)));
        } else if (h.on("PATCH", "bike/*/invite/*")) {
            ownBike(s.user(h), h.id(0));
            h.ok(patchInvite(invite(h.id(0), h.arg(1)), h.json()));
        // ---- theft cases
        } else if (h.on("POST", "theft-case")) {
            createCase(h, s.user(h));
        } else if (h.on("GET", "theft-case")) {
            int user = s.user(h);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : s.theftCases.values()) {
                if (c.get("user_id").getAsInt() == user) list.add(c);
            }
            h.ok(Store.envelope(list, h.qInt("offset"), h.qInt("limit"), h.qs("filter[]"), h.qs("order[]")));
        } else if (h.on("GET", "theft-case/*")) {
            JsonObject c = s.theftCases.get(h.id(0));
            // The link from POST theft-case/{id}/access-token opens the case without a sign-in.
            String token = h.q("access_token");
            if (c == null || !(token != null && token.equals(s.caseTokens.get(h.id(0))) || c.get("user_id").getAsInt() == s.user(h))) {
                throw new Http.Fail(404, "Requested entity was not found");
            }
            List<JsonObject> one = new ArrayList<>();
            one.add(c);
            h.ok(Store.envelope(one, null, null, new ArrayList<>(), new ArrayList<>()));
        } else if (h.on("POST", "theft-case/*/access-token")) {
            JsonObject c = ownCase(s.user(h), h.id(0));
            String token = s.randomToken();
            s.caseTokens.put(c.get("id").getAsInt(), token);
            JsonObject out = new JsonObject();
            out.addProperty("token", token);
            out.addProperty("url", h.base() + "theft-case/" + c.get("id").getAsInt() + "?access_token=" + token);
            h.ok(out);
        } else if (h.on("PATCH", "theft-case/*")) {
            h.ok(patchCase(ownCase(s.user(h), h.id(0)), h.json()));
        } else if (h.on("GET", "theft-case-partner")) {
            s.user(h);
            boolean insured = "true".equalsIgnoreCase(h.q("bike_is_insured"));
            JsonArray out = new JsonArray();
            for (JsonObject p : s.partners) {
                if (Store.bool(p, "bike_is_insured") == insured) out.add(p);
            }
            h.ok(out);
        } else {
            return false;
        }
        return true;
    }

    // ---- bikes ------------------------------------------------------------------------------

    static boolean canUse(int user, JsonObject bike) {
        return bike.get("user_id").getAsInt() == user || accepted(bike, user);
    }

    private static boolean accepted(JsonObject bike, int user) {
        return bike.has("shared_with") && bike.getAsJsonArray("shared_with").contains(new JsonPrimitive(user));
    }

    /** The bike when this user may see it (owner or accepted invite), else 404. */
    static JsonObject visibleBike(Store s, int user, int bikeId) {
        JsonObject b = s.bikes.get(bikeId);
        if (b == null || !canUse(user, b)) throw new Http.Fail(404, "Requested entity was not found");
        return b;
    }

    private JsonObject ownBike(int user, int bikeId) {
        JsonObject b = visibleBike(s, user, bikeId);
        if (b.get("user_id").getAsInt() != user) throw new Http.Fail(403, "Only the owner of the bike may do this");
        return b;
    }

    /** The bike as the API shows it to this user, with the fields computed from what was sent. */
    static JsonObject bikeJson(Store s, JsonObject bike, int user) {
        int id = bike.get("id").getAsInt();
        JsonObject out = bike.deepCopy();
        out.remove("shared_with");
        out.addProperty("is_requesting_user_owner", bike.get("user_id").getAsInt() == user);
        List<JsonObject> fixes = s.locations.getOrDefault(id, new ArrayList<>());
        out.add("last_location", fixes.isEmpty() ? JsonNull.INSTANCE : fixes.get(fixes.size() - 1));
        boolean stolen = false;
        for (JsonObject c : s.theftCases.values()) {
            stolen |= Store.integer(c, "bike_id") != null && Store.integer(c, "bike_id") == id && OPEN_CASE.contains(Store.str(c, "case_status"));
        }
        out.addProperty("is_stolen", stolen);
        JsonArray fences = new JsonArray();
        for (JsonObject g : s.geofences.values()) {
            if (g.get("bike_id").getAsInt() == id) fences.add(g);
        }
        out.add("geofences", fences);
        out.addProperty("odometer", TelemetryApi.odometer(s, id));
        Integer ride = s.openRides.get(id);
        out.addProperty("ride_in_progress", ride != null);
        out.add("current_ride_user_id", ride == null ? JsonNull.INSTANCE : s.rides.get(ride).get("user_id"));
        return out;
    }

    /** POST bike: activation code (or frame number) plus IMEI of a seeded bike registers it to the user. */
    private void registerBike(Http h, int user) throws Exception {
        JsonObject body = h.json();
        String code = Store.str(body, "activation_code");
        String imei = Store.str(body, "imei");
        JsonObject seed = seedBike(code);
        if (seed == null) throw new Http.Fail(404, "Requested entity was not found");
        JsonObject type = s.bikeTypes.get(seed.get("bike_type_id").getAsInt());
        boolean frameOnly = "FRAMENUMBER_ONLY".equals(Store.str(type, "registration_flow"));
        String fullImei = Store.str(seed, "imei");
        boolean imeiOk = fullImei.equals(imei) || frameOnly && (imei == null || partialImei(fullImei).equals(imei));
        if (!imeiOk) {
            JsonObject msg = new JsonObject();
            JsonObject field = new JsonObject();
            field.addProperty("mismatch", "The IMEI does not belong to this bike");
            msg.add("imei", field);
            throw new Http.Fail(422, "Failed Validation").with("validation_messages", msg);
        }
        JsonObject existing = registeredBike(fullImei);
        if (existing != null) {
            // Automatic pairing registers again every 30 s: the owner's repeat gets the same bike.
            if (existing.get("user_id").getAsInt() == user) {
                h.ok(bikeJson(s, existing, user));
                return;
            }
            JsonObject msg = new JsonObject();
            JsonObject field = new JsonObject();
            field.addProperty("in_use", "This bike is already registered");
            msg.add("activation_code", field);
            throw new Http.Fail(422, "Failed Validation").with("validation_messages", msg);
        }
        int id = s.newId();
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("user_id", user);
        b.addProperty("name", Store.str(body, "name") != null ? Store.str(body, "name") : Store.str(type, "name"));
        b.add("activation_code", seed.get("activation_code"));
        b.addProperty("imei", fullImei);
        b.add("frame_number", seed.get("frame_number"));
        b.add("bike_type_id", type.get("id"));
        b.add("type", type.get("name"));
        b.add("article_number", type.get("article_number"));
        b.add("blename", seed.has("blename") ? seed.get("blename") : JsonNull.INSTANCE);
        b.add("blepass", seed.has("blepass") ? seed.get("blepass") : JsonNull.INSTANCE);
        b.add("key_number", JsonNull.INSTANCE);
        JsonArray images = type.has("images") ? type.getAsJsonArray("images") : new JsonArray();
        b.add("bike_image_url", images.size() > 0 ? images.get(0) : JsonNull.INSTANCE);
        b.add("color_hex", JsonNull.INSTANCE);
        b.add("invite_code_uri", JsonNull.INSTANCE);
        b.addProperty("creation_date", Store.now());
        b.add("dealer_id", JsonNull.INSTANCE);
        b.addProperty("sos", false);
        b.add("cut_off_state", JsonNull.INSTANCE);
        b.add("shared_with", new JsonArray());
        s.bikes.put(id, b);
        s.activity(user, "Bike registered", "%s is now linked to your account", Store.str(b, "name"));
        h.ok(bikeJson(s, b, user));
    }

    private void patchBike(Http h, int user, int bikeId) throws Exception {
        JsonObject b = visibleBike(s, user, bikeId);
        JsonObject body = h.json();
        boolean owner = b.get("user_id").getAsInt() == user;
        if (Store.isDelete(body)) {
            if (owner) {
                deleteBike(bikeId);
            } else {
                b.getAsJsonArray("shared_with").remove(new JsonPrimitive(user));
                s.invites.values().removeIf(i -> i.get("bike_id").getAsInt() == bikeId && i.get("user_id").getAsInt() == user);
            }
            h.ok(bikeJson(s, b, user));
            return;
        }
        if (!owner) throw new Http.Fail(403, "Only the owner of the bike may do this");
        // PATCH /bike/{id} with the SDK's LinkDealerBody holds only a dealer id (none: unlink).
        String dealerKey = null;
        boolean onlyDealer = true;
        for (String k : body.keySet()) {
            if (k.toLowerCase().contains("dealer")) dealerKey = k;
            else onlyDealer = false;
        }
        if (onlyDealer) {
            JsonElement d = dealerKey == null ? JsonNull.INSTANCE : body.get(dealerKey);
            if (!d.isJsonNull() && !s.dealers.containsKey(d.getAsInt())) throw new Http.Fail(404, "Requested entity was not found");
            b.add("dealer_id", d);
        } else {
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (!SERVER_FIELDS.contains(e.getKey())) b.add(e.getKey(), e.getValue());
            }
        }
        h.ok(bikeJson(s, b, user));
    }

    /** The owner's delete: the bike leaves the account and can be registered again. */
    private void deleteBike(int bikeId) {
        s.bikes.remove(bikeId);
        s.invites.values().removeIf(i -> i.get("bike_id").getAsInt() == bikeId);
        s.inviteCodes.values().removeIf(id -> id == bikeId);
        s.geofences.values().removeIf(g -> g.get("bike_id").getAsInt() == bikeId);
        s.openRides.remove(bikeId);
    }

    private JsonObject seedBike(String code) {
        if (code == null) return null;
        for (JsonObject b : s.seedBikes) {
            if (code.trim().equalsIgnoreCase(Store.str(b, "activation_code")) || code.trim().equalsIgnoreCase(Store.str(b, "frame_number"))) {
                return b;
            }
        }
        return null;
    }

    private JsonObject registeredBike(String imei) {
        for (JsonObject b : s.bikes.values()) {
            if (imei.equals(Store.str(b, "imei"))) return b;
        }
        return null;
    }

    /** The first 8 digits (the type allocation code) that the registration screens show. */
    private static String partialImei(String imei) {
        return imei.substring(0, Math.min(8, imei.length()));
    }

    /** GET v2/bike/search?activation_code: seeded bikes by activation code or frame number. */
    private JsonArray search(String code) {
        JsonArray out = new JsonArray();
        JsonObject seed = seedBike(code);
        if (seed == null) return out;
        JsonObject b = new JsonObject();
        b.add("framenumber", seed.get("frame_number"));
        b.add("bike_type_id", seed.get("bike_type_id"));
        b.addProperty("partial_imei", partialImei(Store.str(seed, "imei")));
        JsonObject registered = registeredBike(Store.str(seed, "imei"));
        if (registered != null) {
            // A bike in use names its owner's e-mail.
            JsonObject params = new JsonObject();
            params.add("email", s.users.get(registered.get("user_id").getAsInt()).get("email"));
            b.add("params", params);
        } else {
            b.add("params", JsonNull.INSTANCE);
        }
        out.add(b);
        return out;
    }

    // ---- accounts ---------------------------------------------------------------------------

    /** POST user with a client_credentials (or user) token: {name, username, password, privacy_statement_accepted}. */
    private void createUser(Http h) throws Exception {
        if (s.bearer(h) == null) throw new Http.Fail(401, "User is not logged in");
        JsonObject body = h.json();
        String email = Store.str(body, "username") != null ? Store.str(body, "username") : Store.str(body, "email");
        String password = Store.str(body, "password");
        JsonObject msg = new JsonObject();
        if (email == null || !email.contains("@")) msg.add("username", message("invalid", "Enter a valid e-mail address"));
        if (password == null || password.isEmpty()) msg.add("password", message("required", "Enter a password"));
        if (msg.size() > 0) throw new Http.Fail(422, "Failed Validation").with("validation_messages", msg);
        if (s.userByEmail(email) != null) throw new Http.Fail(406, "This username is already taken");
        JsonObject fields = new JsonObject();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().equals("password") && !e.getKey().equals("id")) fields.add(e.getKey(), e.getValue());
        }
        normalizeBoolean(fields, "privacy_statement_accepted");
        fields.addProperty("email", email.trim());
        h.ok(s.userJson(s.createUser(fields, password).get("id").getAsInt()));
    }

    private void patchUser(Http h, int user) throws Exception {
        JsonObject body = h.json();
        JsonObject u = s.users.get(user);
        if (Store.isDelete(body)) {
            for (Integer id : new ArrayList<>(s.bikes.keySet())) {
                if (s.bikes.get(id).get("user_id").getAsInt() == user) deleteBike(id);
            }
            for (JsonObject b : s.bikes.values()) b.getAsJsonArray("shared_with").remove(new JsonPrimitive(user));
            s.invites.values().removeIf(i -> i.get("user_id").getAsInt() == user);
            s.users.remove(user);
            s.passwords.remove(user);
            s.revokeUser(user);
            h.noContent();
            return;
        }
        boolean wasAccepted = Store.bool(u, "privacy_statement_accepted");
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String k = e.getKey();
            if (k.equals("password")) {
                if (!e.getValue().isJsonNull() && !e.getValue().getAsString().isEmpty()) s.passwords.put(user, e.getValue().getAsString());
            } else if (!Arrays.asList("id", "creation_date", "hash", "privacy_statement_accepted_on").contains(k)) {
                u.add(k, e.getValue());
            }
        }
        normalizeBoolean(u, "privacy_statement_accepted");
        if (body.has("email") && Store.str(u, "email") != null) u.add("username", u.get("email"));
        if (!wasAccepted && Store.bool(u, "privacy_statement_accepted")) u.addProperty("privacy_statement_accepted_on", Store.now());
        h.ok(s.userJson(user));
    }

    /** The app sends some booleans as the strings "true"/"false". */
    private static void normalizeBoolean(JsonObject o, String key) {
        if (o.has(key) && !o.get(key).isJsonNull()) o.addProperty(key, Store.bool(o, key));
    }

    private static JsonObject message(String rule, String text) {
        JsonObject o = new JsonObject();
        o.addProperty(rule, text);
        return o;
    }

    // ---- uploads ----------------------------------------------------------------------------

    /** POST upload, multipart: the first part's bytes are kept and get a download URL. */
    private void upload(Http h, int user) throws Exception {
        String type = h.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw new Http.Fail(400, "A multipart body is required");
        String boundary = type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        byte[] body = h.body;
        int start = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
        int headEnd = start < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        int end = headEnd < 0 ? -1 : indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd + 4);
        if (end < 0) throw new Http.Fail(400, "The multipart body has no file part");
        int id = s.newId();
        s.uploads.put(id, Arrays.copyOfRange(body, headEnd + 4, end));
        JsonObject f = new JsonObject();
        f.addProperty("download_url", h.base() + "upload/" + id);
        f.addProperty("creation_date", Store.now());
        JsonArray out = new JsonArray();
        out.add(f);
        h.ok(out);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- invites ----------------------------------------------------------------------------

    /** GET invite/{code}: the shared link's page, where another account asks to use the bike. */
    private void invitePage(Http h, int status, String message) throws Exception {
        Integer bikeId = s.inviteCodes.get(h.arg(0));
        if (bikeId == null) throw new Http.Fail(404, "Requested entity was not found");
        h.html(status, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Share a bike</title></head><body>"
                + "<h1>Use " + Http.esc(Store.str(s.bikes.get(bikeId), "name")) + "</h1>"
                + (message == null ? "" : "<p class=\"message\">" + Http.esc(message) + "</p>")
                + "<form method=\"post\"><label>E-mail <input type=\"email\" name=\"email\"></label>"
                + "<label>Password <input type=\"password\" name=\"password\"></label>"
                + "<button type=\"submit\">Request access</button></form></body></html>");
    }

    /** POST invite/{code} with e-mail/password: an open invite for the owner to accept or deny. */
    private void redeemInvite(Http h) throws Exception {
        Integer bikeId = s.inviteCodes.get(h.arg(0));
        if (bikeId == null) throw new Http.Fail(404, "Requested entity was not found");
        Map<String, String> f = h.form();
        JsonObject u = s.userByEmail(f.get("email"));
        if (u == null || !s.passwords.get(u.get("id").getAsInt()).equals(f.get("password"))) {
            invitePage(h, 401, "Invalid username and password combination");
            return;
        }
        int user = u.get("id").getAsInt();
        JsonObject bike = s.bikes.get(bikeId);
        if (bike.get("user_id").getAsInt() == user) {
            invitePage(h, 422, "This is your own bike");
            return;
        }
        for (JsonObject i : s.invites.values()) {
            if (i.get("bike_id").getAsInt() == bikeId && i.get("user_id").getAsInt() == user
                    && Arrays.asList("open", "accepted").contains(Store.str(i, "invite_status"))) {
                invitePage(h, 200, "Your request was already sent");
                return;
            }
        }
        int id = s.newId();
        JsonObject i = new JsonObject();
        i.addProperty("id", String.valueOf(id));
        i.addProperty("bike_id", bikeId);
        i.addProperty("user_id", user);
        i.add("display_name", u.get("display_name"));
        i.add("email", u.get("email"));
        i.add("avatar_url", JsonNull.INSTANCE);
        i.addProperty("invite_status", "open");
        i.addProperty("status_change_date", Store.now());
        i.addProperty("is_emergency_contact", false);
        s.invites.put(id, i);
        s.activity(bike.get("user_id").getAsInt(), "Share request", "%s asks to use %s", Store.str(u, "display_name"), Store.str(bike, "name"));
        invitePage(h, 200, "Your request was sent to the owner");
    }

    private JsonObject invite(int bikeId, String inviteId) {
        JsonObject i = null;
        try {
            i = s.invites.get(Integer.parseInt(inviteId));
        } catch (NumberFormatException ignored) {
            // no such invite
        }
        if (i == null || i.get("bike_id").getAsInt() != bikeId) throw new Http.Fail(404, "Requested entity was not found");
        return i;
    }

    /** Status changes (accepted/denied/revoked) and the emergency-contact flag. */
    private JsonObject patchInvite(JsonObject i, JsonObject body) {
        JsonObject bike = s.bikes.get(i.get("bike_id").getAsInt());
        int user = i.get("user_id").getAsInt();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            JsonElement v = e.getValue();
            if (e.getKey().equals("is_emergency_contact")) {
                i.addProperty("is_emergency_contact", v.getAsBoolean());
            } else if (v.isJsonPrimitive() && INVITE_STATUSES.contains(v.getAsString())) {
                String status = v.getAsString();
                i.addProperty("invite_status", status);
                i.addProperty("status_change_date", Store.now());
                JsonArray shared = bike.getAsJsonArray("shared_with");
                shared.remove(new JsonPrimitive(user));
                if (status.equals("accepted")) {
                    shared.add(user);
                    s.activity(user, "Share accepted", "You can now use %s", Store.str(bike, "name"));
                }
            }
        }
        return i;
    }

    // ---- theft cases ------------------------------------------------------------------------

    private void createCase(Http h, int user) throws Exception {
        JsonObject body = h.json();
        Integer bikeId = Store.integer(body, "bike_id");
        if (bikeId == null) throw new Http.Fail(422, "Failed Validation").with("validation_messages", message("bike_id", "required"));
        JsonObject bike = ownBike(user, bikeId);
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) c.add(e.getKey(), e.getValue());
        int id = s.newId();
        c.addProperty("id", id);
        c.addProperty("user_id", user);
        c.addProperty("case_number", String.format("TC-%06d", id));
        boolean insured = Store.bool(body, "bike_is_insured");
        JsonObject partner = null;
        for (JsonObject p : s.partners) {
            if (partner == null && Store.bool(p, "bike_is_insured") == insured) partner = p;
        }
        c.add("partner", partner == null ? JsonNull.INSTANCE : partner);
        c.addProperty("report_date", Store.now());
        c.addProperty("case_status", "reported");
        c.addProperty("linkable", true);
        c.addProperty("cancellable", true);
        c.add("case_status_log", new JsonArray());
        log(c, "reported", null);
        c.addProperty("contacts_user", partner != null && Store.bool(partner, "has_recovery"));
        c.addProperty("always_replace", false);
        s.theftCases.put(id, c);
        s.activity(user, "Theft reported", "Case %s for %s was reported", Store.str(c, "case_number"), Store.str(bike, "name"));
        h.ok(c);
    }

    private JsonObject ownCase(int user, int caseId) {
        JsonObject c = s.theftCases.get(caseId);
        if (c == null || c.get("user_id").getAsInt() != user) throw new Http.Fail(404, "Requested entity was not found");
        return c;
    }

    /** PATCH theft-case/{id}: a police case number, or a case status (any other value is a cancel reason). */
    private JsonObject patchCase(JsonObject c, JsonObject body) {
        if (body.has("police_case_number")) c.add("police_case_number", body.get("police_case_number"));
        String status = Store.str(body, "case_status");
        if (status != null) {
            if (!Store.bool(c, "cancellable") && !CASE_STATUSES.contains(status)) {
                throw new Http.Fail(422, "Failed Validation").with("validation_messages", message("case_status", "The case can no longer be cancelled"));
            }
            String next = CASE_STATUSES.contains(status) ? status : "cancelled";
            c.addProperty("case_status", next);
            log(c, next, CASE_STATUSES.contains(status) ? null : status);
            boolean open = OPEN_CASE.contains(next);
            c.addProperty("cancellable", open);
            c.addProperty("linkable", open);
            s.activity(c.get("user_id").getAsInt(), "Theft case updated", "Case %s is now %s", Store.str(c, "case_number"), next.replace('_', ' '));
        }
        return c;
    }

    private static void log(JsonObject c, String status, String reason) {
        JsonObject entry = new JsonObject();
        entry.addProperty("case_status", status);
        entry.addProperty("date", Store.now());
        if (reason != null) entry.addProperty("reason", reason);
        c.getAsJsonArray("case_status_log").add(entry);
    }
}
