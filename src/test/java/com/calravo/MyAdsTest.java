/*
 * Drives the my-ads screen end to end under BackendRunner. Each test opens the my-ads tile from
 * home and logs in as a chosen account, then taps the segment tabs and waits until the car list's
 * adapter rows match what the backend returns. The helpers myAds, tab and row are shared by every
 * test here. Tests approve, delete and force failures in backend data, so the @After step restores
 * ads and accounts and switches the list failure off before the next test.
 */
package com.calravo;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;

import com.calravo.carsForSale.CarForSaleDetailsFragment;
import com.calravo.domain.network.response.DataList;
import com.calravo.myAds.CameraFragment;
import com.calravo.myAds.MyAdsFragment;
import com.calravo.myProfile.MyProfileFragment;
import com.calravo.stubs.server.AccountCalls;
import com.calravo.stubs.server.AdsCalls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import static com.calravo.CarsForSaleTest.rows;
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
import static com.calravo.LoginTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J29 my ads, from the home screen's my-ads tile, against the stand-in's ads (stubs/server/data/ads.json). */
@RunWith(BackendRunner.class)
public class MyAdsTest {

    /**
     * Runs even after a failed assertion, so an approval, a deletion or an AdsListData failure
     * left switched on mid-paging cannot leak into the next test.
     */
    @After
    public void reset() {
        AdsCalls.reset();
        AccountCalls.reset();
        BackendRunner.BACKEND.failing("AdsListData", false);
    }

    @Test
    public void tabsListTheUsersAdsPageByPageARowOpensItsDetailsAndAPendingAdIsDeleted() throws Exception {
        // Approving record 2001 before login gives the online tab exactly one row, the same ad
        // whose details are opened and checked by ID at the end.
        AdsCalls.approve(2001);
        ContentHolderActivity screen = myAds(VERIFIED);
        ListView list = (ListView) screen.findViewById(R.id.car_list);
        tab(screen, R.id.button_one);
        Steps.waitFor("the online ad", () -> rows(list).size() == 1);
        assertEquals("Toyota Camry GL", rows(list).get(0).getTitle());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.forsale).getVisibility());

        tab(screen, R.id.button_three);
        // Twenty rows is one page, and the second page brings 2 more, which is why the count that
        // follows the paging step is 22.
        Steps.waitFor("the first page of expired ads", () -> rows(list).size() == 20);
        // The shared paging step is given the AdsListData call name, the same one reset() switches
        // back off.
        CarsForSaleTest.nextPageFailsThenComes(screen, list, "AdsListData");
        Steps.waitFor("the second page", () -> rows(list).size() == 22);

        tab(screen, R.id.button_two);
        // The wait checks the record ID as well as the count, so a single row left over from
        // another tab cannot satisfy it.
        Steps.waitFor("the rejected pending ad", () -> rows(list).size() == 1 && rows(list).get(0).getRecordID() == 2002);
        View rejected = row(list, 0);
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.rejected).getVisibility());
        assertEquals("The photos do not show the car clearly", ((android.widget.TextView) rejected.findViewById(R.id.rejection_text)).getText().toString());
        rejected.findViewById(R.id.delete).performClick();
        message(screen, R.string.deleteAd);
        Steps.waitFor("the ad deleted", () -> rows(list).isEmpty());
        // The entry lookup must come back null, so the delete must reach the backend's Cars data
        // and not only empty the adapter.
        assertNull(BackendRunner.BACKEND.entry("Cars", "RecordID", "2002"));

        tab(screen, R.id.button_one);
        Steps.waitFor("the online ad", () -> rows(list).size() == 1);
        list.performItemClick(row(list, 0), 0, 0);
        // The wait also needs car_name to exist, because the fragment can be shown before its view
        // is inflated and text() would have nothing to read.
        Steps.waitFor("its details", () -> shown(screen) instanceof CarForSaleDetailsFragment
                && screen.findViewById(R.id.car_name) != null && "Toyota Camry GL".equals(text(screen, R.id.car_name)));

        // the details again from their arguments as a restored process reads them, through a parcel
        Parcel parcel = Parcel.obtain();
        // Writing the arguments to a Parcel and reading them back from position 0 gives a Bundle
        // of the kind a restored process receives, not the same in-memory objects.
        shown(screen).getArguments().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        // Without DataList's class loader the unparcelled Bundle could not rebuild the MY_CAR
        // Parcelable read below.
        restored.setClassLoader(DataList.class.getClassLoader());
        CarForSaleDetailsFragment details = new CarForSaleDetailsFragment();
        details.setArguments(restored);
        // commitNow runs the transaction at once, so the new fragment's view exists when car_name
        // is read on the next lines.
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, details).commitNow();
        assertEquals(2001, (int) ((DataList) restored.getParcelable("MY_CAR")).getRecordID());
        assertEquals("Toyota Camry GL", text(screen, R.id.car_name));
    }

    @Test
    public void addingIsRefusedAtTheAdsLimitUntilAnAdIsDeleted() throws Exception {
        // This account starts with one pending ad and is at its ads limit, so add is refused until
        // that ad is gone.
        ContentHolderActivity screen = myAds("smslimit@calravo.test");
        ListView list = (ListView) screen.findViewById(R.id.car_list);
        tab(screen, R.id.button_two);
        Steps.waitFor("the pending ad", () -> rows(list).size() == 1);
        click(screen, R.id.add_button);
        message(screen, R.string.maximum_ads_error);

        row(list, 0).findViewById(R.id.delete).performClick();
        message(screen, R.string.deleteAd);
        Steps.waitFor("the ad deleted", () -> rows(list).isEmpty());
        click(screen, R.id.add_button);
        // Reaching the camera fragment shows the add flow was allowed to start.
        Steps.waitFor("the new ad's camera", () -> shown(screen) instanceof CameraFragment);
    }

    @Test
    public void aUserWithoutAVerifiedNumberIsSentToMyProfileToAdd() throws Exception {
        ActivityController<MainActivity> home = home();
        ContentHolderActivity login = openTile(home, R.string.login);
        // This account has no verified number, so login lands on my profile before the test goes
        // back home to the my-ads tile.
        logIn(login, "unverified@calravo.test", PASSWORD, false);
        Steps.waitFor("my profile", () -> shown(login) instanceof MyProfileFragment);
        backHome(home);
        ContentHolderActivity screen = openTile(home, R.string.my_ads);
        // The wait needs the fragment resumed as well as shown, so the add tap reaches a live
        // screen.
        Steps.waitFor("my ads", () -> shown(screen) instanceof MyAdsFragment && shown(screen).isResumed());
        click(screen, R.id.add_button);
        message(screen, R.string.no_contact_defined);
        Steps.waitFor("my profile", () -> shown(screen) instanceof MyProfileFragment);
    }

    @Test
    public void aShowroomHasNoExpiredTabAndAddsWithoutTheChecks() throws Exception {
        ContentHolderActivity screen = myAds("showroom@calravo.test");
        // A showroom's layout has no third tab, so the lookup finds nothing.
        assertNull(screen.findViewById(R.id.button_three));
        assertEquals(R.drawable.segment_first, shadowOf(screen.findViewById(R.id.button_one).getBackground()).getCreatedFromResId());
        // With two tabs, button_two takes the last-segment drawable.
        assertEquals(R.drawable.segment_last, shadowOf(screen.findViewById(R.id.button_two).getBackground()).getCreatedFromResId());
        ListView list = (ListView) screen.findViewById(R.id.car_list);
        tab(screen, R.id.button_two);
        Steps.waitFor("the showroom's pending ad", () -> rows(list).size() == 1 && rows(list).get(0).getRecordID() == 2026);
        click(screen, R.id.add_button);
        // No limit or missing-number message comes first; the camera opens directly.
        Steps.waitFor("the new ad's camera", () -> shown(screen) instanceof CameraFragment);
    }

    /** The user logs in from the my-ads tile and gets my ads. */
    static ContentHolderActivity myAds(String user) throws Exception {
        // The my-ads tile itself asks for login, so logIn runs on the screen the tile opened.
        ContentHolderActivity screen = openTile(home(), R.string.my_ads);
        logIn(screen, user, PASSWORD, false);
        Steps.waitFor("my ads", () -> shown(screen) instanceof MyAdsFragment && shown(screen).isResumed());
        // Waits for the first list load so callers start from a settled screen.
        loaded();
        return screen;
    }

    /** Taps the tab and waits for its list. */
    static void tab(ContentHolderActivity screen, int button) throws Exception {
        screen.findViewById(button).performClick();
        // Each tab tap starts a new list request; loaded() waits for it before callers read rows.
        loaded();
    }

    /** The list's row view of the item at this position. */
    static View row(ListView list, int position) {
        // Passing a null convertView makes the adapter build a fresh row, whether or not the
        // ListView has laid out children.
        return list.getAdapter().getView(position, null, list);
    }
}
