/*
 * Robolectric tests for the bottom menu of ContentHolderActivity. The first test taps each item
 * after home and back, in the menu's order, and checks the shown fragment. It then checks back,
 * reopening a screen and home. The second test checks that a finished page load leaves the next
 * screen free to open. The third checks that in Arabic the menu scrolls to its right end and is
 * rebuilt when the language broadcast arrives. Every test reaches an item through item, which
 * indexes the one row inside the scroll view: 0 is home, 1 is back, and 2 onwards follow the items
 * table.
 */
package com.calravo;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.calravo.advSearch.AdvSearchFragment;
import com.calravo.branches.BranchesFragment;
import com.calravo.favorites.FavoritesListFragment;
import com.calravo.login.LoginFragment;
import com.calravo.notifications.NotificationsListFragment;
import com.calravo.showrooms.ShowRoomsFragment;
import com.calravo.specialAds.SpecialAdsListFragment;
import com.calravo.superAds.SuperAdsFragment;
import com.calravo.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13: the bottom menu of the content screens. */
@RunWith(BackendRunner.class)
public class BottomMenuTest {

    @Test
    public void everyItemOpensItsScreenBackPopsAReopenedScreenStaysAndHomeFinishes() throws Exception {
        Steps.device();
        // The language is stored before home is built, so the menu and tile titles come up in
        // English.
        LanguageTest.prefs().edit().putString("LANGUAGE", "EN").commit();
        MainActivity main = Steps.home().get();
        // The login tile opens the content screen, so it starts on LoginFragment before any menu
        // tap.
        HomeTest.tile(main, main.getString(R.string.login)).performClick();
        ActivityController<ContentHolderActivity> controller = Steps.screen(main);
        ContentHolderActivity screen = controller.get();
        assertTrue(HomeTest.current(screen) instanceof LoginFragment);

        // items after home and back, in the menu's order: the screen and, for pages, its title
        Object[][] items = {{WebViewFragment.class, R.string.contact_us_title}, {FavoritesListFragment.class},
                {SpecialAdsListFragment.class}, {SuperAdsFragment.class}, {AdvSearchFragment.class},
                {BranchesFragment.class}, {ShowRoomsFragment.class}, {WebViewFragment.class, R.string.adv_with_us_title},
                {WebViewFragment.class, R.string.info}, {SNetworkFragment.class}, {OurLocationFragment.class},
                {NotificationsListFragment.class}, {SettingsFragment.class}};
        // The menu index is i + 2 because positions 0 and 1 are home and back, so the table's
        // first row maps to child 2.
        for (int i = 0; i < items.length; i++) {
            item(screen, i + 2).performClick();
            // Because the condition is already true, this call only serves to let queued work run
            // before the shown fragment is read.
            Steps.waitFor("the screen", () -> true);
            Fragment shown = HomeTest.current(screen);
            assertEquals(items[i][0], shown.getClass());
            // Only rows with a second element carry a title check. Three items share
            // WebViewFragment and are told apart by their page title.
            if (items[i].length > 1) {
                assertEquals(screen.getString((Integer) items[i][1]),
                        ((TextView) shown.getView().findViewById(R.id.titeWebView)).getText().toString());
            }
        }
        // Fourteen entries is one more than the 13 items tapped.
        assertEquals(14, screen.getSupportFragmentManager().getBackStackEntryCount());

        // Back from the last item, SettingsFragment, pops one entry and shows the item before it.
        item(screen, 1).performClick(); // back
        Steps.waitFor("back", () -> HomeTest.current(screen) instanceof NotificationsListFragment);
        // a screen already open is brought back, and stays there when the app comes back to it
        item(screen, 2).performClick();
        // Contact us was the first screen pushed in the loop. The count falls from 13 to 2, which
        // shows the entries above it were popped rather than a new one added.
        Steps.waitFor("contact us again", () -> HomeTest.current(screen) instanceof WebViewFragment);
        assertEquals(2, screen.getSupportFragmentManager().getBackStackEntryCount());
        // Cycling the lifecycle checks that coming back to the activity keeps the reopened page
        // rather than switching to another fragment.
        controller.pause().stop().restart().resume();
        Steps.waitFor("the screen", () -> true);
        assertTrue(HomeTest.current(screen) instanceof WebViewFragment);

        // Home finishes the content activity instead of pushing a fragment.
        item(screen, 0).performClick(); // home
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aLoadedPageLeavesNoLoadingBehindSoTheNextScreensLoadingCloses() throws Exception {
        Steps.device();
        LanguageTest.prefs().edit().putString("LANGUAGE", "EN").commit();
        MainActivity main = Steps.home().get();
        HomeTest.tile(main, main.getString(R.string.contact_us)).performClick();
        ContentHolderActivity screen = Steps.screen(main).get();
        WebView page = (WebView) screen.findViewById(R.id.contentWebView);
        // Feeding the chrome client progress of 30, 70 and then 100 walks the page to a complete
        // load, as the web view would report it.
        for (int progress : new int[] {30, 70, 100}) {
            shadowOf(page).getWebChromeClient().onProgressChanged(page, progress);
        }
        item(screen, 4).performClick(); // special ads: its list loads behind the loading dialog
        Steps.waitFor("the screen", () -> HomeTest.current(screen) instanceof SpecialAdsListFragment);
        // There is no assertion after this, so the test passes only if settling on the new
        // screen's work completes without failing.
        Steps.settle();
    }

    @Test
    public void inArabicTheMenuStartsAtItsRightEndAndTheLanguageBroadcastRedrawsIt() throws Exception {
        Steps.device();
        LanguageTest.prefs().edit().putString("LANGUAGE", "AR").commit();
        ContentHolderActivity arabic = HomeTest.key("contact_us").get();
        // Advancing the main looper by 250 ms runs the work queued in that span before the scroll
        // position is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertScrolledToTheRightEnd(menu(arabic));

        // English, until a login switches to the profile's language and says so
        LanguageTest.prefs().edit().putString("LANGUAGE", "EN").commit();
        ContentHolderActivity screen = HomeTest.key("contact_us").get();
        HorizontalScrollView before = menu(screen);
        // In English the menu stays at its left end, scroll position 0.
        assertEquals(0, before.getScrollX());
        Configuration config = new Configuration();
        config.locale = new Locale("AR");
        // The resource locale is switched by hand, so the rebuilt menu reads its labels from the
        // Arabic resources.
        screen.getResources().updateConfiguration(config, screen.getResources().getDisplayMetrics());
        LanguageTest.prefs().edit().putString("LANGUAGE", "AR").commit();
        // The broadcast makes the screen rebuild its menu. The assertNotSame below shows that a
        // new scroll view replaced the old one.
        screen.sendBroadcast(new Intent(Utils.CHANGE_LANGUAGE_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        HorizontalScrollView after = menu(screen);
        assertNotSame(before, after);
        // The home label in Arabic confirms that the rebuilt menu took its text from the new
        // locale.
        assertEquals(LanguageTest.arabic(R.string.a_home), ((TextView) item(screen, 0)).getText().toString());
        assertScrolledToTheRightEnd(after);
        item(screen, 0).performClick();
        assertTrue(screen.isFinishing());
    }

    private static void assertScrolledToTheRightEnd(HorizontalScrollView menu) {
        // The menu counts as scrolled to its right end when it has moved away from 0 and
        // canScrollHorizontally(1) reports no room further right.
        assertTrue("scrolled", menu.getScrollX() > 0);
        assertFalse("more to the right", menu.canScrollHorizontally(1));
    }

    private static HorizontalScrollView menu(ContentHolderActivity screen) {
        return (HorizontalScrollView) screen.findViewById(R.id.horizontalScrollView);
    }

    private static android.view.View item(ContentHolderActivity screen, int index) {
        // A HorizontalScrollView holds one direct child, the row of menu items, so index counts
        // that row's children.
        return ((ViewGroup) menu(screen).getChildAt(0)).getChildAt(index);
    }
}
