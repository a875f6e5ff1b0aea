package app.base2;

/**
 * The app's Application, named in the manifest: MainApplication with the app's endpoint settings.
 */
public class BaseApplication extends MainApplication {
    private ApiConfig apiConfig;

    @Override
    protected ApiConfig getApiConfig() {
        if (apiConfig == null) {
            apiConfig = new AppApiConfig(this);
        }
        return apiConfig;
    }
}
