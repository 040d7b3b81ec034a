/*
 * Builds one image page per URL for a ViewPager. Depending on a flag, each page is an in-page
 * ImageFragment or a zoomable FullScreenImageFragment. Every page's arguments carry its own URL,
 * the whole URL list and its index, so an in-page image can open the full-screen gallery at the
 * same position. The full-screen pages get the adapter's TouchListener at creation time.
 */
package com.calravo.carsForSale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calravo.utils.Utils;

import java.util.ArrayList;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> fullUrls;
    /**
     * Set only by the three-argument constructor; it chooses which fragment type getItem builds.
     */
    private boolean isFullScreen = false;

    private FullScreenImageFragment.TouchListener touchListener;

    public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fullUrls) {
        super(fm);
        this.fullUrls = fullUrls;
    }

    public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fullUrls, boolean isFullScreen) {
        super(fm);
        this.fullUrls = fullUrls;
        this.isFullScreen = isFullScreen;
    }

    @Override
    public Fragment getItem(final int position) {
        Utils.log("");
        // getItem is called to instantiate the fragment for the given page.
        Bundle args = new Bundle();
        args.putString("URL", fullUrls.get(position));
        args.putBoolean("FULLSCREEN", isFullScreen);
        args.putStringArrayList("URLS", fullUrls);
        args.putInt("CURRENT", position);
        Utils.log("Create new frame with url: " + fullUrls.get(position));
        if (isFullScreen) {
            FullScreenImageFragment fullScreenFragment = new FullScreenImageFragment();
            fullScreenFragment.setArguments(args);
            // Only fragments built after setTouchListener get the listener; pages that already
            // exist keep the one they had.
            fullScreenFragment.setTouchListener(touchListener);
            return fullScreenFragment;
        } else {
            ImageFragment imageFragment = new ImageFragment();
            imageFragment.setArguments(args);
            return imageFragment;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes every notifyDataSetChanged rebuild all pages, which is how
        // a new URL list set with setFullUrls gets shown.
        return POSITION_NONE;
    }

    /**
     * Replacing the list does not refresh the pager; notifyDataSetChanged must follow.
     */
    public void setFullUrls(ArrayList<String> fullUrls) {
        this.fullUrls = fullUrls;
    }

    @Override
    public int getCount() {
        return fullUrls.size();
    }

    public FullScreenImageFragment.TouchListener getTouchListener() {
        return touchListener;
    }

    public void setTouchListener(FullScreenImageFragment.TouchListener touchListener) {
        this.touchListener = touchListener;
    }
}
