package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Analytics; the real analytics service is not available here. Hits wait in
 * a local queue until dispatchLocalHits, which writes them to the log. A dispatch period is only
 * recorded: no timer dispatches on its own.
 */
public class GoogleAnalytics {

    private static final String TAG = "GoogleAnalytics";
    private static GoogleAnalytics instance;

    private Context context;
    private int localDispatchPeriod;
    private final List<Map<String, String>> pendingHits = new ArrayList<Map<String, String>>();

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        } else {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public void setLocalDispatchPeriod(int seconds) {
        localDispatchPeriod = seconds;
    }

    public int getLocalDispatchPeriod() {
        return localDispatchPeriod;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    /**
     * Reads the tracking id from the XML resource's {@code <string name="ga_trackingId">}.
     */
    public Tracker newTracker(int configResId) {
        String trackingId = null;
        XmlResourceParser parser = context.getResources().getXml(configResId);
        try {
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "string".equals(parser.getName())
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText().trim();
                    break;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Cannot read tracker configuration", e);
        } finally {
            parser.close();
        }
        return new Tracker(this, trackingId);
    }

    synchronized void queue(Map<String, String> hit) {
        pendingHits.add(hit);
    }

    public synchronized void dispatchLocalHits() {
        for (Map<String, String> hit : pendingHits) {
            Log.i(TAG, "Hit: " + hit);
        }
        pendingHits.clear();
    }
}
