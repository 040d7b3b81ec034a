/*
 * Exercises login and fingerprint login from the home tiles against the backend's account data,
 * and holds helpers shared by other account tests. A typical test calls home() to start the app in
 * English, openTile() to tap a tile and get its ContentHolderActivity, and logIn() to fill and
 * submit the form. It then waits for the screen to finish and calls backHome() so home redraws its
 * tiles. message() and dialog() find a showing message dialog by its exact text and confirm it.
 * Steps.waitFor polls wherever a response arrives later, and AccountCalls.reset() after each test
 * restores the accounts.
 */
package com.calravo;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calravo.login.FingerPringDialogFragment;
import com.calravo.login.LoginFragment;
import com.calravo.myAds.MyAdsFragment;
import com.calravo.myProfile.MyProfileFragment;
import com.calravo.stubs.AndroidKeyStoreStandIn;
import com.calravo.stubs.server.AccountCalls;
import com.calravo.utils.DataStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** J23 login and J24 fingerprint login, from the home screen's tiles, against the stand-in's accounts (stubs/server/data/accounts.json). */
@RunWith(BackendRunner.class)
public class LoginTest {

    /**
     * Credentials of the account expected to log in successfully, as user ID 1001.
     */
    static final String VERIFIED = "verified@calravo.test";
    static final String PASSWORD = "Secret123";

    @After
    public void resetAccounts() {
        AccountCalls.reset();
    }

    @Test
    public void loginChangesTheTilesAndRememberMeRefillsTheFields() throws Exception {
        ActivityController<MainActivity> home = home();
        ContentHolderActivity screen = openTile(home, R.string.login);
        // Captured so assertNotSame can prove login fetched the settings again.
        Object settingsBefore = DataStorage.settings;
        logIn(screen, VERIFIED, PASSWORD, true);

        // A successful login finishes the login screen.
        Steps.waitFor("login to finish", screen::isFinishing);
        assertTrue(CalraVoApplication.getAplication().isLoggedin());
        assertEquals("1001", CalraVoApplication.getAplication().getLoginData().getUserID());
        assertNotSame(settingsBefore, DataStorage.settings);
        // Login is expected to send the CHANGE_LANGUAGE broadcast.
        assertTrue(changeLanguageSent());
        backHome(home);
        List<String> tiles = StartTest.tiles(home.get());
        // Logged in, home shows 15 tiles, with my profile at index 13 and logout last at 14; the
        // tile list is the failure message.
        assertEquals(tiles.toString(), 15, tiles.size());
        assertEquals(home.get().getString(R.string.myprofile), tiles.get(13));
        assertEquals(home.get().getString(R.string.logout), tiles.get(14));

        // logged out again, the next login screen has the remembered user
        logOut(home);
        screen = openTile(home, R.string.login);
        // Remember me was checked on the first login, so both fields and the checkbox are expected
        // to be filled again.
        assertEquals(VERIFIED, text(screen, R.id.usernameInputText));
        assertEquals(PASSWORD, text(screen, R.id.inputPasswordText));
        assertTrue(((CheckBox) screen.findViewById(R.id.rememberMeCheckbox)).isChecked());
        // the password is kept encrypted with the device's key store, not as typed
        assertFalse(screen.getPreferences(Context.MODE_PRIVATE).getAll().toString().contains(PASSWORD));
    }

    @Test
    public void emptyFieldsWrongPasswordBlockedAndNotVerifiedAccountsGetTheirMessages() throws Exception {
        // Each attempt waits for its message and confirms it before the next, because message()
        // looks for a showing dialog with exactly that text.
        ContentHolderActivity screen = openTile(home(), R.string.login);
        // With both fields empty the username message comes first.
        logIn(screen, "", "", false);
        message(screen, R.string.empty_username);
        logIn(screen, VERIFIED, "", false);
        message(screen, R.string.empty_password);
        logIn(screen, VERIFIED, "wrong", false);
        message(screen, R.string.invalid_username_password);
        // An unknown user gets the same message as a wrong password.
        logIn(screen, "nobody@calravo.test", PASSWORD, false);
        message(screen, R.string.invalid_username_password);
        logIn(screen, "blocked@calravo.test", PASSWORD, false);
        message(screen, R.string.blocked_account);
        logIn(screen, "notverified@calravo.test", PASSWORD, false);
        message(screen, R.string.not_verified_account);
        assertFalse(CalraVoApplication.getAplication().isLoggedin());
        // After all the failures the login fragment is still shown.
        assertTrue(shown(screen) instanceof LoginFragment);
    }

    @Test
    public void showroomSellerGetsTheShowroomTilesInTheProfileLanguage() throws Exception {
        ActivityController<MainActivity> home = home();
        ContentHolderActivity screen = openTile(home, R.string.login);
        logIn(screen, "showroom@calravo.test", PASSWORD, false);

        Steps.waitFor("login to finish", screen::isFinishing);
        assertTrue(CalraVoApplication.getAplication().isShowRoomUser());
        // Home was started in "EN", but this account's profile language is expected to replace the
        // stored value with "AR".
        assertEquals("AR", PreferenceManager.getDefaultSharedPreferences(screen).getString("LANGUAGE", null));
        assertTrue(changeLanguageSent());
        // The lookups are expected to be reloaded in the profile language, so the first maker's
        // name is compared with its expected value.
        assertEquals("\u062a\u0648\u064a\u0648\u062a\u0627",
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getMakers().get(0).getName());
        backHome(home);
        List<String> tiles = StartTest.tiles(home.get());
        // A showroom user gets 14 tiles: logout but no my profile, with labels compared in Arabic.
        assertEquals(14, tiles.size());
        assertTrue(tiles.toString(), tiles.contains(arabic(R.string.logout)) && !tiles.contains(arabic(R.string.myprofile)));
    }

    @Test
    public void myAdsTileGoesOnToMyAdsAndAnUnverifiedUserToMyProfile() throws Exception {
        ActivityController<MainActivity> home = home();
        // Logged out, the my ads tile opens the login screen, and a successful login is expected
        // to carry on to MyAdsFragment instead.
        ContentHolderActivity screen = openTile(home, R.string.my_ads);
        logIn(screen, VERIFIED, PASSWORD, false);
        Steps.waitFor("my ads", () -> shown(screen) instanceof MyAdsFragment);

        logOut(home);
        ContentHolderActivity login = openTile(home, R.string.login);
        // An unverified user is sent to MyProfileFragment on the same screen, which stays open;
        // the name check waits until the profile has loaded.
        logIn(login, "unverified@calravo.test", PASSWORD, false);
        Steps.waitFor("my profile", () -> shown(login) instanceof MyProfileFragment);
        Steps.waitFor("the profile", () -> "Huda Unverified".equals(text(login, R.id.name)));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aFingerprintLogsInTheUserRegisteredOnThisDeviceWithTheShowroomTiles() throws Exception {
        ActivityController<MainActivity> home = home();
        // The device id is set before the login screen opens; the test expects the showroom
        // account to be registered for fingerprint login with this id.
        ShadowFingerprintManager sensor = fingerprintDevice("robolectric-device");
        ContentHolderActivity screen = openTile(home, R.string.login);
        askForFingerprint(screen, "showroom@calravo.test");
        // Delivers a matching finger to the callback the app registered, which is expected to log
        // in user 1005.
        sensor.authenticationSucceeds();
        Steps.waitFor("login to finish", screen::isFinishing);
        assertEquals("1005", CalraVoApplication.getAplication().getLoginData().getUserID());
        assertTrue(CalraVoApplication.getAplication().isLoggedin());
        assertTrue(CalraVoApplication.getAplication().isShowRoomUser());
        backHome(home);
        assertEquals(14, StartTest.tiles(home.get()).size());
    }

    @Test
    public void anUnknownFingerDoesNotLogInAndTheCloseButtonStopsTheSensor() throws Exception {
        ActivityController<MainActivity> home = home();
        ShadowFingerprintManager sensor = fingerprintDevice("robolectric-device");
        ContentHolderActivity screen = openTile(home, R.string.login);
        askForFingerprint(screen, VERIFIED);

        sensor.authenticationFails();
        Steps.waitFor("the toast", () -> true);
        assertEquals(screen.getString(R.string.scr_fingerprint_not_recognized), ShadowToast.getTextOfLatestToast());
        assertFalse(CalraVoApplication.getAplication().isLoggedin());
        fingerprintDialog(screen).getDialog().findViewById(R.id.fingerprint_close).performClick();
        Steps.waitFor("the dialog to close", () -> fingerprintDialog(screen) == null);
        // The test expects authenticationSucceeds to throw IllegalStateException once the close
        // button has cancelled the app's request; reaching fail means the app still listens.
        try {
            sensor.authenticationSucceeds();
            fail("the sensor still listens");
        } catch (IllegalStateException cancelled) {
            assertFalse(CalraVoApplication.getAplication().isLoggedin());
        }
    }

    // ---- helpers shared by the account tests ----

    /** The device with the app started to its home screen in English. */
    static ActivityController<MainActivity> home() throws Exception {
        // Steps.device() runs first; the language is committed synchronously so home reads "EN"
        // when it starts.
        Application app = Steps.device();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("LANGUAGE", "EN").commit();
        return Steps.home();
    }

    /** The user is back on the home screen (the content screen finished), which draws itself again. */
    static void backHome(ActivityController<MainActivity> home) {
        // Pausing and resuming makes MainActivity draw its tiles again; idleFor then runs
        // main-looper tasks due within the next 100 ms.
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Back on the home screen, the logout tile and yes. */
    static void logOut(ActivityController<MainActivity> home) throws Exception {
        backHome(home);
        tapTile(home.get(), R.string.logout);
        // The logout tile asks a question that is confirmed with its yes button.
        message(home.get(), R.string.logout_question);
    }

    /** Taps the home tile with this title, as a user swiping through the pages would, and opens its screen. */
    static ContentHolderActivity openTile(ActivityController<MainActivity> home, int title) throws Exception {
        tapTile(home.get(), title);
        return Steps.screen(home.get()).get();
    }

    static void tapTile(MainActivity main, int title) throws Exception {
        HomeTest.tile(main, main.getString(title)).performClick();
    }

    /** Types the user name and password on the login screen and taps login. */
    static void logIn(ContentHolderActivity screen, String user, String password, boolean remember) throws Exception {
        type(screen, R.id.usernameInputText, user);
        type(screen, R.id.inputPasswordText, password);
        ((CheckBox) screen.findViewById(R.id.rememberMeCheckbox)).setChecked(remember);
        click(screen, R.id.loginButton);
    }

    static void type(android.app.Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void click(android.app.Activity screen, int id) throws Exception {
        // Waits until the view exists, since the button may only appear once its fragment is
        // shown.
        Steps.waitFor("the button", () -> screen.findViewById(id) != null);
        screen.findViewById(id).performClick();
    }

    /** The showing dialog with this message, or null. */
    static Dialog dialog(String message) {
        // Scans every shown dialog rather than only the latest, since several may have been
        // opened; only showing ones whose dialog_text equals the message exactly count.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View text = dialog.findViewById(R.id.dialog_text);
            if (dialog.isShowing() && text != null && message.equals(((TextView) text).getText().toString())) {
                return dialog;
            }
        }
        return null;
    }

    /** Waits for the message dialog with this text and closes it with its OK (yes) button. */
    static void message(android.content.Context context, int message) throws Exception {
        message(context.getString(message));
    }

    static void message(String text) throws Exception {
        Steps.waitFor("the message \"" + text + "\"", () -> dialog(text) != null);
        // The dialog is looked up again here; it is the same one as long as it is still showing.
        dialog(text).findViewById(R.id.dialogButtonYes).performClick();
    }

    /** Waits until the loading dialog has gone, i.e. the screen's requests have been answered. */
    static void loaded() throws Exception {
        // The loading dialog is recognised by its progress_msg view; the wait ends once no showing
        // dialog has one.
        Steps.waitFor("the loading to end", () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(R.id.progress_msg) != null) {
                    return false;
                }
            }
            return true;
        });
    }

    /** The fragment the content screen shows now. */
    static Fragment shown(ContentHolderActivity screen) {
        // The content screen puts each of its fragments in the contentFrame container.
        return screen.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /**
     * The device's part for fingerprint login: its id, a secure lock screen, the permission, a sensor with an
     * enrolled finger (Robolectric's shadows) and the "AndroidKeyStore" provider. Returns the sensor.
     */
    static ShadowFingerprintManager fingerprintDevice(String deviceId) {
        Application app = CalraVoApplication.getAplication();
        // Sets ANDROID_ID so the app reads this device id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        sensor.setIsHardwareDetected(true);
        // One enrolled finger, so the device reports fingerprints enrolled.
        sensor.setDefaultFingerprints(1);
        // The plain JVM has no "AndroidKeyStore" provider, so one is installed for the app's key
        // work.
        AndroidKeyStoreStandIn.install();
        return sensor;
    }

    /** Types the user name and moves on to the password, and waits for the fingerprint dialog that the app opens. */
    static void askForFingerprint(ContentHolderActivity screen, String user) throws Exception {
        type(screen, R.id.usernameInputText, user);
        // Focusing the username field and then the password field moves focus off the username,
        // which the test expects to make the app open the fingerprint dialog for the typed user.
        screen.findViewById(R.id.usernameInputText).requestFocus();
        screen.findViewById(R.id.inputPasswordText).requestFocus();
        Steps.waitFor("the fingerprint dialog", () -> fingerprintDialog(screen) != null);
    }

    static DialogFragment fingerprintDialog(ContentHolderActivity screen) {
        // The dialog is found by its tag, the fragment class's name.
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(FingerPringDialogFragment.class.getName());
    }

    /** The string as the app shows it in Arabic. */
    static String arabic(int id) {
        // Unlike LanguageTest.arabic, this starts from a fresh Configuration instead of a copy of
        // the app's; only the locale is set.
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.setLocale(new java.util.Locale("ar"));
        return CalraVoApplication.getAplication().createConfigurationContext(config).getString(id);
    }

    static boolean changeLanguageSent() {
        // Robolectric records each broadcast the application sends; any one with this action
        // counts.
        for (Intent intent : shadowOf(CalraVoApplication.getAplication()).getBroadcastIntents()) {
            if ("com.calravo.CHANGE_LANGUAGE".equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }
}
