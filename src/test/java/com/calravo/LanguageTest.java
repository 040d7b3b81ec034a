/*
 * Covers the first-run language choice and the settings screen's language switch, asserting the
 * stored "LANGUAGE" preference, relabelled home tiles and reloaded data. Reloading is detected by
 * identity: the DataStorage.settings object captured before a switch must be a different object
 * afterwards. Lookup data arrives asynchronously, so some checks poll with Steps.waitFor. The
 * package-visible helpers prefs(), arabic() and tapText() are also used by other tests, and
 * restoreAccounts() undoes account changes such as the saved profile language.
 */
package com.calravo;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.calravo.domain.network.response.Settings;
import com.calravo.domain.network.response.login.LoginDataResponse;
import com.calravo.stubs.server.AccountCalls;
import com.calravo.utils.DataStorage;
import com.calravo.utils.WheelDialog;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3 the first-run language choice, J9 the settings screen's language switch and about developer. */
@RunWith(BackendRunner.class)
public class LanguageTest {

    @After
    public void restoreAccounts() {
        // Runs after each test so an account's profile language saved by a logged-in switch does
        // not leak into later tests.
        AccountCalls.reset();
    }

    @Test
    public void firstRunAsksForTheLanguageThenRelabelsAndReloadsInIt() throws Exception {
        // No language is stored yet, so starting home is expected to show the WheelDialog language
        // picker.
        Application app = Steps.device();
        MainActivity main = Steps.home().get();
        // Captured before the pick so assertNotSame below can prove the settings were fetched
        // again.
        Settings english = DataStorage.settings;
        assertTrue(ShadowDialog.getLatestDialog() instanceof WheelDialog);
        assertEquals(app.getString(R.string.language_label),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());

        Steps.pick(app.getString(R.string.arabic));
        assertEquals("AR", prefs().getString("LANGUAGE", null));
        assertTrue(StartTest.tiles(main).contains(arabic(R.string.contact_us)));
        assertEquals(arabic(R.string.cars_for_sale), ((TextView) main.findViewById(R.id.cars_for_sale_text)).getText().toString());
        // Polls because the lookups are reloaded asynchronously after the switch; the first
        // maker's name must come back in Arabic.
        Steps.waitFor("Arabic lookups", () -> "تويوتا".equals(
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getMakers().get(0).getName()));
        assertNotSame(english, DataStorage.settings);
    }

    @Test
    public void cancellingTheFirstRunChoiceStoresEnglishAndIsNotAskedAgain() throws Exception {
        Steps.device();
        Steps.home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The cancel button is expected to close the picker and store "EN" as the language.
        dialog.findViewById(R.id.dialg_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("EN", prefs().getString("LANGUAGE", null));

        // A second home start must not show the picker again: counting WheelDialogs over every
        // dialog shown in the test still gives 1, and the first tile is the English contact-us
        // label.
        MainActivity again = Steps.home().get();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof WheelDialog).count());
        assertEquals(again.getString(R.string.contact_us), StartTest.tiles(again).get(0));
    }

    @Test
    public void settingsSwitchesToTheOtherLanguageAfterAskingAndOpensAboutDeveloper() throws Exception {
        Steps.device();
        prefs().edit().putString("LANGUAGE", "EN").commit();
        // The controller is kept so home can be stopped while settings is in front and restarted
        // later to see its relabelled tiles.
        ActivityController<MainActivity> home = Steps.home();
        HomeTest.tile(home.get(), home.get().getString(R.string.settings)).performClick();
        ContentHolderActivity screen = Steps.screen(home.get()).get();
        // Moves home to the background behind the settings screen, as on a device.
        home.pause().stop();
        assertEquals("English", ((TextView) screen.findViewById(R.id.current_language)).getText().toString());

        // the current language asks nothing; about developer shows its bundled page
        screen.findViewById(R.id.language_en).performClick();
        // The language was stored before home started, so no dialog at all has been shown, and
        // tapping the current language must not ask anything.
        assertEquals(null, ShadowDialog.getLatestDialog());
        tapText(screen, screen.getString(R.string.about_developer_title));
        Steps.waitFor("about developer", () -> HomeTest.current(screen) instanceof WebViewFragment);
        WebView page = (WebView) screen.findViewById(R.id.contentWebView);
        // The about page is loaded as HTML data rather than a URL, so the check looks for markup
        // in the loaded data.
        assertTrue(shadowOf(page).getLastLoadData().data.contains("<html"));
        screen.onBackPressed();
        Steps.waitFor("settings again", () -> HomeTest.current(screen) instanceof SettingsFragment);

        // Arabic, confirmed: stored, settings and lookups in Arabic, then home relabelled
        Settings english = DataStorage.settings;
        screen.findViewById(R.id.language_ar).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.change_language_modal_question),
                ((TextView) question.findViewById(R.id.dialog_text)).getText().toString());
        question.findViewById(R.id.dialogButtonYes).performClick();
        // A confirmed switch finishes the settings screen; the test polls until it does.
        Steps.waitFor("the switch", screen::isFinishing);
        assertEquals("AR", prefs().getString("LANGUAGE", null));
        assertNotSame(english, DataStorage.settings);
        assertEquals("تويوتا", DataStorage.saleCarsSettings.getSaleCarsLookupData().getMakers().get(0).getName());
        // Restarting and resuming home makes it draw its tiles again in the new language.
        home.restart().resume();
        assertTrue(StartTest.tiles(home.get()).contains(arabic(R.string.contact_us)));
    }

    @Test
    public void loggedInSwitchSavesTheProfileLanguageFirst() throws Exception {
        Steps.device();
        prefs().edit().putString("LANGUAGE", "EN").commit();
        // Logged-in state is set directly on the application rather than through the login screen.
        CalraVoApplication.getAplication().setLoginData(new LoginDataResponse().withUserID("1001").withName("Omar Verified"));
        CalraVoApplication.getAplication().setLoggedin(true);
        ContentHolderActivity screen = HomeTest.key("settings").get();
        screen.findViewById(R.id.language_ar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonYes).performClick();
        Steps.waitFor("the switch", screen::isFinishing);
        // Reads the backend's Accounts entry for user 1001; after switching to Arabic the test
        // expects PrefLanguage to be 1.
        assertEquals(1, JsonParser.parseString(BackendRunner.BACKEND.entry("Accounts", "UserID", "1001"))
                .getAsJsonObject().get("PrefLanguage").getAsInt());
    }

    /**
     * The application's default preferences, where the app keeps the "LANGUAGE" value.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(CalraVoApplication.getAplication());
    }

    /** The string as values-ar has it. */
    static String arabic(int id) {
        // Copies the current configuration so only the locale changes; createConfigurationContext
        // resolves resources for "ar" without changing the app's own locale.
        Configuration config = new Configuration(CalraVoApplication.getAplication().getResources().getConfiguration());
        config.setLocale(new Locale("ar"));
        Context context = CalraVoApplication.getAplication().createConfigurationContext(config);
        return context.getString(id);
    }

    /** Taps the view showing this text on the screen. */
    static void tapText(ContentHolderActivity screen, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case, so
        // the first match in traversal order is tapped.
        screen.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no " + text, found.isEmpty());
        found.get(0).performClick();
    }
}
