// Stand-in for the app's back-end servers (test use only): the identity service (IdsRestCalls:
// POST /oauth, GET /oauth/idtoken, GET /oauth/assert), the OAuth token endpoint that the bike API
// host also answers (OauthRestCalls), and the plain AppAuth login and logout pages.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class IdsApi implements Http.Route {
    private final Store s;

    IdsApi(Store s) {
        this.s = s;
    }

    @Override
    public boolean handle(Http h) throws Exception {
        if (h.on("POST", "oauth")) {
            token(s, h);
        } else if (h.on("GET", "oauth/assert")) {
            s.user(h);
            h.noContent();
        } else if (h.on("GET", "oauth/idtoken")) {
            Store.Token t = s.bearer(h);
            if (t == null || t.userId == null) throw new Http.Fail(401, "User is not logged in");
            JsonObject out = new JsonObject();
            out.addProperty("id", t.userId);
            out.addProperty("token", s.idToken(t.userId, t.clientId, t.session, null));
            h.ok(out);
        } else if (h.on("GET", "login")) {
            loginPage(h, 200, null);
        } else if (h.on("POST", "login")) {
            login(h);
        } else if (h.on("GET", "v1/openid/logout")) {
            logout(h);
        } else {
            return false;
        }
        return true;
    }

    /** POST /oauth, form encoded: the password, refresh_token, google_token, client_credentials and authorization_code grants. */
    static void token(Store s, Http h) throws Exception {
        Map<String, String> f = h.form();
        String grant = f.getOrDefault("grant_type", "");
        String clientId = f.get("client_id");
        String basic = h.header("Authorization");
        if (clientId == null && basic != null && basic.regionMatches(true, 0, "Basic ", 0, 6)) {
            String pair = new String(Base64.getDecoder().decode(basic.substring(6).trim()), StandardCharsets.UTF_8);
            clientId = URLDecoder.decode(pair.split(":", 2)[0], StandardCharsets.UTF_8);
        }
        if (grant.equals("password")) {
            JsonObject u = s.userByEmail(f.get("username"));
            if (u == null || !s.passwords.get(u.get("id").getAsInt()).equals(f.get("password"))) {
                throw new Http.Fail(401, "Invalid username and password combination");
            }
            h.ok(s.issue(u.get("id").getAsInt(), clientId, null, null));
        } else if (grant.equals("refresh_token")) {
            Store.Token r = f.get("refresh_token") == null ? null : s.refreshTokens.get(f.get("refresh_token"));
            if (r == null || !s.users.containsKey(r.userId)) throw new Http.Fail(401, "User is not logged in");
            h.ok(s.issue(r.userId, clientId != null ? clientId : r.clientId, r.session, null));
        } else if (grant.equals("client_credentials")) {
            if (clientId == null) throw new Http.Fail(401, "User is not logged in");
            h.ok(s.issue(null, clientId, null, null));
        } else if (grant.equals("authorization_code")) {
            JsonObject c = f.get("code") == null ? null : s.authCodes.remove(f.get("code"));
            if (c == null || c.get("expires").getAsLong() < System.currentTimeMillis()
                    || !c.get("redirect_uri").getAsString().equals(f.get("redirect_uri"))) {
                throw new Http.Fail(400, "Invalid authorization code").with("error", new JsonPrimitive("invalid_grant"));
            }
            String challenge = Store.str(c, "code_challenge");
            if (challenge != null) {
                String verifier = f.getOrDefault("code_verifier", "");
                String expected = "S256".equals(Store.str(c, "code_challenge_method"))
                        ? Base64.getUrlEncoder().withoutPadding().encodeToString(
                                MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)))
                        : verifier;
                if (!expected.equals(challenge)) throw new Http.Fail(400, "Invalid code verifier").with("error", new JsonPrimitive("invalid_grant"));
            }
            h.ok(s.issue(c.get("user_id").getAsInt(), Store.str(c, "client_id"), null, Store.str(c, "nonce")));
        } else if (f.containsKey("google_token") || grant.toLowerCase().contains("google")) {
            // The Google ID token's e-mail claim names the account; a first sign-in creates it.
            JsonObject claims = f.get("google_token") == null ? null : Store.claims(f.get("google_token"));
            String email = claims == null ? null : Store.str(claims, "email");
            if (email == null) throw new Http.Fail(401, "Invalid username and password combination");
            JsonObject u = s.userByEmail(email);
            if (u == null) {
                JsonObject fields = new JsonObject();
                fields.addProperty("email", email);
                fields.addProperty("name", Store.str(claims, "name"));
                u = s.createUser(fields, s.randomToken());
            }
            h.ok(s.issue(u.get("id").getAsInt(), clientId, null, null));
        } else {
            throw new Http.Fail(400, "Unsupported grant type " + grant).with("error", new JsonPrimitive("unsupported_grant_type"));
        }
    }

    /** GET /login?client_id&redirect_uri&response_type=code&state&nonce&code_challenge...: the sign-in form. */
    private void loginPage(Http h, int status, String message) throws Exception {
        String request = h.method.equals("GET") ? h.ex.getRequestURI().getRawQuery() : h.form().get("request");
        Map<String, List<String>> q = Http.parsePairs(request, true);
        if (first(q, "redirect_uri") == null || first(q, "client_id") == null || !"code".equals(first(q, "response_type"))) {
            throw new Http.Fail(400, "client_id, redirect_uri and response_type=code are required");
        }
        h.html(status, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Sign in</title></head><body>"
                + "<h1>Sign in</h1>" + (message == null ? "" : "<p class=\"error\">" + Http.esc(message) + "</p>")
                + "<form method=\"post\" action=\"/login\">"
                + "<input type=\"hidden\" name=\"request\" value=\"" + Http.esc(request) + "\">"
                + "<label>E-mail <input type=\"email\" name=\"email\"></label>"
                + "<label>Password <input type=\"password\" name=\"password\"></label>"
                + "<button type=\"submit\">Sign in</button></form></body></html>");
    }

    /** POST /login: checks the e-mail/password and redirects to redirect_uri with a code and the state. */
    private void login(Http h) throws Exception {
        Map<String, String> f = h.form();
        Map<String, List<String>> q = Http.parsePairs(f.get("request"), true);
        JsonObject u = s.userByEmail(f.get("email"));
        if (u == null || !s.passwords.get(u.get("id").getAsInt()).equals(f.get("password"))) {
            loginPage(h, 401, "Invalid username and password combination");
            return;
        }
        String redirect = first(q, "redirect_uri");
        if (redirect == null) throw new Http.Fail(400, "redirect_uri is required");
        String code = s.randomToken();
        JsonObject c = new JsonObject();
        c.addProperty("user_id", u.get("id").getAsInt());
        c.addProperty("client_id", first(q, "client_id"));
        c.addProperty("redirect_uri", redirect);
        c.addProperty("nonce", first(q, "nonce"));
        c.addProperty("code_challenge", first(q, "code_challenge"));
        c.addProperty("code_challenge_method", first(q, "code_challenge_method"));
        c.addProperty("expires", System.currentTimeMillis() + 600_000L);
        s.authCodes.put(code, c);
        String state = first(q, "state");
        h.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + Http.enc(code)
                + (state == null ? "" : "&state=" + Http.enc(state)));
    }

    /** GET /v1/openid/logout?id_token_hint&post_logout_redirect_uri&state: ends that sign-in's tokens. */
    private void logout(Http h) throws Exception {
        String hint = h.q("id_token_hint");
        JsonObject claims = hint == null ? null : Store.claims(hint);
        if (claims != null && Store.str(claims, "sid") != null) s.revokeSession(Store.str(claims, "sid"));
        String redirect = h.q("post_logout_redirect_uri");
        if (redirect == null) {
            h.html(200, "<!DOCTYPE html><html><body><p>You are signed out.</p></body></html>");
            return;
        }
        String state = h.q("state");
        h.redirect(redirect + (state == null ? "" : (redirect.contains("?") ? "&" : "?") + "state=" + Http.enc(state)));
    }

    private static String first(Map<String, List<String>> q, String key) {
        List<String> v = q.get(key);
        return v == null || v.isEmpty() || v.get(0).isEmpty() ? null : v.get(0);
    }
}
