// Stand-in for the app's back-end servers (test use only): the status page (SystemCall), answering
// the indicator the server holds ("none" until a test calls BackendServer.setStatus).
package backend;

import com.google.gson.JsonObject;

final class StatusPage implements Http.Route {
    static final String PATH = "api/v2/status.json";
    private final Store s;

    StatusPage(Store s) {
        this.s = s;
    }

    @Override
    public boolean handle(Http h) throws Exception {
        if (!h.on("GET", PATH)) return false;
        JsonObject page = new JsonObject();
        page.addProperty("id", "backend");
        page.addProperty("name", "Back end");
        page.addProperty("url", h.base());
        page.addProperty("updated_at", Store.now());
        JsonObject status = new JsonObject();
        status.addProperty("indicator", s.statusIndicator);
        status.addProperty("description", s.statusDescription);
        JsonObject out = new JsonObject();
        out.add("page", page);
        out.add("status", status);
        h.ok(out);
        return true;
    }
}
