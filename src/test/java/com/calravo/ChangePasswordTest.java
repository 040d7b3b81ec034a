/*
 * Drives the change-password flow against the stub backend: changePassword logs in as VERIFIED,
 * opens my profile and taps its change-password button, and fill types the old, new and confirmed
 * passwords and submits them. One test changes the password and then logs out to check that only
 * the new one logs in. The other submits one faulty field at a time and checks each message, with
 * the screen left open.
 */
package com.calravo;

import android.os.Looper;

import com.calravo.myProfile.MyProfileFragment;
import com.calravo.myProfile.ResetPasswordFragment;
import com.calravo.stubs.server.AccountCalls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static com.calravo.LoginTest.PASSWORD;
import static com.calravo.LoginTest.VERIFIED;
import static com.calravo.LoginTest.click;
import static com.calravo.LoginTest.home;
import static com.calravo.LoginTest.logIn;
import static com.calravo.LoginTest.logOut;
import static com.calravo.LoginTest.message;
import static com.calravo.LoginTest.openTile;
import static com.calravo.LoginTest.shown;
import static com.calravo.LoginTest.text;
import static com.calravo.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28 change password, from my profile's change-password button. */
@RunWith(BackendRunner.class)
public class ChangePasswordTest {

    /**
     * Runs after every test, because a successful change really alters VERIFIED's password in the
     * stub account calls.
     */
    @After
    public void resetAccounts() {
        AccountCalls.reset();
    }

    @Test
    public void aChangedPasswordLogsIn() throws Exception {
        ActivityController<MainActivity> home = home();
        ContentHolderActivity screen = changePassword(home);
        assertEquals(VERIFIED, text(screen, R.id.email));
        fill(screen, PASSWORD, "Changed789", "Changed789");
        Steps.waitFor("back on my profile", () -> {
            // Each poll moves the main looper on by 500 ms, so the delayed return to my profile
            // gets a chance to happen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shown(screen) instanceof MyProfileFragment;
        });

        // Back from my profile closes the content activity, which returns to home so the logout
        // and login tiles can be used.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        logOut(home);
        ContentHolderActivity login = openTile(home, R.string.login);
        logIn(login, VERIFIED, PASSWORD, false);
        // The old password, which logged in before the change, is now refused.
        message(login, R.string.invalid_username_password);
        logIn(login, VERIFIED, "Changed789", false);
        Steps.waitFor("login to finish", login::isFinishing);
        assertTrue(CalraVoApplication.getAplication().isLoggedin());
    }

    @Test
    public void eachValidationMessageAWrongOldPasswordAndAnUnknownAccountAreRefused() throws Exception {
        ContentHolderActivity screen = changePassword(home());
        // Each fill leaves every field but one valid, so exactly one message is expected. The
        // order checked is old, new, confirm, then the match between new and confirm.
        fill(screen, "", "Changed789", "Changed789");
        message(screen, R.string.please_enter_old_password);
        fill(screen, PASSWORD, "", "Changed789");
        message(screen, R.string.please_enter_new_password);
        fill(screen, PASSWORD, "Changed789", "");
        message(screen, R.string.please_enter_confirm_password);
        fill(screen, PASSWORD, "Changed789", "Changed780");
        message(screen, R.string.passwords_do_not_match);
        fill(screen, "Wrong000", "Changed789", "Changed789");
        message(screen, R.string.incorect_old_password);
        // The email field on this screen is editable. An address the stub doesn't know gets the
        // generic error_occured message, not a validation one.
        type(screen, R.id.email, "nobody@calravo.test");
        fill(screen, PASSWORD, "Changed789", "Changed789");
        message(screen, R.string.error_occured);
        assertTrue(shown(screen) instanceof ResetPasswordFragment);
        assertFalse(screen.isFinishing());
    }

    /** Logged in, my profile, and its change-password button. */
    private static ContentHolderActivity changePassword(ActivityController<MainActivity> home) throws Exception {
        ContentHolderActivity screen = MyProfileTest.myProfile(home, VERIFIED);
        click(screen, R.id.change_password_button);
        Steps.waitFor("the change-password screen", () -> shown(screen) instanceof ResetPasswordFragment);
        return screen;
    }

    /** Types the old, new and confirmed password and submits them. */
    private static void fill(ContentHolderActivity screen, String old, String password, String confirm) throws Exception {
        type(screen, R.id.old_password, old);
        type(screen, R.id.new_password, password);
        type(screen, R.id.confirm_password, confirm);
        click(screen, R.id.submit_button);
    }
}
