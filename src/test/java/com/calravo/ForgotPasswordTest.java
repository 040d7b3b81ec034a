package com.calravo;

import android.view.View;

import com.calravo.login.ForgotPasswordFragment;
import com.calravo.login.LoginFragment;
import com.calravo.stubs.server.AccountCalls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import static com.calravo.LoginTest.VERIFIED;
import static com.calravo.LoginTest.click;
import static com.calravo.LoginTest.home;
import static com.calravo.LoginTest.logIn;
import static com.calravo.LoginTest.message;
import static com.calravo.LoginTest.openTile;
import static com.calravo.LoginTest.shown;
import static com.calravo.LoginTest.text;
import static com.calravo.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** J26 forgot password, from the login screen's link. */
@RunWith(BackendRunner.class)
public class ForgotPasswordTest {

    /**
     * Reset after each test, because finishing the flow changes the account's password in the stub
     * account calls.
     */
    @After
    public void resetAccounts() {
        AccountCalls.reset();
    }

    @Test
    public void phoneThenPinThenTheNewPasswordSentLogsIn() throws Exception {
        ContentHolderActivity screen = forgot(VERIFIED);
        // The user name carried over from the login screen passes the email step without pressing
        // the action button.
        Steps.waitFor("the phone step", () -> visible(screen, R.id.phoneInputText));
        assertEquals("+974", text(screen, R.id.phoneCodeInputText));
        type(screen, R.id.phoneInputText, "55512345");
        click(screen, R.id.actionButton);
        Steps.waitFor("the PIN step", () -> visible(screen, R.id.pinInputText));
        // The key is the code plus the number typed, "+974" + "55512345" = "+97455512345".
        type(screen, R.id.pinInputText, AccountCalls.sentCode("+97455512345"));
        click(screen, R.id.actionButton);

        newPasswordMessage(screen);
        // The new password is the code the stub sent to the email address.
        logIn(screen, VERIFIED, AccountCalls.sentCode(VERIFIED), false);
        Steps.waitFor("login to finish", screen::isFinishing);
    }

    @Test
    public void anInvalidOrUnknownEmailABlockedAccountAndEachPhoneMistakeGetTheirMessages() throws Exception {
        // With an empty name carried over, the flow waits on the email step, so each name below is
        // typed and submitted by hand.
        ContentHolderActivity screen = forgot("");
        type(screen, R.id.usernameInputText, "not-an-email");
        click(screen, R.id.actionButton);
        message(screen, R.string.invalid_username);
        type(screen, R.id.usernameInputText, "nobody@calravo.test");
        click(screen, R.id.actionButton);
        message(screen, R.string.general_error_message);
        type(screen, R.id.usernameInputText, "blocked@calravo.test");
        click(screen, R.id.actionButton);
        message(screen, R.string.general_error_message);

        type(screen, R.id.usernameInputText, VERIFIED);
        click(screen, R.id.actionButton);
        Steps.waitFor("the phone step", () -> visible(screen, R.id.phoneInputText));
        click(screen, R.id.actionButton);
        message(screen, R.string.please_enter_phone_number);
        // Seven digits are refused.
        type(screen, R.id.phoneInputText, "5551234");
        click(screen, R.id.actionButton);
        message(screen, R.string.invalid_contact_number);
        // The field keeps only 8 characters, so "5559999912" becomes "55599999". That number is
        // still refused.
        type(screen, R.id.phoneInputText, "5559999912");
        assertEquals("55599999", text(screen, R.id.phoneInputText));
        click(screen, R.id.actionButton);
        message(screen, R.string.invalid_contact_number);
        // None of these errors leads on to the PIN step.
        assertFalse(visible(screen, R.id.pinInputText));
    }

    @Test
    public void anUnverifiedUserGoesThroughThePhoneAndANotVerifiedOneStraightToTheNewPassword() throws Exception {
        ContentHolderActivity screen = forgot("unverified@calravo.test");
        Steps.waitFor("the phone step", () -> visible(screen, R.id.phoneInputText));
        type(screen, R.id.phoneInputText, "55534567");
        click(screen, R.id.actionButton);
        Steps.waitFor("the PIN step", () -> visible(screen, R.id.pinInputText));
        // The unverified account passes the PIN step with the PIN left empty, and a password is
        // still sent to its email.
        click(screen, R.id.actionButton);
        newPasswordMessage(screen);
        assertNotNull(AccountCalls.sentCode("unverified@calravo.test"));

        // A notverified account skips the phone step. The flow is ready once the action button
        // shows the send-password text.
        type(screen, R.id.usernameInputText, "notverified@calravo.test");
        click(screen, R.id.forgotPasswordText);
        Steps.waitFor("the forgot-password screen", () -> shown(screen) instanceof ForgotPasswordFragment);
        Steps.waitFor("the new-password step", () -> screen.getString(R.string.send_password_button_text).equals(text(screen, R.id.actionButton)));
        assertFalse(visible(screen, R.id.phoneInputText));
        click(screen, R.id.actionButton);
        newPasswordMessage(screen);
        logIn(screen, "notverified@calravo.test", AccountCalls.sentCode("notverified@calravo.test"), false);
        // The sent password is accepted as a password, but login stops with the not-verified
        // message.
        message(screen, R.string.not_verified_account);
    }

    /** Back on the login screen, its "new password sent" message (shown a moment later), closed. */
    static void newPasswordMessage(ContentHolderActivity screen) throws Exception {
        Steps.waitFor("the login screen", () -> shown(screen) instanceof LoginFragment);
        Steps.waitFor("the message", () -> {
            // The message is posted after a short delay, so each poll moves the main looper on by
            // 100 ms first.
            shadowLooperIdle();
            return LoginTest.dialog(screen.getString(R.string.new_password_sent)) != null;
        });
        message(screen, R.string.new_password_sent);
    }

    /** Home, the login tile, the user name typed and the forgot-password link. */
    static ContentHolderActivity forgot(String user) throws Exception {
        ContentHolderActivity screen = openTile(home(), R.string.login);
        type(screen, R.id.usernameInputText, user);
        click(screen, R.id.forgotPasswordText);
        Steps.waitFor("the forgot-password screen", () -> shown(screen) instanceof ForgotPasswordFragment);
        return screen;
    }

    /**
     * False both when no view has this id and when the view is invisible or gone.
     */
    static boolean visible(ContentHolderActivity screen, int id) {
        View view = screen.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** Lets the screen's short delays (e.g. a message posted 100 ms later) pass. */
    static void shadowLooperIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }
}
