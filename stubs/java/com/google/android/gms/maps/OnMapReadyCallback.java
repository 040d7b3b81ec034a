package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' map-ready callback; the real maps service is not available here.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
