package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Google Analytics tracker; the real analytics service is not available here. Each
 * sent hit gets the tracking id and the current screen name, is kept in this tracker's list and
 * waits in GoogleAnalytics until the next dispatch.
 */
public class Tracker {

    private final GoogleAnalytics analytics;
    private final String trackingId;
    private String screenName;
    private final List<Map<String, String>> sentHits = new ArrayList<Map<String, String>>();

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<String, String>(params);
        hit.put("trackingId", trackingId);
        if (screenName != null) {
            hit.put("screenName", screenName);
        }
        synchronized (sentHits) {
            sentHits.add(hit);
        }
        analytics.queue(hit);
    }

    public List<Map<String, String>> getSentHits() {
        synchronized (sentHits) {
            return Collections.unmodifiableList(new ArrayList<Map<String, String>>(sentHits));
        }
    }
}
