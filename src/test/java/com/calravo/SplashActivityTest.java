package com.calravo;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J2: a newer app version on the server stops the start at the update prompt. */
@RunWith(BackendRunner.class)
public class SplashActivityTest {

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
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
