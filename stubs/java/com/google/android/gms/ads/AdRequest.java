package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad request; the real ad service is not available here. It
 * carries no targeting.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
