/*
 * Application singleton that holds process-wide state for the app. In onCreate it registers
 * bundled fonts, loads the UI language from the default shared preferences, builds a bitmap LRU
 * cache sized in kilobytes, reads the device name and installs an uncaught-exception logger.
 * Static fields such as the language, share link, temp folder, time code and retry policy are read
 * through static getters. Instance state such as login data, login flags and the analytics tracker
 * is reached through getAplication, which returns null until onCreate has run. The language value
 * sets the direction of fragment transition animations, and sendScreenName lazily builds one
 * tracker and sends each screen hit out immediately.
 */
package com.calravo;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.util.LruCache;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.calravo.domain.network.response.login.LoginDataResponse;
import com.calravo.utils.DataStorage;
import com.calravo.utils.FontsOverride;
import com.calravo.utils.Utils;
import com.octo.android.robospice.retry.DefaultRetryPolicy;

public class CalraVoApplication extends Application {
    public static final String TAG = "CalraVo application";
    public static final String APP_NAME = "CALRAVO_MembersApp";
    public static final String USER_USERNAME = "rememberMeUsername";
    public static final String USER_PASSWORD = "rememberMePassword";
    public static final String USER = "loggedInUser";

    public static final String ShareApp_Link = "https://app.market.example/ShareAds/shareAd_";

    public static int CONNECTION_TIMEOUT = 10;
    public static int READ_TIMEOUT = 40;
    public static String COUNTRY_EXTENSION = "+974";
    public static final String BASE_SALE = "CalraVoService.svc/";
    public static final String BASE_URL = "https://app.market.example/";
    /** The backend base; the system property "calravo.api" points it elsewhere (e.g. a local stand-in). */
    public static final String API = System.getProperty("calravo.api", "https://api.marketplace.example/");
    /**
     * Current UI language code, loaded by onCreate from the default shared preferences under
     * "LANGUAGE"; isEnglishLanguage compares it case-insensitively, so "en" and "EN" both count as
     * English.
     */
    public static String language = "EN";
    /**
     * Set to this instance in onCreate and returned by getAplication; it is null before then.
     */
    private static CalraVoApplication aplication;
    public static boolean showNotAvailableMessage;
    /**
     * One retry policy instance, shared by every caller of getRetryPolicy.
     */
    private static DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(0, 0L, 0.0F);
    /**
     * Login state lives only in memory on this instance; nothing here persists it, so it lasts
     * only as long as the process.
     */
    private LoginDataResponse loginData;
    private LruCache<String, Bitmap> mMemoryCache;
    private String deviceName;
    private boolean loggedin = false;
    private boolean isShowRoomUser = false;
    private Tracker mTracker;
    private static String timeCode;
    private static String _tempFolderPath;
    private static String shareAdsLink;

    public static String getShareAdsLink() {
        return shareAdsLink;
    }

    public static void setShareAdsLink(String shareAdsLink) {
        CalraVoApplication.shareAdsLink = shareAdsLink;
    }

    /**
     * Never returns null: a missing path is replaced by the empty string and stored, so later
     * calls return that value until setTempFolderPath changes it.
     */
    public static String getTempFolderPath() {


        if (_tempFolderPath == null)
            _tempFolderPath ="";
        return _tempFolderPath;
    }

    public static void setTempFolderPath(String _tempFolderPath) {
        CalraVoApplication._tempFolderPath = _tempFolderPath;
    }

    public static String getTimeCode() {
        return timeCode;
    }

    public static void setTimeCode(String timeCode) {
        CalraVoApplication.timeCode = timeCode;
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, which counts as
     * disconnected; otherwise the network must be both available and connected.
     */
    public boolean isNetworkConnected() {

        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isAvailable() &&
                activeNetwork.isConnected();

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Each call pairs a system typeface name with a bundled font asset: three names get the
        // medium file and two get the bold one.
        FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/winsoft-pro-medium.ttf");
        FontsOverride.setDefaultFont(this, "SERIF", "fonts/winsoft-pro-bold.ttf");
        FontsOverride.setDefaultFont(this, "DEFAULT_BOLD", "fonts/winsoft-pro-bold.ttf");
        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/winsoft-pro-medium.ttf");
        FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/winsoft-pro-medium.ttf");

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        language = preferences.getString("LANGUAGE", "EN");
        aplication = this;
        // The heap limit is converted to kilobytes so that cacheSize and sizeOf use the same unit.
        // For example, a 256 MB heap gives 262144 KB and a 32768 KB cache; a 1080 by 1920
        // ARGB_8888 bitmap weighs 8100 KB, so about four such bitmaps fit before the least
        // recently used one is evicted.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        Utils.log("Max available memory: " + maxMemory);
        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = maxMemory / 8;
        Utils.log("Cache size for bitmaps: " + cacheSize);
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            protected int sizeOf(String key, Bitmap bitmap) {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                return bitmap.getByteCount() / 1024;
            }
        };
        deviceName = Utils.getDeviceName();
        // Uncaught exceptions are logged, then passed on to the default handler installed before,
        // which reports them and ends the process.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Utils.log(throwable);
                // Without a previous handler the exception is only logged and is not passed on.
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, throwable);
                }
            }
        });
    }

    /**
     * The first bitmap stored under a key is kept, and a later one with the same key is dropped
     * while the first is still cached. The lookup also marks the existing entry as most recently
     * used.
     */
    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    /**
     * Returns null on a miss or after eviction, so callers must be ready to load the bitmap again.
     */
    public Bitmap getBitmapFromMemCache(String key) {
        return mMemoryCache.get(key);
    }

    /**
     * Reads the secure ANDROID_ID setting on every call; nothing is cached.
     */
    public String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Builds a new Typeface from the asset on every call.
     */
    public Typeface getFont() {
        return Typeface.createFromAsset(getAssets(), "fonts/verdanab.ttf");
    }

    /**
     * In English new screens slide in from the right and the pop variants mirror that; any other
     * language swaps every direction. startOtherFragment passes these four in enter, exit,
     * pop-enter, pop-exit order.
     */
    public static int getEnterAnimation() {
        return isEnglishLanguage() ? R.anim.slide_in_right : R.anim.slide_in_left;
    }

    public static int getPopEnterAnimation() {
        return isEnglishLanguage() ? R.anim.slide_in_left : R.anim.slide_in_right;
    }

    public static int getExitAnimation() {
        return isEnglishLanguage() ? R.anim.slide_out_left : R.anim.slide_out_right;
    }

    public static int getPopExitAnimation() {
        return isEnglishLanguage() ? R.anim.slide_out_right : R.anim.slide_out_left;
    }

    public static boolean isEnglishLanguage() {
        return "EN".equalsIgnoreCase(language);
    }

    public static DefaultRetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public static CalraVoApplication getAplication() {
        return aplication;
    }

    public LoginDataResponse getLoginData() {
        return loginData;
    }

    public void setLoginData(LoginDataResponse loginData) {
        this.loginData = loginData;
    }

    public boolean isLoggedin() {
        return loggedin;
    }

    public void setLoggedin(boolean loggedin) {
        this.loggedin = loggedin;
    }

    public boolean isShowRoomUser() {
        return isShowRoomUser;
    }

    public void setShowRoomUser(boolean showRoomUser) {
        isShowRoomUser = showRoomUser;
    }

    /**
     * Gets the default {@link Tracker} for this {@link Application}.
     *
     * @return tracker
     */
    synchronized public Tracker getCalraVoTracker(String tracketId) {
        // The tracker is built once and then reused: the id matters only on the first call, and
        // later calls return the same tracker whatever id they pass. A null id builds the tracker
        // from the bundled XML configuration. A local dispatch period of 0 turns off periodic
        // dispatch, which is why sendScreenName dispatches hits itself.
        Utils.log("Tracker id:" + tracketId);
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            analytics.setLocalDispatchPeriod(0);
            if(tracketId==null)
                mTracker = analytics.newTracker(R.xml.global_tracker);
            else
                mTracker = analytics.newTracker(tracketId);
        }
        return mTracker;
    }

    /**
     * Unlike getCalraVoTracker, this always builds a new tracker and replaces the cached one, so
     * it is the way a changed analytics id takes effect.
     */
    synchronized public Tracker updateCalraVoTracker(String tracketId) {
        Utils.log("Tracker id:"+tracketId);
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        analytics.setLocalDispatchPeriod(0);
        if(tracketId==null)
            mTracker = analytics.newTracker(R.xml.global_tracker);
        else
            mTracker = analytics.newTracker(tracketId);
        return mTracker;
    }

    /**
     * The tracker id comes from the app settings in DataStorage, so those settings must be loaded
     * first. Screen names are prefixed with the device name: device name "Dev1" and screen "Map
     * Screen" become "MO - Dev1 - Map Screen".
     */
    public void sendScreenName(String screenName) {
        String trackerId = DataStorage.settings.getAppSettings().getGoogleAnalyticsID();
        Tracker tracker = getCalraVoTracker(trackerId);
        tracker.setScreenName("MO - "+deviceName+" - "+screenName);
        // Sent hits wait locally until the explicit dispatch that follows, because periodic
        // dispatch is off.
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        // Submit all events normally.
        GoogleAnalytics.getInstance(this).dispatchLocalHits();
    }

}
