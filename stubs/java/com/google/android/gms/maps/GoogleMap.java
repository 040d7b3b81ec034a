package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for a Google Maps map; the real maps renderer is not available here. It keeps what was
 * set on it (map type, markers, camera target and zoom) and tells its fragment to show that as text.
 */
public final class GoogleMap {

    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private int mapType = MAP_TYPE_NORMAL;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private LatLng cameraTarget;
    private float cameraZoom;
    private Runnable changeListener;

    GoogleMap() {
    }

    void setChangeListener(Runnable changeListener) {
        this.changeListener = changeListener;
    }

    private void changed() {
        if (changeListener != null) {
            changeListener.run();
        }
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        changed();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        changed();
        return marker;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
        changed();
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getCameraZoom() {
        return cameraZoom;
    }

    /**
     * A plain text account of the map, shown by SupportMapFragment in place of a rendered map.
     */
    String describe() {
        StringBuilder text = new StringBuilder(mapType == MAP_TYPE_SATELLITE ? "Satellite map" : "Map");
        if (cameraTarget != null) {
            text.append("\n").append(cameraTarget.latitude).append(", ").append(cameraTarget.longitude)
                    .append(" (zoom ").append(cameraZoom).append(")");
        }
        for (Marker marker : markers) {
            text.append("\n").append(marker.getTitle());
        }
        return text.toString();
    }
}
