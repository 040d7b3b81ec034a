/*
 * Shows a titled web page inside a fragment, chosen either by a URL passed to a factory or by a
 * page type resolved in onCreate. The factories store title, URL, background, zoom and type in the
 * argument bundle. onCreate reads these back into fields and, for a known type, replaces the URL
 * with a path from the stored content-page settings or, for ABOUT_US, with the name of a raw
 * resource. onCreateView then sets up the WebView and either loads that raw HTML or loads the URL,
 * so it relies on onCreate having run first.
 */
package com.calravo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.calravo.utils.DataStorage;
import com.calravo.utils.Utils;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class WebViewFragment extends KuwaitFragment {

    /**
     * Page types accepted by the type factories; onCreate maps each one to its source, and any
     * other value keeps the URL from the arguments.
     */
    public static final int ABOUT_US = 1;
    public static final int CONTACT_US = 2;
    public static final int INFO = 3;
    public static final int ADV_WITH_US = 4;

    /**
     * Keys under which the factories store arguments and onCreate reads them back.
     */
    private static String TITLE = "titleId";
    private static String BACKGROUND = "backgroundId";
    private static String SOURCE_URL = "sourceUrl";
    public static String ZOOM = "zoom";
    public static String TYPE = "type";
    private int titleId;
    private int backgroundId;
    private String sourceUrl;
    private int zoom;
    private int type;


    /**
     * Builds a fragment for a plain URL with no background or type, so onCreate reads type as -1
     * and backgroundId as 0 and the URL is loaded as given.
     */
    public static final WebViewFragment newInstance(int titleId, String url, int zoom) {
        WebViewFragment fragment = new WebViewFragment();
        // The field is also set here, not only in the bundle, so getBackStackId has a value before
        // onCreate has read the arguments.
        fragment.titleId = titleId;
        Bundle bdl = new Bundle(2);
        bdl.putInt(TITLE, titleId);
        bdl.putString(SOURCE_URL, url);
        bdl.putInt(ZOOM, zoom);
        fragment.setArguments(bdl);
        return fragment;
    }

    /**
     * Builds a fragment whose page comes only from the type; no URL is stored, so a type outside
     * the four constants leaves sourceUrl null.
     */
    public static final WebViewFragment newInstance(int titleId, int zoom, int type) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.titleId = titleId;
        Bundle bdl = new Bundle(2);
        bdl.putInt(TITLE, titleId);
        bdl.putInt(TYPE, type);
        bdl.putInt(ZOOM, zoom);
        fragment.setArguments(bdl);
        return fragment;
    }

    public static final WebViewFragment newInstance(int titleId, String url, int backgroundId, int zoom) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.titleId = titleId;
        Bundle bdl = new Bundle(2);
        bdl.putInt(TITLE, titleId);
        bdl.putString(SOURCE_URL, url);
        bdl.putInt(BACKGROUND, backgroundId);
        bdl.putInt(ZOOM, zoom);
        fragment.setArguments(bdl);
        return fragment;
    }

    public static final WebViewFragment newInstance(int titleId, String url, int backgroundId, int zoom, int type) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.titleId = titleId;
        Bundle bdl = new Bundle(2);
        bdl.putInt(TITLE, titleId);
        bdl.putString(SOURCE_URL, url);
        bdl.putInt(BACKGROUND, backgroundId);
        bdl.putInt(ZOOM, zoom);
        bdl.putInt(TYPE, type);
        fragment.setArguments(bdl);
        return fragment;
    }

    /**
     * Tag built from the title resource id, for example titleId 7 gives "WebViewFragment7", so two
     * instances with the same title share one id.
     */
    public String getBackStackId() {
        return "WebViewFragment" + titleId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleId = getArguments().getInt(TITLE);
        sourceUrl = getArguments().getString(SOURCE_URL);
        // An absent BACKGROUND reads as 0, which onCreateView treats as no background.
        backgroundId = getArguments().getInt(BACKGROUND);
        zoom = getArguments().getInt(ZOOM);
        // -1 marks a fragment built without a type, because getInt returns this default only when
        // TYPE is absent; the factories without a type rely on it to keep the stored URL.
        type = getArguments().getInt(TYPE, -1);

        // Stays empty for ABOUT_US and for unknown types, so those screens send no name below.
        String screenName = "";
        if (type != -1) {
            switch (type) {
                default:
                    break;
                case ABOUT_US:
                    sourceUrl = getAboutUsPage();
                    break;
                case CONTACT_US:
                    sourceUrl = getContactUsPage();
                    screenName = "Contact Us Screen";
                    break;
                case INFO:
                    sourceUrl = getInfoPage();
                    screenName = "Info Screen";
                    break;
                case ADV_WITH_US:
                    sourceUrl = getAdvWithUsPage();
                    screenName = "Advertise With Us Screen";
                    break;
            }
        }

        if (!screenName.isEmpty()) {
            CalraVoApplication.getAplication().sendScreenName(screenName);
        }
    }

    private String getAdvWithUsPage() {
        // Returns "" when the settings hold no content-page block; otherwise it picks the tablet
        // or phone path by the isTablet resource flag and passes it through Utils.getPath.
        return DataStorage.settings.getAppSettings().getContentPageSettings() == null ? "" :
                (getResources().getBoolean(R.bool.isTablet)
                        ? Utils.getPath(DataStorage.settings.getAppSettings().getContentPageSettings().getAdvertiseWithUsIPad())
                        : Utils.getPath(DataStorage.settings.getAppSettings().getContentPageSettings().getAdvertiseWithUsIPhone()));
    }

    private String getInfoPage() {
        // Same pattern as getAdvWithUsPage, using the info page paths.
        return DataStorage.settings.getAppSettings().getContentPageSettings() == null ? "" :
                (getResources().getBoolean(R.bool.isTablet)
                        ? Utils.getPath(DataStorage.settings.getAppSettings().getContentPageSettings().getInfoIPad())
                        : Utils.getPath(DataStorage.settings.getAppSettings().getContentPageSettings().getInfoIPhone()));
    }

    private String getContactUsPage() {
        return DataStorage.settings.getAppSettings().getContentPageSettings() == null ? "" :
                (getResources().getBoolean(R.bool.isTablet)
                        ? Utils.getPath(DataStorage.settings.getAppSettings().getContentPageSettings().getContactUSIPad())
                        : Utils.getPath(DataStorage.settings.getAppSettings().getContentPageSettings().getContactUSIPhone()));
    }

    /**
     * Returns the name of a raw resource rather than a URL; onCreateView resolves it with
     * getIdentifier when the type is ABOUT_US.
     */
    private String getAboutUsPage() {
        String file;
        if (getResources().getBoolean(R.bool.isTablet)) {
            file = "about_devlpr_tablet";
        } else {
            file = "about_devlpr_phone";
        }
        Utils.log("Load about developer page:" + file);
        return file;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View result = inflater.inflate(R.layout.fragment_web_view, container, false);

        TextView titleTextView = (TextView) result.findViewById(R.id.titeWebView);
        // titleId is a string resource id, so setText(int) looks up the text rather than showing
        // the number.
        titleTextView.setText(titleId);

        WebView webView = (WebView) result.findViewById(R.id.contentWebView);
        // Called repeatedly while the page loads: every value below 100 shows the fragment's
        // dialog again, and reaching 100 dismisses it.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress < 100) {
                    getDialog().show();
                }
                if (progress == 100) {
                    getDialog().dismissImmidietly();
                }
            }
        });

        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Zoom 0 fits the page to the screen width; any other value is a text zoom percentage, for
        // example 150 makes text 150 percent of its normal size.
        if (zoom == 0) {
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
        } else {
            Utils.log("Set zoom: " + zoom);
            webView.getSettings().setTextZoom(zoom);
        }
        // Fully transparent, so the layout behind the WebView shows through unless a background
        // resource is set below.
        webView.setBackgroundColor(0x00000000);


        // ABOUT_US pages are bundled HTML: the resource name from onCreate is resolved in the app
        // package, read whole into a string and handed to loadData; on a read error the view gets
        // no content.
        if (type == ABOUT_US) {
            try {
                InputStream is = getResources().openRawResource(getResources().getIdentifier(
                        sourceUrl,
                        "raw", CalraVoApplication.getAplication().getPackageName()));
                String data = IOUtils.toString(is);
                IOUtils.closeQuietly(is);
                webView.loadData(data, "text/html", "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            webView.loadUrl(sourceUrl);
        }

        // Applied after loading and only for a non-zero id, because 0 means no BACKGROUND argument
        // was given.
        if (backgroundId != 0) {
            webView.setBackgroundResource(backgroundId);
        }

        return result;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }
}
