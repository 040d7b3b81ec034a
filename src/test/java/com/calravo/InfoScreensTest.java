/*
 * Drives the home screen's content-page, social-network and branches tiles under Robolectric
 * against the backend that BackendRunner provides, and checks the links each screen loads or
 * opens. Each test starts with home(), which prepares the device, stores the language and starts
 * MainActivity. page() then taps a tile, takes the ContentHolderActivity it starts and reads the
 * URL its web view last loaded. Expected links are built from the backend's baseUrl(), so they
 * follow whatever base the backend reports. Tests that write app settings rely on
 * restoreSettings() running after each test.
 */
package com.calravo;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calravo.branches.BranchesFragment;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8 content pages, J10 social network, J12 branches: from their home tiles. */
@RunWith(BackendRunner.class)
public class InfoScreensTest {

    /**
     * Runs after every test, failed ones too, so settings written with setAppSetting do not carry
     * over into the next test.
     */
    @After
    public void restoreSettings() {
        BackendRunner.BACKEND.resetSettings();
    }

    @Test
    public void contentPagesLoadTheirPhoneLinkInTheLanguage() throws Exception {
        // The "_en" suffix in each expected link comes from starting home with "EN"; the phone
        // links are the ones expected without the tablet qualifier.
        String base = BackendRunner.BACKEND.baseUrl();
        MainActivity main = home("EN");
        assertEquals(base + "page/contact_us_en", page(main, R.string.contact_us, R.string.contact_us_title));
        assertEquals(base + "page/info_en", page(main, R.string.info, R.string.info));
        assertEquals(base + "page/advertise_with_us_en", page(main, R.string.adv_wiht_us, R.string.adv_with_us_title));
    }

    /**
     * The sw600dp qualifier puts the device in the tablet resource bucket, where the test expects
     * the tablet link settings and the tablet about page instead of the phone ones.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void onATabletContentPagesLoadTheTabletLinkAndAboutDeveloperItsTabletPage() throws Exception {
        // The assertions below expect "{base}" in these setting values to come back as the
        // backend's base URL.
        BackendRunner.BACKEND.setAppSetting("ContentPageSettings.ContactUSIPad.LinkAR", "{base}page/contact_us_ipad_ar");
        BackendRunner.BACKEND.setAppSetting("ContentPageSettings.InfoIPad.LinkAR", "{base}page/info_ipad_ar");
        BackendRunner.BACKEND.setAppSetting("ContentPageSettings.AdvertiseWithUsIPad.LinkAR", "{base}page/adv_ipad_ar");
        String base = BackendRunner.BACKEND.baseUrl();
        MainActivity main = home("AR");
        assertEquals(base + "page/contact_us_ipad_ar", page(main, R.string.contact_us, R.string.contact_us_title));
        assertEquals(base + "page/info_ipad_ar", page(main, R.string.info, R.string.info));
        assertEquals(base + "page/adv_ipad_ar", page(main, R.string.adv_wiht_us, R.string.adv_with_us_title));

        // About developer loads bundled HTML as data rather than a URL, so it is compared through
        // getLastLoadData() with the raw tablet page read as UTF-8.
        ContentHolderActivity about = HomeTest.key("about_dev").get();
        String tabletPage = IOUtils.toString(about.getResources().openRawResource(R.raw.about_devlpr_tablet), "UTF-8");
        assertEquals(tabletPage, shadowOf((WebView) about.findViewById(R.id.contentWebView)).getLastLoadData().data);
    }

    @Test
    public void socialNetworkButtonsSendTheirEventAndOpenTheirLinks() throws Exception {
        String base = BackendRunner.BACKEND.baseUrl();
        MainActivity main = home("EN");
        HomeTest.tile(main, main.getString(R.string.s_network)).performClick();
        ContentHolderActivity screen = Steps.screen(main).get();
        assertTrue(HomeTest.current(screen) instanceof SNetworkFragment);
        // Each row holds the button's view id name, the analytics label its click must send, and
        // the path under the base URL it must open.
        String[][] buttons = {{"facebookLogo", "android_qatarsaleFB", "page/facebook_en"},
                {"twitterLogo", "android_qatarsaleTwitter", "page/twitter_en"},
                {"googleLogo", "android_qatarsaleGooglePlus", "page/googleplus"}};
        for (String[] button : buttons) {
            // The ids are resolved by name at run time with getIdentifier, so the table can hold
            // plain strings.
            screen.findViewById(screen.getResources().getIdentifier(button[0], "id", screen.getPackageName())).performClick();
            // The label doubles as the failure message; events() holds every hit sent so far, so
            // the check only proves this label was sent at some point in the test.
            assertTrue(button[1], events().contains(button[1]));
            Intent open = Steps.nextActivity(screen);
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(base + button[2], open.getDataString());
        }
    }

    @Test
    public void branchesShowFlagAndBothTitlesAndOpenTheLinkOfTheLanguage() throws Exception {
        String base = BackendRunner.BACKEND.baseUrl();
        // Home is started again for each language, so each pass expects the link for its own
        // lowercased code, e.g. "AR" gives "page/branch_north_ar".
        for (String language : new String[] {"EN", "AR"}) {
            MainActivity main = home(language);
            HomeTest.tile(main, main.getString(R.string.branches)).performClick();
            ContentHolderActivity screen = Steps.screen(main).get();
            assertTrue(HomeTest.current(screen) instanceof BranchesFragment);
            ListView list = (ListView) screen.findViewById(R.id.branches_list);
            // Two branch rows are expected; the second row (index 1) is checked, and both its
            // English and Arabic titles must show whatever the language.
            assertEquals(2, list.getChildCount());
            View row = list.getChildAt(1);
            assertEquals("North branch", ((TextView) row.findViewById(R.id.branchesTextCountryEn)).getText().toString());
            assertEquals("فرع الشمال", ((TextView) row.findViewById(R.id.branchesTextCountryAr)).getText().toString());
            BannersTest.shows((ImageView) row.findViewById(R.id.branchesFlag), base + "img/flag_north.png");

            // Fires the list's item click for position 1 as a tap would; the click is expected to
            // start an ACTION_VIEW intent.
            list.performItemClick(row, 1, 1);
            Intent open = Steps.nextActivity(screen);
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(base + "page/branch_north_" + language.toLowerCase(), open.getDataString());
        }
    }

    /**
     * The language is committed synchronously before home starts, so MainActivity reads it on
     * creation.
     */
    private static MainActivity home(String language) throws Exception {
        Steps.device();
        LanguageTest.prefs().edit().putString("LANGUAGE", language).commit();
        return Steps.home().get();
    }

    /** Opens the tile's screen and returns the URL its web view loads, after checking the screen's title. */
    private static String page(MainActivity main, int tile, int title) throws Exception {
        HomeTest.tile(main, main.getString(tile)).performClick();
        ContentHolderActivity screen = Steps.screen(main).get();
        // Confirms the tile opened the web view fragment before reading its title view and the
        // loaded URL.
        assertTrue(HomeTest.current(screen) instanceof WebViewFragment);
        assertEquals(main.getString(title), ((TextView) screen.findViewById(R.id.titeWebView)).getText().toString());
        return shadowOf((WebView) screen.findViewById(R.id.contentWebView)).getLastLoadedUrl();
    }

    /** The labels of the analytics events sent so far. */
    private static List<String> events() {
        List<String> labels = new ArrayList<>();
        // Each sent hit is a map of fields; only its "label" value is kept, in the order the hits
        // were sent.
        for (Map<String, String> hit : CalraVoApplication.getAplication().getCalraVoTracker(null).getSentHits()) {
            labels.add(hit.get("label"));
        }
        return labels;
    }
}
