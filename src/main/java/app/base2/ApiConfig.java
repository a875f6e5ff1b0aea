/*
 * Supplies the base URLs and settings that MainApplication hands to FeatureManager and to the
 * service clients at startup. Some getters return fixed strings. Others splice getEnvironment()
 * into the host, so the environment decides which servers are reached.
 */
package app.base2;

public class ApiConfig {
    private final String[] supportedLanguages = {"en", "nl"};

    public String getAccountUrl() {
        // The environment is the first host label. This URL has no trailing slash, unlike the API
        // base URLs that end in one.
        return "https://" + getEnvironment() + ".profile.example";
    }

    public String getActivityCenterUrl() {
        return "https://api.activity-center.platform.example/";
    }

    public String[] getSupportedLanguages() {
        throw null;
    }

    public String getBrand() {
        throw null;
    }

    public String getRegion() {
        throw null;
    }

    public String getContentUrl() {
        return "https://api.content.platform.example/";
    }

    public String getBikeApiUrl() {
        return "https://" + getEnvironment() + ".api.bike.platform.example/";
    }

    public String getIdsUrl() {
        return "https://api.ids.platform.example";
    }

    public String getLoginUrl() {
        return "https://login.platform.example";
    }

    public String getSubscriptionsUrl() {
        return "https://api.subs.platform.example/";
    }

    public String getEnvironment() {
        throw null;
    }

    public String getRedirectUri() {
        // The environment appears twice: as the suffix of the custom scheme and as the first host
        // label.
        return "example.platform." + getEnvironment() + "://" + getEnvironment() + ".app.ids.platform.example";
    }

    public String getSubsWebUrl() {
        return "https://subs.platform.example/";
    }

    public String getCbApiUrl() {
        return "https://api.cb.platform.example/";
    }

    public String getWebshopUrl() {
        // Here the environment is joined to the host with a hyphen instead of a dot.
        return "https://" + getEnvironment() + "-webshop.signin.example";
    }
}
