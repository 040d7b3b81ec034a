package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' UI settings; the real maps service is not available here.
 */
public final class UiSettings {

    private boolean zoomControlsEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
