// Stand-in for the app's back-end servers (test use only): the content service
// (CTContentApiCalls), serving the seed file's content pages by id.
package backend;

import com.google.gson.JsonObject;

final class ContentApi implements Http.Route {
    private final Store s;

    ContentApi(Store s) {
        this.s = s;
    }

    @Override
    public boolean handle(Http h) throws Exception {
        if (!h.on("GET", "*")) return false;
        s.serviceUser(h, "contentapi");
        String text = s.content.get(h.arg(0));
        if (text == null) throw new Http.Fail(404, "Requested entity was not found");
        JsonObject out = new JsonObject();
        out.addProperty("content", text);
        h.ok(out);
        return true;
    }
}
