/*
 * Drives the location map screen through the app's UI and checks it by reading the text in the
 * location_map view, whose lines give the map type, the camera position with zoom, and the marker
 * titles. The first test opens it from the home tile, flips between plain and satellite with the
 * switch, recreates the activity as a rotation would, and checks that the type and the switch
 * label survive. The second reaches the same fragment from a car's details and expects the
 * seller's showroom position and name, read from the backend's ShowRooms data.
 */
package com.calravo;

import android.widget.ListView;
import android.widget.TextView;

import com.calravo.carsForSale.CarForSaleDetailsFragment;
import com.calravo.domain.network.response.DataList;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J11: our location on the map stand-in, and a seller's location from car details. */
@RunWith(BackendRunner.class)
public class OurLocationTest {

    @Test
    public void ourLocationShowsTheMarkerSwitchesToSatelliteAndKeepsItAcrossRotation() throws Exception {
        Steps.device();
        // Forces English so the English strings and the EN showroom name match what the screens
        // show.
        LanguageTest.prefs().edit().putString("LANGUAGE", "EN").commit();
        MainActivity main = Steps.home().get();
        HomeTest.tile(main, main.getString(R.string.our_location)).performClick();
        ActivityController<ContentHolderActivity> screen = Steps.screen(main);
        assertTrue(HomeTest.current(screen.get()) instanceof OurLocationFragment);
        // Expected camera and marker lines: fixed coordinates at zoom 16.0, then the marker titled
        // with the our_location_label string.
        String place = "25.189983, 55.28457 (zoom 16.0)\n" + main.getString(R.string.our_location_label);
        assertEquals("Map\n" + place, map(screen.get()));
        // The switch names the type it will change to, so on the plain map it offers satellite.
        assertEquals(main.getString(R.string.map_satelite_view), switchLabel(screen.get()));

        screen.get().findViewById(R.id.mapViewSwitch).performClick();
        assertEquals("Satellite map\n" + place, map(screen.get()));
        assertEquals(main.getString(R.string.map_map_view), switchLabel(screen.get()));

        // Recreating the activity rebuilds the fragment and its map; waiting for text ending in
        // place keeps the asserts from reading the map before it is set up again.
        screen.recreate();
        Steps.waitFor("the map again", () -> map(screen.get()).endsWith(place));
        assertTrue(HomeTest.current(screen.get()) instanceof OurLocationFragment);
        assertEquals("Satellite map\n" + place, map(screen.get()));
        assertEquals(main.getString(R.string.map_map_view), switchLabel(screen.get()));
        screen.get().findViewById(R.id.mapViewSwitch).performClick();
        assertEquals("Map\n" + place, map(screen.get()));
        assertEquals(main.getString(R.string.map_satelite_view), switchLabel(screen.get()));

        // the bottom menu's location item, and the switch tapped before its map is ready
        screen.get().openOurLocationView(null);
        // Runs the fragment replacement now, so HomeTest.current returns the new fragment and its
        // switch can be tapped at once; the map must still read as the plain type afterwards.
        screen.get().getSupportFragmentManager().executePendingTransactions();
        HomeTest.current(screen.get()).getView().findViewById(R.id.mapViewSwitch).performClick();
        assertEquals("Map\n" + place, map(screen.get()));
    }

    @Test
    public void carDetailsMapShowsTheSellersLocation() throws Exception {
        Steps.device();
        LanguageTest.prefs().edit().putString("LANGUAGE", "EN").commit();
        MainActivity main = Steps.home().get();
        main.findViewById(R.id.carsForSaleImg).performClick();
        ContentHolderActivity screen = Steps.screen(main).get();
        ListView list = (ListView) screen.findViewById(R.id.listView);
        Steps.waitFor("the cars", () -> list.getChildCount() > 0);
        // Takes the first car before clicking so its seller ID can pick the showroom to compare
        // with.
        DataList car = (DataList) list.getItemAtPosition(0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Waits for the map's click listener as well as the fragment, since a tap on a view with
        // no listener does nothing.
        Steps.waitFor("the details", () -> HomeTest.current(screen) instanceof CarForSaleDetailsFragment
                && screen.findViewById(R.id.map).hasOnClickListeners());

        screen.findViewById(R.id.map).performClick();
        Steps.waitFor("the map", () -> HomeTest.current(screen) instanceof OurLocationFragment);
        // The expected text is built from the backend's ShowRooms entry whose ID is the seller ID:
        // its Latitude and Longitude as doubles, the fixed zoom, and its EN name, which also
        // titles the screen.
        JsonObject showroom = JsonParser.parseString(BackendRunner.BACKEND.entry("ShowRooms", "ID",
                String.valueOf(car.getSellerID()))).getAsJsonObject();
        String name = showroom.getAsJsonObject("Name").get("EN").getAsString();
        assertEquals("Map\n" + showroom.get("Latitude").getAsDouble() + ", " + showroom.get("Longitude").getAsDouble()
                + " (zoom 16.0)\n" + name, map(screen));
        assertEquals(name, ((TextView) screen.findViewById(R.id.title)).getText().toString());
    }

    private static String switchLabel(ContentHolderActivity screen) {
        return ((TextView) screen.findViewById(R.id.mapViewSwitch)).getText().toString();
    }

    /** What the map stand-in shows (type, camera, markers), once the map is set up. */
    private static String map(ContentHolderActivity screen) throws Exception {
        // Needs more than two lines (type and camera plus at least one marker), so a map still
        // without its marker keeps the wait going; the wait fails after about 20 seconds.
        Steps.waitFor("the map's marker", () -> screen.findViewById(R.id.location_map) != null
                && ((TextView) screen.findViewById(R.id.location_map)).getText().toString().split("\n").length > 2);
        return ((TextView) screen.findViewById(R.id.location_map)).getText().toString();
    }
}
