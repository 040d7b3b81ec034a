/*
 * Full-screen image gallery. It applies the saved language before inflating its layout, then
 * builds an ImagePagerAdapter in full-screen mode over the "URLS" extra and opens at the "CURRENT"
 * index. Taps on any page, reported through a shared TouchListener, show or hide the back button,
 * and its hidden state is saved and restored when the activity is recreated.
 */
package com.calravo.carsForSale;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.calravo.CalraVoApplication;
import com.calravo.R;
import com.calravo.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ImageFullScreenActivity extends FragmentActivity {

    private ImageView back;
    /**
     * Each reported tap flips the back button between visible and gone.
     */
    private FullScreenImageFragment.TouchListener touchListener = new FullScreenImageFragment.TouchListener() {
        @Override
        public void onTouch() {
            if (back.getVisibility() == View.VISIBLE) {
                back.setVisibility(View.GONE);
            } else {
                back.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is set before setContentView so the layout resolves its resources in the
        // chosen locale; "EN" is used when nothing is stored.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String lang = sharedPref
                .getString("LANGUAGE", "EN");
        setLanguage(lang, false);
        setContentView(R.layout.fragment_fullscreen_image);

        back = (ImageView) findViewById(R.id.back_button);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Restores the back button state from the "HIDEN" flag written in onSaveInstanceState.
        if(savedInstanceState != null) {
            if(savedInstanceState.getBoolean("HIDEN", false)) {
                back.setVisibility(View.GONE);
            } else {
                back.setVisibility(View.VISIBLE);
            }
        }

        Bundle extras = getIntent().getExtras();
        // Without extras the pager gets no adapter and the screen shows only the back button.
        if (extras != null) {
            ArrayList<String> fullUrls = extras.getStringArrayList("URLS");
            ImagePagerAdapter mSectionsPagerAdapter = new ImagePagerAdapter(
                    getSupportFragmentManager(), fullUrls, true);
            // Set up the ViewPager with the sections adapter.

            ViewPager mViewPager = (ViewPager) findViewById(R.id.imagePager);
            mSectionsPagerAdapter.setTouchListener(touchListener);
            mViewPager.setAdapter(mSectionsPagerAdapter);
            mSectionsPagerAdapter.notifyDataSetChanged();
            // After recreation, the FragmentManager rebuilds the pages itself instead of calling
            // getItem, so they come back without a touch listener; this loop attaches it again.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    if (fragment != null && fragment.getClass() == FullScreenImageFragment.class) {
                        FullScreenImageFragment imageFragment = ((FullScreenImageFragment) fragment);
                        imageFragment.setTouchListener(touchListener);
                    }
                }
            }
            // The start page defaults to 0 when "CURRENT" is missing.
            mViewPager.setCurrentItem(extras.getInt("CURRENT"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("HIDEN", back.getVisibility() == View.GONE);
        super.onSaveInstanceState(outState);
    }

    /**
     * Sets the process default locale and this activity's resource configuration, and stores the
     * upper-cased code in CalraVoApplication.language, for example "en" becomes "EN". The code is
     * written back to preferences only when reload is true, and this activity always passes false.
     */
    private void setLanguage(String languageToLoad, boolean reload) {
        Utils.log("Set language: " + languageToLoad);
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        CalraVoApplication.language = languageToLoad.toUpperCase();

        if (reload) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("LANGUAGE", CalraVoApplication.language);
            editor.commit();
        }
    }
}
