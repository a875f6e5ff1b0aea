// Stand-in for Google Analytics (play-services-analytics-impl, not served by the Maven registry; the
// served play-services-analytics 17.0.0 holds only its services). There is no analytics service here:
// each tracker keeps the hits it is sent in memory.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
