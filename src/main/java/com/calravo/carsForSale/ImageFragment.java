/*
 * Shows one car image from the "URL" argument inside the in-page gallery and reloads it with
 * Picasso on every resume. A tap opens ImageFullScreenActivity with this fragment's own arguments.
 * ImagePagerAdapter puts the full URL list and this page's index in those arguments, so the
 * full-screen pager opens at the same picture.
 */
package com.calravo.carsForSale;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calravo.R;
import com.calravo.utils.Utils;
import com.squareup.picasso.Picasso;

public class ImageFragment extends Fragment {
    private ImageView image;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Utils.log("Is visible fragment:" + isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setRetainInstance(false);
        View rootView = inflater.inflate(
                R.layout.fragment_image_holder, container, false);
        image = (ImageView) rootView.findViewById(R.id.car_image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), ImageFullScreenActivity.class);
                // The forwarded bundle carries the "URLS" and "CURRENT" keys that the full-screen
                // activity reads.
                i.putExtras(getArguments());
                startActivity(i);
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.log("Load image:" + getArguments().getString("URL"));
        // Loads with a transparent placeholder, so an empty page shows nothing instead of the
        // previous image.
        Picasso.with(getContext()).load(getArguments().getString("URL")).placeholder(R.drawable.transparent).into(image);
    }
}
