// Stand-in for Google Analytics' Tracker (play-services-analytics-impl, not served by the Maven
// registry): there is no analytics service here, so the hits it is sent stay in memory.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
    final String trackingId;
    final List<Map<String, String>> hits = new ArrayList<>();
    boolean advertisingIdCollection;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public void send(Map<String, String> hit) {
        hits.add(hit);
    }
}
