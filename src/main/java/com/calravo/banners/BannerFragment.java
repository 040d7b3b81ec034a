/*
 * Shows a sponsor or advertising image whose source, visibility and click target come from the
 * settings held in DataStorage. The banner position is read from the XML attributes when the
 * fragment is inflated from a layout, and the views are looked up in onCreateView. onResume then
 * applies the position: the top banner shows the main sponsor, the bottom one shows the bottom ad
 * stretched over the whole fragment, and the side one only hides the decorations. Each load method
 * clears the click listener, reads a mode string, and then hides the image, shows it, or shows it
 * with a link that opens in an external viewer.
 */
package com.calravo.banners;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.koushikdutta.ion.Ion;
import com.calravo.CalraVoApplication;
import com.calravo.R;
import com.calravo.domain.network.response.BottomAdSettings;
import com.calravo.domain.network.response.CarSalesSettings;
import com.calravo.utils.DataStorage;
import com.calravo.utils.Utils;

import pl.droidsonroids.gif.GifImageView;

public class BannerFragment extends Fragment {

    /**
     * Values of the bannerPosition XML attribute.
     */
    public static final int Top = 0;
    public static final int Bottom = 1;
    public static final int Side = 2;
    /**
     * Mode strings from the settings. AD_MOB and WITH_LINK share "2", and QS_APP and WITH_OUT_LINK
     * share "1", so what a value means depends on which load method compares it.
     */
    public static final String AD_MOB = "2";
    public static final String QS_APP = "1";
    public static final String OFF = "0";
    public static final String WITH_LINK = "2";
    public static final String WITH_OUT_LINK = "1";
    private int bannerPosition;
    private GifImageView rotateGif;
    /**
     * Layout params of the banner image, kept from onCreateView so onResume can stretch the bottom
     * banner.
     */
    private ViewGroup.LayoutParams layoutParams;
    private ImageView bannerLineTop;
    private ImageView bannerLineBottom;
    private ImageView logo;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        TypedArray typedArray = getActivity().obtainStyledAttributes(attrs, R.styleable.BannerFragment);
        // Side is the default when the attribute is missing; because this runs only on layout
        // inflation, a fragment added in code keeps the field default 0, which is Top.
        bannerPosition = typedArray.getInt(R.styleable.BannerFragment_bannerPosition, Side);
        typedArray.recycle();
        Utils.log("Banner position: " + bannerPosition);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.banner_fragment, container, false);

        bannerLineTop = (ImageView) rootView.findViewById(R.id.banner_line_top);
        bannerLineBottom = (ImageView) rootView.findViewById(R.id.banner_line_bottom);
        logo = (ImageView) rootView.findViewById(R.id.logo);
        rotateGif = (GifImageView) rootView.findViewById(R.id.banner);
        layoutParams = rotateGif.getLayoutParams();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is set up until settings exist; the load methods read DataStorage.settings
        // without their own check, so they depend on this guard when called from here.
        if (DataStorage.settings != null) {
            if (bannerPosition == Top) {
                loadMainBanner();
                bannerLineTop.setVisibility(View.GONE);
            }
            if (bannerPosition == Bottom) {
                // The image is made visible before loadBottomBanner so that the mode it reads
                // decides last: OFF or AD_MOB hide it again.
                bannerLineTop.setVisibility(View.VISIBLE);
                rotateGif.setVisibility(View.VISIBLE);
                loadBottomBanner();
                bannerLineBottom.setVisibility(View.GONE);
                logo.setVisibility(View.GONE);
                // The bottom banner fills the whole fragment and is scaled to fit without
                // cropping.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                rotateGif.setLayoutParams(layoutParams);
                rotateGif.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            // Side loads no image here; the image changes only when loadSecondaryBanner is called.
            if (bannerPosition == Side) {
                bannerLineBottom.setVisibility(View.GONE);
                bannerLineTop.setVisibility(View.GONE);
                logo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Load main banner on top of the screen
     */
    public void loadMainBanner() {
        // Skips all work before onCreateView has found the view.
        if (rotateGif != null) {
            CarSalesSettings carSalesSettings = DataStorage.settings.getAppSettings().getCarSalesSettings();
            // Clearing first removes a link left by an earlier call, so a change of mode away from
            // WITH_LINK leaves the image not clickable.
            rotateGif.setOnClickListener(null);
            if (carSalesSettings != null) {
                String imageLink;
                String link;
                // Any language other than "EN" gets the Arabic image and link.
                if (CalraVoApplication.language.equals("EN")) {
                    imageLink = carSalesSettings.getMainSponsorBannerPath();
                    link = carSalesSettings.getMainSponsorENLink();
                } else {
                    imageLink = carSalesSettings.getMainSponsorBannerPathAR();
                    link = carSalesSettings.getMainSponsorARLink();
                }
                // Mode "0" hides the image, "1" shows it with no click action, and "2" shows it
                // and opens the link on tap; any other value leaves visibility as it was and no
                // listener.
                if (OFF.equals(carSalesSettings.getMainSponsorMode())) {
                    rotateGif.setVisibility(View.GONE);
                } else if (QS_APP.equals(carSalesSettings.getMainSponsorMode())) {
                    rotateGif.setVisibility(View.VISIBLE);
                    // Ion shows the transparent placeholder while the image loads from imageLink.
                    Ion.with(rotateGif).placeholder(R.drawable.transparent).load(imageLink);


                } else if (WITH_LINK.equals(carSalesSettings.getMainSponsorMode())) {
                    rotateGif.setVisibility(View.VISIBLE);
                    Ion.with(rotateGif).placeholder(R.drawable.transparent).load(imageLink);
                    final String finalLink = link;
                    rotateGif.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The link is parsed as-is and sent with ACTION_VIEW, so the system
                            // chooses the app that handles it.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalLink));
                            startActivity(browserIntent);
                        }
                    });
                }
            }


        }
    }

    /**
     * Load banner on bottom of the screen
     */
    public void loadBottomBanner() {
        if (rotateGif != null) {
            BottomAdSettings bottomAdSettings = DataStorage.settings.getAppSettings().getBottomAdSettings();
            rotateGif.setOnClickListener(null);
            if (bottomAdSettings != null) {
                String imageLink;
                // The bottom image path depends on the isTablet flag, not on language, and the
                // same link is used for both.
                boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
                if (tabletSize) {
                    imageLink = bottomAdSettings.getBottomAdsFolderPathIPad();
                } else {
                    imageLink = bottomAdSettings.getBottomAdsFolderPathIPhone();
                }
                String link = bottomAdSettings.getBottomAdsLink();
                // Here mode "1" shows the image and makes it clickable, and "2" (AD_MOB) hides it;
                // other values leave visibility unchanged with no listener.
                if (OFF.equals(bottomAdSettings.getBottomAdsMode())) {
                    rotateGif.setVisibility(View.GONE);
                } else if (QS_APP.equals(bottomAdSettings.getBottomAdsMode())) {
                    rotateGif.setVisibility(View.VISIBLE);
                    Ion.with(rotateGif).placeholder(R.drawable.transparent).load(imageLink);
                    final String finalLink = link;
                    rotateGif.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalLink));
                            startActivity(browserIntent);
                        }
                    });
                } else if (AD_MOB.equals(bottomAdSettings.getBottomAdsMode())) {
                    rotateGif.setVisibility(View.GONE);
                }


            }

        }
    }

    /**
     * Load secondary sponsor banner
     */
    public void loadSecondaryBanner() {
        // Same flow as loadMainBanner but with the secondary sponsor fields; it likewise needs
        // DataStorage.settings to be non-null.
        if (rotateGif != null) {
            CarSalesSettings carSalesSettings = DataStorage.settings.getAppSettings().getCarSalesSettings();
            rotateGif.setOnClickListener(null);
            if (carSalesSettings != null) {
                String imageLink;
                String link;
                if (CalraVoApplication.language.equals("EN")) {
                    imageLink = carSalesSettings.getSecondarySponsorBannerPath();
                    link = carSalesSettings.getSecondarySponsorENLink();
                } else {
                    imageLink = carSalesSettings.getSecondarySponsorBannerPathAR();
                    link = carSalesSettings.getSecondarySponsorARLink();
                }
                if (OFF.equals(carSalesSettings.getSecondarySponsorMode())) {
                    rotateGif.setVisibility(View.GONE);
                } else if (QS_APP.equals(carSalesSettings.getSecondarySponsorMode())) {
                    rotateGif.setVisibility(View.VISIBLE);
                    Ion.with(rotateGif).placeholder(R.drawable.transparent).load(imageLink);


                } else if (WITH_LINK.equals(carSalesSettings.getSecondarySponsorMode())) {
                    rotateGif.setVisibility(View.VISIBLE);
                    Ion.with(rotateGif).placeholder(R.drawable.transparent).load(imageLink);
                    final String finalLink = link;
                    rotateGif.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalLink));
                            startActivity(browserIntent);
                        }
                    });
                }
            }
        }
    }


}
