/*
 * Checks the sponsor banners against the app settings the backend serves. For each mode, the top
 * and bottom banners are hidden, shown as an image, or shown with a link, and mode 2 puts an
 * AdView in the bottom holder in place of the bottom banner. A second test follows the top banner
 * as it switches to the secondary sponsor on the details screen and on the ad form, and back to
 * the main sponsor once each is left. shows compares what a banner draws with the image fetched
 * straight from the backend, using bitmapOf to reach the bitmap inside Picasso's or Ion's
 * drawable. linkOf taps a banner and reads the view intent that the tap starts.
 */
package com.calravo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.calravo.carsForSale.CarForSaleDetailsFragment;
import com.calravo.domain.network.response.login.LoginDataResponse;
import com.calravo.myAds.CarInfoFragment;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J6: the top and bottom banners follow the settings' modes; details and the ad form show the secondary one. */
@RunWith(BackendRunner.class)
public class BannersTest {

    @After
    public void restoreSettings() {
        // Both tests change sponsor modes. Resetting after each test returns the backend to its
        // settings before the change.
        BackendRunner.BACKEND.resetSettings();
    }

    @Test
    public void topAndBottomBannersFollowTheirModes() throws Exception {
        Application app = Steps.device();
        // English is set first, which is why every expected banner URL ends in _en.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("LANGUAGE", "EN").commit();
        String base = BackendRunner.BACKEND.baseUrl();
        // Each round sets the same mode for both banners, then starts home afresh, so that home is
        // opened after the new settings are in place.
        for (String mode : new String[] {"0", "1", "2"}) {
            BackendRunner.BACKEND.setAppSetting("CarSalesSettings.MainSponsorMode", mode);
            BackendRunner.BACKEND.setAppSetting("BottomAdSettings.BottomAdsMode", mode);
            ActivityController<MainActivity> home = Steps.home();
            MainActivity main = home.get();
            View top = main.findViewById(R.id.top_banner).findViewById(R.id.banner);
            View bottom = main.findViewById(R.id.bottom_banner).findViewById(R.id.banner);
            ViewGroup holder = (ViewGroup) main.findViewById(R.id.bottom_banner_holder);
            Steps.waitFor("the banners", () -> true);
            switch (mode) {
                case "0":
                    assertEquals(View.GONE, top.getVisibility());
                    assertEquals(View.GONE, bottom.getVisibility());
                    break;
                case "1": // top: image only; bottom: image with its link
                    shows(top, base + "img/main_sponsor_en.png");
                    assertFalse(top.hasOnClickListeners());
                    shows(bottom, base + "img/bottom_ad_iphone.png");
                    assertTrue("the bottom banner fills its slot", bottom.getHeight() > holder.getHeight() / 2);
                    assertEquals(base + "page/bottom_ad", linkOf(main, bottom));
                    break;
                default: // top: image with its link; bottom: the ad in place of the banner
                    shows(top, base + "img/main_sponsor_en.png");
                    assertEquals(base + "page/main_sponsor_en", linkOf(main, top));
                    assertEquals(View.GONE, main.findViewById(R.id.bottom_banner).getVisibility());
                    // The AdView is expected to be the holder's last child.
                    AdView ad = (AdView) holder.getChildAt(holder.getChildCount() - 1);
                    assertEquals("ca-app-pub-0000000000000000/0000000000", ad.getAdUnitId());
                    assertTrue(ad.getLoadedRequest() != null && ad.isShown());
                    // home left and entered again twice: still the one ad view
                    home.pause().resume().pause().resume();
                    // Counts the AdViews among the holder's children. The pause and resume cycles
                    // must not add a second one.
                    int adViews = 0;
                    for (int i = 0; i < holder.getChildCount(); i++) {
                        adViews += holder.getChildAt(i) instanceof AdView ? 1 : 0;
                    }
                    assertEquals(1, adViews);
            }
        }
    }

    @Test
    public void detailsAndAdFormShowTheSecondaryBannerUntilLeft() throws Exception {
        Application app = Steps.device();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("LANGUAGE", "EN").commit();
        BackendRunner.BACKEND.setAppSetting("CarSalesSettings.MainSponsorMode", "2");
        BackendRunner.BACKEND.setAppSetting("CarSalesSettings.SecondarySponsorMode", "2");
        String base = BackendRunner.BACKEND.baseUrl();
        MainActivity main = Steps.home().get();

        // details, from the cars-for-sale list
        main.findViewById(R.id.carsForSaleImg).performClick();
        ContentHolderActivity screen = Steps.screen(main).get();
        View top = screen.findViewById(R.id.top_banner).findViewById(R.id.banner);
        ListView list = (ListView) screen.findViewById(R.id.listView);
        Steps.waitFor("the cars", () -> list.getChildCount() > 0);
        // Clicking the first visible row opens its details.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Steps.waitFor("the details", () -> HomeTest.current(screen) instanceof CarForSaleDetailsFragment);
        shows(top, base + "img/secondary_sponsor_en.png");
        assertEquals(base + "page/secondary_sponsor_en", linkOf(screen, top));
        // Going back from details returns the same top banner to the main sponsor's image and
        // link.
        screen.onBackPressed();
        Steps.waitFor("the list", () -> !(HomeTest.current(screen) instanceof CarForSaleDetailsFragment));
        shows(top, base + "img/main_sponsor_en.png");
        assertEquals(base + "page/main_sponsor_en", linkOf(screen, top));

        // the ad form (any other key), for a logged-in user
        CalraVoApplication.getAplication().setLoginData(new LoginDataResponse().withUserID("1001"));
        CalraVoApplication.getAplication().setLoggedin(true);
        // The new_ad key opens the ad form straight away, for the login data set just above.
        ContentHolderActivity form = HomeTest.key("new_ad").get();
        View formTop = form.findViewById(R.id.top_banner).findViewById(R.id.banner);
        assertTrue(HomeTest.current(form) instanceof CarInfoFragment);
        assertEquals(base + "page/secondary_sponsor_en", linkOf(form, formTop));
        // Leaving the form switches the same banner view back to the main sponsor link.
        form.onBackPressed();
        assertEquals(base + "page/main_sponsor_en", linkOf(form, formTop));
    }

    /** The link that tapping the view opens. */
    private static String linkOf(Activity activity, View view) throws Exception {
        // performClick returns true only when a click listener ran, so a banner without a link
        // fails here.
        assertTrue(view.performClick());
        // The tap starts an ACTION_VIEW intent, and the link is that intent's data.
        Intent open = Steps.nextActivity(activity);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        return open.getDataString();
    }

    /**
     * Waits until the image view, drawn as the screen draws it (Ion starts its load on the first
     * draw), holds the image the stand-in serves at this URL: a bitmap of its size with its colour.
     */
    static void shows(View view, String url) throws Exception {
        // The expected image is read straight from the backend, so it does not depend on the app's
        // image loader.
        BufferedImage served = ImageIO.read(new URL(url));
        // ORing in 0xff000000 makes the expected colour fully opaque, so it matches an opaque
        // ARGB_8888 pixel as getPixel reads it.
        int colour = served.getRGB(0, 0) | 0xff000000;
        // Sized from the view's laid-out width and height; createBitmap throws if either of them
        // is zero.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Steps.waitFor(url + " on screen", () -> {
            view.draw(new Canvas(shot));
            Bitmap shown = bitmapOf(((ImageView) view).getDrawable());
            return shown != null && shown.getWidth() == served.getWidth() && shown.getHeight() == served.getHeight()
                    && shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == colour;
        });
    }

    /** The bitmap a drawable shows: Picasso's BitmapDrawable, or the one among the layers of Ion's drawable. */
    private static Bitmap bitmapOf(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable that is not a LayerDrawable skips the loop and gives null. Layers are
        // searched in order, recursing into nested ones, and the first bitmap found is returned.
        for (int i = 0; drawable instanceof LayerDrawable && i < ((LayerDrawable) drawable).getNumberOfLayers(); i++) {
            Bitmap bitmap = bitmapOf(((LayerDrawable) drawable).getDrawable(i));
            if (bitmap != null) {
                return bitmap;
            }
        }
        return null;
    }
}
