/*
 * Drives the ad form under BackendRunner, end to end. Each test reaches CarInfoFragment in one of
 * two ways: a new ad whose six photos are shot with DeviceCamera through newAd and shootAll, or an
 * existing pending ad opened with its edit and next buttons through form. The test then fills or
 * changes fields through the pick wheels and typed text, taps finish or delete, and checks both
 * the my ads list and the record the backend stored. PICKS and FEATURES drive both the filling
 * loops and the stored-record checks, so a row added to either table is both chosen and verified.
 */
package com.calravo;

import android.graphics.Color;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calravo.domain.network.response.DataList;
import com.calravo.myAds.CarInfoFragment;
import com.calravo.myAds.MyAdsFragment;
import com.calravo.myAds.NewAdListFragment;
import com.calravo.stubs.server.AccountCalls;
import com.calravo.stubs.server.AdsCalls;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import static com.calravo.AdPhotosTest.fetch;
import static com.calravo.AdPhotosTest.newAd;
import static com.calravo.AdPhotosTest.shootAll;
import static com.calravo.CarsForSaleTest.rows;
import static com.calravo.CarsForSaleTest.wheel;
import static com.calravo.LoginTest.VERIFIED;
import static com.calravo.LoginTest.click;
import static com.calravo.LoginTest.message;
import static com.calravo.LoginTest.shown;
import static com.calravo.LoginTest.text;
import static com.calravo.MyAdsTest.myAds;
import static com.calravo.MyAdsTest.row;
import static com.calravo.MyAdsTest.tab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31 the ad form (CarInfoFragment): a new ad from its six photos, an existing ad updated or deleted. */
@RunWith(BackendRunner.class)
@Config(shadows = AdPhotosTest.DeviceCamera.class)
public class AdFormTest {

    /** Each pick list, the item chosen and the ID the ad is stored with. */
    private static final Object[][] PICKS = {
            {R.id.comboMake, "Toyota", "MakeID", 1}, {R.id.comboClass, "Camry", "ClassID", 11},
            {R.id.comboModel, "GLX", "ModelID", 112}, {R.id.year, "2019", "Year", 2019},
            {R.id.trimType, "SUV", "CarType", 2}, {R.id.driveTrain, "4WD", "WheelDrive", 2},
            {R.id.bodyColor, "Black", "Body", 2}, {R.id.insideColor, "Grey", "InsideInteriorColor", 3},
            {R.id.gearType, "Manual", "GearType", 2}, {R.id.seatsType, "Leather", "SeatType", 2},
            {R.id.noCylinders, "6", "CylinderCount", 6}, {R.id.city, "Al Khor", "CityID", 3},
            {R.id.fuel, "Hybrid", "Fuel", 3}, {R.id.importSource, "Japan", "ImportSource", 3},
            {R.id.s_roof, "Panoramic", "SlideRoof", 3}};
    /** Each yes / no feature and the answer chosen. */
    private static final Object[][] FEATURES = {
            {R.id.sensors, "Sensors", true}, {R.id.cd, "CD", false}, {R.id.dvd, "DVD", true}, {R.id.gps, "GPS", false},
            {R.id.bluetooth, "Bluetooth", true}, {R.id.camera, "Camera", false}, {R.id.warranty, "Warranty", true}};

    /**
     * Runs after every test, pass or fail. The tests here create, update and delete ads, and each
     * test expects to find the two pending ads again when it starts.
     */
    @After
    public void reset() {
        AdsCalls.reset();
        AccountCalls.reset();
    }

    @Test
    public void everyFieldFilledCreatesAPendingAdWithItsPhotos() throws Exception {
        // newAd leaves the camera open on the front side. shootAll from side 0 then shoots and
        // saves all six sides.
        ContentHolderActivity screen = newAd();
        shootAll(screen, 0);
        click(screen, R.id.next_button);
        // The next button opens the form only once every side has a photo, so reaching a resumed
        // CarInfoFragment also shows that all six were saved.
        Steps.waitFor("the ad form", () -> shown(screen) instanceof CarInfoFragment && shown(screen).isResumed());

        // Each PICKS row is {view id, item text, stored field name, stored ID}. Here only the
        // first two are used: the loop taps the field, picks the item and checks that the field
        // now shows it. The last two are checked against the stored record further down.
        for (Object[] pick : PICKS) {
            screen.findViewById((Integer) pick[0]).performClick();
            // After Toyota, the class wheel offers only the select prompt, Camry and Land Cruiser.
            // For this reason PICKS keeps make before class and class before model.
            if (pick[0].equals(R.id.comboClass)) {
                assertEquals(Arrays.asList(screen.getString(R.string.select), "Camry", "Land Cruiser"), wheel());
            }
            Steps.pick((String) pick[1]);
            assertEquals(pick[1], text(screen, (Integer) pick[0]));
        }
        // Each feature is a yes / no pick. The boolean in feature[2] chooses which of the two
        // localized answers is picked.
        for (Object[] feature : FEATURES) {
            screen.findViewById((Integer) feature[0]).performClick();
            Steps.pick(screen.getString((Boolean) feature[2] ? R.string.yes : R.string.no));
        }
        // type appends one character at a time, so the field formats as the user types: 85000
        // shows as 85,000 and 12500 as 12,500. The stored record keeps the plain numbers.
        type(screen, R.id.price, "85000");
        type(screen, R.id.mileage, "12500");
        assertEquals("85,000", text(screen, R.id.price));
        assertEquals("12,500", text(screen, R.id.mileage));
        // The tap sits inside the wait, so it is repeated until the wheel offers the verified
        // number.
        Steps.waitFor("the verified contacts", () -> {
            screen.findViewById(R.id.contact).performClick();
            return wheel().contains("+974 55512345");
        });
        Steps.pick("+974 55512345");
        // The first wheel contained 55512345 but this one lists only the select prompt and
        // 55523456, so the second contact list leaves out the number already chosen.
        screen.findViewById(R.id.contact_2).performClick();
        assertEquals(Arrays.asList(screen.getString(R.string.select), "+974 55523456"), wheel());
        Steps.pick("+974 55523456");

        click(screen, R.id.finish);
        // backToMyAds advances the main looper while waiting, so the delayed close of the form can
        // happen.
        ListView list = backToMyAds(screen);
        // Two pending ads exist before this test, so a third row means the new ad was added. Row 0
        // is taken to be the new one.
        Steps.waitFor("the new pending ad", () -> rows(list).size() == 3);
        DataList created = rows(list).get(0);
        assertEquals("Toyota Camry GLX", created.getTitle());
        // button_two is the pending tab, the same one form selects, so the new ad is listed under
        // pending.
        assertTrue(((RadioButton) screen.findViewById(R.id.button_two)).isChecked());
        // The first image URL serves exactly the bytes of the front.jpg saved on the device, so
        // the front photo was uploaded unchanged.
        assertArrayEquals(Files.readAllBytes(new File(screen.getFilesDir(), "front.jpg").toPath()), fetch(created.getImages().get(0)));

        // The Cars record is looked up on the backend by RecordID and parsed as JSON. This checks
        // what the app sent, not only what the list row shows.
        JsonObject ad = JsonParser.parseString(BackendRunner.BACKEND.entry("Cars", "RecordID", String.valueOf(created.getRecordID()))).getAsJsonObject();
        for (Object[] pick : PICKS) {
            // The field name is the assert message, so a failure names the stored field that
            // differs.
            assertEquals((String) pick[2], pick[3], ad.get((String) pick[2]).getAsInt());
        }
        for (Object[] feature : FEATURES) {
            assertEquals((String) feature[1], feature[2], ad.get((String) feature[1]).getAsBoolean());
        }
        assertEquals(85000, ad.get("Price").getAsInt());
        assertEquals(12500, ad.get("Mileage").getAsInt());
        assertEquals("+974 55512345", ad.get("Contact").getAsString());
        assertEquals("+974 55523456", ad.get("Contact2").getAsString());
        // The created ad lists 12 image URLs, twice the six sides shot.
        assertEquals(12, created.getImages().size());
    }

    @Test
    public void missingMandatoryFieldsAreMarkedAndRefused() throws Exception {
        // Row 0 is an existing pending ad whose fields are already filled. The next test shows its
        // make as Nissan.
        ContentHolderActivity screen = form(0);
        // another make takes back the class and model chosen for the old one
        screen.findViewById(R.id.comboMake).performClick();
        Steps.pick("Ford");
        assertEquals(screen.getString(R.string.select), text(screen, R.id.comboClass));
        assertEquals(screen.getString(R.string.select), text(screen, R.id.comboModel));
        // Typing the empty string clears the price. With class and model already reset by the make
        // change, this leaves three mandatory fields empty.
        type(screen, R.id.price, "");
        click(screen, R.id.finish);
        message(screen, R.string.enter_mandatory_fields);
        // Labels of the three emptied mandatory fields turn red. The labels of filled fields
        // checked below turn green.
        for (int label : new int[] {R.id.tClass, R.id.tModel, R.id.tPrice}) {
            assertEquals(Color.RED, ((TextView) screen.findViewById(label)).getCurrentTextColor());
        }
        for (int label : new int[] {R.id.tMake, R.id.tYear, R.id.tMileage, R.id.tContact, R.id.tWarranty}) {
            assertEquals(Color.GREEN, ((TextView) screen.findViewById(label)).getCurrentTextColor());
        }
        // Finish is refused: the form stays shown instead of closing back to my ads.
        assertTrue(shown(screen) instanceof CarInfoFragment);
    }

    @Test
    public void anEditedRejectedAdIsResubmittedWithItsContactsAndAPendingAdDeleted() throws Exception {
        // Row 0 is record 2002. The form opens with the make and both contacts it was stored with.
        ContentHolderActivity screen = form(0);
        assertEquals("Nissan", text(screen, R.id.comboMake));
        assertEquals("+974 55512345", text(screen, R.id.contact));
        assertEquals("+974 55523456", text(screen, R.id.contact_2));
        type(screen, R.id.price, "59000");
        click(screen, R.id.finish);
        ListView list = backToMyAds(screen);
        // The list keeps its two rows. The wait ends once row 0 shows the new price.
        Steps.waitFor("the updated ad", () -> rows(list).size() == 2 && "59000".equals(rows(list).get(0).getPrice()));
        // Contact2 was never retyped, so its stored value shows that the form sent the prefilled
        // contact back.
        JsonObject updated = JsonParser.parseString(BackendRunner.BACKEND.entry("Cars", "RecordID", "2002")).getAsJsonObject();
        assertEquals("+974 55523456", updated.get("Contact2").getAsString());
        // A submit type of 0 and the comment with " - updated" appended are read from the list row
        // as the backend returns it after the resubmit.
        assertEquals(0, (int) rows(list).get(0).getSubmitType());
        assertEquals("The photos do not show the car clearly - updated", rows(list).get(0).getComment());

        // Row 1 is record 2001. It is opened the same way, through its six sides and next, to
        // reach the delete button.
        row(list, 1).findViewById(R.id.edit).performClick();
        Steps.waitFor("the ad's six sides", () -> shown(screen) instanceof NewAdListFragment && shown(screen).isResumed());
        click(screen, R.id.next_button);
        Steps.waitFor("the ad form", () -> shown(screen) instanceof CarInfoFragment && shown(screen).isResumed());
        click(screen, R.id.delete_button);
        message(screen, R.string.deleteAd);
        // After the delete only one pending row remains. The backend then has no Cars record 2001.
        Steps.waitFor("my ads", () -> shown(screen) instanceof MyAdsFragment && rows(list).size() == 1);
        assertNull(BackendRunner.BACKEND.entry("Cars", "RecordID", "2001"));
    }

    /** Signed in, my ads' pending tab, the row's edit and next: the form of that existing ad. */
    private static ContentHolderActivity form(int row) throws Exception {
        ContentHolderActivity screen = myAds(VERIFIED);
        ListView list = (ListView) screen.findViewById(R.id.car_list);
        // button_two is the pending tab. Its two rows are the starting data that every test in
        // this class relies on.
        tab(screen, R.id.button_two);
        Steps.waitFor("the pending ads", () -> rows(list).size() == 2);
        // Edit opens the ad's six sides first. Next then opens the form with the ad's saved
        // fields.
        row(list, row).findViewById(R.id.edit).performClick();
        Steps.waitFor("the ad's six sides", () -> shown(screen) instanceof NewAdListFragment && shown(screen).isResumed());
        click(screen, R.id.next_button);
        Steps.waitFor("the ad form", () -> shown(screen) instanceof CarInfoFragment && shown(screen).isResumed());
        return screen;
    }

    /** After the OK sign fades, the form closes back to my ads' list. */
    private static ListView backToMyAds(ContentHolderActivity screen) throws Exception {
        Steps.waitFor("my ads", () -> {
            // Each check advances the main looper by 500 ms, so the delayed close after the OK
            // sign can run before the fragment is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shown(screen) instanceof MyAdsFragment && shown(screen).isResumed();
        });
        return (ListView) screen.findViewById(R.id.car_list);
    }

    /** Types into the field as a user does, one character at a time. */
    private static void type(ContentHolderActivity screen, int id, String text) {
        TextView field = (TextView) screen.findViewById(id);
        // Clearing first lets an empty string leave the field empty. Appending to the Editable,
        // instead of calling setText with the whole string, fires the field's text watchers once
        // per character.
        field.setText("");
        for (char c : text.toCharArray()) {
            ((android.widget.EditText) field).getText().append(c);
        }
    }
}
