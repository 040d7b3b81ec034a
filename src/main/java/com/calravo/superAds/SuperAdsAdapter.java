/*
 * Turns a list of super ads into list rows, each showing the ad's banner image in a GifImageView
 * loaded through Ion. Rows are recycled: a holder stored in each row's tag caches the image view,
 * so the lookup runs only when a row is first inflated.
 */
package com.calravo.superAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.koushikdutta.ion.Ion;
import com.calravo.R;
import com.calravo.domain.network.response.superAds.SuperAd;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class SuperAdsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept as passed in; getCount and getView read this list on every call.
     */
    private List<SuperAd> superAds;

    private LayoutInflater inflater;

    static class SuperAdHolder {
        GifImageView bannerImage;
    }

    public SuperAdsAdapter(Context context, List<SuperAd> superAds) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.superAds = superAds;
    }

    @Override
    public int getCount() {
        return superAds.size();
    }

    @Override
    public Object getItem(int position) {
        return superAds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuperAdHolder holder;

        // A row is inflated, and its image view looked up, only when there is no recycled row to
        // reuse.
        if (convertView == null) {
            holder = new SuperAdHolder();
            convertView = inflater.inflate(R.layout.superads_list_item, parent, false);
            holder.bannerImage = (GifImageView) convertView.findViewById(R.id.superAdBannerImage);

            convertView.setTag(holder);
        } else {
            holder = (SuperAdHolder) convertView.getTag();
        }

        // load data to holder
        SuperAd superAd = superAds.get(position);

        // Ads with a null banner start no image load, and clear the banner a recycled row kept.
        if (superAd.getBanner() != null) {
           // A transparent placeholder is shown until the banner loads.
           Ion.with(holder.bannerImage).placeholder(R.drawable.transparent).load(superAd.getBanner());
        } else {
           holder.bannerImage.setImageDrawable(null);
        }

        return convertView;
    }
}
