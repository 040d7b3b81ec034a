/*
 * Holds the sale settings block decoded from JSON by Gson, using the same keys as CarRentSettings.
 * In this class the two image-path keys are typed as String rather than Object. @SerializedName
 * ties each field to its JSON key, and boxed types keep missing keys as null instead of false or
 * 0. Gson fills the fields by reflection without calling the setters, so any logic added to a
 * setter does not affect parsed values.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarSalesSettings {

    /**
     * String-typed. A JSON string or null decodes, but a JSON object or array under this key makes
     * Gson throw JsonSyntaxException and abandon the whole response.
     */
    @Expose
    @SerializedName("DealshipAdsImagesPath")
    private String DealshipAdsImagesPath;
    /**
     * Null when the key is missing. Compare with Boolean.TRUE.equals(...) instead of unboxing,
     * which would throw NullPointerException.
     */
    @Expose
    @SerializedName("IsEnabled")
    private Boolean IsEnabled;
    /**
     * The MainSponsor keys pair an ARLink with an ENLink and a BannerPath with a BannerPathAR,
     * with Mode and Seq completing the group. The SecondarySponsor keys repeat the same layout.
     */
    @Expose
    @SerializedName("MainSponsorARLink")
    private String MainSponsorARLink;
    @Expose
    @SerializedName("MainSponsorBannerPath")
    private String MainSponsorBannerPath;
    @Expose
    @SerializedName("MainSponsorBannerPathAR")
    private String MainSponsorBannerPathAR;
    @Expose
    @SerializedName("MainSponsorENLink")
    private String MainSponsorENLink;
    /**
     * Kept as raw text. Nothing here limits it to known values, so callers must handle unexpected
     * strings and null.
     */
    @Expose
    @SerializedName("MainSponsorMode")
    private String MainSponsorMode;
    /**
     * A JSON integer parses. A fractional value such as 1.5 fails the whole parse with
     * JsonSyntaxException, and a missing key leaves null.
     */
    @Expose
    @SerializedName("MainSponsorSeq")
    private Integer MainSponsorSeq;
    @Expose
    @SerializedName("SecondarySponsorARLink")
    private String SecondarySponsorARLink;
    @Expose
    @SerializedName("SecondarySponsorBannerPath")
    private String SecondarySponsorBannerPath;
    @Expose
    @SerializedName("SecondarySponsorBannerPathAR")
    private String SecondarySponsorBannerPathAR;
    @Expose
    @SerializedName("SecondarySponsorENLink")
    private String SecondarySponsorENLink;
    @Expose
    @SerializedName("SecondarySponsorMode")
    private String SecondarySponsorMode;
    @Expose
    @SerializedName("SecondarySponsorSeq")
    private Integer SecondarySponsorSeq;
    /**
     * The SideBanner group names its paths SideBannerPath and SideBannerPathAR, without the Banner
     * word used by the sponsor groups.
     */
    @Expose
    @SerializedName("SideBannerARLink")
    private String SideBannerARLink;
    @Expose
    @SerializedName("SideBannerENLink")
    private String SideBannerENLink;
    @Expose
    @SerializedName("SideBannerMode")
    private String SideBannerMode;
    @Expose
    @SerializedName("SideBannerPath")
    private String SideBannerPath;
    @Expose
    @SerializedName("SideBannerPathAR")
    private String SideBannerPathAR;
    @Expose
    @SerializedName("SideBannerSeq")
    private Integer SideBannerSeq;
    /**
     * String-typed here but Object in CarRentSettings. Code that handles both classes cannot treat
     * these fields the same way.
     */
    @Expose
    @SerializedName("UserAdsImagesPath")
    private String UserAdsImagesPath;

    /**
     * Returns the stored string or null. Nothing is trimmed or checked, so an empty string from
     * the server is returned as is.
     */
    public String getDealshipAdsImagesPath() {
        return DealshipAdsImagesPath;
    }

    public void setDealshipAdsImagesPath(String DealshipAdsImagesPath) {
        this.DealshipAdsImagesPath = DealshipAdsImagesPath;
    }

    /**
     * Returns the boxed flag unchanged, including null.
     */
    public Boolean getIsEnabled() {
        return IsEnabled;
    }

    public void setIsEnabled(Boolean IsEnabled) {
        this.IsEnabled = IsEnabled;
    }

    public String getMainSponsorARLink() {
        return MainSponsorARLink;
    }

    public void setMainSponsorARLink(String MainSponsorARLink) {
        this.MainSponsorARLink = MainSponsorARLink;
    }

    public String getMainSponsorBannerPath() {
        return MainSponsorBannerPath;
    }

    public void setMainSponsorBannerPath(String MainSponsorBannerPath) {
        this.MainSponsorBannerPath = MainSponsorBannerPath;
    }

    public String getMainSponsorBannerPathAR() {
        return MainSponsorBannerPathAR;
    }

    public void setMainSponsorBannerPathAR(String MainSponsorBannerPathAR) {
        this.MainSponsorBannerPathAR = MainSponsorBannerPathAR;
    }

    public String getMainSponsorENLink() {
        return MainSponsorENLink;
    }

    public void setMainSponsorENLink(String MainSponsorENLink) {
        this.MainSponsorENLink = MainSponsorENLink;
    }

    public String getMainSponsorMode() {
        return MainSponsorMode;
    }

    public void setMainSponsorMode(String MainSponsorMode) {
        this.MainSponsorMode = MainSponsorMode;
    }

    /**
     * May be null. Guard it before unboxing to compare against the other Seq values.
     */
    public Integer getMainSponsorSeq() {
        return MainSponsorSeq;
    }

    public void setMainSponsorSeq(Integer MainSponsorSeq) {
        this.MainSponsorSeq = MainSponsorSeq;
    }

    public String getSecondarySponsorARLink() {
        return SecondarySponsorARLink;
    }

    public void setSecondarySponsorARLink(String SecondarySponsorARLink) {
        this.SecondarySponsorARLink = SecondarySponsorARLink;
    }

    public String getSecondarySponsorBannerPath() {
        return SecondarySponsorBannerPath;
    }

    public void setSecondarySponsorBannerPath(String SecondarySponsorBannerPath) {
        this.SecondarySponsorBannerPath = SecondarySponsorBannerPath;
    }

    public String getSecondarySponsorBannerPathAR() {
        return SecondarySponsorBannerPathAR;
    }

    public void setSecondarySponsorBannerPathAR(String SecondarySponsorBannerPathAR) {
        this.SecondarySponsorBannerPathAR = SecondarySponsorBannerPathAR;
    }

    public String getSecondarySponsorENLink() {
        return SecondarySponsorENLink;
    }

    public void setSecondarySponsorENLink(String SecondarySponsorENLink) {
        this.SecondarySponsorENLink = SecondarySponsorENLink;
    }

    public String getSecondarySponsorMode() {
        return SecondarySponsorMode;
    }

    public void setSecondarySponsorMode(String SecondarySponsorMode) {
        this.SecondarySponsorMode = SecondarySponsorMode;
    }

    public Integer getSecondarySponsorSeq() {
        return SecondarySponsorSeq;
    }

    public void setSecondarySponsorSeq(Integer SecondarySponsorSeq) {
        this.SecondarySponsorSeq = SecondarySponsorSeq;
    }

    public String getSideBannerARLink() {
        return SideBannerARLink;
    }

    public void setSideBannerARLink(String SideBannerARLink) {
        this.SideBannerARLink = SideBannerARLink;
    }

    public String getSideBannerENLink() {
        return SideBannerENLink;
    }

    public void setSideBannerENLink(String SideBannerENLink) {
        this.SideBannerENLink = SideBannerENLink;
    }

    public String getSideBannerMode() {
        return SideBannerMode;
    }

    public void setSideBannerMode(String SideBannerMode) {
        this.SideBannerMode = SideBannerMode;
    }

    public String getSideBannerPath() {
        return SideBannerPath;
    }

    public void setSideBannerPath(String SideBannerPath) {
        this.SideBannerPath = SideBannerPath;
    }

    public String getSideBannerPathAR() {
        return SideBannerPathAR;
    }

    public void setSideBannerPathAR(String SideBannerPathAR) {
        this.SideBannerPathAR = SideBannerPathAR;
    }

    /**
     * Same null rule as the other Seq getters: check before arithmetic or comparison.
     */
    public Integer getSideBannerSeq() {
        return SideBannerSeq;
    }

    public void setSideBannerSeq(Integer SideBannerSeq) {
        this.SideBannerSeq = SideBannerSeq;
    }

    public String getUserAdsImagesPath() {
        return UserAdsImagesPath;
    }

    /**
     * Accepts any string or null with no validation. Setting null makes the field look as if the
     * key had been absent.
     */
    public void setUserAdsImagesPath(String UserAdsImagesPath) {
        this.UserAdsImagesPath = UserAdsImagesPath;
    }

}
