/*
 * Shows one image, taken from the "URL" argument, in a pinch-zoom view for the full-screen gallery
 * pager. Ion loads the bitmap each time the fragment resumes. A touch counts as a tap, and is
 * passed to the TouchListener, only if it lifts near where it went down, so pans and zooms do not
 * trigger it. When the pager moves away from this page, the zoom is reset.
 */
package com.calravo.carsForSale;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.calravo.R;
import com.calravo.utils.Utils;

public class FullScreenImageFragment extends Fragment {
    private SubsamplingScaleImageView image;
    private TouchListener touchListener;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Utils.log("Is visible fragment:" + isVisibleToUser);
        // Resetting when the page is hidden means a swipe back shows the whole image again. The
        // field is null until onCreateView has run.
        if (!isVisibleToUser && image != null) {
            image.resetScaleAndCenter();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setRetainInstance(false);
        View rootView = inflater.inflate(
                R.layout.fragment_fullscreen_image_holder, container, false);
        image = (SubsamplingScaleImageView) rootView.findViewById(R.id.car_image);

        // A tap means the finger lifts less than 50 px from the down point on each axis. For
        // example, down at (100,100) and up at (149,130) is a tap, but up at (150,100) is not,
        // because 100 + 50 > 150 is false. Returning false lets the view still handle pan and
        // pinch.
        image.setOnTouchListener(new View.OnTouchListener() {
            private float pointX;
            private float pointY;
            private int tolerance = 50;

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                boolean handledHere = false;
                final int action = ev.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        pointX = ev.getX();
                        pointY = ev.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        boolean sameX = pointX + tolerance > ev.getX()
                                && pointX - tolerance < ev.getX();
                        boolean sameY = pointY + tolerance > ev.getY()
                                && pointY - tolerance < ev.getY();
                        if (sameX && sameY) {
                            if (touchListener != null) {
                                touchListener.onTouch();
                            }
                        }
                        break;
                }
                return handledHere;
            }
        });

        image.setMaxScale(10.f);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.log("Load image:" + getArguments().getString("URL"));
        // The image reloads on every resume. A failed load gives a null result, so the current
        // image is left as it is.
        Ion.with(getContext()).load(getArguments().getString("URL")).asBitmap().setCallback(new FutureCallback<Bitmap>() {
            @Override
            public void onCompleted(Exception e, Bitmap result) {
                if (result != null) {
                    image.setImage(ImageSource.cachedBitmap(result));
                }
            }
        });
    }

    public TouchListener getTouchListener() {
        return touchListener;
    }

    /**
     * The pager adapter sets this on new fragments. The activity sets it again on fragments the
     * FragmentManager restores, because the listener is not saved with the fragment.
     */
    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public interface TouchListener {
        void onTouch();
    }
}
