// Stand-in for the app's back-end servers (test use only): the in-memory state shared by every
// service, loaded from seed.json, plus sign-in tokens and the list/date helpers they all use.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Store {
    static final int TOKEN_SECONDS = 3600;
    private static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");
    private static final DateTimeFormatter[] IN = {
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxx"),
            DateTimeFormatter.ISO_OFFSET_DATE_TIME,
    };
    private final SecureRandom random = new SecureRandom();
    private final byte[] secret = new byte[32];
    private int nextId = 1;

    // Server-side data from the seed file.
    final Map<Integer, JsonObject> bikeTypes = new LinkedHashMap<>();
    final List<JsonObject> seedBikes = new ArrayList<>();
    final Map<Integer, JsonObject> dealers = new LinkedHashMap<>();
    final List<JsonObject> partners = new ArrayList<>();
    final Map<String, String> content = new LinkedHashMap<>();

    // Accounts and sign-in.
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<Integer, String> passwords = new HashMap<>();
    final Map<String, Token> accessTokens = new HashMap<>();
    final Map<String, Token> refreshTokens = new HashMap<>();
    final Map<String, JsonObject> authCodes = new HashMap<>();

    // Everything the app creates.
    final Map<Integer, JsonObject> bikes = new LinkedHashMap<>();
    final Map<Integer, JsonObject> geofences = new LinkedHashMap<>();
    final Map<Integer, List<JsonObject>> locations = new HashMap<>();
    final Map<Integer, List<JsonObject>> samples = new HashMap<>();
    final Map<Integer, JsonObject> bikeStates = new HashMap<>();
    final Map<Integer, JsonObject> rides = new LinkedHashMap<>();
    final Map<Integer, Integer> openRides = new HashMap<>();
    final Map<Integer, JsonObject> theftCases = new LinkedHashMap<>();
    final Map<Integer, String> caseTokens = new HashMap<>();
    final Map<Integer, JsonObject> invites = new LinkedHashMap<>();
    final Map<String, Integer> inviteCodes = new HashMap<>();
    final Map<Integer, List<JsonObject>> activities = new HashMap<>();
    final List<JsonObject> devices = new ArrayList<>();
    final List<JsonObject> supportRequests = new ArrayList<>();
    final List<Integer> claims = new ArrayList<>();
    final Map<Integer, byte[]> uploads = new HashMap<>();
    final Map<Integer, List<JsonObject>> subscriptions = new HashMap<>();
    /** The identity service's issuer, "https://" plus its host (AppAuth wants an https issuer). */
    String issuer = "https://127.0.0.1";
    String statusIndicator = "none";
    String statusDescription = "All Systems Operational";

    /** An issued token; userId is null for a client_credentials token. */
    static final class Token {
        final String value;
        final Integer userId;
        final String session;
        final String clientId;
        final long expires;

        Token(String value, Integer userId, String session, String clientId, long expires) {
            this.value = value;
            this.userId = userId;
            this.session = session;
            this.clientId = clientId;
            this.expires = expires;
        }
    }

    Store(JsonObject seed) {
        random.nextBytes(secret);
        for (JsonElement e : array(seed, "accounts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            String password = a.remove("password").getAsString();
            createUser(a, password);
        }
        for (JsonElement e : array(seed, "bike_types")) {
            bikeTypes.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : array(seed, "bikes")) seedBikes.add(e.getAsJsonObject());
        for (JsonElement e : array(seed, "dealers")) {
            dealers.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : array(seed, "theft_case_partners")) partners.add(e.getAsJsonObject());
        if (seed.has("content")) {
            seed.getAsJsonObject("content").entrySet().forEach(en -> content.put(en.getKey(), en.getValue().getAsString()));
        }
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    int newId() {
        return nextId++;
    }

    String randomToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ---- accounts ---------------------------------------------------------------------------

    JsonObject createUser(JsonObject fields, String password) {
        int id = newId();
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        for (Map.Entry<String, JsonElement> en : fields.entrySet()) u.add(en.getKey(), en.getValue());
        String email = str(u, "email") != null ? str(u, "email") : str(u, "username");
        u.addProperty("email", email);
        u.addProperty("username", email);
        if (str(u, "display_name") == null) u.addProperty("display_name", str(u, "name") != null ? str(u, "name") : email);
        u.addProperty("creation_date", now());
        if (bool(u, "privacy_statement_accepted") && !u.has("privacy_statement_accepted_on")) {
            u.addProperty("privacy_statement_accepted_on", now());
        }
        users.put(id, u);
        passwords.put(id, password);
        return u;
    }

    JsonObject userByEmail(String email) {
        if (email == null) return null;
        for (JsonObject u : users.values()) {
            if (email.trim().equalsIgnoreCase(str(u, "email"))) return u;
        }
        return null;
    }

    /** A copy of the account as the API shows it (never the password or reset hash). */
    JsonObject userJson(int id) {
        JsonObject u = users.get(id).deepCopy();
        u.remove("hash");
        return u;
    }

    // ---- tokens -----------------------------------------------------------------------------

    /** Issues access + refresh token (+ id token) for a user, or an access token for a client. */
    JsonObject issue(Integer userId, String clientId, String session, String nonce) {
        long expires = System.currentTimeMillis() + TOKEN_SECONDS * 1000L;
        if (session == null) session = randomToken();
        Token access = new Token(randomToken(), userId, session, clientId, expires);
        accessTokens.put(access.value, access);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", access.value);
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", TOKEN_SECONDS);
        if (userId == null) {
            out.addProperty("scope", "client");
            return out;
        }
        Token refresh = new Token(randomToken(), userId, session, clientId, Long.MAX_VALUE);
        refreshTokens.put(refresh.value, refresh);
        out.addProperty("refresh_token", refresh.value);
        out.addProperty("scope", "openid profile");
        out.addProperty("id_token", idToken(userId, clientId, session, nonce));
        return out;
    }

    String idToken(int userId, String clientId, String session, String nonce) {
        JsonObject c = new JsonObject();
        long now = System.currentTimeMillis() / 1000;
        // AppAuth checks the issuer for an https scheme and a host, the audience and the nonce.
        c.addProperty("iss", issuer);
        c.addProperty("sub", String.valueOf(userId));
        c.addProperty("aud", clientId == null ? "app" : clientId);
        c.addProperty("iat", now);
        c.addProperty("exp", now + TOKEN_SECONDS);
        c.addProperty("sid", session);
        c.addProperty("email", str(users.get(userId), "email"));
        c.addProperty("name", str(users.get(userId), "name"));
        if (nonce != null) c.addProperty("nonce", nonce);
        return jwt(c);
    }

    /** A short-lived token for the activity centre or content service. */
    String serviceToken(int userId, String audience) {
        JsonObject c = new JsonObject();
        long now = System.currentTimeMillis() / 1000;
        c.addProperty("sub", String.valueOf(userId));
        c.addProperty("aud", audience);
        c.addProperty("iat", now);
        c.addProperty("exp", now + TOKEN_SECONDS);
        return jwt(c);
    }

    String jwt(JsonObject claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + b64.encodeToString(hmac(head + "." + body));
    }

    /** The claims of a JWT this server signed, or null. */
    JsonObject verifiedClaims(String token) {
        String[] p = token.split("\\.");
        if (p.length != 3) return null;
        byte[] sig = Base64.getUrlDecoder().decode(p[2]);
        if (!MessageDigest.isEqual(sig, hmac(p[0] + "." + p[1]))) return null;
        JsonObject c = claims(token);
        if (c == null || c.get("exp").getAsLong() < System.currentTimeMillis() / 1000) return null;
        return c;
    }

    /** The unverified claims of any JWT (used for Google ID tokens), or null. */
    static JsonObject claims(String token) {
        try {
            String[] p = token.split("\\.");
            String json = new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8);
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The valid token of the request's "Authorization: Bearer", or null. */
    Token bearer(Http h) {
        String auth = h.header("Authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        Token t = accessTokens.get(auth.substring(7).trim());
        if (t == null || t.expires < System.currentTimeMillis()) return null;
        if (t.userId != null && !users.containsKey(t.userId)) return null;
        return t;
    }

    /** The signed-in user's id; 401 without a valid user token (client tokens included). */
    int user(Http h) {
        Token t = bearer(h);
        if (t == null || t.userId == null) throw new Http.Fail(401, "User is not logged in");
        return t.userId;
    }

    /** Like user(), also accepting this server's service token for the given audience. */
    int serviceUser(Http h, String audience) {
        Token t = bearer(h);
        if (t != null && t.userId != null) return t.userId;
        String auth = h.header("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            JsonObject c = verifiedClaims(auth.substring(7).trim());
            if (c != null && audience.equals(str(c, "aud"))) {
                int id = Integer.parseInt(str(c, "sub"));
                if (users.containsKey(id)) return id;
            }
        }
        throw new Http.Fail(401, "User is not logged in");
    }

    void revokeSession(String session) {
        accessTokens.values().removeIf(t -> session.equals(t.session));
        refreshTokens.values().removeIf(t -> session.equals(t.session));
    }

    void revokeUser(int userId) {
        accessTokens.values().removeIf(t -> Integer.valueOf(userId).equals(t.userId));
        refreshTokens.values().removeIf(t -> Integer.valueOf(userId).equals(t.userId));
    }

    // ---- activity centre --------------------------------------------------------------------

    void activity(int userId, String header, String subHeader, String... subHeaderArgs) {
        JsonObject a = new JsonObject();
        a.addProperty("id", String.valueOf(newId()));
        a.addProperty("header", header);
        a.add("header_args", new JsonArray());
        a.addProperty("sub_header", subHeader);
        JsonArray args = new JsonArray();
        for (String s : subHeaderArgs) args.add(s);
        a.add("sub_header_args", args);
        a.add("text", JsonNull.INSTANCE);
        a.add("text_args", new JsonArray());
        a.add("button", JsonNull.INSTANCE);
        a.add("icon_url", JsonNull.INSTANCE);
        a.addProperty("is_featured", false);
        a.addProperty("is_dismissable", true);
        a.addProperty("language", "en");
        a.addProperty("creation_date", now());
        activities.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, a);
    }

    // ---- lists: filter[] "or;field;op;value", order[] "field;asc|desc", offset/limit ----------

    static List<JsonObject> filter(List<JsonObject> in, List<String> filters) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : in) {
            boolean anyOr = false, orHit = false, andOk = true;
            for (String f : filters) {
                String[] p = f.split(";", 4);
                if (p.length < 4) throw new Http.Fail(400, "Invalid filter " + f);
                boolean hit = test(o.get(p[1]), p[2], p[3]);
                if (p[0].equalsIgnoreCase("or")) {
                    anyOr = true;
                    orHit |= hit;
                } else {
                    andOk &= hit;
                }
            }
            if (andOk && (!anyOr || orHit)) out.add(o);
        }
        return out;
    }

    private static boolean test(JsonElement field, String op, String value) {
        int c = compare(field, new JsonPrimitive(value));
        switch (op.toLowerCase()) {
            case "eq": return c == 0;
            case "neq": return c != 0;
            case "lt": return c < 0;
            case "lte": return c <= 0;
            case "gt": return c > 0;
            case "gte": return c >= 0;
            default: throw new Http.Fail(400, "Unknown filter operator " + op);
        }
    }

    static void order(List<JsonObject> list, List<String> orders) {
        Comparator<JsonObject> cmp = null;
        for (String o : orders) {
            String[] p = o.split(";");
            Comparator<JsonObject> c = (a, b) -> compare(a.get(p[0]), b.get(p[0]));
            if (p.length > 1 && p[1].equalsIgnoreCase("desc")) c = c.reversed();
            cmp = cmp == null ? c : cmp.thenComparing(c);
        }
        if (cmp != null) list.sort(cmp);
    }

    /** Numbers by value, dates by instant, everything else as text; null sorts first. */
    static int compare(JsonElement a, JsonElement b) {
        boolean an = a == null || a.isJsonNull(), bn = b == null || b.isJsonNull();
        if (an || bn) return an && bn ? 0 : an ? -1 : 1;
        String as = a.isJsonPrimitive() ? a.getAsString() : a.toString();
        String bs = b.isJsonPrimitive() ? b.getAsString() : b.toString();
        try {
            return Double.compare(Double.parseDouble(as), Double.parseDouble(bs));
        } catch (NumberFormatException ignored) {
            // not numbers
        }
        Long ad = parseDate(as), bd = parseDate(bs);
        if (ad != null && bd != null) return Long.compare(ad, bd);
        return as.compareToIgnoreCase(bs);
    }

    /** The "data"/"meta" envelope the SDK's Envelope class reads. */
    static JsonObject envelope(List<JsonObject> all, Integer offset, Integer limit, List<String> filters, List<String> orders) {
        List<JsonObject> list = filter(all, filters);
        order(list, orders);
        int from = Math.max(0, offset == null ? 0 : offset);
        int to = limit == null ? list.size() : Math.min(list.size(), from + Math.max(0, limit));
        JsonArray data = new JsonArray();
        for (int i = from; i < to; i++) data.add(list.get(i));
        JsonObject meta = new JsonObject();
        meta.addProperty("total_records", list.size());
        meta.addProperty("offset", from);
        meta.addProperty("limit", limit == null ? list.size() : limit);
        meta.addProperty("count", data.size());
        JsonArray f = new JsonArray();
        for (String s : filters) {
            JsonObject o = new JsonObject();
            o.addProperty("type", s.split(";")[0]);
            f.add(o);
        }
        JsonArray oc = new JsonArray();
        for (String s : orders) {
            String[] p = s.split(";");
            JsonObject o = new JsonObject();
            o.addProperty("fieldname", p[0]);
            o.addProperty("order", p.length > 1 ? p[1] : "asc");
            oc.add(o);
        }
        JsonObject env = new JsonObject();
        env.add("data", data);
        env.add("meta", meta);
        env.add("filers", f);
        env.add("order_clauses", oc);
        return env;
    }

    // ---- dates and JSON values ----------------------------------------------------------------

    static String now() {
        return fmt(System.currentTimeMillis());
    }

    static String fmt(long millis) {
        return OUT.format(Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC));
    }

    /** Millis of a date as the app sends it ("2024-05-01T10:00:00+0200"), or null. */
    static Long parseDate(String s) {
        OffsetDateTime d = parseOffsetDate(s);
        return d == null ? null : d.toInstant().toEpochMilli();
    }

    static OffsetDateTime parseOffsetDate(String s) {
        if (s == null || s.length() < 19 || !Character.isDigit(s.charAt(0))) return null;
        // An unencoded '+' in a query may arrive as a space.
        String t = s.trim().replace(' ', '+');
        for (DateTimeFormatter f : IN) {
            try {
                return OffsetDateTime.parse(t, f);
            } catch (DateTimeParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1"));
    }

    static Integer integer(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null ? null : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Whether a PATCH body is the SDK's ActiveState(2), i.e. a delete. */
    static boolean isDelete(JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String k = e.getKey().toLowerCase();
            if (k.contains("active") && e.getValue().isJsonPrimitive() && "2".equals(e.getValue().getAsString())) return true;
        }
        return false;
    }

    /**
     * The first value anywhere in a JSON tree under one of the given keys; keys compare without
     * case and punctuation, so "bike_range" and "bikeRange" both match "bikerange".
     */
    static JsonPrimitive find(JsonElement e, String... keys) {
        if (e == null || e.isJsonNull() || e.isJsonPrimitive()) return null;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                JsonPrimitive p = find(x, keys);
                if (p != null) return p;
            }
            return null;
        }
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            String k = en.getKey().toLowerCase().replaceAll("[^a-z0-9]", "");
            if (en.getValue().isJsonPrimitive() && Arrays.asList(keys).contains(k)) return en.getValue().getAsJsonPrimitive();
        }
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            JsonPrimitive p = find(en.getValue(), keys);
            if (p != null) return p;
        }
        return null;
    }

    static Double findNumber(JsonElement e, String... keys) {
        JsonPrimitive p = find(e, keys);
        try {
            return p == null ? null : Double.parseDouble(p.getAsString());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /** A flag sent as true/false or 1/0. */
    static Boolean findFlag(JsonElement e, String... keys) {
        JsonPrimitive p = find(e, keys);
        if (p == null) return null;
        String v = p.getAsString();
        return v.equalsIgnoreCase("true") || v.equals("1");
    }

    /** A position anywhere in a JSON tree: GeoJSON "coordinates" [lon, lat] or lat/lon fields. */
    static double[] findLatLon(JsonElement e) {
        if (e == null || !e.isJsonObject()) {
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    double[] d = findLatLon(x);
                    if (d != null) return d;
                }
            }
            return null;
        }
        JsonObject o = e.getAsJsonObject();
        JsonElement c = o.get("coordinates");
        if (c != null && c.isJsonArray() && c.getAsJsonArray().size() >= 2 && c.getAsJsonArray().get(0).isJsonPrimitive()) {
            return new double[]{c.getAsJsonArray().get(1).getAsDouble(), c.getAsJsonArray().get(0).getAsDouble()};
        }
        Double lat = null, lon = null;
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            if (!en.getValue().isJsonPrimitive()) continue;
            String k = en.getKey().toLowerCase();
            if (k.equals("lat") || k.equals("latitude")) lat = en.getValue().getAsDouble();
            if (k.equals("lon") || k.equals("lng") || k.equals("longitude")) lon = en.getValue().getAsDouble();
        }
        if (lat != null && lon != null) return new double[]{lat, lon};
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            double[] d = findLatLon(en.getValue());
            if (d != null) return d;
        }
        return null;
    }

    static double meters(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
