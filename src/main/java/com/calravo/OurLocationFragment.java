/*
 * Shows one map location with a marker and a button that toggles between normal and satellite
 * views. Created without arguments, it shows the default position with the our-location label and
 * reports "Our Location Screen". Created with latitude, longitude and title, it shows that point
 * and reports "Map Screen". onCreateView reads the arguments, inflates or reuses the view, wires
 * the toggle and asks the map fragment for the map asynchronously; onMapReady then calls setUpMap
 * to place the marker, zoom in and apply the current map type, which is saved in
 * onSaveInstanceState and read back in onActivityCreated.
 */
package com.calravo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.calravo.utils.Utils;

public class OurLocationFragment extends Fragment implements OnMapReadyCallback {

    private GoogleMap map;
    /**
     * Default point used when no arguments are given; setPosition can replace it.
     */
    private LatLng position = new LatLng(25.189983, 55.28457);
    private String title;
    /**
     * Map type that setUpMap applies; it follows the toggle and survives through saved instance
     * state.
     */
    private int mapType = GoogleMap.MAP_TYPE_NORMAL;
    private TextView mapViewSwitch;
    /**
     * Kept across onCreateView calls, so an existing view can be detached from its old parent and
     * returned if inflating again fails.
     */
    private View view;
    /**
     * True until onCreateView finds arguments; it decides which screen name onResume reports.
     */
    private boolean ourLocation=true;

    public static OurLocationFragment newInstance() {
        return new OurLocationFragment();
    }

    /**
     * Arguments take precedence, because onCreateView overwrites position and title from them;
     * values set through setPosition or setTitle are therefore ignored for fragments created here.
     */
    public static OurLocationFragment newInstance(double latitude, double longitude, String title) {
        OurLocationFragment fragment = new OurLocationFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("LATITUDE", latitude);
        bundle.putDouble("LONGITUDE", longitude);
        bundle.putString("TITLE", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(ourLocation)
            CalraVoApplication.getAplication().sendScreenName("Our Location Screen");
        else
            CalraVoApplication.getAplication().sendScreenName("Map Screen");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null) {
            position = new LatLng(getArguments().getDouble("LATITUDE"), getArguments().getDouble("LONGITUDE"));
            title = getArguments().getString("TITLE");
            ourLocation=false;
        }

        // A view that is still in a parent must be removed before it can be returned again, or
        // adding it to the new container fails.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        try {
            view = inflater.inflate(R.layout.fragment_our_location, container, false);
        } catch (InflateException e) {
            /* map is already there, just return view as it is */
        }

        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(this.title);
        mapViewSwitch = (TextView) view.findViewById(R.id.mapViewSwitch);
        mapViewSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map == null) {
                    return; // not ready yet: onMapReady sets the map up
                }
                // The label names the type that the next tap switches to: in normal view it reads
                // satellite, and after a switch it reads map. mapType is then read back from the
                // map, so a later save keeps the type being shown.
                mapType = map.getMapType();
                if (mapType == GoogleMap.MAP_TYPE_NORMAL) {
                    mapViewSwitch.setText(R.string.map_map_view);
                    map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                } else {
                    mapViewSwitch.setText(R.string.map_satelite_view);
                    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                }
                mapType = map.getMapType();
            }
        });
        // The map fragment may be registered in the activity's, the parent's or the child fragment
        // manager, so getMapFragment looks in all three. The map is requested only while none has
        // been delivered.
        SupportMapFragment mapFragment = getMapFragment();
        if (map == null) {
            mapFragment.getMapAsync(this);
        }
        return view;
    }

    private void setUpMap() {
        Marker marker;
        map.getUiSettings().setZoomControlsEnabled(false);
        Utils.log("Setup map type: " + mapType);
        map.setMapType(mapType);
        // A null or empty title falls back to the our-location label string. The info window opens
        // at once, and the camera jumps without animation to zoom 16 centred on the point.
        if (title != null && !title.isEmpty()) {
            marker = map.addMarker(new MarkerOptions().position(position).title(title));
        } else {
            marker = map.addMarker(new MarkerOptions().position(position).title(getString(R.string.our_location_label)));
        }
        marker.showInfoWindow();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16F));

        // The toggle label is set to match the applied type, since mapType may have come from
        // saved state rather than from a tap.
        if (mapType == GoogleMap.MAP_TYPE_SATELLITE) {
            mapViewSwitch.setText(R.string.map_map_view);
        } else {
            mapViewSwitch.setText(R.string.map_satelite_view);
        }
    }

    /**
     * Returns null if none of the three managers holds a fragment with that id.
     */
    private SupportMapFragment getMapFragment() {
        SupportMapFragment mapFragment = (SupportMapFragment)
                getActivity().getSupportFragmentManager().findFragmentById(R.id.location_map);
        if (mapFragment == null)
            mapFragment = (SupportMapFragment)
                    getFragmentManager().findFragmentById(R.id.location_map);
        if (mapFragment == null)
            mapFragment = (SupportMapFragment)
                    getChildFragmentManager().findFragmentById(R.id.location_map);
        return mapFragment;
    }

    /**
     * Takes effect only before setUpMap places the marker, and only for fragments created without
     * arguments.
     */
    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        if (map != null) {
            setUpMap();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the map type is saved; position and title come back from the arguments.
        outState.putInt("MAP_TYPE", mapType);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // There is no saved state on first creation, so mapType keeps its normal default.
        if (savedInstanceState != null) {
            mapType = savedInstanceState.getInt("MAP_TYPE");
            Utils.log("Saved map type: " + mapType);
        }
    };
}
