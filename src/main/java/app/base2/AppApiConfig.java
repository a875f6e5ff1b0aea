package app.base2;

import android.content.Context;

import com.privalio.R;

/**
 * The app's endpoint settings. Brand (the OAuth client id), region (the client secret), environment
 * and the supported languages come from res/values/config.xml. Each URL is ApiConfig's own unless the
 * system property "api." + its getter's name without "get" (e.g. api.BikeApiUrl) gives another: the
 * start command and the tests point the app at the back-end stand-in on this machine that way.
 */
public class AppApiConfig extends ApiConfig {
    private final Context context;

    public AppApiConfig(Context context) {
        this.context = context;
    }

    private static String setting(String name, String url) {
        return System.getProperty("api." + name, url);
    }

    @Override
    public String getBrand() {
        return context.getString(R.string.api_brand);
    }

    @Override
    public String getRegion() {
        return context.getString(R.string.api_region);
    }

    @Override
    public String getEnvironment() {
        return context.getString(R.string.api_environment);
    }

    @Override
    public String[] getSupportedLanguages() {
        return context.getResources().getStringArray(R.array.supported_languages);
    }

    @Override
    public String getAccountUrl() {
        return setting("AccountUrl", super.getAccountUrl());
    }

    @Override
    public String getActivityCenterUrl() {
        return setting("ActivityCenterUrl", super.getActivityCenterUrl());
    }

    @Override
    public String getContentUrl() {
        return setting("ContentUrl", super.getContentUrl());
    }

    @Override
    public String getBikeApiUrl() {
        return setting("BikeApiUrl", super.getBikeApiUrl());
    }

    @Override
    public String getIdsUrl() {
        return setting("IdsUrl", super.getIdsUrl());
    }

    @Override
    public String getLoginUrl() {
        return setting("LoginUrl", super.getLoginUrl());
    }

    @Override
    public String getSubscriptionsUrl() {
        return setting("SubscriptionsUrl", super.getSubscriptionsUrl());
    }

    @Override
    public String getSubsWebUrl() {
        return setting("SubsWebUrl", super.getSubsWebUrl());
    }

    @Override
    public String getCbApiUrl() {
        return setting("CbApiUrl", super.getCbApiUrl());
    }

    @Override
    public String getWebshopUrl() {
        return setting("WebshopUrl", super.getWebshopUrl());
    }
}
