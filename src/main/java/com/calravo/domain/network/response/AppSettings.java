/*
 * Holds the app-wide settings decoded by Gson from a JSON response, with one field per top-level
 * key and a plain getter and setter for each. There is no logic of its own. Gson matches each JSON
 * key to the string in the field's @SerializedName and writes the field directly. So the setters
 * play no part in decoding, and a key missing from the JSON leaves its field at its initial value.
 * Nested objects decode into sibling response classes such as BikeSettings, Boats,
 * BottomAdSettings and the Branch list, which follow the same pattern. Nothing is validated, so
 * callers must expect null in any field.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Each field has the same name as its type. Inside this class, a bare name such as Boats or
 * Facebook in an expression therefore means the field, not the class. Reaching a static member of
 * one of those types here needs the fully qualified class name.
 */
public class AppSettings {

    @SerializedName("AdImageMaskSettings")
    @Expose
    private AdImageMaskSettings AdImageMaskSettings;
    @SerializedName("BikeSettings")
    @Expose
    private BikeSettings BikeSettings;
    @SerializedName("Boats")
    @Expose
    private Boats Boats;
    @SerializedName("BottomAdSettings")
    @Expose
    private BottomAdSettings BottomAdSettings;
    /**
     * Starts as an empty ArrayList, so a response with no Branches key still gives getBranches an
     * empty list instead of null. An explicit JSON null does replace it with null, because Gson
     * writes null into non-primitive fields. Elements keep the order of the JSON array.
     */
    @SerializedName("Branches")
    @Expose
    private List<Branch> Branches = new ArrayList<Branch>();
    /**
     * Typed String, unlike the image fields below that decode into WebResourcePath. The JSON value
     * here must therefore be a string, number or boolean; a JSON object at this key makes the
     * whole decode fail.
     */
    @SerializedName("CaptureImage")
    @Expose
    private String CaptureImage;
    @SerializedName("CarRentSettings")
    @Expose
    private CarRentSettings CarRentSettings;
    @SerializedName("CarSalesSettings")
    @Expose
    private CarSalesSettings CarSalesSettings;
    @SerializedName("ContentPageSettings")
    @Expose
    private ContentPageSettings ContentPageSettings;
    @SerializedName("CountryCode")
    @Expose
    private String CountryCode;
    /**
     * Kept as text with no comparison logic. Comparing versions as strings orders them by
     * character, so "10" sorts before "9" because '1' is less than '9'.
     */
    @SerializedName("CurrentAppVersion")
    @Expose
    private String CurrentAppVersion;
    /**
     * Decoded into its own Eqar type; absent or null in the JSON leaves this null.
     */
    @SerializedName("Eqar")
    @Expose
    private Eqar Eqar;
    @SerializedName("Facebook")
    @Expose
    private Facebook Facebook;
    @SerializedName("Forums")
    @Expose
    private Forums Forums;
    @SerializedName("GoogleAnalyticsID")
    @Expose
    private String GoogleAnalyticsID;
    /**
     * One of several WebResourcePath fields. Each is decoded independently, so any of them can be
     * null while the others are set.
     */
    @SerializedName("GoogleAnalyticsLink")
    @Expose
    private WebResourcePath GoogleAnalyticsLink;
    @SerializedName("GooglePlus")
    @Expose
    private GooglePlus GooglePlus;
    @SerializedName("GooglePublisherID")
    @Expose
    private String GooglePublisherID;
    @SerializedName("NumberOfSales")
    @Expose
    private NumberOfSales NumberOfSales;
    @SerializedName("RotateCameraImagePath")
    @Expose
    private WebResourcePath RotateCameraImagePath;
    /**
     * A separate key from RotateCameraImagePath with its own value. Neither getter falls back to
     * the other when one is null.
     */
    @SerializedName("RotateCameraImagePath7")
    @Expose
    private WebResourcePath RotateCameraImagePath7;
    /**
     * The four splash fields are independent keys for device and orientation. This class never
     * picks between them, so the caller must choose one and handle the chosen one being null.
     */
    @SerializedName("SplashScreenIPad")
    @Expose
    private WebResourcePath SplashScreenIPad;
    @SerializedName("SplashScreenIPadLandscape")
    @Expose
    private WebResourcePath SplashScreenIPadLandscape;
    @SerializedName("SplashScreenIPhone")
    @Expose
    private WebResourcePath SplashScreenIPhone;
    @SerializedName("SplashScreenIPhoneLandscape")
    @Expose
    private WebResourcePath SplashScreenIPhoneLandscape;
    @SerializedName("Twitter")
    @Expose
    private Twitter Twitter;
    /**
     * Boxed Boolean, so it is null when the key is missing or null. Unboxing it, as in if
     * (getUserRegistrationEnabled()), then throws NullPointerException;
     * Boolean.TRUE.equals(getUserRegistrationEnabled()) treats null as false.
     */
    @SerializedName("UserRegistrationEnabled")
    @Expose
    private Boolean UserRegistrationEnabled;
    /**
     * Held as text even though the name suggests a count. Gson's String handling also accepts a
     * JSON number, so 9 is stored as "9". Any numeric use needs parsing, and Integer.parseInt
     * throws NumberFormatException on empty or non-digit text.
     */
    @SerializedName("PhoneNumberLength")
    @Expose
    private String PhoneNumberLength;
    /**
     * A third, separate analytics key next to GoogleAnalyticsID and GoogleAnalyticsLink. The three
     * are decoded independently and are not checked against each other.
     */
    @SerializedName("GoogleAnalytics")
    @Expose
    private GoogleAnalytics GoogleAnalytics;

    /**
     * 
     * @return
     *     The AdImageMaskSettings
     */
    public AdImageMaskSettings getAdImageMaskSettings() {
        // Returns the stored reference itself, so every caller shares the same nested object
        // rather than a copy.
        return AdImageMaskSettings;
    }

    /**
     * 
     * @param AdImageMaskSettings
     *     The AdImageMaskSettings
     */
    public void setAdImageMaskSettings(AdImageMaskSettings AdImageMaskSettings) {
        // Setters only replace the field. Gson does not call them while decoding, so a check added
        // to a setter would not apply to parsed responses.
        this.AdImageMaskSettings = AdImageMaskSettings;
    }

    /**
     * 
     * @return
     *     The BikeSettings
     */
    public BikeSettings getBikeSettings() {
        return BikeSettings;
    }

    /**
     * 
     * @param BikeSettings
     *     The BikeSettings
     */
    public void setBikeSettings(BikeSettings BikeSettings) {
        this.BikeSettings = BikeSettings;
    }

    /**
     * 
     * @return
     *     The Boats
     */
    public Boats getBoats() {
        return Boats;
    }

    /**
     * 
     * @param Boats
     *     The Boats
     */
    public void setBoats(Boats Boats) {
        this.Boats = Boats;
    }

    /**
     * 
     * @return
     *     The BottomAdSettings
     */
    public BottomAdSettings getBottomAdSettings() {
        return BottomAdSettings;
    }

    /**
     * 
     * @param BottomAdSettings
     *     The BottomAdSettings
     */
    public void setBottomAdSettings(BottomAdSettings BottomAdSettings) {
        this.BottomAdSettings = BottomAdSettings;
    }

    /**
     * 
     * @return
     *     The Branches
     */
    public List<Branch> getBranches() {
        // Returns the live list, not a copy. Adding or removing elements through it changes this
        // settings object.
        return Branches;
    }

    /**
     * 
     * @param Branches
     *     The Branches
     */
    public void setBranches(List<Branch> Branches) {
        // Stores the given list reference without copying. Passing null makes getBranches return
        // null, which loses the empty-list default set on the field.
        this.Branches = Branches;
    }

    /**
     * 
     * @return
     *     The CaptureImage
     */
    public String getCaptureImage() {
        return CaptureImage;
    }

    /**
     * 
     * @param CaptureImage
     *     The CaptureImage
     */
    public void setCaptureImage(String CaptureImage) {
        this.CaptureImage = CaptureImage;
    }

    /**
     * 
     * @return
     *     The CarRentSettings
     */
    public CarRentSettings getCarRentSettings() {
        return CarRentSettings;
    }

    /**
     * 
     * @param CarRentSettings
     *     The CarRentSettings
     */
    public void setCarRentSettings(CarRentSettings CarRentSettings) {
        this.CarRentSettings = CarRentSettings;
    }

    /**
     * 
     * @return
     *     The CarSalesSettings
     */
    public CarSalesSettings getCarSalesSettings() {
        return CarSalesSettings;
    }

    /**
     * 
     * @param CarSalesSettings
     *     The CarSalesSettings
     */
    public void setCarSalesSettings(CarSalesSettings CarSalesSettings) {
        this.CarSalesSettings = CarSalesSettings;
    }

    /**
     * 
     * @return
     *     The ContentPageSettings
     */
    public ContentPageSettings getContentPageSettings() {
        return ContentPageSettings;
    }

    /**
     * 
     * @param ContentPageSettings
     *     The ContentPageSettings
     */
    public void setContentPageSettings(ContentPageSettings ContentPageSettings) {
        this.ContentPageSettings = ContentPageSettings;
    }

    /**
     * 
     * @return
     *     The CountryCode
     */
    public String getCountryCode() {
        // Returns the string exactly as received; no case or format normalisation is applied.
        return CountryCode;
    }

    /**
     * 
     * @param CountryCode
     *     The CountryCode
     */
    public void setCountryCode(String CountryCode) {
        this.CountryCode = CountryCode;
    }

    /**
     * 
     * @return
     *     The CurrentAppVersion
     */
    public String getCurrentAppVersion() {
        return CurrentAppVersion;
    }

    /**
     * 
     * @param CurrentAppVersion
     *     The CurrentAppVersion
     */
    public void setCurrentAppVersion(String CurrentAppVersion) {
        this.CurrentAppVersion = CurrentAppVersion;
    }

    /**
     * 
     * @return
     *     The Eqar
     */
    public Eqar getEqar() {
        return Eqar;
    }

    /**
     * 
     * @param Eqar
     *     The Eqar
     */
    public void setEqar(Eqar Eqar) {
        this.Eqar = Eqar;
    }

    /**
     * 
     * @return
     *     The Facebook
     */
    public Facebook getFacebook() {
        return Facebook;
    }

    /**
     * 
     * @param Facebook
     *     The Facebook
     */
    public void setFacebook(Facebook Facebook) {
        this.Facebook = Facebook;
    }

    /**
     * 
     * @return
     *     The Forums
     */
    public Forums getForums() {
        return Forums;
    }

    /**
     * 
     * @param Forums
     *     The Forums
     */
    public void setForums(Forums Forums) {
        this.Forums = Forums;
    }

    /**
     * 
     * @return
     *     The GoogleAnalyticsID
     */
    public String getGoogleAnalyticsID() {
        // May be null or empty when the response carries no value. This getter does no defaulting.
        return GoogleAnalyticsID;
    }

    /**
     * 
     * @param GoogleAnalyticsID
     *     The GoogleAnalyticsID
     */
    public void setGoogleAnalyticsID(String GoogleAnalyticsID) {
        this.GoogleAnalyticsID = GoogleAnalyticsID;
    }

    /**
     * 
     * @return
     *     The GoogleAnalyticsLink
     */
    public WebResourcePath getGoogleAnalyticsLink() {
        return GoogleAnalyticsLink;
    }

    /**
     * 
     * @param GoogleAnalyticsLink
     *     The GoogleAnalyticsLink
     */
    public void setGoogleAnalyticsLink(WebResourcePath GoogleAnalyticsLink) {
        this.GoogleAnalyticsLink = GoogleAnalyticsLink;
    }

    /**
     * 
     * @return
     *     The GooglePlus
     */
    public GooglePlus getGooglePlus() {
        return GooglePlus;
    }

    /**
     * 
     * @param GooglePlus
     *     The GooglePlus
     */
    public void setGooglePlus(GooglePlus GooglePlus) {
        this.GooglePlus = GooglePlus;
    }

    /**
     * 
     * @return
     *     The GooglePublisherID
     */
    public String getGooglePublisherID() {
        return GooglePublisherID;
    }

    /**
     * 
     * @param GooglePublisherID
     *     The GooglePublisherID
     */
    public void setGooglePublisherID(String GooglePublisherID) {
        this.GooglePublisherID = GooglePublisherID;
    }

    /**
     * 
     * @return
     *     The NumberOfSales
     */
    public NumberOfSales getNumberOfSales() {
        return NumberOfSales;
    }

    /**
     * 
     * @param NumberOfSales
     *     The NumberOfSales
     */
    public void setNumberOfSales(NumberOfSales NumberOfSales) {
        this.NumberOfSales = NumberOfSales;
    }

    /**
     * 
     * @return
     *     The RotateCameraImagePath
     */
    public WebResourcePath getRotateCameraImagePath() {
        return RotateCameraImagePath;
    }

    /**
     * 
     * @param RotateCameraImagePath
     *     The RotateCameraImagePath
     */
    public void setRotateCameraImagePath(WebResourcePath RotateCameraImagePath) {
        this.RotateCameraImagePath = RotateCameraImagePath;
    }

    /**
     * 
     * @return
     *     The RotateCameraImagePath7
     */
    public WebResourcePath getRotateCameraImagePath7() {
        return RotateCameraImagePath7;
    }

    /**
     * 
     * @param RotateCameraImagePath7
     *     The RotateCameraImagePath7
     */
    public void setRotateCameraImagePath7(WebResourcePath RotateCameraImagePath7) {
        this.RotateCameraImagePath7 = RotateCameraImagePath7;
    }

    /**
     * 
     * @return
     *     The SplashScreenIPad
     */
    public WebResourcePath getSplashScreenIPad() {
        return SplashScreenIPad;
    }

    /**
     * 
     * @param SplashScreenIPad
     *     The SplashScreenIPad
     */
    public void setSplashScreenIPad(WebResourcePath SplashScreenIPad) {
        this.SplashScreenIPad = SplashScreenIPad;
    }

    /**
     * 
     * @return
     *     The SplashScreenIPadLandscape
     */
    public WebResourcePath getSplashScreenIPadLandscape() {
        return SplashScreenIPadLandscape;
    }

    /**
     * 
     * @param SplashScreenIPadLandscape
     *     The SplashScreenIPadLandscape
     */
    public void setSplashScreenIPadLandscape(WebResourcePath SplashScreenIPadLandscape) {
        this.SplashScreenIPadLandscape = SplashScreenIPadLandscape;
    }

    /**
     * 
     * @return
     *     The SplashScreenIPhone
     */
    public WebResourcePath getSplashScreenIPhone() {
        return SplashScreenIPhone;
    }

    /**
     * 
     * @param SplashScreenIPhone
     *     The SplashScreenIPhone
     */
    public void setSplashScreenIPhone(WebResourcePath SplashScreenIPhone) {
        this.SplashScreenIPhone = SplashScreenIPhone;
    }

    /**
     * 
     * @return
     *     The SplashScreenIPhoneLandscape
     */
    public WebResourcePath getSplashScreenIPhoneLandscape() {
        return SplashScreenIPhoneLandscape;
    }

    /**
     * 
     * @param SplashScreenIPhoneLandscape
     *     The SplashScreenIPhoneLandscape
     */
    public void setSplashScreenIPhoneLandscape(WebResourcePath SplashScreenIPhoneLandscape) {
        this.SplashScreenIPhoneLandscape = SplashScreenIPhoneLandscape;
    }

    /**
     * 
     * @return
     *     The Twitter
     */
    public Twitter getTwitter() {
        return Twitter;
    }

    /**
     * 
     * @param Twitter
     *     The Twitter
     */
    public void setTwitter(Twitter Twitter) {
        this.Twitter = Twitter;
    }

    /**
     * 
     * @return
     *     The UserRegistrationEnabled
     */
    public Boolean getUserRegistrationEnabled() {
        // May return null as well as true or false, so unboxing the result directly can throw
        // NullPointerException.
        return UserRegistrationEnabled;
    }

    /**
     * 
     * @param UserRegistrationEnabled
     *     The UserRegistrationEnabled
     */
    public void setUserRegistrationEnabled(Boolean UserRegistrationEnabled) {
        this.UserRegistrationEnabled = UserRegistrationEnabled;
    }

    /**
     * 
     * @return
     *     The PhoneNumberLength
     */
    public String getPhoneNumberLength() {
        // Returns the raw text, so the caller must parse it before comparing it with an input
        // length.
        return PhoneNumberLength;
    }

    /**
     * 
     * @param PhoneNumberLength
     *     The PhoneNumberLength
     */
    public void setPhoneNumberLength(String PhoneNumberLength) {
        this.PhoneNumberLength = PhoneNumberLength;
    }

    /**
     * 
     * @return
     *     The GoogleAnalytics
     */
    public GoogleAnalytics getGoogleAnalytics() {
        // Returns null when the GoogleAnalytics key was absent, independent of the two other
        // analytics fields.
        return GoogleAnalytics;
    }

    /**
     * 
     * @param GoogleAnalytics
     *     The GoogleAnalytics
     */
    public void setGoogleAnalytics(GoogleAnalytics GoogleAnalytics) {
        this.GoogleAnalytics = GoogleAnalytics;
    }

}
