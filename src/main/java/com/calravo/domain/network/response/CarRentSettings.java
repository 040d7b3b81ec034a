/*
 * Holds the rental settings block decoded from JSON by Gson. Each @SerializedName string names the
 * JSON key that fills its field, so a Java field can be renamed without changing the wire format.
 * Every field is a boxed or reference type, so a key missing from the JSON leaves null rather than
 * a default such as false or 0. Gson sets the fields directly by reflection, so the setters do not
 * run during parsing. They only matter for code that builds or edits an instance by hand.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarRentSettings {

    /**
     * Declared as Object, so Gson accepts any JSON value here: a string arrives as String, a
     * number as Double, an object as a map and an array as a list. Callers must check the runtime
     * type before casting.
     */
    @Expose
    @SerializedName("DealshipAdsImagesPath")
    private Object DealshipAdsImagesPath;
    /**
     * Null when the key is absent or set to JSON null. Test it with Boolean.TRUE.equals(...),
     * because auto-unboxing a null Boolean into a boolean throws NullPointerException.
     */
    @Expose
    @SerializedName("IsEnabled")
    private Boolean IsEnabled;
    /**
     * The main sponsor, secondary sponsor and side banner groups each have six keys: an ARLink and
     * an ENLink, a path and a path with an AR suffix, a Mode string and a Seq integer.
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
     * Stored as free text with no check against a fixed set of values, so any string the server
     * sends, or null, is kept as is.
     */
    @Expose
    @SerializedName("MainSponsorMode")
    private String MainSponsorMode;
    /**
     * Gson reads a JSON integer into this Integer. A fractional number such as 2.5 makes parsing
     * fail with a JsonSyntaxException rather than being rounded.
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
     * Unlike the two sponsor groups, the side banner paths have no Banner word in their keys:
     * SideBannerPath and SideBannerPathAR.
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
     * Object-typed, like DealshipAdsImagesPath, whereas CarSalesSettings declares both image-path
     * fields as String. A JSON object under this key decodes here but fails there.
     */
    @Expose
    @SerializedName("UserAdsImagesPath")
    private Object UserAdsImagesPath;

    /**
     * Returns the field reference itself. A map or list decoded into it is shared with the caller,
     * and changes made through it are seen by this instance.
     */
    public Object getDealshipAdsImagesPath() {
        return DealshipAdsImagesPath;
    }

    public void setDealshipAdsImagesPath(Object DealshipAdsImagesPath) {
        this.DealshipAdsImagesPath = DealshipAdsImagesPath;
    }

    /**
     * Returns the boxed value unchanged, so null from a missing key passes straight to the caller.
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
     * May be null. Unboxing it for ordering, for example comparing against SecondarySponsorSeq,
     * throws unless it is checked first.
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

    public Integer getSideBannerSeq() {
        return SideBannerSeq;
    }

    public void setSideBannerSeq(Integer SideBannerSeq) {
        this.SideBannerSeq = SideBannerSeq;
    }

    /**
     * Same runtime-type rule as getDealshipAdsImagesPath: cast only after an instanceof check.
     */
    public Object getUserAdsImagesPath() {
        return UserAdsImagesPath;
    }

    /**
     * Like every setter here, it does no validation and accepts null, which leaves the field as if
     * the key had been absent.
     */
    public void setUserAdsImagesPath(Object UserAdsImagesPath) {
        this.UserAdsImagesPath = UserAdsImagesPath;
    }

}
