/*
 * Starts the splash activity against the shared backend under three conditions and checks whether
 * it goes on to home. A newer app version on the server stops it at an update dialog. Permissions
 * denied at first and granted while lookups load still reach MainActivity. A failing
 * SaleCarsLookupData call leaves it at the no-internet message.
 */
package com.calravo;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * J2: a newer app version on the server stops the start at the update prompt; J1: the start goes on
 * however its permissions and lookups answer.
 */
@RunWith(BackendRunner.class)
public class SplashActivityTest {

    /**
     * The backend is shared across tests, so the version raised to 12 is set back to 11 after each
     * one.
     */
    @After
    public void restoreVersion() {
        BackendRunner.BACKEND.setCurrentAppVersion("11");
    }

    @Test
    public void newerServerVersionShowsUpdatePromptInsteadOfHome() throws Exception {
        Steps.device();
        BackendRunner.BACKEND.setCurrentAppVersion("12");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Steps.waitFor("the update prompt", () -> ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.please_update_app),
                ((TextView) prompt.findViewById(R.id.dialog_text)).getText().toString());
        // No activity was started, so home never opened behind the prompt.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void permissionsGrantedBeforeTheLookupsArriveStillOpenHome() throws Exception {
        Application app = Steps.device();
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE};
        // Denying the three permissions makes the splash request them.
        shadowOf(app).denyPermissions(asked);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // the user grants both requests (the system's permission screens) while the settings and
        // lookups are still on their way
        while (shadowOf(splash).getNextStartedActivity() != null) {
        }
        shadowOf(app).grantPermissions(asked);
        // Both permission requests are answered as granted; the splash must then still start
        // MainActivity once its lookups arrive.
        splash.onRequestPermissionsResult(2, asked, new int[] {PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        splash.onRequestPermissionsResult(4, new String[] {Manifest.permission.CALL_PHONE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), Steps.nextActivity(splash).getComponent().getClassName());
    }

    @Test
    public void failedLookupsShowTheNoInternetMessage() throws Exception {
        Steps.device();
        BackendRunner.BACKEND.failing("SaleCarsLookupData", true);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Steps.waitFor("the message", () -> LoginTest.dialog(splash.getString(R.string.no_internet)) != null);
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            BackendRunner.BACKEND.failing("SaleCarsLookupData", false);
        }
    }
}
