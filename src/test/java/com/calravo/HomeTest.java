/*
 * Checks which tiles home shows when logged out, logged in and as a showroom user, and which
 * fragment each tile or start_fragment key opens. tile finds a title across the ViewPager's pages
 * and returns the image just before it, and clicking that image opens a ContentHolderActivity.
 * screenOf then reads the fragment in its content frame, while key starts that activity directly
 * with a given key. A third test changes an app setting between splash and home and checks that
 * home picks up the new value.
 */
package com.calravo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calravo.advSearch.AdvSearchFragment;
import com.calravo.branches.BranchesFragment;
import com.calravo.carsForSale.CarsForSaleListFragment;
import com.calravo.domain.network.response.login.LoginDataResponse;
import com.calravo.favorites.FavoritesListFragment;
import com.calravo.login.LoginFragment;
import com.calravo.myAds.CarInfoFragment;
import com.calravo.myAds.MyAdsFragment;
import com.calravo.myProfile.MyProfileFragment;
import com.calravo.notifications.NotificationsListFragment;
import com.calravo.showrooms.ShowRoomsFragment;
import com.calravo.specialAds.SpecialAdsListFragment;
import com.calravo.superAds.SuperAdsFragment;
import com.calravo.utils.DataStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4, J5: the home tiles for each login state, the screen each tile key opens, and logout. */
@RunWith(BackendRunner.class)
public class HomeTest {

    @After
    public void restoreSettings() {
        // Undoes BACKEND.setAppSetting from the settings test, and also runs after the tests that
        // don't change settings.
        BackendRunner.BACKEND.resetSettings();
    }

    @Test
    public void eachTileAndKeyOpensItsScreen() throws Exception {
        Application app = Steps.device();
        // Written before Steps.home() builds the activity, as in each test here.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("LANGUAGE", "EN").commit();
        MainActivity main = Steps.home().get();

        // A LinkedHashMap keeps insertion order, which is the expected tile order compared next.
        // These are the 14 logged-out tiles, and my_ads goes to login while logged out.
        Map<Integer, Class<?>> tiles = new LinkedHashMap<>();
        tiles.put(R.string.contact_us, WebViewFragment.class);
        tiles.put(R.string.favorites, FavoritesListFragment.class);
        tiles.put(R.string.special_ads, SpecialAdsListFragment.class);
        tiles.put(R.string.super_ads, SuperAdsFragment.class);
        tiles.put(R.string.branches, BranchesFragment.class);
        tiles.put(R.string.show_rooms, ShowRoomsFragment.class);
        tiles.put(R.string.adv_wiht_us, WebViewFragment.class);
        tiles.put(R.string.info, WebViewFragment.class);
        tiles.put(R.string.s_network, SNetworkFragment.class);
        tiles.put(R.string.our_location, OurLocationFragment.class);
        tiles.put(R.string.settings, SettingsFragment.class);
        tiles.put(R.string.notifications, NotificationsListFragment.class);
        tiles.put(R.string.my_ads, LoginFragment.class);
        tiles.put(R.string.login, LoginFragment.class);
        assertEquals(titles(main, tiles.keySet()), StartTest.tiles(main));
        for (Map.Entry<Integer, Class<?>> tile : tiles.entrySet()) {
            tile(main, main.getString(tile.getKey())).performClick();
            // The tile title is the assertion message, so a failure names the tile.
            assertEquals(main.getString(tile.getKey()), tile.getValue(), screenOf(Steps.screen(main)).getClass());
        }

        // Cars for sale is its own image on home, not a ViewPager tile.
        main.findViewById(R.id.carsForSaleImg).performClick();
        assertEquals(CarsForSaleListFragment.class, screenOf(Steps.screen(main)).getClass());

        // The keys that no tile sends: about developer and advanced search.
        assertEquals(WebViewFragment.class, screenOf(key("about_dev")).getClass());
        assertEquals(AdvSearchFragment.class, screenOf(key("adv_search")).getClass());
    }

    @Test
    public void loggedInAndShowroomUsersGetTheirTilesAndLogoutBringsBackLogin() throws Exception {
        Application app = Steps.device();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("LANGUAGE", "EN").commit();
        CalraVoApplication.getAplication().setLoginData(new LoginDataResponse().withUserID("1001").withName("Omar Verified"));
        CalraVoApplication.getAplication().setLoggedin(true);
        ActivityController<MainActivity> home = Steps.home();
        MainActivity main = home.get();

        List<String> tiles = StartTest.tiles(main);
        // Logged in, there are 15 tiles. My profile and logout take indices 13 and 14, in place of
        // the single login tile.
        assertEquals(15, tiles.size());
        assertEquals(Arrays.asList(main.getString(R.string.myprofile), main.getString(R.string.logout)),
                tiles.subList(13, 15));
        tile(main, main.getString(R.string.myprofile)).performClick();
        assertEquals(MyProfileFragment.class, screenOf(Steps.screen(main)).getClass());
        tile(main, main.getString(R.string.my_ads)).performClick();
        assertEquals(MyAdsFragment.class, screenOf(Steps.screen(main)).getClass());
        // Any other key opens the new-ad form.
        assertEquals(CarInfoFragment.class, screenOf(key("new_ad")).getClass());
        // Cycles home as if the user came back from the screens opened above, before the logout
        // tile is used.
        home.pause().stop().restart().resume(); // back from those screens

        // J5: the logout tile asks; "no" keeps the account, "yes" brings back the logged-out tiles.
        tile(main, main.getString(R.string.logout)).performClick();
        Steps.waitFor("the logout prompt", () -> ShadowDialog.getLatestDialog() != null);
        // The logout tile only shows a prompt and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.logout_question),
                ((TextView) prompt.findViewById(R.id.dialog_text)).getText().toString());
        prompt.findViewById(R.id.dialogButtonNo).performClick();
        assertNull(LoginTest.dialog(main.getString(R.string.logout_question)));
        assertTrue(CalraVoApplication.getAplication().isLoggedin());
        tile(main, main.getString(R.string.logout)).performClick();
        // The earlier prompt is still the latest dialog until a new one is shown, so this waits
        // for a different instance.
        Steps.waitFor("the logout prompt", () -> ShadowDialog.getLatestDialog() != prompt);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonYes).performClick();
        // After "yes", home has the 14 logged-out tiles again, with login at index 13, and the
        // login data is cleared.
        Steps.waitFor("the logged-out tiles", () -> StartTest.tiles(main).size() == 14);
        assertEquals(main.getString(R.string.login), StartTest.tiles(main).get(13));
        assertNull(CalraVoApplication.getAplication().getLoginData());

        // A showroom user gets 14 tiles, with logout last.
        CalraVoApplication.getAplication().setLoginData(new LoginDataResponse().withUserID("1005"));
        CalraVoApplication.getAplication().setLoggedin(true);
        CalraVoApplication.getAplication().setShowRoomUser(true);
        MainActivity showroom = Steps.home().get();
        tiles = StartTest.tiles(showroom);
        assertEquals(14, tiles.size());
        assertEquals(main.getString(R.string.logout), tiles.get(13));
    }

    @Test
    public void homeReloadsSettingsWhenTheirVersionChanged() throws Exception {
        Application app = Steps.device();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("LANGUAGE", "EN").commit();

        // the settings change (and so their version) between the start and home's check
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The intent splash would start is captured, and the setting changes before home is built
        // from it, so home sees different settings from the ones splash loaded.
        Intent home = Steps.nextActivity(splash);
        BackendRunner.BACKEND.setAppSetting("CountryCode", "+965");
        Robolectric.buildActivity(MainActivity.class, home).setup();
        Steps.waitFor("the new settings", () -> "+965".equals(DataStorage.settings.getAppSettings().getCountryCode()));
        // The new code reaches both the stored settings and the application's COUNTRY_EXTENSION.
        assertEquals("+965", CalraVoApplication.COUNTRY_EXTENSION);
    }

    /**
     * Turns string ids into their texts, in the order the ids are iterated.
     */
    private static List<String> titles(MainActivity main, Iterable<Integer> ids) {
        List<String> titles = new java.util.ArrayList<>();
        for (int id : ids) {
            titles.add(main.getString(id));
        }
        return titles;
    }

    /** ContentHolderActivity started with this start_fragment key. */
    static ActivityController<ContentHolderActivity> key(String key) {
        Intent intent = new Intent(CalraVoApplication.getAplication(), ContentHolderActivity.class)
                .putExtra("start_fragment", key);
        return Robolectric.buildActivity(ContentHolderActivity.class, intent).setup().visible();
    }

    /** The screen in the content frame now. */
    static Fragment current(ContentHolderActivity screen) {
        // Null when nothing sits in contentFrame.
        return screen.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /** The screen shown in the content frame once the screen has settled. */
    static Fragment screenOf(ActivityController<ContentHolderActivity> screen) throws Exception {
        // The condition is true from the start, so this only gives the screen a settling pass
        // through Steps.waitFor before the frame is read.
        Steps.waitFor("the screen", () -> true);
        return screen.get().getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /** The tile image with this title, on the page that shows it (the page is swiped to). */
    static View tile(MainActivity main, String title) throws Exception {
        ViewPager pager = (ViewPager) main.findViewById(R.id.container);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            // Jumps without animation, so the page's left edge matches the pager's scroll position
            // at once.
            pager.setCurrentItem(page, false);
            Steps.waitFor("page " + page, () -> true);
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                // The pager also keeps neighbouring pages laid out. Only the child whose left edge
                // equals scrollX is the page on screen, so titles on the other pages aren't
                // matched.
                if (child.getLeft() == pager.getScrollX()) {
                    View found = find(child, title);
                    if (found != null) {
                        ViewGroup cell = (ViewGroup) found.getParent();
                        // In a tile cell the image comes directly before its title, so the view at
                        // the title's index minus one is returned for clicking.
                        return cell.getChildAt(cell.indexOfChild(found) - 1);
                    }
                }
            }
        }
        // Reached only when no page shows a visible text equal to the title.
        throw new AssertionError("no tile " + title);
    }

    /**
     * Searches depth-first and returns the first visible TextView whose text equals title exactly.
     * Hidden texts are skipped, but their children are still searched.
     */
    static View find(View view, String title) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && title.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
