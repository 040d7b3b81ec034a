package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' banner view; the real ad service is not available here. It is
 * an empty view that keeps its size, unit id and the last request it was asked to load.
 */
public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;
    private AdRequest loadedRequest;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        loadedRequest = adRequest;
    }

    public AdRequest getLoadedRequest() {
        return loadedRequest;
    }

    /** Releases the ad; the stand-in forgets the request it loaded. */
    public void destroy() {
        loadedRequest = null;
    }
}
