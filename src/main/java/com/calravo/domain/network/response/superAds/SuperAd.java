/*
 * Holds one ad entry as read from JSON by Gson, where each @SerializedName maps a capitalised key
 * such as "Banner" to the field of the same name. Fields are reached through getter and setter
 * pairs, and through with-methods that set a field and return the same object so several can be
 * set in one chained expression; toString prints all four values.
 */
package com.calravo.domain.network.response.superAds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuperAd {

    @SerializedName("AdvanceLink")
    @Expose
    private String AdvanceLink;
    @SerializedName("AdvanceLinkArabic")
    @Expose
    private String AdvanceLinkArabic;
    @SerializedName("Banner")
    @Expose
    private String Banner;
    @SerializedName("ID")
    @Expose
    private Integer ID;

    /**
     * 
     * @return
     *     The AdvanceLink
     */
    public String getAdvanceLink() {
        return AdvanceLink;
    }

    /**
     * 
     * @param AdvanceLink
     *     The AdvanceLink
     */
    public void setAdvanceLink(String AdvanceLink) {
        this.AdvanceLink = AdvanceLink;
    }

    /**
     * Mutates this instance rather than making a copy, so a chain such as new
     * SuperAd().withID(3).withBanner(b) leaves one object with both values set.
     */
    public SuperAd withAdvanceLink(String AdvanceLink) {
        this.AdvanceLink = AdvanceLink;
        return this;
    }

    /**
     * 
     * @return
     *     The AdvanceLinkArabic
     */
    public String getAdvanceLinkArabic() {
        return AdvanceLinkArabic;
    }

    /**
     * 
     * @param AdvanceLinkArabic
     *     The AdvanceLinkArabic
     */
    public void setAdvanceLinkArabic(String AdvanceLinkArabic) {
        this.AdvanceLinkArabic = AdvanceLinkArabic;
    }

    public SuperAd withAdvanceLinkArabic(String AdvanceLinkArabic) {
        this.AdvanceLinkArabic = AdvanceLinkArabic;
        return this;
    }

    /**
     * 
     * @return
     *     The Banner
     */
    public String getBanner() {
        return Banner;
    }

    /**
     * 
     * @param Banner
     *     The Banner
     */
    public void setBanner(String Banner) {
        this.Banner = Banner;
    }

    public SuperAd withBanner(String Banner) {
        this.Banner = Banner;
        return this;
    }

    /**
     * 
     * @return
     *     The ID
     */
    public Integer getID() {
        return ID;
    }

    /**
     * 
     * @param ID
     *     The ID
     */
    public void setID(Integer ID) {
        this.ID = ID;
    }

    public SuperAd withID(Integer ID) {
        this.ID = ID;
        return this;
    }

    @Override
    public String toString() {
        // Fields left null print as the word null, so an ad with only ID 7 set reads SuperAd(ID=7,
        // Banner=null, AdvanceLink=null, AdvanceLinkArabic=null).
        String result = "SuperAd(";
        result += "ID=" + ID;
        result += ", Banner=" + Banner;
        result += ", AdvanceLink=" + AdvanceLink;
        result += ", AdvanceLinkArabic=" + AdvanceLinkArabic;
        return result + ")";
    }
}
