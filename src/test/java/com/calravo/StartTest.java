/*
 * Launches the app from the activity the manifest names as launcher, then checks that it fills the
 * app settings and sale-car lookups in DataStorage and starts MainActivity. It then lists the home
 * screen's tile titles and saves a screenshot. The tile list comes from paging the home ViewPager
 * one page at a time and walking each visible page's views for non-empty TextViews whose id name
 * starts with title_.
 */
package com.calravo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calravo.utils.DataStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J1, and the program's start (see README): the launcher activity named by the manifest loads settings
 * and lookups from the backend stand-in and opens home, whose tiles are printed and screenshot.
 */
@RunWith(BackendRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherLoadsSettingsAndLookupsThenOpensHome() throws Exception {
        Application app = Steps.device();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("LANGUAGE", "EN").commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Builds whichever class the launch intent names, so the test follows the manifest rather
        // than assuming the splash class.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        Intent home = Steps.nextActivity(splash);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("+974", DataStorage.settings.getAppSettings().getCountryCode());
        assertTrue(DataStorage.saleCarsSettings.getSaleCarsLookupData().getMakers().size() > 0);

        // visible() attaches the window so the views get laid out, which both the tile reading and
        // the screenshot need for real positions and sizes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().visible().get();
        List<String> tiles = tiles(main);
        System.out.println("Home screen: " + ((TextView) main.findViewById(R.id.cars_for_sale_text)).getText()
                + "; " + tiles.size() + " tiles: " + tiles);
        // Fourteen titles across all pages, the last being login.
        assertEquals(14, tiles.size());
        assertEquals(main.getString(R.string.login), tiles.get(13));

        View root = main.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // Written under target, which must already exist or FileOutputStream throws; PNG ignores
        // the quality value 100.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The visible tile titles, page by page, as a user swiping through the pager would read them. */
    static List<String> tiles(MainActivity main) throws Exception {
        ViewPager pager = (ViewPager) main.findViewById(R.id.container);
        List<String> titles = new ArrayList<>();
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            // Jumps without animation, then one wait pass idles the main looper so the pager lays
            // out the new page.
            pager.setCurrentItem(page, false);
            Steps.waitFor("page " + page, () -> true);
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                // A child whose left edge equals the pager's scroll offset is the page on screen;
                // the neighbouring pages kept alongside it are skipped.
                if (child.getLeft() == pager.getScrollX()) {
                    collect(child, titles);
                }
            }
        }
        return titles;
    }

    private static void collect(View view, List<String> titles) {
        // Views without an id get an empty name, since getResourceEntryName would throw for them.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView && name.startsWith("title_") && view.getVisibility() == View.VISIBLE
                && ((TextView) view).length() > 0) {
            titles.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }
}
