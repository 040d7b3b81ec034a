/*
 * Robolectric tests for advanced search, favourites, special ads, super ads and showrooms. Each
 * screen is reached from a home tile or the bottom menu and checked against the backend's cars and
 * the requests it records through ListingCalls. The helpers at the bottom store English in the
 * default preferences, start home, tap a tile or menu item and hand back the content screen. Row,
 * dialog, wheel and shown-fragment lookups come from CarsForSaleTest and LoginTest.
 * BackendRunner.BACKEND is a static shared by all tests, so the @After method turns the
 * SaleCarsData failure back off after each one.
 */
package com.calravo;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.calravo.advSearch.AdvSearchFragment;
import com.calravo.carsForSale.CarForSaleDetailsFragment;
import com.calravo.carsForSale.CarsForSaleListFragment;
import com.calravo.domain.network.response.DataList;
import com.calravo.favorites.FavoritesListFragment;
import com.calravo.showrooms.ShowRoomCarsListFragment;
import com.calravo.stubs.server.ListingCalls;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static com.calravo.LoginTest.dialog;
import static com.calravo.CarsForSaleTest.rows;
import static com.calravo.CarsForSaleTest.shown;
import static com.calravo.CarsForSaleTest.shows;
import static com.calravo.CarsForSaleTest.text;
import static com.calravo.CarsForSaleTest.wheel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J17-J21: advanced search, favourites, special ads, super ads and showrooms, from the home tiles and
 * the bottom menu, against the stand-in's cars (stubs/server/data/cars.json).
 */
@RunWith(BackendRunner.class)
public class CarListsTest {

    /**
     * Each row holds the form field's view id, the label picked in its wheel, the JSON key the
     * search request should carry, and the number expected under that key. Label and number differ
     * where the form shows a name but sends an id, as Nissan is sent as MakeID 2 and Al Khor as
     * CityID 3.
     */
    private static final Object[][] EVERY_FIELD = {
            {R.id.comboMake, "Nissan", "MakeID", 2}, {R.id.comboClass, "Patrol", "ClassID", 21},
            {R.id.comboModel, "LE", "ModelID", 211}, {R.id.yearFrom, "2017", "YearFrom", 2017},
            {R.id.yearTo, "2017", "YearTo", 2017}, {R.id.priceFrom, "100000", "PriceFrom", 100000},
            {R.id.priceTo, "200000", "PriceTo", 200000}, {R.id.mileageFrom, "50,000", "MileageFrom", 50000},
            {R.id.mileageTo, "100,000", "MileageTo", 100000}, {R.id.trimType, "SUV", "CarType", 2},
            {R.id.driveTrain, "4WD", "WheelDrive", 2}, {R.id.seller, "Showroom", "SellerType", 1},
            {R.id.bodyColor, "Red", "Body", 4}, {R.id.insideColor, "Black", "InsideInteriorColor", 2},
            {R.id.gearType, "Manual", "GearType", 2}, {R.id.seatsType, "Fabric", "SeatType", 1},
            {R.id.noCylinders, "8", "CylinderCount", 8}, {R.id.city, "Al Khor", "CityID", 3},
            {R.id.fuel, "Petrol", "Fuel", 1}, {R.id.importSource, "GCC", "ImportSource", 1},
            {R.id.sRoof, "Sunroof", "SlideRoof", 2}};
    /**
     * Each row holds a checkbox's view id and the JSON key that must be true in the request once
     * the box is ticked.
     */
    private static final Object[][] EVERY_BOX = {
            {R.id.sensors, "Sensors"}, {R.id.cd, "CD"}, {R.id.dvd, "DVD"}, {R.id.gps, "GPS"},
            {R.id.bluetooth, "Bluetooth"}, {R.id.camera, "Camera"}, {R.id.warranty, "Warranty"}};

    @Test
    public void advancedSearchSendsEveryFieldListsOnlyTheMatchingCarAndClearResets() throws Exception {
        // The search is opened from the cars-for-sale screen through the bottom menu, so the
        // results replace a list already shown.
        ContentHolderActivity screen = CarsForSaleTest.carsForSale();
        View form = advancedSearch(screen);
        for (Object[] field : EVERY_FIELD) {
            form.findViewById((Integer) field[0]).performClick();
            Steps.pick((String) field[1]);
            // Each field must show the label just picked, so a wheel that drops the choice fails
            // here, before the search is sent.
            assertEquals(field[1], ((TextView) form.findViewById((Integer) field[0])).getText().toString());
        }
        for (Object[] box : EVERY_BOX) {
            form.findViewById((Integer) box[0]).performClick();
        }
        form.findViewById(R.id.search_button).performClick();
        // Only car 1014 matches every field and box, so the results shrink to one row.
        Steps.waitFor("the results", () -> shown(screen) instanceof CarsForSaleListFragment
                && screen.findViewById(R.id.listView) != null && rows((ListView) screen.findViewById(R.id.listView)).size() == 1);
        assertEquals(1014, (int) rows((ListView) screen.findViewById(R.id.listView)).get(0).getRecordID());
        // The request body the backend recorded last is parsed, so each field can be checked by
        // its key.
        JsonObject sent = JsonParser.parseString(ListingCalls.lastSearch(BackendRunner.BACKEND)).getAsJsonObject();
        for (Object[] field : EVERY_FIELD) {
            // A missing key yields null, which fails against the expected number with the key
            // named in the message.
            assertEquals((String) field[2], field[3], sent.has((String) field[2]) ? sent.get((String) field[2]).getAsInt() : null);
        }
        for (Object[] box : EVERY_BOX) {
            assertTrue((String) box[1], sent.has((String) box[1]) && sent.get((String) box[1]).getAsBoolean());
        }

        screen.onBackPressed();
        Steps.waitFor("the form", () -> shown(screen) instanceof AdvSearchFragment);
        // The test keeps using form after going back, so the returning fragment must show that
        // same view. Clear must reset every field to Any and untick every box.
        form.findViewById(R.id.clear_button).performClick();
        for (Object[] field : EVERY_FIELD) {
            assertEquals(screen.getString(R.string.any), ((TextView) form.findViewById((Integer) field[0])).getText().toString());
        }
        for (Object[] box : EVERY_BOX) {
            assertFalse(((CheckBox) form.findViewById((Integer) box[0])).isChecked());
        }
    }

    @Test
    public void advancedSearchKeepsItsFieldsWhileTheScreenLivesAndHomeClearsThem() throws Exception {
        ActivityController<MainActivity> home = CarsForSaleTest.home();
        home.get().findViewById(R.id.carsForSaleImg).performClick();
        ContentHolderActivity screen = Steps.screen(home.get()).get();
        View form = advancedSearch(screen);
        form.findViewById(R.id.comboMake).performClick();
        Steps.pick("Ford");
        form.findViewById(R.id.gps).performClick();

        // Leaving for favourites and coming back must keep the chosen make and the ticked GPS box.
        menu(screen, R.string.favorites);
        Steps.waitFor("favourites", () -> shown(screen) instanceof FavoritesListFragment);
        screen.onBackPressed();
        Steps.waitFor("the form again", () -> shown(screen) instanceof AdvSearchFragment && shown(screen).isResumed());
        // The view is read again from the shown fragment rather than reused from form.
        View again = shown(screen).getView();
        assertEquals("Ford", ((TextView) again.findViewById(R.id.comboMake)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.gps)).isChecked());

        // Finishing this screen, resuming home and opening a new screen checks that the form
        // starts empty in the next screen.
        screen.finish();
        home.pause().resume();
        home.get().findViewById(R.id.carsForSaleImg).performClick();
        ContentHolderActivity next = Steps.screen(home.get()).get();
        View cleared = advancedSearch(next);
        assertEquals(next.getString(R.string.any), ((TextView) cleared.findViewById(R.id.comboMake)).getText().toString());
        assertFalse(((CheckBox) cleared.findViewById(R.id.gps)).isChecked());
    }

    @Test
    public void favouritesListTheSavedCarsAndEditRemovesOneAfterYes() throws Exception {
        Application app = Steps.device();
        // Three ids are stored, but 1999 is not among the backend's cars, so only two rows show
        // while the stored set still holds it.
        app.getSharedPreferences("favorite", 0).edit()
                .putStringSet("favorite", new HashSet<>(Arrays.asList("1001", "1014", "1999"))).commit();
        ContentHolderActivity screen = tile(R.string.favorites);
        ListView list = (ListView) screen.findViewById(R.id.favorites_list);
        Steps.waitFor("the favourites", () -> rows(list).size() == 2);
        assertEquals(new HashSet<>(Arrays.asList(1001, 1014)), ids(rows(list)));

        // Edit relabels itself Cancel and makes each row's remove button visible.
        screen.findViewById(R.id.edit_button).performClick();
        assertEquals(screen.getString(R.string.cancel), text(screen, R.id.edit_button));
        Steps.waitFor("the remove buttons", () -> row(list, 1014).findViewById(R.id.remove_from_favorites).getVisibility() == View.VISIBLE);
        row(list, 1014).findViewById(R.id.remove_from_favorites).performClick();
        String question = screen.getString(R.string.removeFromFavoritesQuestion);
        Steps.waitFor("the question", () -> dialog(question) != null);
        // No leaves both rows. Only the Yes after the second tap removes the car.
        dialog(question).findViewById(R.id.dialogButtonNo).performClick();
        assertEquals(2, rows(list).size());
        row(list, 1014).findViewById(R.id.remove_from_favorites).performClick();
        Steps.waitFor("the question", () -> dialog(question) != null);
        dialog(question).findViewById(R.id.dialogButtonYes).performClick();
        Steps.waitFor("the removal", () -> rows(list).size() == 1);
        assertEquals(1001, (int) rows(list).get(0).getRecordID());
        // The stored set loses only 1014, so 1999 stays even though it never showed.
        assertEquals(new HashSet<>(Arrays.asList("1001", "1999")), app.getSharedPreferences("favorite", 0).getStringSet("favorite", null));
    }

    @Test
    public void specialAdsListOnlySpecialCarsPageByPage() throws Exception {
        Steps.device();
        ContentHolderActivity screen = tile(R.string.special_ads);
        ListView list = (ListView) screen.findViewById(R.id.listView);
        // Special ads load 20 rows a page, and the second page adds the last 4, making 24.
        Steps.waitFor("the first page", () -> rows(list).size() == 20);
        // The shared helper fails the next SaleCarsData page once, then lets the retry through.
        CarsForSaleTest.nextPageFailsThenComes(screen, list, "SaleCarsData");
        Steps.waitFor("the second page", () -> rows(list).size() == 24);
        // The expected ids are the even records from 1002 to 1048, each appearing once.
        assertEquals(new HashSet<>(Arrays.asList(1002, 1004, 1006, 1008, 1010, 1012, 1014, 1016, 1018, 1020, 1022, 1024,
                1026, 1028, 1030, 1032, 1034, 1036, 1038, 1040, 1042, 1044, 1046, 1048)), ids(rows(list)));
        // The last search carried SPC 1, which sets this list apart from the plain cars-for-sale
        // search.
        assertEquals(1, JsonParser.parseString(ListingCalls.lastSearch(BackendRunner.BACKEND)).getAsJsonObject().get("SPC").getAsInt());

        // back from a car's details, the list holds the same cars, once each
        assertEquals(24, rows(CarsForSaleTest.backFromDetails(screen, 21)).size());
    }

    @After
    public void serverUp() {
        BackendRunner.BACKEND.failing("SaleCarsData", false);
    }

    @Test
    public void superAdsShowTheirBannersAndATapOpensTheLink() throws Exception {
        Steps.device();
        ContentHolderActivity screen = tile(R.string.super_ads);
        String base = BackendRunner.BACKEND.baseUrl();
        ListView list = (ListView) screen.findViewById(R.id.listView);
        // The wait needs the adapter to hold 3 ads and at least one laid-out row, because the
        // banner is read from the first child view.
        Steps.waitFor("the super ads", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3 && list.getChildCount() > 0);
        shows(list.getChildAt(0).findViewById(R.id.superAdBannerImage), base + "img/superad1_en.jpg");
        // Tapping the first ad opens a WebViewFragment, and loaded reads the URL it was given.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Steps.waitFor("the ad's page", () -> shown(screen) instanceof WebViewFragment && shown(screen).getView() != null);
        assertEquals(base + "page/superad1_en", loaded(screen));
    }

    @Test
    public void superAdInArabicOpensItsArabicLink() throws Exception {
        Application app = Steps.device();
        // Arabic goes into the same default preferences the other tests fill with English, so the
        // banner and the link take their Arabic forms.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("LANGUAGE", "AR").commit();
        ActivityController<MainActivity> home = Steps.home();
        HomeTest.tile(home.get(), home.get().getString(R.string.super_ads)).performClick();
        ContentHolderActivity screen = Steps.screen(home.get()).get();
        ListView list = (ListView) screen.findViewById(R.id.listView);
        Steps.waitFor("the super ads", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3 && list.getChildCount() > 0);
        shows(list.getChildAt(0).findViewById(R.id.superAdBannerImage), BackendRunner.BACKEND.baseUrl() + "img/superad1_ar.jpg");
        list.performItemClick(list.getChildAt(0), 0, 0);
        Steps.waitFor("the ad's page", () -> shown(screen) instanceof WebViewFragment && shown(screen).getView() != null);
        assertEquals(BackendRunner.BACKEND.baseUrl() + "page/superad1_ar", loaded(screen));
    }

    @Test
    public void showroomsFilterByCityAndAreaAndOpenTheirCarsAndDetails() throws Exception {
        Steps.device();
        ContentHolderActivity screen = tile(R.string.show_rooms);
        ListView list = (ListView) screen.findViewById(R.id.listView);
        // All six showrooms show before any filter.
        Steps.waitFor("the showrooms", () -> list.getAdapter().getCount() == 6);
        // The city combo only gets its click listener once the city list is ready, so the tap
        // waits for that.
        Steps.waitFor("the city list", () -> screen.findViewById(R.id.comboCity).hasOnClickListeners());

        screen.findViewById(R.id.comboCity).performClick();
        Steps.pick("Al Wakrah");
        Steps.waitFor("Al Wakrah's showrooms", () -> names(list).equals(Arrays.asList("Wukair Motors", "Souq Cars")));
        screen.findViewById(R.id.comboArea).performClick();
        // The area wheel offers Any plus only the chosen city's two areas.
        assertEquals(Arrays.asList(screen.getString(R.string.any), "Al Wukair", "Wakrah Souq"), wheel());
        Steps.pick("Wakrah Souq");
        Steps.waitFor("the area's showroom", () -> names(list).equals(Arrays.asList("Souq Cars")));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Steps.waitFor("the showroom's cars", () -> shown(screen) instanceof ShowRoomCarsListFragment
                && ((ListView) screen.findViewById(R.id.listView)).getAdapter().getCount() > 0);
        assertEquals("Souq Cars", text(screen, R.id.showRoomCarListTitle));
        shows(screen.findViewById(R.id.showRoomBannerImage), BackendRunner.BACKEND.baseUrl() + "img/showroom505.jpg");
        ListView cars = (ListView) screen.findViewById(R.id.listView);
        for (DataList car : rows(cars)) {
            assertEquals(505, (int) car.getSellerID());
        }
        // The car's hit count is read before the tap, so opening its details can be shown to add
        // exactly one hit.
        int car = rows(cars).get(0).getRecordID();
        int hits = ListingCalls.adHits(BackendRunner.BACKEND, car);
        cars.performItemClick(cars.getChildAt(0), 0, 0);
        Steps.waitFor("the car's details", () -> shown(screen) instanceof CarForSaleDetailsFragment
                && screen.findViewById(R.id.car_name) != null && text(screen, R.id.car_name).length() > 0);
        assertEquals(rows(cars).get(0).getTitle(), text(screen, R.id.car_name));
        // The owner row is hidden for a car opened from its own showroom's list.
        assertEquals(View.GONE, screen.findViewById(R.id.owner).getVisibility());
        Steps.waitFor("the car's hit", () -> ListingCalls.adHits(BackendRunner.BACKEND, car) == hits + 1);
    }

    @Test
    public void showroomsRecreatedListTheSavedCitysShowrooms() throws Exception {
        Steps.device();
        ActivityController<ContentHolderActivity> showrooms = tileScreen(R.string.show_rooms);
        Steps.waitFor("the city list", () -> showrooms.get().findViewById(R.id.comboCity).hasOnClickListeners());
        showrooms.get().findViewById(R.id.comboCity).performClick();
        Steps.pick("Al Wakrah");
        // Settling before recreate lets the city choice finish. The rebuilt activity must then
        // list that city's showrooms and show the city in its combo.
        Steps.settle();
        showrooms.recreate();
        ListView list = (ListView) showrooms.get().findViewById(R.id.listView);
        Steps.waitFor("Al Wakrah's showrooms", () -> names(list).equals(Arrays.asList("Wukair Motors", "Souq Cars")));
        assertEquals("Al Wakrah", text(showrooms.get(), R.id.comboCity));
    }

    // ---- helpers ----

    /** Home in English, then the tile with this title: its screen. */
    static ContentHolderActivity tile(int title) throws Exception {
        return tileScreen(title).get();
    }

    private static ActivityController<ContentHolderActivity> tileScreen(int title) throws Exception {
        // English is stored before home starts, so the tile looked up with getString(title) has
        // the text the tile shows.
        android.preference.PreferenceManager.getDefaultSharedPreferences(CalraVoApplication.getAplication()).edit()
                .putString("LANGUAGE", "EN").commit();
        ActivityController<MainActivity> home = Steps.home();
        HomeTest.tile(home.get(), home.get().getString(title)).performClick();
        // Returning the controller lets callers such as the recreate test drive the activity's
        // lifecycle.
        return Steps.screen(home.get());
    }

    /** The bottom menu's item with this text, tapped. */
    static void menu(ContentHolderActivity screen, int item) {
        // The item is found by its text inside the bottom frame, so callers name items by string
        // resource instead of by position.
        HomeTest.find(screen.findViewById(R.id.bottomFrame), screen.getString(item)).performClick();
    }

    /** The advanced search form, from the bottom menu. */
    static View advancedSearch(ContentHolderActivity screen) throws Exception {
        menu(screen, R.string.a_adv_search);
        // The wait also requires isResumed, because the form's view is read right after.
        Steps.waitFor("the search form", () -> shown(screen) instanceof AdvSearchFragment && shown(screen).isResumed());
        return shown(screen).getView();
    }

    /**
     * A set, so tests compare ids without depending on row order.
     */
    private static HashSet<Integer> ids(List<DataList> cars) {
        HashSet<Integer> ids = new HashSet<>();
        for (DataList car : cars) {
            ids.add(car.getRecordID());
        }
        return ids;
    }

    /** The list's row view showing this car. */
    private static View row(ListView list, int recordId) {
        // Only laid-out children are searched. Child i shows adapter position
        // getFirstVisiblePosition() + i, so a car scrolled out of view ends in the AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((DataList) list.getItemAtPosition(list.getFirstVisiblePosition() + i)).getRecordID() == recordId) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + recordId);
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Showroom rows use the DataList type from the showrooms response package, not the car
            // DataList.
            names.add(((com.calravo.domain.network.response.showrooms.DataList) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    /** The URL the web view screen loaded. */
    private static String loaded(ContentHolderActivity screen) {
        // Robolectric's web view shadow records the last URL the page was asked to load.
        return shadowOf((WebView) shown(screen).getView().findViewById(R.id.contentWebView)).getLastLoadedUrl();
    }
}
