/*
 * Holds the bike-section settings decoded by Gson: an enabled flag, three banner slots and two
 * loosely typed image path fields. The three slots are main sponsor, secondary sponsor and side
 * banner. Each slot is described by a mode string, an integer sequence, an image path with a
 * second AR-suffixed path, and two links suffixed AR and EN. The class only stores values.
 * Choosing between the AR and EN variants, and interpreting mode and sequence, is left to callers.
 * Any field may be null when its key is missing.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BikeSettings {

    /**
     * Typed Object, so Gson decodes whatever JSON appears here into a String, a Double for numbers
     * by default, a Boolean, a List or a Map. Callers must check with instanceof before casting; a
     * missing or null key gives null.
     */
    @SerializedName("DealshipAdsImagesPath")
    @Expose
    private Object DealshipAdsImagesPath;
    /**
     * Boxed Boolean. A missing key leaves it null, and unboxing null throws NullPointerException.
     */
    @SerializedName("IsEnabled")
    @Expose
    private Boolean IsEnabled;
    @SerializedName("MainSponsorARLink")
    @Expose
    private String MainSponsorARLink;
    @SerializedName("MainSponsorBannerPath")
    @Expose
    private String MainSponsorBannerPath;
    @SerializedName("MainSponsorBannerPathAR")
    @Expose
    private String MainSponsorBannerPathAR;
    @SerializedName("MainSponsorENLink")
    @Expose
    private String MainSponsorENLink;
    /**
     * Free text rather than an enum, so any value the server sends decodes without error. Unknown
     * modes surface only where a caller compares the string.
     */
    @SerializedName("MainSponsorMode")
    @Expose
    private String MainSponsorMode;
    /**
     * Integer field. Gson accepts a JSON number such as 3 and also a quoted "3". A value with a
     * fraction such as 1.5, or one beyond the int range, makes the whole response fail to decode.
     */
    @SerializedName("MainSponsorSeq")
    @Expose
    private Integer MainSponsorSeq;
    /**
     * The secondary sponsor slot repeats the main sponsor's key pattern. The two slots are stored
     * independently, with no fallback from one to the other.
     */
    @SerializedName("SecondarySponsorARLink")
    @Expose
    private String SecondarySponsorARLink;
    @SerializedName("SecondarySponsorBannerPath")
    @Expose
    private String SecondarySponsorBannerPath;
    @SerializedName("SecondarySponsorBannerPathAR")
    @Expose
    private String SecondarySponsorBannerPathAR;
    @SerializedName("SecondarySponsorENLink")
    @Expose
    private String SecondarySponsorENLink;
    @SerializedName("SecondarySponsorMode")
    @Expose
    private String SecondarySponsorMode;
    @SerializedName("SecondarySponsorSeq")
    @Expose
    private Integer SecondarySponsorSeq;
    /**
     * The side banner slot uses the same parts, but its path keys are SideBannerPath and
     * SideBannerPathAR, without the word Banner twice.
     */
    @SerializedName("SideBannerARLink")
    @Expose
    private String SideBannerARLink;
    @SerializedName("SideBannerENLink")
    @Expose
    private String SideBannerENLink;
    @SerializedName("SideBannerMode")
    @Expose
    private String SideBannerMode;
    @SerializedName("SideBannerPath")
    @Expose
    private String SideBannerPath;
    @SerializedName("SideBannerPathAR")
    @Expose
    private String SideBannerPathAR;
    @SerializedName("SideBannerSeq")
    @Expose
    private Integer SideBannerSeq;
    /**
     * Decoded the same loose way as DealshipAdsImagesPath, so its runtime type depends on the JSON
     * value.
     */
    @SerializedName("UserAdsImagesPath")
    @Expose
    private Object UserAdsImagesPath;

    /**
     * 
     * @return
     *     The DealshipAdsImagesPath
     */
    public Object getDealshipAdsImagesPath() {
        // Returns the raw decoded Object; its runtime class varies with the JSON shape and may be
        // null.
        return DealshipAdsImagesPath;
    }

    /**
     * 
     * @param DealshipAdsImagesPath
     *     The DealshipAdsImagesPath
     */
    public void setDealshipAdsImagesPath(Object DealshipAdsImagesPath) {
        this.DealshipAdsImagesPath = DealshipAdsImagesPath;
    }

    /**
     * 
     * @return
     *     The IsEnabled
     */
    public Boolean getIsEnabled() {
        // May return null, distinct from false, when the key was absent.
        return IsEnabled;
    }

    /**
     * 
     * @param IsEnabled
     *     The IsEnabled
     */
    public void setIsEnabled(Boolean IsEnabled) {
        this.IsEnabled = IsEnabled;
    }

    /**
     * 
     * @return
     *     The MainSponsorARLink
     */
    public String getMainSponsorARLink() {
        return MainSponsorARLink;
    }

    /**
     * 
     * @param MainSponsorARLink
     *     The MainSponsorARLink
     */
    public void setMainSponsorARLink(String MainSponsorARLink) {
        this.MainSponsorARLink = MainSponsorARLink;
    }

    /**
     * 
     * @return
     *     The MainSponsorBannerPath
     */
    public String getMainSponsorBannerPath() {
        return MainSponsorBannerPath;
    }

    /**
     * 
     * @param MainSponsorBannerPath
     *     The MainSponsorBannerPath
     */
    public void setMainSponsorBannerPath(String MainSponsorBannerPath) {
        this.MainSponsorBannerPath = MainSponsorBannerPath;
    }

    /**
     * 
     * @return
     *     The MainSponsorBannerPathAR
     */
    public String getMainSponsorBannerPathAR() {
        return MainSponsorBannerPathAR;
    }

    /**
     * 
     * @param MainSponsorBannerPathAR
     *     The MainSponsorBannerPathAR
     */
    public void setMainSponsorBannerPathAR(String MainSponsorBannerPathAR) {
        this.MainSponsorBannerPathAR = MainSponsorBannerPathAR;
    }

    /**
     * 
     * @return
     *     The MainSponsorENLink
     */
    public String getMainSponsorENLink() {
        return MainSponsorENLink;
    }

    /**
     * 
     * @param MainSponsorENLink
     *     The MainSponsorENLink
     */
    public void setMainSponsorENLink(String MainSponsorENLink) {
        this.MainSponsorENLink = MainSponsorENLink;
    }

    /**
     * 
     * @return
     *     The MainSponsorMode
     */
    public String getMainSponsorMode() {
        return MainSponsorMode;
    }

    /**
     * 
     * @param MainSponsorMode
     *     The MainSponsorMode
     */
    public void setMainSponsorMode(String MainSponsorMode) {
        this.MainSponsorMode = MainSponsorMode;
    }

    /**
     * 
     * @return
     *     The MainSponsorSeq
     */
    public Integer getMainSponsorSeq() {
        // Returns null when absent, which is distinct from a sequence of 0.
        return MainSponsorSeq;
    }

    /**
     * 
     * @param MainSponsorSeq
     *     The MainSponsorSeq
     */
    public void setMainSponsorSeq(Integer MainSponsorSeq) {
        this.MainSponsorSeq = MainSponsorSeq;
    }

    /**
     * 
     * @return
     *     The SecondarySponsorARLink
     */
    public String getSecondarySponsorARLink() {
        return SecondarySponsorARLink;
    }

    /**
     * 
     * @param SecondarySponsorARLink
     *     The SecondarySponsorARLink
     */
    public void setSecondarySponsorARLink(String SecondarySponsorARLink) {
        this.SecondarySponsorARLink = SecondarySponsorARLink;
    }

    /**
     * 
     * @return
     *     The SecondarySponsorBannerPath
     */
    public String getSecondarySponsorBannerPath() {
        return SecondarySponsorBannerPath;
    }

    /**
     * 
     * @param SecondarySponsorBannerPath
     *     The SecondarySponsorBannerPath
     */
    public void setSecondarySponsorBannerPath(String SecondarySponsorBannerPath) {
        this.SecondarySponsorBannerPath = SecondarySponsorBannerPath;
    }

    /**
     * 
     * @return
     *     The SecondarySponsorBannerPathAR
     */
    public String getSecondarySponsorBannerPathAR() {
        return SecondarySponsorBannerPathAR;
    }

    /**
     * 
     * @param SecondarySponsorBannerPathAR
     *     The SecondarySponsorBannerPathAR
     */
    public void setSecondarySponsorBannerPathAR(String SecondarySponsorBannerPathAR) {
        this.SecondarySponsorBannerPathAR = SecondarySponsorBannerPathAR;
    }

    /**
     * 
     * @return
     *     The SecondarySponsorENLink
     */
    public String getSecondarySponsorENLink() {
        return SecondarySponsorENLink;
    }

    /**
     * 
     * @param SecondarySponsorENLink
     *     The SecondarySponsorENLink
     */
    public void setSecondarySponsorENLink(String SecondarySponsorENLink) {
        this.SecondarySponsorENLink = SecondarySponsorENLink;
    }

    /**
     * 
     * @return
     *     The SecondarySponsorMode
     */
    public String getSecondarySponsorMode() {
        return SecondarySponsorMode;
    }

    /**
     * 
     * @param SecondarySponsorMode
     *     The SecondarySponsorMode
     */
    public void setSecondarySponsorMode(String SecondarySponsorMode) {
        this.SecondarySponsorMode = SecondarySponsorMode;
    }

    /**
     * 
     * @return
     *     The SecondarySponsorSeq
     */
    public Integer getSecondarySponsorSeq() {
        return SecondarySponsorSeq;
    }

    /**
     * 
     * @param SecondarySponsorSeq
     *     The SecondarySponsorSeq
     */
    public void setSecondarySponsorSeq(Integer SecondarySponsorSeq) {
        this.SecondarySponsorSeq = SecondarySponsorSeq;
    }

    /**
     * 
     * @return
     *     The SideBannerARLink
     */
    public String getSideBannerARLink() {
        return SideBannerARLink;
    }

    /**
     * 
     * @param SideBannerARLink
     *     The SideBannerARLink
     */
    public void setSideBannerARLink(String SideBannerARLink) {
        this.SideBannerARLink = SideBannerARLink;
    }

    /**
     * 
     * @return
     *     The SideBannerENLink
     */
    public String getSideBannerENLink() {
        return SideBannerENLink;
    }

    /**
     * 
     * @param SideBannerENLink
     *     The SideBannerENLink
     */
    public void setSideBannerENLink(String SideBannerENLink) {
        this.SideBannerENLink = SideBannerENLink;
    }

    /**
     * 
     * @return
     *     The SideBannerMode
     */
    public String getSideBannerMode() {
        return SideBannerMode;
    }

    /**
     * 
     * @param SideBannerMode
     *     The SideBannerMode
     */
    public void setSideBannerMode(String SideBannerMode) {
        this.SideBannerMode = SideBannerMode;
    }

    /**
     * 
     * @return
     *     The SideBannerPath
     */
    public String getSideBannerPath() {
        return SideBannerPath;
    }

    /**
     * 
     * @param SideBannerPath
     *     The SideBannerPath
     */
    public void setSideBannerPath(String SideBannerPath) {
        this.SideBannerPath = SideBannerPath;
    }

    /**
     * 
     * @return
     *     The SideBannerPathAR
     */
    public String getSideBannerPathAR() {
        return SideBannerPathAR;
    }

    /**
     * 
     * @param SideBannerPathAR
     *     The SideBannerPathAR
     */
    public void setSideBannerPathAR(String SideBannerPathAR) {
        this.SideBannerPathAR = SideBannerPathAR;
    }

    /**
     * 
     * @return
     *     The SideBannerSeq
     */
    public Integer getSideBannerSeq() {
        return SideBannerSeq;
    }

    /**
     * 
     * @param SideBannerSeq
     *     The SideBannerSeq
     */
    public void setSideBannerSeq(Integer SideBannerSeq) {
        this.SideBannerSeq = SideBannerSeq;
    }

    /**
     * 
     * @return
     *     The UserAdsImagesPath
     */
    public Object getUserAdsImagesPath() {
        return UserAdsImagesPath;
    }

    /**
     * 
     * @param UserAdsImagesPath
     *     The UserAdsImagesPath
     */
    public void setUserAdsImagesPath(Object UserAdsImagesPath) {
        this.UserAdsImagesPath = UserAdsImagesPath;
    }

}
