package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for Google Maps' map fragment; the real maps renderer is not available here. Its view
 * is a text describing the map's state, and getMapAsync hands out the map on the main thread.
 */
public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();
    private TextView mapView;

    public SupportMapFragment() {
        map.setChangeListener(new Runnable() {
            @Override
            public void run() {
                showMap();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new TextView(inflater.getContext());
        mapView.setGravity(Gravity.CENTER);
        mapView.setBackgroundColor(0xFFE0E0E0);
        mapView.setTextColor(0xFF202020);
        showMap();
        return mapView;
    }

    @Override
    public void onDestroyView() {
        mapView = null;
        super.onDestroyView();
    }

    private void showMap() {
        if (mapView != null) {
            mapView.setText(map.describe());
        }
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
