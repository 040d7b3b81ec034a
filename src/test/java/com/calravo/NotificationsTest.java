package com.calravo;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.calravo.carsForSale.CarForSaleDetailsFragment;
import com.calravo.domain.network.response.DataList;
import com.calravo.notifications.NotificationFormFragment;
import com.calravo.notifications.NotificationPreferences;
import com.calravo.notifications.NotificationsListFragment;
import com.calravo.showrooms.ShowRoomCarsListFragment;
import com.calravo.stubs.server.NotificationCalls;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J32-J34: the saved-search alerts list, the alert form and push messages. */
@RunWith(BackendRunner.class)
public class NotificationsTest {

    /** The device token the seed alerts (stubs/server/data/alerts.json) are kept under. */
    private static final String SEED_TOKEN = "seed-device-token";
    private static final String ALERT_CALL = "InsertUpdateDeleteNotification";
    private static final String RESULTS_CALL = "GetNotificationResults";

    @After
    public void resetAlerts() throws Exception {
        // The screen's requests answer first, so that none changes the alerts after the reset or
        // lands on this test's screen during the next test.
        Steps.settle();
        NotificationCalls.reset(BackendRunner.BACKEND);
        BackendRunner.BACKEND.failing(ALERT_CALL, false);
        BackendRunner.BACKEND.failing(RESULTS_CALL, false);
    }

    /** J34: a message becomes a system notification that opens the app, and sets the launcher badge. */
    @Test
    public void pushMessageShowsNotificationOpeningSplashAndSetsBadge() throws Exception {
        Application app = Steps.device();
        // The device's launcher takes badge counts.
        ComponentName launcher = new ComponentName("com.example.launcher", "com.example.launcher.BadgeReceiver");
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(launcher,
                new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));

        Intent message = messagingIntent(app, "com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "sender").putExtra("title", "New cars").putExtra("text", "3 new Toyota cars")
                .putExtra("badge", "3");
        runService(message);

        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("New cars", shadowOf(notification).getContentTitle().toString());
        assertEquals("3 new Toyota cars", shadowOf(notification).getContentText().toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        // A message in the next second is a second notification; a tap on each one opens the app.
        Thread.sleep(1000 - System.currentTimeMillis() % 1000);
        runService(message);
        posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(2, posted.size());
        for (Notification each : posted) {
            each.contentIntent.send();
            assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }

        Intent badge = null;
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(broadcast.getAction())) {
                badge = broadcast;
            }
        }
        assertNotNull("badge count sent to the launcher", badge);
        assertEquals(3, badge.getIntExtra("badge_count", -1));
        assertEquals(app.getPackageName(), badge.getStringExtra("badge_count_package_name"));
    }

    /** J32: each tab with its count, its alert's results and actions; a result row marks itself read and opens details. */
    @Test
    public void alertsListShowsEachTabAndAResultMarksItselfReadAndOpensDetails() throws Exception {
        ActivityController<ContentHolderActivity> screen = openAlerts();
        View list = screenOf(screen).getView();
        ListView cars = (ListView) list.findViewById(R.id.car_list);
        RadioButton one = (RadioButton) list.findViewById(R.id.button_one);
        RadioButton three = (RadioButton) list.findViewById(R.id.button_three);
        Steps.waitFor("the first tab's results", () -> cars.getCount() > 0);

        // Tab 1 holds an enabled alert for Toyota: edit, delete, on; its results are Toyotas.
        assertButtons(list, false, true, true, true);
        assertTrue(list.findViewById(R.id.edit_button).isEnabled());
        assertTrue(((ToggleButton) list.findViewById(R.id.on_off_button)).isChecked());
        for (int i = 0; i < cars.getCount(); i++) {
            assertTrue(((DataList) cars.getItemAtPosition(i)).getTitle().startsWith("Toyota "));
        }
        assertEquals(label(R.string.notifier1, cars.getCount()), one.getText().toString());
        // Tab 3's count, shown before it is opened, is its own alert's.
        String threeCount = three.getText().toString();

        // Tab 2 has no alert: define only, and no results.
        list.findViewById(R.id.button_two).performClick();
        Steps.waitFor("tab 2", () -> cars.getCount() == 0);
        assertButtons(list, true, false, false, false);

        // Tab 3 holds a switched-off alert: edit is disabled and the switch is off.
        three.performClick();
        Steps.waitFor("tab 3's results", () -> cars.getCount() > 0);
        assertButtons(list, false, true, true, true);
        assertFalse(list.findViewById(R.id.edit_button).isEnabled());
        assertFalse(((ToggleButton) list.findViewById(R.id.on_off_button)).isChecked());
        assertEquals(threeCount, three.getText().toString());

        // A result row marks itself read under its alert and opens that car's details.
        one.performClick();
        Steps.waitFor("tab 1's results", () -> cars.getCount() > 0
                && ((DataList) cars.getItemAtPosition(0)).getTitle().startsWith("Toyota "));
        DataList car = (DataList) cars.getItemAtPosition(1);
        cars.performItemClick(cars.getChildAt(1), 1, 1);
        Steps.waitFor("the read mark", () -> readMarks(1).contains(car.getRecordID()));
        Fragment details = screenOf(screen);
        assertEquals(CarForSaleDetailsFragment.class, details.getClass());
        assertEquals(car.getRecordID().intValue(), details.getArguments().getInt("ID"));
    }

    /** J32: results come page by page as the list scrolls; a result's showroom icon opens that showroom's cars. */
    @Test
    public void resultsPageInWhileScrollingAndShowroomIconOpensItsCars() throws Exception {
        ActivityController<ContentHolderActivity> screen = openAlerts();
        View list = screenOf(screen).getView();
        ListView cars = (ListView) list.findViewById(R.id.car_list);
        RadioButton three = (RadioButton) list.findViewById(R.id.button_three);
        // The user taps tab 3 once the first tab's results are in (the loading dialog covers the tabs till then).
        Steps.waitFor("the first tab's results", () -> cars.getCount() > 0);
        three.performClick();
        Steps.waitFor("tab 3's first page", () -> cars.getCount() == 20);
        int total = Integer.parseInt(three.getText().toString().replaceAll(".*\\((\\d+)\\)$", "$1"));
        assertTrue("the seed alert on tab 3 has more than a page of results", total > 20);

        cars.setSelection(cars.getCount() - 1);
        Steps.waitFor("the second page", () -> cars.getCount() == Math.min(total, 40));

        cars.setSelection(0);
        Steps.waitFor("the list's top", () -> cars.getFirstVisiblePosition() == 0 && cars.getChildCount() > 0);
        for (int i = 0; i < cars.getChildCount(); i++) {
            View showroom = cars.getChildAt(i).findViewById(R.id.show_room);
            if (showroom.getVisibility() == View.VISIBLE) {
                DataList car = (DataList) cars.getItemAtPosition(i);
                showroom.performClick();
                Fragment room = screenOf(screen);
                assertEquals(ShowRoomCarsListFragment.class, room.getClass());
                assertEquals(car.getSellerID().intValue(), room.getArguments().getInt("SELLER_ID"));
                return;
            }
        }
        assertTrue("a showroom's car among the results", false);
    }

    /**
     * J32: an alert is switched off and on, and deleted only after the user confirms; when a request fails
     * (a server or network error), the switch keeps the server's state and the list shows what its adapter holds.
     */
    @Test
    public void alertSwitchesOffAndOnAndIsDeletedOnlyAfterConfirming() throws Exception {
        ActivityController<ContentHolderActivity> screen = openAlerts();
        View list = screenOf(screen).getView();
        ListView cars = (ListView) list.findViewById(R.id.car_list);
        ToggleButton onOff = (ToggleButton) list.findViewById(R.id.on_off_button);
        View edit = list.findViewById(R.id.edit_button);
        Steps.waitFor("the first tab's results", () -> cars.getCount() > 0);
        BackendRunner.BACKEND.failing(ALERT_CALL, true);
        onOff.performClick();
        Steps.settle();
        assertTrue(onOff.isChecked());
        assertEquals(cars.getAdapter().getCount(), cars.getCount());
        tabOne(list, cars, ALERT_CALL);
        BackendRunner.BACKEND.failing(RESULTS_CALL, true);
        list.findViewById(R.id.button_three).performClick();
        Steps.settle();
        assertEquals(cars.getAdapter().getCount(), cars.getCount());
        tabOne(list, cars, RESULTS_CALL);
        BackendRunner.BACKEND.failing(ALERT_CALL, true);
        list.findViewById(R.id.delete_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonYes).performClick();
        Steps.settle();
        assertEquals(cars.getAdapter().getCount(), cars.getCount());
        tabOne(list, cars, ALERT_CALL);

        onOff.performClick();
        Steps.waitFor("the alert off", () -> !enabled(1) && !edit.isEnabled());
        assertFalse(onOff.isChecked());
        Steps.settle(); // the user taps again once the loading dialog (the tab's results) is gone
        onOff.performClick();
        Steps.waitFor("the alert on", () -> enabled(1) && edit.isEnabled());
        assertTrue(onOff.isChecked());
        Steps.settle();

        list.findViewById(R.id.delete_button).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(list.getContext().getString(R.string.deleteNotification),
                ((TextView) ask.findViewById(R.id.dialog_text)).getText().toString());
        ask.findViewById(R.id.dialogButtonNo).performClick();
        Steps.waitFor("the answer", () -> true);
        assertEquals(2, NotificationCalls.alerts(BackendRunner.BACKEND, SEED_TOKEN).size());

        list.findViewById(R.id.delete_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonYes).performClick();
        Steps.waitFor("tab 1 without its alert", () -> list.findViewById(R.id.define_button).getVisibility() == View.VISIBLE);
        assertButtons(list, true, false, false, false);
        assertEquals(0, cars.getCount());
        assertEquals(list.getContext().getString(R.string.notifier1),
                ((TextView) list.findViewById(R.id.button_one)).getText().toString());
        assertEquals(1, NotificationCalls.alerts(BackendRunner.BACKEND, SEED_TOKEN).size());
    }

    /**
     * J33: an alert defined with every combo and check box is kept with those values, shows on its tab,
     * reads them back for editing, and an edit changes its results.
     */
    @Test
    public void alertDefinedWithEveryFieldIsReadBackAndEditChangesItsResults() throws Exception {
        ActivityController<ContentHolderActivity> screen = openAlerts();
        View list = screenOf(screen).getView();
        ListView cars = (ListView) list.findViewById(R.id.car_list);
        Steps.waitFor("the first tab's results", () -> cars.getCount() > 0);
        list.findViewById(R.id.button_two).performClick();
        Steps.waitFor("tab 2", () -> cars.getCount() == 0);

        list.findViewById(R.id.define_button).performClick();
        View form = screenOf(screen).getView();
        assertEquals(NotificationFormFragment.class, screenOf(screen).getClass());
        // Every field set to the Nissan Sunny S of record 1005, and every box checked.
        String[][] fields = {{"comboMake", "Nissan"}, {"comboClass", "Sunny"}, {"comboModel", "S"},
                {"yearFrom", "2019"}, {"yearTo", "2019"}, {"priceFrom", "20000"}, {"priceTo", "50000"},
                {"mileageFrom", "10,000"}, {"mileageTo", "50,000"}, {"trimType", "Sedan"}, {"driveTrain", "2WD"},
                {"seller", "Showroom"}, {"bodyColor", "White"}, {"insideColor", "Black"}, {"gearType", "Manual"},
                {"seatsType", "Fabric"}, {"noCylinders", "4"}, {"city", "Al Khor"}, {"fuel", "Petrol"},
                {"importSource", "USA"}, {"sRoof", "Sunroof"}};
        for (String[] field : fields) {
            form.findViewById(id(form, field[0])).performClick();
            Steps.pick(field[1]);
        }
        String[] boxes = {"sensors", "cd", "dvd", "gps", "bluetooth", "camera", "warranty"};
        for (String box : boxes) {
            form.findViewById(id(form, box)).performClick();
        }
        save(screen, form);

        // Kept under the device's token on tab 2, with every field; the list shows it there.
        JsonObject alert = alertOnTab(1);
        assertEquals(JsonParser.parseString("{\"MakeID\":2,\"ClassID\":22,\"ModelID\":221,\"YearFrom\":2019,"
                + "\"YearTo\":2019,\"PriceFrom\":20000,\"PriceTo\":50000,\"MileageFrom\":10000,\"MileageTo\":50000,"
                + "\"CarType\":1,\"WheelDrive\":1,\"SellerType\":1,\"Body\":1,\"InsideInteriorColor\":2,"
                + "\"GearType\":2,\"SeatType\":1,\"CylinderCount\":4,\"CityID\":3,\"Fuel\":1,\"ImportSource\":2,"
                + "\"SlideRoof\":2,\"Sensors\":true,\"CD\":true,\"DVD\":true,\"GPS\":true,\"Bluetooth\":true,"
                + "\"Camera\":true,\"Warranty\":true}"), JsonParser.parseString(alert.get("FilterCriteriaJson").getAsString()));
        View shown = screenOf(screen).getView();
        Steps.waitFor("the new alert on tab 2", () -> shown.findViewById(R.id.edit_button).getVisibility() == View.VISIBLE);
        assertTrue(((RadioButton) shown.findViewById(R.id.button_two)).isChecked());
        assertEquals(label(R.string.notifier2, 0), ((TextView) shown.findViewById(R.id.button_two)).getText().toString());

        // Editing reads every field back; without DVD and warranty the alert finds record 1005.
        Steps.settle(); // the user taps edit once the loading dialog (the tab's results) is gone
        shown.findViewById(R.id.edit_button).performClick();
        View editForm = screenOf(screen).getView();
        for (String[] field : fields) {
            assertEquals(field[0], field[1], ((TextView) editForm.findViewById(id(editForm, field[0]))).getText().toString());
        }
        for (String box : boxes) {
            assertTrue(box, ((CheckBox) editForm.findViewById(id(editForm, box))).isChecked());
        }
        editForm.findViewById(R.id.dvd).performClick();
        editForm.findViewById(R.id.warranty).performClick();
        save(screen, editForm);

        assertEquals(alert.get("NotificationID"), alertOnTab(1).get("NotificationID"));
        View changed = screenOf(screen).getView();
        ListView results = (ListView) changed.findViewById(R.id.car_list);
        Steps.waitFor("the edited alert's results", () -> results.getCount() == 1);
        assertEquals(1005, ((DataList) results.getItemAtPosition(0)).getRecordID().intValue());
        assertEquals(label(R.string.notifier2, 1), ((TextView) changed.findViewById(R.id.button_two)).getText().toString());
    }

    // ---- helpers ----

    /**
     * J34's token hand-off: the device's messaging runtime hands the app its token (the seed alerts'
     * one), which the app keeps where the notification screens read it; then the user opens the
     * notifications tile from home.
     */
    private static ActivityController<ContentHolderActivity> openAlerts() throws Exception {
        Application app = Steps.device();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("LANGUAGE", "EN").commit();
        runService(messagingIntent(app, "com.google.firebase.messaging.NEW_TOKEN").putExtra("token", SEED_TOKEN));
        assertEquals(SEED_TOKEN, PreferenceManager.getDefaultSharedPreferences(app)
                .getString(NotificationPreferences.NOTIFICATION_TOKEN, null));
        MainActivity main = Steps.home().get();
        HomeTest.tile(main, main.getString(R.string.notifications)).performClick();
        ActivityController<ContentHolderActivity> screen = Steps.screen(main);
        assertEquals(NotificationsListFragment.class, screenOf(screen).getClass());
        return screen;
    }

    private static Fragment screenOf(ActivityController<ContentHolderActivity> screen) throws Exception {
        Steps.waitFor("the screen", () -> true);
        return screen.get().getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /** Taps save and waits out the confirmation, which goes back to the list. */
    private static void save(ActivityController<ContentHolderActivity> screen, View form) throws Exception {
        form.findViewById(R.id.save_button).performClick();
        Steps.waitFor("the list again", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return screenOf(screen) instanceof NotificationsListFragment && screenOf(screen).getView() != null;
        });
    }

    /** With the failed call answering again, tab 1 shows its results again. */
    private static void tabOne(View list, ListView cars, String failed) throws Exception {
        BackendRunner.BACKEND.failing(failed, false);
        list.findViewById(R.id.button_one).performClick();
        Steps.waitFor("tab 1's results", () -> cars.getCount() > 0);
    }

    private static void assertButtons(View list, boolean define, boolean edit, boolean delete, boolean onOff) {
        assertEquals(define, list.findViewById(R.id.define_button).getVisibility() == View.VISIBLE);
        assertEquals(edit, list.findViewById(R.id.edit_button).getVisibility() == View.VISIBLE);
        assertEquals(delete, list.findViewById(R.id.delete_button).getVisibility() == View.VISIBLE);
        assertEquals(onOff, list.findViewById(R.id.on_off_button).getVisibility() == View.VISIBLE);
    }

    private static String label(int tab, int count) {
        return RuntimeEnvironment.getApplication().getString(tab) + "(" + count + ")";
    }

    private static int id(View view, String name) {
        return view.getResources().getIdentifier(name, "id", view.getContext().getPackageName());
    }

    /** The alerts the backend keeps under the seed token. */
    private static List<JsonObject> alerts() {
        List<JsonObject> alerts = new java.util.ArrayList<>();
        for (String alert : NotificationCalls.alerts(BackendRunner.BACKEND, SEED_TOKEN)) {
            alerts.add(JsonParser.parseString(alert).getAsJsonObject());
        }
        return alerts;
    }

    private static JsonObject alertOnTab(int tab) {
        for (JsonObject alert : alerts()) {
            if (alert.get("TabOrder").getAsInt() == tab) {
                return alert;
            }
        }
        throw new AssertionError("no alert on tab " + tab);
    }

    private static boolean enabled(int notificationId) {
        for (JsonObject alert : alerts()) {
            if (alert.get("NotificationID").getAsInt() == notificationId) {
                return alert.get("IsEnabled").getAsBoolean();
            }
        }
        throw new AssertionError("no alert " + notificationId);
    }

    private static List<Integer> readMarks(int notificationId) {
        List<Integer> marks = new java.util.ArrayList<>();
        for (JsonObject alert : alerts()) {
            if (alert.get("NotificationID").getAsInt() == notificationId) {
                for (com.google.gson.JsonElement id : alert.getAsJsonArray("ReadRecordIDs")) {
                    marks.add(id.getAsInt());
                }
            }
        }
        return marks;
    }

    /** The intent the device's messaging runtime sends to the app's messaging service, as the manifest names it. */
    private static Intent messagingIntent(Application app, String action) {
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(1, services.size());
        return new Intent(action).setClassName(app, services.get(0).serviceInfo.name);
    }

    private static void runService(Intent intent) throws Exception {
        Class<? extends Service> service = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
        Steps.waitFor("the service", () -> true);
    }
}
