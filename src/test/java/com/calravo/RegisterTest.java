/*
 * Registers new accounts through the login screen's register button and checks the outcomes.
 * Success leads back to login and a working login, and each bad form gets a validation or backend
 * message. The fingerprint opt-in is checked for its permission, sensor and enrolment, and the
 * register button is hidden when an app setting disables registration. Two helpers open the
 * register form and type all four fields, and the tests rely on LoginTest's helpers for taps,
 * typing and messages. Created accounts and changed settings are undone after every test so the
 * next one starts from the defaults.
 */
package com.calravo;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;

import com.calravo.login.LoginFragment;
import com.calravo.login.RegisterFragment;
import com.calravo.myProfile.MyProfileFragment;
import com.calravo.stubs.server.AccountCalls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25 register, from the login screen's register button. */
@RunWith(BackendRunner.class)
public class RegisterTest {

    /**
     * Runs after each test because several tests register the same email and one switches
     * registration off; without the reset a later test could meet an existing account or a hidden
     * register button.
     */
    @After
    public void resetAccountsAndSettings() {
        AccountCalls.reset();
        BackendRunner.BACKEND.resetSettings();
    }

    @Test
    public void aRegisteredUserIsSentToLoginAndCanLogIn() throws Exception {
        ContentHolderActivity screen = register();
        fill(screen, "new.user@calravo.test", "Nadia New", "Pass4567", "Pass4567");
        click(screen, R.id.submitRegisterButton);

        // Success shows as a message, then the app returns to the login screen, where the same
        // credentials are used.
        message(screen, R.string.register_success);
        Steps.waitFor("the login screen", () -> shown(screen) instanceof LoginFragment);
        logIn(screen, "new.user@calravo.test", "Pass4567", false);
        Steps.waitFor("my profile", () -> shown(screen) instanceof MyProfileFragment);
        // The name is waited for rather than asserted at once, as the field may fill after the
        // fragment appears.
        Steps.waitFor("the profile", () -> "Nadia New".equals(text(screen, R.id.name)));
    }

    @Test
    public void eachValidationMessageAnExistingOrBlacklistedEmailAndTheButtonFollowingTheSettings() throws Exception {
        ContentHolderActivity screen = register();
        // Each fill differs from a valid form in one field only, so each submit shows the message
        // for that field: empty email, malformed email, empty name, empty password, empty
        // confirmation, then a confirmation that differs by one character.
        fill(screen, "", "Nadia New", "Pass4567", "Pass4567");
        submit(screen, R.string.invalid_email);
        fill(screen, "not-an-email", "Nadia New", "Pass4567", "Pass4567");
        submit(screen, R.string.please_enter_valid_email);
        fill(screen, "new.user@calravo.test", "", "Pass4567", "Pass4567");
        submit(screen, R.string.invalid_name);
        fill(screen, "new.user@calravo.test", "Nadia New", "", "Pass4567");
        submit(screen, R.string.empty_password);
        fill(screen, "new.user@calravo.test", "Nadia New", "Pass4567", "");
        submit(screen, R.string.empty_confirm_password);
        fill(screen, "new.user@calravo.test", "Nadia New", "Pass4567", "Pass4568");
        submit(screen, R.string.password_not_match);
        // The last two forms are valid but use emails the backend answers as already registered or
        // blacklisted; the form must still be open after all eight failures.
        fill(screen, "Verified@calravo.test", "Nadia New", "Pass4567", "Pass4567");
        submit(screen, R.string.register_already_exist);
        fill(screen, "banned@calravo.test", "Nadia New", "Pass4567", "Pass4567");
        submit(screen, R.string.register_blacklisted_error);
        assertTrue(shown(screen) instanceof RegisterFragment);

        // Registration is switched off in the backend's app settings and login is opened again
        // from a new home screen, where the register button must be gone; the reset after the test
        // restores the setting.
        BackendRunner.BACKEND.setAppSetting("UserRegistrationEnabled", "false");
        ContentHolderActivity login = openTile(home(), R.string.login);
        assertEquals(View.GONE, login.findViewById(R.id.registerButton).getVisibility());
    }

    @Test
    public void theFingerprintBoxNeedsThePermissionASensorAndAFingerAndRegistersThisDevice() throws Exception {
        ContentHolderActivity screen = register();
        CheckBox box = (CheckBox) screen.findViewById(R.id.fingerprint_checkbox);
        // Steps.device grants storage, phone and camera permissions but not USE_FINGERPRINT, so
        // the first tap asks for it; answering with a denial must toast permission_not_granted.
        box.performClick();
        assertEquals(Manifest.permission.USE_FINGERPRINT, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.USE_FINGERPRINT}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(screen.getString(R.string.permission_not_granted), ShadowToast.getTextOfLatestToast());

        ShadowFingerprintManager sensor = LoginTest.fingerprintDevice("new-device");
        sensor.setIsHardwareDetected(false);
        // Unchecks the box first so the next tap turns it on again and the check runs; with no
        // hardware detected the box must end up unchecked.
        box.setChecked(false);
        box.performClick();
        message(screen, R.string.fingerprint_not_supported);
        assertFalse(box.isChecked());

        sensor.setIsHardwareDetected(true);
        // Hardware present but no enrolled fingerprints: the box stays off and a toast points to
        // the device's fingerprint settings.
        sensor.setHasEnrolledFingerprints(false);
        box.performClick();
        assertFalse(box.isChecked());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Go to 'Settings -> Security -> Fingerprint'"));

        // With one enrolled fingerprint the tap sticks, and registering with the box on links this
        // device to the new account.
        sensor.setDefaultFingerprints(1);
        box.performClick();
        assertTrue(box.isChecked());
        fill(screen, "new.user@calravo.test", "Nadia New", "Pass4567", "Pass4567");
        click(screen, R.id.submitRegisterButton);
        message(screen, R.string.register_success);

        // this device now offers fingerprint login to the new user
        Steps.waitFor("the login screen", () -> shown(screen) instanceof LoginFragment);
        LoginTest.askForFingerprint(screen, "new.user@calravo.test");
    }

    @Test
    public void aDeviceWithoutFingerprintServiceRegistersAndAFailedRequestGetsTheErrorMessage() throws Exception {
        ContentHolderActivity screen = openTile(home(), R.string.login);
        ((ShadowContextImpl) Shadow.extract(screen.getBaseContext())).removeSystemService(Context.FINGERPRINT_SERVICE);
        // The fingerprint service was removed from the activity's context before the form opens,
        // so the form is built on a device without it; the wait includes isResumed so typing
        // starts only once the fragment is fully up.
        click(screen, R.id.registerButton);
        Steps.waitFor("the register screen", () -> shown(screen) instanceof RegisterFragment && shown(screen).isResumed());

        fill(screen, "new.user@calravo.test", "Nadia New", "Pass4567", "Pass4567");
        // While RegisterUser fails, the submit must show the general error; the finally clears the
        // failure even if that check times out, and the same filled form then registers.
        BackendRunner.BACKEND.failing("RegisterUser", true);
        try {
            submit(screen, R.string.general_error_message);
        } finally {
            BackendRunner.BACKEND.failing("RegisterUser", false);
        }
        submit(screen, R.string.register_success);
    }

    /** Home, the login tile, and the register button (shown when the settings enable registration). */
    private static ContentHolderActivity register() throws Exception {
        ContentHolderActivity screen = openTile(home(), R.string.login);
        // Registration is enabled by the default settings, so the button must be visible here.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.registerButton).getVisibility());
        click(screen, R.id.registerButton);
        Steps.waitFor("the register screen", () -> shown(screen) instanceof RegisterFragment);
        return screen;
    }

    private static void fill(ContentHolderActivity screen, String email, String name, String password, String confirm) {
        type(screen, R.id.inputEmailText, email);
        type(screen, R.id.nameInputText, name);
        type(screen, R.id.inputPasswordText, password);
        type(screen, R.id.inputConfirmPasswordText, confirm);
    }

    private static void submit(ContentHolderActivity screen, int expected) throws Exception {
        click(screen, R.id.submitRegisterButton);
        message(screen, expected);
    }
}
