/*
 * Shows a screen of three social-network logos, and tapping one builds the matching link at that
 * moment and opens it with an ACTION_VIEW intent. Each click handler carries a type code (FB, TW
 * or GP) and calls back into the fragment's URL getters. Each getter sends a button-press tracking
 * event, reads the link from the shared DataStorage settings and, for Facebook and Twitter, picks
 * the English or other-language link from the current locale. The Facebook and Twitter getters
 * rewrite the web link into an app scheme when the matching app is installed. The settings must
 * already be loaded into DataStorage before any getter runs.
 */
package com.calravo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;
import com.calravo.domain.network.response.AppSettings;
import com.calravo.utils.DataStorage;
import com.calravo.utils.Utils;

import java.util.Locale;

public class SNetworkFragment extends Fragment {

    /**
     * Type codes passed to OpenUrlInBrowserHandler; its switch matches them by the literal values
     * 0, 1 and 2, so these values and that switch must change together.
     */
    public static int FB = 0;
    public static int TW = 1;
    public static int GP = 2;
    
    public static SNetworkFragment newInstance() {
        return new SNetworkFragment();
    }

    public SNetworkFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onResume() {
        super.onResume();
        // Runs on each resume, so coming back to this screen reports the screen name again.
        CalraVoApplication.getAplication().sendScreenName("Social Network Screen");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View result =  inflater.inflate(R.layout.fragment_snetwork, container, false);

        Configuration config = getResources().getConfiguration();
        if (Locale.ENGLISH.getLanguage().equals(config.locale.getLanguage())) {
        }

        View fbLogo = result.findViewById(R.id.facebookLogo);
        fbLogo.setOnClickListener(new OpenUrlInBrowserHandler(FB));

        View twitterLogo = result.findViewById(R.id.twitterLogo);
        // getTweeterURL is called here for the log line, so building the view also sends its
        // Twitter tracking event.
        Log.d("Test", getTweeterURL());
        twitterLogo.setOnClickListener(new OpenUrlInBrowserHandler(TW));

        View googlePlusLogo = result.findViewById(R.id.googleLogo);
        googlePlusLogo.setOnClickListener(new OpenUrlInBrowserHandler(GP));

        return result;
    }

    // opens the social network link of the given type
    public class OpenUrlInBrowserHandler implements View.OnClickListener {
        /**
         * Filled on each click rather than in the constructor, so the link reflects the settings
         * and locale at tap time.
         */
        private String url;
        private int type;

        public OpenUrlInBrowserHandler(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            switch (type) {
                case 0: url = getFacebookURL(); break;
                case 1: url = getTweeterURL(); break;
                case 2: url = getGooglePlusURL();break;
            }

            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public String getFacebookURL() {
        Utils.log("Opening facebook url");
        CalraVoApplication.getAplication().getCalraVoTracker(
                DataStorage.settings.getAppSettings().getGoogleAnalyticsID()
        ).send(new HitBuilders.EventBuilder()
                .setCategory("Android")
                .setAction("ButtonPressed")
                .setLabel("android_qatarsaleFB")
                .build());
        AppSettings appSettings = DataStorage.settings.getAppSettings();
        Configuration config = getResources().getConfiguration();
        // An English locale gets getLinkEN; any other language gets getLinkAR.
        String tmpFacebookURL = Locale.ENGLISH.getLanguage().equals(config.locale.getLanguage()) ?
                appSettings.getFacebook().getLinkEN() :
                appSettings.getFacebook().getLinkAR();
        try {
            // Throws NameNotFoundException when the package is absent, and the catch then returns
            // the plain web link unchanged.
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo("com.facebook.katana", 0);
            if (packageInfo.versionCode >= 3002850) {
                tmpFacebookURL = "fb://facewebmodal/f?href=" + tmpFacebookURL;
            } else {
                tmpFacebookURL = "fb://page/" + tmpFacebookURL.substring(tmpFacebookURL.lastIndexOf("/") + 1);
            }

        } catch (PackageManager.NameNotFoundException e) {}
        return tmpFacebookURL;
    }

    public String getTweeterURL() {
        Utils.log("Opening tweeter url");
        CalraVoApplication.getAplication().getCalraVoTracker(
                DataStorage.settings.getAppSettings().getGoogleAnalyticsID()
        ).send(new HitBuilders.EventBuilder()
                .setCategory("Android")
                .setAction("ButtonPressed")
                .setLabel("android_qatarsaleTwitter")
                .build());
        AppSettings appSettings = DataStorage.settings.getAppSettings();
        Configuration config = getResources().getConfiguration();
        String tmpTweeterURL = Locale.ENGLISH.getLanguage().equals(config.locale.getLanguage()) ?
                appSettings.getTwitter().getLinkEN() :
                appSettings.getTwitter().getLinkAR();
        try {
            // The lookup only tests that the package exists: on success the text after the last
            // '/' becomes the screen name, and a link with no '/' gives lastIndexOf -1, so the
            // whole link is used. Any exception leaves the web link as it was.
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo("com.twitter.android", 0);
            tmpTweeterURL = "twitter://user?screen_name=" + tmpTweeterURL.substring(tmpTweeterURL.lastIndexOf("/") + 1);
        } catch (Exception e) {

        }
        return tmpTweeterURL;
    }

    private String getGooglePlusURL() {
        Utils.log("Opening google plus url");
        CalraVoApplication.getAplication().getCalraVoTracker(
                DataStorage.settings.getAppSettings().getGoogleAnalyticsID()
        ).send(new HitBuilders.EventBuilder()
                .setCategory("Android")
                .setAction("ButtonPressed")
                .setLabel("android_qatarsaleGooglePlus")
                .build());
        AppSettings appSettings = DataStorage.settings.getAppSettings();
        // Only the English link is used here, whatever the locale.
        return appSettings.getGooglePlus().getLinkEN();
    }
}
