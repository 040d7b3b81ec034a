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
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the device and the user do around the app in a run: grant, bind services, wait for replies. */
final class Steps {

    private Steps() {
    }

    /** The device's part: permissions granted, its key store, and the app's RoboSpice services bound when asked for. */
    static Application device() {
        Application app = RuntimeEnvironment.getApplication();
        com.calravo.stubs.AndroidKeyStoreStandIn.install();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
        for (Class<? extends Service> c : new Class[]{OkHttpService.class, SyncOkHttpService.class}) {
            Service service = Robolectric.setupService(c);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    new Intent(app, c), new ComponentName(app, c), service.onBind(new Intent(app, c)));
        }
        // Each test starts the app afresh, but Ion keeps its instances (with the image loads still
        // pending when an earlier test ended, which hold back new loads) in a static field: drop them.
        try {
            java.lang.reflect.Field ions = com.koushikdutta.ion.Ion.class.getDeclaredField("instances");
            ions.setAccessible(true);
            ((java.util.Map<?, ?>) ions.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return app;
    }

    /**
     * Runs the main looper until the condition holds, while the app's requests run on their threads;
     * the device's clock moves on as it does (Picasso and handlers hand results over after a delay).
     */
    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, false);
    }

    /** Waits until no loading dialog shows, that is until the screens' requests have all answered. */
    static void settle() throws Exception {
        waitFor("the screens' requests", () -> {
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(R.id.progress_msg) != null) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Starts the app from its launcher activity, as a user does, and returns the home screen it opens. */
    static ActivityController<MainActivity> home() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(MainActivity.class, nextActivity(splash)).setup().visible();
    }

    /** Opens the content screen that the activity starts next (a tile, a button, a link). */
    static ActivityController<ContentHolderActivity> screen(Activity from) throws Exception {
        ActivityController<ContentHolderActivity> screen =
                Robolectric.buildActivity(ContentHolderActivity.class, nextActivity(from)).setup().visible();
        waitFor("the screen", () -> true);
        return screen;
    }

    /**
     * In the wheel dialog showing now, turns the wheel to the item with this text by tapping the
     * items it shows (as a user does), then taps select.
     */
    static void pick(String item) throws Exception {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.ViewGroup wheel = (android.view.ViewGroup) dialog.findViewById(R.id.list_items);
        for (boolean down : new boolean[] {true, false}) {
            java.util.List<String> shown = null;
            while (true) {
                java.util.List<String> now = new java.util.ArrayList<String>();
                for (int i = 0; i < wheel.getChildCount(); i++) {
                    now.add(((android.widget.TextView) wheel.getChildAt(i)).getText().toString());
                    if (item.equals(now.get(i))) {
                        wheel.getChildAt(i).performClick();
                        dialog.findViewById(R.id.dialog_select).performClick();
                        return;
                    }
                }
                if (now.equals(shown) || now.isEmpty()) {
                    break;
                }
                shown = now;
                wheel.getChildAt(down ? wheel.getChildCount() - 1 : 0).performClick();
            }
        }
        assertTrue("no item " + item + " in the wheel", false);
    }

    /** Waits for the activity that the app starts next, and returns its intent. */
    static Intent nextActivity(Activity from) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor("the next screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
