/*
 * Robolectric tests for the cars-for-sale list, the car details, the full-screen image viewer and
 * opening a shared ad link. The list tests cover paging, pull-to-refresh, the quick filter and the
 * sort wheel. The details tests cover calling, favourites, sharing, the owner and map links, and
 * personal and sold cars. Most tests start with carsForSale, which stores English, starts home,
 * taps the cars-for-sale button and waits for the first page. Helpers then read rows from the
 * adapter, take the fragment in contentFrame as the shown screen and pick from the wheel dialog.
 * Other test classes call the static helpers here too, and @After resets any SaleCarsData failure
 * a test or nextPageFailsThenComes left on.
 */
package com.calravo;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calravo.carsForSale.CarForSaleDetailsFragment;
import com.calravo.carsForSale.CarsForSaleListFragment;
import com.calravo.carsForSale.FullScreenImageFragment;
import com.calravo.carsForSale.ImageFullScreenActivity;
import com.calravo.carsForSale.ImagePagerAdapter;
import com.calravo.domain.network.response.DataList;
import com.calravo.showrooms.ShowRoomCarsListFragment;
import com.calravo.stubs.server.ListingCalls;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J14 cars for sale, J15 details, J16 the full-screen viewer and J22 the shared-ad link, from the home
 * screen's cars-for-sale button (or the link), against the stand-in's cars (stubs/server/data/cars.json).
 */
@RunWith(BackendRunner.class)
public class CarsForSaleTest {

    @Test
    public void listPagesAtTheLastRowRefreshesAndQuickFilters() throws Exception {
        ContentHolderActivity screen = carsForSale();
        ListView list = (ListView) screen.findViewById(R.id.listView);
        // Pages hold 20 cars, so the first load gives 20 rows.
        assertEquals(20, rows(list).size());

        // the last row asks for the next page, pulling down starts again at page 1
        list.setSelection(19);
        // Selecting row 19, the last of page 1, asks for page 2, and the rows reach 40.
        Steps.waitFor("page 2", () -> rows(list).size() == 40);
        pullToRefresh(screen);
        // A pull drops the extra page and reloads page 1, back to 20 rows.
        Steps.waitFor("page 1 again", () -> rows(list).size() == 20);

        // quick filter: make -> class (only that make's) -> year
        screen.findViewById(R.id.search_icon).performClick();
        screen.findViewById(R.id.comboMake).performClick();
        Steps.pick("Toyota");
        screen.findViewById(R.id.comboClass).performClick();
        // Once Toyota is picked, the class wheel offers only Toyota's classes after Any.
        assertEquals(Arrays.asList(screen.getString(R.string.any), "Camry", "Land Cruiser"), wheel());
        Steps.pick("Camry");
        screen.findViewById(R.id.comboYear).performClick();
        Steps.pick("2018");
        screen.findViewById(R.id.search_button).performClick();
        // Two cars match Toyota, Camry and 2018.
        Steps.waitFor("the Toyota Camry 2018 cars", () -> rows(list).size() == 2);
        for (DataList car : rows(list)) {
            assertTrue(car.getTitle(), car.getTitle().startsWith("Toyota Camry "));
            assertEquals("2018", car.getYear());
        }
        // The first row's shown name must equal the adapter's first car, so the views are bound to
        // the filtered data rather than to the old page.
        assertEquals(rows(list).get(0).getTitle(), ((TextView) list.getChildAt(0).findViewById(R.id.carName)).getText());
    }

    @Test
    public void aFailedPageComesOnTheNextTryAndTheListKeepsItsPagesAndPlaceAfterDetails() throws Exception {
        ContentHolderActivity screen = carsForSale();
        ListView list = (ListView) screen.findViewById(R.id.listView);
        // After the failed page and the retry, page 2 arrives and the last request carries PageNo
        // 2.
        nextPageFailsThenComes(screen, list, "SaleCarsData");
        Steps.waitFor("page 2", () -> rows(list).size() == 40);
        assertEquals(2, JsonParser.parseString(ListingCalls.lastSearch(BackendRunner.BACKEND)).getAsJsonObject().get("PageNo").getAsInt());
        // The list keeps its scroll position when the page is appended rather than jumping back to
        // the top.
        assertTrue("the list stays where it was", list.getFirstVisiblePosition() > 0);

        // Row 25 is on page 2, so coming back from its details checks that both pages are still
        // held rather than reloaded from page 1.
        ListView again = backFromDetails(screen, 25);
        assertEquals(40, rows(again).size());

        // with the server down, a pull stops spinning and a search empties the list
        BackendRunner.BACKEND.failing("SaleCarsData", true);
        pullToRefresh(screen);
        Steps.settle();
        // With the call failing, the refresh must end with the spinner stopped.
        assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.swipe_container)).isRefreshing());
        screen.findViewById(R.id.search_icon).performClick();
        screen.findViewById(R.id.search_button).performClick();
        Steps.settle();
        // Here again is the list view read after the details, and a search against the failing
        // server leaves it with no row views.
        assertEquals(0, again.getChildCount());
    }

    @After
    public void serverUp() {
        // Turns the failure off after every test, including the one that leaves it on.
        BackendRunner.BACKEND.failing("SaleCarsData", false);
    }

    @Test
    public void sortWheelOrdersByTheChosenFieldBothWays() throws Exception {
        ContentHolderActivity screen = carsForSale();
        ListView list = (ListView) screen.findViewById(R.id.listView);

        // Ascending price puts the cheapest car, 27000, first.
        sort(screen, R.string.price, true);
        Steps.waitFor("cheapest first", () -> ordered(rows(list), "price", 1));
        assertEquals("27000", rows(list).get(0).getPrice());
        list.setSelection(19);
        // With page 2 added, all 40 rows must still be in price order.
        Steps.waitFor("page 2 in the same order", () -> rows(list).size() == 40 && ordered(rows(list), "price", 1));

        sort(screen, R.string.year, false);
        // A new sort starts again at page 1, so the rows fall back to 20, newest year first.
        Steps.waitFor("newest year first", () -> rows(list).size() == 20 && ordered(rows(list), "year", -1));
        sort(screen, R.string.mileage_km, true);
        // Ascending mileage puts a brand-new car, mileage 0, first.
        Steps.waitFor("brand new first", () -> ordered(rows(list), "mileage", 1) && "0".equals(rows(list).get(0).getMileage()));
    }

    @Test
    public void quickFilterWithNoMatchShowsItsMessage() throws Exception {
        ContentHolderActivity screen = carsForSale();
        ListView list = (ListView) screen.findViewById(R.id.listView);
        screen.findViewById(R.id.search_icon).performClick();
        screen.findViewById(R.id.comboMake).performClick();
        Steps.pick("Toyota");
        screen.findViewById(R.id.comboPrice).performClick();
        Steps.pick("20,000");
        screen.findViewById(R.id.search_button).performClick();
        // No Toyota is priced at 20,000 or less, so the no-records dialog shows and the list is
        // empty.
        Steps.waitFor("the no-records message", () -> LoginTest.dialog(screen.getString(R.string.noRecordsFound)) != null);
        assertEquals(0, rows(list).size());
    }

    @Test
    public void detailsShowImagesAndSpecsAndCallFavouriteAndShareWork() throws Exception {
        ContentHolderActivity screen = carsForSale();
        // Row 0 opens the details of car 1001, which the checks below read.
        CarForSaleDetailsFragment details = details(screen, 0);
        assertEquals("Toyota Camry GL", text(screen, R.id.car_name));
        // The title joins the showroom and brand-new labels with a dash.
        assertEquals(screen.getString(R.string.showroom) + " - " + screen.getString(R.string.brandnew), text(screen, R.id.title));
        assertEquals("Petrol", text(screen, R.id.fuel));
        assertEquals("White", text(screen, R.id.body_color));
        assertEquals("Beige", text(screen, R.id.inside_color));
        assertEquals("Automatic", text(screen, R.id.gear_type));
        assertEquals("75,000", text(screen, R.id.price));
        assertEquals("Yes", text(screen, R.id.camera));
        ViewPager pager = (ViewPager) screen.findViewById(R.id.imagePager);
        // The pager holds six images. The first and sixth thumbnails and the pager's first page
        // are each checked against the image served at their URL.
        assertEquals(6, pager.getAdapter().getCount());
        shows(screen.findViewById(R.id.thumbnail1), BackendRunner.BACKEND.baseUrl() + "img/car1001-Ft.jpg");
        shows(screen.findViewById(R.id.thumbnail6), BackendRunner.BACKEND.baseUrl() + "img/car1001-Ct.jpg");
        shows(currentImage(pager), BackendRunner.BACKEND.baseUrl() + "img/car1001-FL.jpg");

        // call the seller: asked first, then dialled
        screen.findViewById(R.id.contact).performClick();
        // The question dialog is found by the seller's number in its text, and Yes starts an
        // ACTION_CALL on the matching tel: URI.
        Steps.waitFor("the call question", () -> LoginTest.dialog("55500000") != null);
        LoginTest.dialog("55500000").findViewById(R.id.dialogButtonYes).performClick();
        Intent call = Steps.nextActivity(screen);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:55500000", call.getDataString());

        // favourite on, then off again
        SharedPreferences favorites = screen.getSharedPreferences("favorite", 0);
        screen.findViewById(R.id.add_to_favorites_button).performClick();
        // The first tap stores the car's id and relabels the button. The second removes the id,
        // which leaves an empty set rather than null, since isEmpty is called on it directly.
        assertEquals(Collections.singleton("1001"), favorites.getStringSet("favorite", null));
        assertEquals(screen.getString(R.string.removeFromFavorites), text(screen, R.id.add_to_favorites_button));
        screen.findViewById(R.id.add_to_favorites_button).performClick();
        assertTrue(favorites.getStringSet("favorite", null).isEmpty());

        // share: the backend makes the page, then the link goes to the share sheet
        screen.findViewById(R.id.share_ads).performClick();
        // The share reaches the app as a chooser intent whose inner SEND intent carries the link
        // as EXTRA_TEXT.
        Intent chooser = Steps.nextActivity(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://app.example/ShareAds/shareAd_1001.html?1001&0&0&501", send.getStringExtra(Intent.EXTRA_TEXT));
        // Robolectric records started activities without launching them, so the details fragment
        // stays resumed.
        assertTrue(details.isResumed());
    }

    @Test
    public void fullScreenViewerPagesThroughTheCarsImagesAndBackCloses() throws Exception {
        ContentHolderActivity screen = carsForSale();
        details(screen, 0);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.imagePager);
        // Switching to page 2 without animation makes it current at once, and the wait then lets
        // its fragment create the image view.
        pager.setCurrentItem(2, false);
        Steps.waitFor("the third image", () -> currentImage(pager) != null);
        currentImage(pager).performClick();

        Intent intent = Steps.nextActivity(screen);
        // The viewer is built from the intent the details started, because Robolectric only
        // records that intent.
        ImageFullScreenActivity viewer = Robolectric.buildActivity(ImageFullScreenActivity.class, intent).setup().visible().get();
        ViewPager pages = (ViewPager) viewer.findViewById(R.id.imagePager);
        assertEquals(6, pages.getAdapter().getCount());
        // The viewer opens on the page that was tapped, index 2 of 6.
        assertEquals(2, pages.getCurrentItem());
        // The viewer's image is a SubsamplingScaleImageView, so it is checked for a loaded image
        // instead of against a URL.
        Steps.waitFor("the zoomable image", () -> fullImage(pages) != null && fullImage(pages).hasImage());
        pages.setCurrentItem(5, false);
        Steps.waitFor("the last image", () -> fullImage(pages) != null && fullImage(pages).hasImage());
        // The last page's fragment holds its image address in its URL argument.
        assertEquals(BackendRunner.BACKEND.baseUrl() + "img/car1001-CL.jpg",
                ((FullScreenImageFragment) ((ImagePagerAdapter) pages.getAdapter()).instantiateItem(pages, 5)).getArguments().getString("URL"));

        // The viewer's back button finishes the activity.
        viewer.findViewById(R.id.back_button).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void ownerAndMapOpenTheShowroomAndItsPlaceWhilePersonalAndSoldCarsHaveNeither() throws Exception {
        ContentHolderActivity screen = carsForSale();
        details(screen, 0);
        // Car 1001 belongs to a showroom, so the owner field shows its name and can be tapped.
        assertEquals("Doha Motors", text(screen, R.id.owner));
        screen.findViewById(R.id.owner).performClick();
        // Tapping the owner opens that showroom's car list, where every car has seller id 501.
        Steps.waitFor("the showroom's cars", () -> shown(screen) instanceof ShowRoomCarsListFragment
                && ((ListView) screen.findViewById(R.id.listView)).getAdapter().getCount() > 0);
        assertEquals("Doha Motors", text(screen, R.id.showRoomCarListTitle));
        for (DataList car : rows((ListView) screen.findViewById(R.id.listView))) {
            assertEquals(501, (int) car.getSellerID());
        }
        screen.onBackPressed();
        // The map's click listener is waited for, because it is set only once the details are
        // shown again.
        Steps.waitFor("the details again", () -> shown(screen) instanceof CarForSaleDetailsFragment
                && screen.findViewById(R.id.map) != null && screen.findViewById(R.id.map).hasOnClickListeners());
        screen.findViewById(R.id.map).performClick();
        Steps.waitFor("the map", () -> shown(screen) instanceof OurLocationFragment);
        // The map fragment gets the showroom's latitude, longitude and name as arguments.
        assertEquals(25.321, shown(screen).getArguments().getDouble("LATITUDE"), 1e-9);
        assertEquals(51.531, shown(screen).getArguments().getDouble("LONGITUDE"), 1e-9);
        assertEquals("Doha Motors", shown(screen).getArguments().getString("TITLE"));
        screen.onBackPressed();
        // Two backs lead from the map to the details, then to the list with its first page.
        screen.onBackPressed();
        Steps.waitFor("the list", () -> shown(screen) instanceof CarsForSaleListFragment && screen.findViewById(R.id.listView) != null
                && ((ListView) screen.findViewById(R.id.listView)).getAdapter().getCount() == 20);

        details(screen, 2);
        // Row 2 has a personal seller: the owner is a plain label with no listener, and the map is
        // invisible.
        assertEquals(screen.getString(R.string.personal), text(screen, R.id.owner));
        assertFalse(screen.findViewById(R.id.owner).hasOnClickListeners());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.map).getVisibility());
        screen.onBackPressed();
        Steps.waitFor("the list", () -> shown(screen) instanceof CarsForSaleListFragment && screen.findViewById(R.id.listView) != null
                && ((ListView) screen.findViewById(R.id.listView)).getAdapter().getCount() == 20);

        details(screen, 7);
        // Row 7 is sold. The title reads sold, the contact field shows the sold date instead of a
        // number and cannot be tapped, and neither the owner nor the map shows.
        assertEquals(screen.getString(R.string.sold), text(screen, R.id.title));
        assertEquals("2024-06-14", text(screen, R.id.contact));
        assertEquals(screen.getString(R.string.sold_date), text(screen, R.id.contact_sold));
        assertFalse(screen.findViewById(R.id.contact).hasOnClickListeners());
        assertEquals(View.GONE, screen.findViewById(R.id.owner).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.map).getVisibility());
    }

    @Test
    public void sharedLinkOpensTheCarsDetailsThroughHomeAndTheList() throws Exception {
        // The link names car 1004, and the screen moves on to its details once the car has loaded.
        ContentHolderActivity screen = openLink("https://app.example/ShareAds/shareAd_1004.html?1004&0&0&503");
        Steps.waitFor("the shared car", () -> shown(screen) instanceof CarForSaleDetailsFragment
                && screen.findViewById(R.id.car_name) != null && text(screen, R.id.car_name).length() > 0);
        assertEquals("Toyota Land Cruiser GX", text(screen, R.id.car_name));
        assertEquals("55504113", text(screen, R.id.contact));
        // Back from a car opened by link goes to the cars-for-sale list with its first page of 20.
        screen.onBackPressed();
        Steps.waitFor("the list", () -> shown(screen) instanceof CarsForSaleListFragment && screen.findViewById(R.id.listView) != null
                && ((ListView) screen.findViewById(R.id.listView)).getAdapter().getCount() == 20);
        assertTrue(shown(screen) instanceof CarsForSaleListFragment);
    }

    @Test
    public void sharedLinkOfACarNoLongerThereComesBackToTheListWithItsMessage() throws Exception {
        // The link names car 1999, which the backend no longer has, so the list stays shown with a
        // message.
        ContentHolderActivity screen = openLink("https://app.example/ShareAds/shareAd_1999.html?1999&0&0&501");
        Steps.waitFor("the not-available message", () -> LoginTest.dialog(screen.getString(R.string.car_not_abailable)) != null);
        assertTrue(shown(screen) instanceof CarsForSaleListFragment);
        // The application's showNotAvailableMessage flag is cleared once the message has been
        // shown.
        assertFalse(CalraVoApplication.showNotAvailableMessage);
    }

    // ---- helpers shared by the car tests ----

    /** Home in English, then its cars-for-sale button: the list screen once its first page shows. */
    static ContentHolderActivity carsForSale() throws Exception {
        ActivityController<MainActivity> home = home();
        home.get().findViewById(R.id.carsForSaleImg).performClick();
        ContentHolderActivity screen = Steps.screen(home.get()).get();
        // The wait needs a non-empty adapter, not just the view, so callers get a list with its
        // first page.
        Steps.waitFor("the first page", () -> screen.findViewById(R.id.listView) != null
                && ((ListView) screen.findViewById(R.id.listView)).getAdapter().getCount() > 0);
        return screen;
    }

    static ActivityController<MainActivity> home() throws Exception {
        Application app = Steps.device();
        // The language is stored before home is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("LANGUAGE", "EN").commit();
        return Steps.home();
    }

    /** Opens the sort wheel, chooses the direction and the field. */
    static void sort(ContentHolderActivity screen, int field, boolean ascending) throws Exception {
        screen.findViewById(R.id.sort_icon).performClick();
        // The direction radio button in the latest dialog is set before the field is picked from
        // the wheel.
        ShadowDialog.getLatestDialog().findViewById(ascending ? R.id.radio_asc : R.id.radio_desc).performClick();
        Steps.pick(screen.getString(field));
    }

    /** Whether the cars are in that order (1 ascending, -1 descending) of the field. */
    static boolean ordered(List<DataList> cars, String field, int direction) {
        // Each neighbouring pair is compared, and Double.compare(b, a) * direction is negative
        // when the pair breaks the order: prices 30000 then 27000 with direction 1 give -1 * 1,
        // which is false.
        for (int i = 1; i < cars.size(); i++) {
            double a = value(cars.get(i - 1), field);
            double b = value(cars.get(i), field);
            if (Double.compare(b, a) * direction < 0) {
                return false;
            }
        }
        // Zero or one car returns false, so a wait on the order cannot pass before the rows
        // arrive.
        return cars.size() > 1;
    }

    private static double value(DataList car, String field) {
        // Any field other than price or year falls back to mileage. Double.parseDouble throws on a
        // value written with grouping commas.
        return Double.parseDouble(field.equals("price") ? car.getPrice() : field.equals("year") ? car.getYear() : car.getMileage());
    }

    /**
     * The device opens the link with the app (its manifest's filter picks the launcher), which goes
     * on through home to the cars-for-sale screen.
     */
    static ContentHolderActivity openLink(String link) throws Exception {
        Application app = Steps.device();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("LANGUAGE", "EN").commit();
        // The BROWSABLE category makes the intent resolve the way a browser's would. The
        // manifest's filter must pick SplashActivity, and setting that class gives the built
        // activity exactly this intent.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(SplashActivity.class.getName(), handler.activityInfo.name);
        view.setClassName(app, handler.activityInfo.name);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
        // Each activity is built from the intent the one before it started: splash to home, then
        // home to the content screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Steps.nextActivity(splash)).setup().visible().get();
        Intent list = Steps.nextActivity(main);
        // Home hands the content screen the start_fragment extra cars_for_sale, which opens the
        // list.
        assertEquals("cars_for_sale", list.getStringExtra("start_fragment"));
        return Robolectric.buildActivity(ContentHolderActivity.class, list).setup().visible().get();
    }

    /** Taps the list's row and waits for the car's details. */
    static CarForSaleDetailsFragment details(ContentHolderActivity screen, int row) throws Exception {
        ListView list = (ListView) screen.findViewById(R.id.listView);
        // getView builds a row view for any position, so rows beyond the laid-out children can be
        // tapped too, as row 25 in the paging test.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Steps.waitFor("the details", () -> shown(screen) instanceof CarForSaleDetailsFragment
                && screen.findViewById(R.id.car_name) != null && text(screen, R.id.car_name).length() > 0);
        return (CarForSaleDetailsFragment) shown(screen);
    }

    /**
     * The server fails the next page (the user is told so), then answers again; the user scrolls up
     * and back to the last row.
     */
    static void nextPageFailsThenComes(ContentHolderActivity screen, ListView list, String call) throws Exception {
        // While the call fails, reaching row 19 asks for page 2 and brings up the general error
        // dialog.
        BackendRunner.BACKEND.failing(call, true);
        list.setSelection(19);
        Steps.waitFor("the error", () -> LoginTest.dialog(screen.getString(R.string.general_error_message)) != null);
        BackendRunner.BACKEND.failing(call, false);
        // Scrolling to the top and back to row 19 makes the list ask for page 2 again, now with
        // the call answering.
        list.setSelection(0);
        Steps.waitFor("the top", () -> list.getFirstVisiblePosition() == 0);
        list.setSelection(19);
    }

    /** Opens the row's details and comes back: the list shown then, once its requests answered. */
    static ListView backFromDetails(ContentHolderActivity screen, int row) throws Exception {
        // The list fragment is kept so the wait can check that the same instance is shown again,
        // not a new one.
        Fragment list = shown(screen);
        details(screen, row);
        screen.onBackPressed();
        Steps.waitFor("the list again", () -> shown(screen) == list && list.isResumed());
        // Settling lets the list's pending requests finish before its view is read.
        Steps.settle();
        return (ListView) screen.findViewById(R.id.listView);
    }

    /** Waits until the view, drawn as the screen draws it, holds the image served at this URL. */
    static void shows(View view, String url) throws Exception {
        // Delegates to BannersTest, so every test class checks images the same way.
        BannersTest.shows(view, url);
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The image of the pager's current page in the details. */
    private static View currentImage(ViewPager pager) {
        // instantiateItem returns the page fragment for the current index. Its view is null until
        // that fragment is created, so callers wait on a non-null result.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return page.getView() == null ? null : page.getView().findViewById(R.id.car_image);
    }

    private static SubsamplingScaleImageView fullImage(ViewPager pager) {
        // The full-screen viewer uses the same car_image id for its zoomable view, so the same
        // lookup serves both pagers.
        return (SubsamplingScaleImageView) currentImage(pager);
    }

    /** The cars the list holds, in its order. */
    static List<DataList> rows(ListView list) {
        List<DataList> cars = new ArrayList<DataList>();
        // Reading the adapter rather than the child views counts rows scrolled out of sight too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            cars.add((DataList) list.getAdapter().getItem(i));
        }
        return cars;
    }

    /** A finger pulling the list down from its top. */
    static void pullToRefresh(ContentHolderActivity screen) throws Exception {
        ((ListView) screen.findViewById(R.id.listView)).setSelection(0);
        // A pull only refreshes from the top, so the list is scrolled there first.
        Steps.waitFor("the top of the list", () -> ((ListView) screen.findViewById(R.id.listView)).getFirstVisiblePosition() == 0);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) screen.findViewById(R.id.swipe_container);
        float x = swipe.getWidth() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // A down at y 10, moves every 40 px from 20 to 980 and an up at 1000 make a pull long
        // enough to start the refresh.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 1000; y += 40) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 1000, 0));
        // the pull starts the spinner; the host draws no frames, so the end of the spinner's
        // settle animation, which tells the refresh listener, is done here
        assertTrue("the pull starts refreshing", swipe.isRefreshing());
        // mListener is the layout's private refresh listener, read by reflection so it can be
        // called directly.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }


    /** The items the wheel dialog showing now offers. */
    static List<String> wheel() {
        // The children of the latest dialog's list_items view are read as text, in their order.
        ViewGroup wheel = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.list_items);
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < wheel.getChildCount(); i++) {
            items.add(((TextView) wheel.getChildAt(i)).getText().toString());
        }
        return items;
    }

    /** The fragment the content screen shows now. */
    static Fragment shown(ContentHolderActivity screen) {
        // The fragment placed in contentFrame is taken as the screen shown now.
        return screen.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }
}
