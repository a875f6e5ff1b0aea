// Stand-in for the app's back-end servers (test use only): starts every service on its own
// loopback port (one JVM, one shared in-memory state seeded from seed.json) and gives tests
// their base URLs and the few server-side switches no app request can reach.
package backend;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BackendServer {
    /** Default seed: -Dbackend.seed, else stubs/backend/seed.json under the working directory, else "seed.json" on the class path. */
    public static final String SEED_PROPERTY = "backend.seed";

    private final Store store;
    private final Map<String, HttpServer> servers = new LinkedHashMap<>();

    private BackendServer(Store store) {
        this.store = store;
    }

    public static BackendServer start() throws IOException {
        String prop = System.getProperty(SEED_PROPERTY);
        Path file = Paths.get(prop != null ? prop : "stubs/backend/seed.json");
        if (prop != null || Files.exists(file)) return start(file);
        InputStream in = BackendServer.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IOException("No seed file: " + file.toAbsolutePath() + " nor seed.json on the class path");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return start(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    public static BackendServer start(Path seedFile) throws IOException {
        try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            return start(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    private static BackendServer start(JsonObject seed) throws IOException {
        Store s = new Store(seed);
        BackendServer b = new BackendServer(s);
        IdsApi ids = new IdsApi(s);
        // The bike API host also answers OauthRestCalls' POST /oauth at its root.
        b.serve("bike", h -> {
            if (!h.on("POST", "oauth")) return false;
            IdsApi.token(s, h);
            return true;
        }, new BikeApi(s), new TelemetryApi(s));
        b.serve("ids", ids);
        s.issuer = "https://127.0.0.1:" + b.servers.get("ids").getAddress().getPort();
        b.serve("billing", new BillingApi(s));
        b.serve("subscriptions", new SubscriptionsApi(s));
        b.serve("content", new ContentApi(s));
        b.serve("activity", new ActivityCenterApi(s));
        b.serve("status", new StatusPage(s));
        return b;
    }

    private void serve(String name, Http.Route... routes) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", Http.handler(store, routes));
        server.start();
        servers.put(name, server);
    }

    /**
     * A service's base URL, in the form its Retrofit/AppAuth caller needs: "bike", "billing",
     * "subscriptions", "content" and "activity" end in "/"; "ids" and "login" (the same host, where
     * the app appends /oauth, /login and /v1/openid/logout) have no trailing "/"; "status" points
     * straight at the status document (…/api/v2/status.json/); "account" (the account site, where a
     * bike's invite_code_uri path is appended) is the bike host with no trailing "/".
     */
    public String url(String service) {
        String host = servers.containsKey(service) ? service : "login".equals(service) ? "ids" : "account".equals(service) ? "bike" : null;
        if (host == null) throw new IllegalArgumentException("Unknown service " + service + "; known: " + urls().keySet());
        String root = "http://127.0.0.1:" + servers.get(host).getAddress().getPort();
        switch (service) {
            case "ids":
            case "login":
            case "account":
                return root;
            case "status":
                return root + "/" + StatusPage.PATH + "/";
            default:
                return root + "/";
        }
    }

    public Map<String, String> urls() {
        Map<String, String> out = new LinkedHashMap<>();
        for (String name : servers.keySet()) {
            out.put(name, url(name));
            if (name.equals("ids")) out.put("login", url("login"));
        }
        return out;
    }

    public void stop() {
        servers.values().forEach(s -> s.stop(0));
        servers.clear();
    }

    /**
     * Gives a registered bike a paid feature ("connectivity" or "insurance") from start until end
     * (null: open ended); billing and subscriptions answer it from then on. No HTTP request can.
     */
    public void setSubscription(int bikeId, String feature, Date start, Date end) {
        setSubscription(bikeId, feature, start, end, null);
    }

    /** As above; insuranceProvider names the insurer an "insurance" subscription shows. */
    public void setSubscription(int bikeId, String feature, Date start, Date end, String insuranceProvider) {
        synchronized (store) {
            if (!store.bikes.containsKey(bikeId)) throw new IllegalArgumentException("No registered bike " + bikeId);
            JsonObject sub = new JsonObject();
            sub.addProperty("id", "sub-" + store.newId());
            sub.addProperty("feature", feature);
            sub.addProperty("start", start.getTime());
            if (end == null) sub.add("end", JsonNull.INSTANCE);
            else sub.addProperty("end", end.getTime());
            sub.addProperty("provider", insuranceProvider);
            store.subscriptions.computeIfAbsent(bikeId, k -> new ArrayList<>()).add(sub);
        }
    }

    /** Back to unpaid for that bike. */
    public void clearSubscriptions(int bikeId) {
        synchronized (store) {
            store.subscriptions.remove(bikeId);
        }
    }

    /** The status page's indicator ("none", "minor", "major", "critical") and description. */
    public void setStatus(String indicator, String description) {
        synchronized (store) {
            store.statusIndicator = indicator;
            store.statusDescription = description;
        }
    }

    /** Posts to that account's activity feed an item whose sub-header has no args (an announcement); no HTTP request can. */
    public void postActivity(String email, String header, String subHeader) {
        synchronized (store) {
            store.activity(store.userByEmail(email).get("id").getAsInt(), header, subHeader);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = args.length > 0 ? start(Paths.get(args[0])) : start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        server.urls().forEach((name, url) -> System.out.println(name + " " + url));
        System.out.flush();
        Thread.currentThread().join();
    }
}
