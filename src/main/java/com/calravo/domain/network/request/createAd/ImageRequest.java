/*
 * Wraps a list of AdsImage entries as the JSON array under the key AdsImages.
 */
package com.calravo.domain.network.request.createAd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ImageRequest {

    /**
     * Starts as an empty list, so a fresh request serializes to an empty array and callers can add
     * to the list from getAdsImages without a null check.
     */
    @SerializedName("AdsImages")
    @Expose
    private List<AdsImage> AdsImages = new ArrayList<AdsImage>();

    /**
     * 
     * @return
     *     The AdsImages
     */
    public List<AdsImage> getAdsImages() {
        return AdsImages;
    }

    /**
     * 
     * @param AdsImages
     *     The AdsImages
     */
    public void setAdsImages(List<AdsImage> AdsImages) {
        this.AdsImages = AdsImages;
    }

    public ImageRequest withAdsImages(List<AdsImage> AdsImages) {
        this.AdsImages = AdsImages;
        return this;
    }

}
