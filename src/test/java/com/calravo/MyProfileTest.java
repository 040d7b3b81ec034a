/*
 * Tests the my-profile screen: loading the email, fingerprint setting and three phone slots, then
 * adding, editing, resending, verifying and deleting numbers, saving the name, and the server
 * refusals that log the user out. Tests log in through LoginTest helpers and reach the profile
 * either from the home tile (myProfile) or straight after login for the unverified account
 * (unverifiedUser). Codes go into the verify dialog found through ShadowDialog, and
 * AccountCalls.sentCode gives the code the backend sent to a number. AccountCalls.reset after each
 * test undoes the account changes.
 */
package com.calravo;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calravo.myProfile.MyProfileFragment;
import com.calravo.stubs.server.AccountCalls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.calravo.LoginTest.PASSWORD;
import static com.calravo.LoginTest.VERIFIED;
import static com.calravo.LoginTest.backHome;
import static com.calravo.LoginTest.click;
import static com.calravo.LoginTest.home;
import static com.calravo.LoginTest.loaded;
import static com.calravo.LoginTest.logIn;
import static com.calravo.LoginTest.message;
import static com.calravo.LoginTest.openTile;
import static com.calravo.LoginTest.shown;
import static com.calravo.LoginTest.tapTile;
import static com.calravo.LoginTest.text;
import static com.calravo.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27 my profile, from the home screen's tile once logged in (or straight after login for an unverified user). */
@RunWith(BackendRunner.class)
public class MyProfileTest {

    @After
    public void resetAccounts() {
        // Numbers added, names saved, deletions and logouts change account data, so it is restored
        // after every test.
        AccountCalls.reset();
    }

    @Test
    public void theProfileLoadsANumberIsAddedAndVerifiedAndTheNameSaved() throws Exception {
        // The device fingerprint is set before home starts, and the checkbox is then expected to
        // be checked.
        LoginTest.fingerprintDevice("robolectric-device");
        ActivityController<MainActivity> home = home();
        ContentHolderActivity screen = myProfile(home, VERIFIED);
        assertEquals(VERIFIED, text(screen, R.id.email));
        assertTrue(((CheckBox) screen.findViewById(R.id.fingerprint_checkbox)).isChecked());
        assertEquals("55512345", text(screen, R.id.phone1));
        // phone1 hides its edit button while phone2 shows a delete button, and phone3 starts empty
        // for the add below.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.phone1_edit_button).getVisibility());
        assertEquals("55523456", text(screen, R.id.phone2));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.phone2_delete_button).getVisibility());
        assertEquals("", text(screen, R.id.phone3));

        type(screen, R.id.phone3, "55577777");
        click(screen, R.id.phone3_button);
        message(screen.getString(R.string.verification_code_sent, "55577777"));
        // After a number is submitted, the slot's button turns to the verify label; the test waits
        // for that before verifying.
        Steps.waitFor("the new number", () -> screen.getString(R.string.verify).equals(text(screen, R.id.phone3_button)));
        // The backend keeps the sent code under the number with the +974 prefix, not the 8 digits
        // typed.
        verify(screen, R.id.phone3_button, AccountCalls.sentCode("+97455577777"));
        // Once verified, the slot's button is hidden.
        Steps.waitFor("the number verified", () -> screen.findViewById(R.id.phone3_button).getVisibility() == View.INVISIBLE);

        type(screen, R.id.name, "Omar Saved");
        click(screen, R.id.save_button);
        Steps.waitFor("the saved profile to close", () -> {
            // Each poll moves the main looper on by 500 ms, so delayed work posted after the save
            // message can run and finish the screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return screen.isFinishing();
        });
        backHome(home);
        ContentHolderActivity again = openTile(home, R.string.myprofile);
        // Reopening the tile reads the profile from the backend again, so the name and phone3
        // shown come from saved data.
        Steps.waitFor("the saved name", () -> "Omar Saved".equals(text(again, R.id.name)));
        assertEquals("55577777", text(again, R.id.phone3));
    }

    @Test
    public void aWrongCodeIsRefusedAndANumberIsResentEditedVerifiedAndDeleted() throws Exception {
        ContentHolderActivity screen = unverifiedUser().get();
        assertEquals("55534567", text(screen, R.id.phone1));
        // A code other than the one sent is refused with incorrect_verification_code.
        verify(screen, R.id.phone1_button, "0000");
        message(screen, R.string.incorrect_verification_code);

        click(screen, R.id.phone1_resend_button);
        message(screen.getString(R.string.verification_code_resent, "55534567"));
        // Waits for the resend request before the edit tap.
        loaded();
        click(screen, R.id.phone1_edit_button);
        type(screen, R.id.phone1, "55534568");
        click(screen, R.id.phone1_button);
        message(screen.getString(R.string.verification_code_sent, "55534568"));
        // Both conditions are needed: the new number in the slot and the button back to verify.
        Steps.waitFor("the edited number", () -> "55534568".equals(text(screen, R.id.phone1))
                && screen.getString(R.string.verify).equals(text(screen, R.id.phone1_button)));
        verify(screen, R.id.phone1_button, AccountCalls.sentCode("+97455534568"));
        Steps.waitFor("the number verified", () -> screen.findViewById(R.id.phone1_button).getVisibility() == View.INVISIBLE);

        click(screen, R.id.phone1_delete_button);
        message(screen, R.string.delete_number_confirmation);
        // After deletion the slot is empty and its button reads submit again, as for an unused
        // slot.
        Steps.waitFor("the number deleted", () -> "".equals(text(screen, R.id.phone1))
                && screen.getString(R.string.submit).equals(text(screen, R.id.phone1_button)));
    }

    @Test
    public void theNameAndNumberAreCheckedAndTheSmsLimitLogsOut() throws Exception {
        ContentHolderActivity screen = myProfile(home(), "smslimit@calravo.test");
        // An empty name is refused before any save request.
        type(screen, R.id.name, "");
        click(screen, R.id.save_button);
        message(screen, R.string.please_enter_name);
        click(screen, R.id.phone2_button);
        message(screen, R.string.please_enter_phone_number);
        // Seven digits is refused as invalid; the eight-digit number after it passes that check.
        type(screen, R.id.phone2, "5557777");
        click(screen, R.id.phone2_button);
        message(screen, R.string.invalid_phone_number);

        type(screen, R.id.phone2, "55577777");
        click(screen, R.id.phone2_button);
        // This account has reached its SMS limit, so the valid number ends in a logout and the
        // screen finishing.
        message(screen, R.string.smsLimitExceeded);
        assertFalse(CalraVoApplication.getAplication().isLoggedin());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void repeatedWrongCodesBlockTheAccountAndLogOut() throws Exception {
        ContentHolderActivity screen = unverifiedUser().get();
        verify(screen, R.id.phone1_button, "0000");
        message(screen, R.string.incorrect_verification_code);
        verify(screen, R.id.phone1_button, "0001");
        message(screen, R.string.incorrect_verification_code);
        verify(screen, R.id.phone1_button, "0002");
        // The first two wrong codes give incorrect_verification_code, and the third blocks the
        // account and logs out.
        message(screen, R.string.acc_is_blocked);
        assertFalse(CalraVoApplication.getAplication().isLoggedin());
        assertTrue(screen.isFinishing());
    }

    /** The verify dialog stays one while the app goes to the background and back, and closed after the back key. */
    @Test
    public void theVerifyDialogIsNotOpenedAgainWhenTheAppComesBack() throws Exception {
        ActivityController<ContentHolderActivity> profile = unverifiedUser();
        click(profile.get(), R.id.phone1_button);
        // Pausing and resuming with the dialog open must not show a second verify dialog.
        profile.pause().resume();
        loaded();
        assertEquals(1, verifyDialogs().size());
        verifyDialogs().get(0).onBackPressed();
        // After the back key closes the dialog, resuming must not reopen it.
        profile.pause().resume();
        loaded();
        assertTrue(verifyDialogs().isEmpty());
    }

    /** Logged in from home, then back home and the my-profile tile; returns the profile screen once loaded. */
    static ContentHolderActivity myProfile(ActivityController<MainActivity> home, String user) throws Exception {
        ContentHolderActivity login = openTile(home, R.string.login);
        logIn(login, user, PASSWORD, false);
        // Waiting for the login screen to finish ensures the session exists before the profile
        // tile is opened.
        Steps.waitFor("login to finish", login::isFinishing);
        backHome(home);
        ContentHolderActivity screen = openTile(home, R.string.myprofile);
        // A non-empty name shows the profile data has arrived.
        Steps.waitFor("the profile", () -> text(screen, R.id.name).length() > 0);
        loaded();
        return screen;
    }

    /** The unverified user logs in and is taken to the profile. */
    private static ActivityController<ContentHolderActivity> unverifiedUser() throws Exception {
        ActivityController<MainActivity> home = home();
        tapTile(home.get(), R.string.login);
        // Takes the activity the login tile started, which is where the unverified user's profile
        // then shows.
        ActivityController<ContentHolderActivity> profile = Steps.screen(home.get());
        ContentHolderActivity screen = profile.get();
        logIn(screen, "unverified@calravo.test", PASSWORD, false);
        Steps.waitFor("my profile", () -> shown(screen) instanceof MyProfileFragment);
        Steps.waitFor("the profile", () -> text(screen, R.id.name).length() > 0);
        loaded();
        return profile;
    }

    /** The verification dialogs showing. */
    private static java.util.List<Dialog> verifyDialogs() {
        // ShadowDialog keeps dismissed dialogs too, so only those still showing and holding a code
        // field count.
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.isShowing()
                && dialog.findViewById(R.id.code) != null).collect(java.util.stream.Collectors.toList());
    }

    /** Taps the slot's verify button and enters the code in the dialog. */
    private static void verify(ContentHolderActivity screen, int button, String code) throws Exception {
        click(screen, button);
        // The latest dialog is the one the button tap just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.code)).setText(code);
        dialog.findViewById(R.id.ok_button).performClick();
    }
}
