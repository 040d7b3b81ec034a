package com.calravo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.calravo.network.OkHttpService;
import com.calravo.network.SyncOkHttpService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the device and the user do around the app in a run: grant, bind services, wait for replies. */
final class Steps {

    private Steps() {
    }

    /** The device's part: permissions granted, and the app's RoboSpice services bound when asked for. */
    static Application device() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        for (Class<? extends Service> c : new Class[]{OkHttpService.class, SyncOkHttpService.class}) {
            Service service = Robolectric.setupService(c);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    new Intent(app, c), new ComponentName(app, c), service.onBind(new Intent(app, c)));
        }
        return app;
    }

    /** Runs the main looper until the condition holds, while the app's requests run on their threads. */
    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, false);
    }

    /** Waits for the activity that the app starts next, and returns its intent. */
    static Intent nextActivity(Activity from) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor("the next screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
