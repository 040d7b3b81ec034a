/*
 * Binds the same twenty-four top-level reply keys as Settings, but here only SaleCarDetails is
 * bound to a concrete class, alongside the Boolean success flag and the String message;
 * AppSettings and the rest are declared as Object. Every field has a getter, a setter and a with
 * method, and the with form assigns the field and returns this same instance. A chain such as new
 * CarDetailsResponse().withIsResponseSuccessful(true).withResponseMessage("ok") therefore leaves
 * both values on that one object. No method validates, copies or relates fields.
 */
package com.calravo.domain.network.response.carDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarDetailsResponse {

    /**
     * Like every Object field here, Gson's default adapter fills this with a String-keyed map for
     * a JSON object, a List for an array, or a String, Boolean or Double. A count sent as 12 comes
     * back as 12.0, so callers must cast and convert.
     */
    @Expose
    @SerializedName("AdsListData")
    private Object AdsListData;
    /**
     * Object here, unlike the AppSettings type Settings uses for the same key. Decoding through
     * this class therefore yields a generic map, and casting it to AppSettings throws
     * ClassCastException.
     */
    @Expose
    @SerializedName("AppSettings")
    private Object AppSettings;
    @Expose
    @SerializedName("BikeDetail")
    private Object BikeDetail;
    @Expose
    @SerializedName("BikesInfo")
    private Object BikesInfo;
    @Expose
    @SerializedName("BikesLookupData")
    private Object BikesLookupData;
    /**
     * Fields are listed in alphabetical key order, while Settings puts the flag and message first.
     * Gson matches keys by name when reading, so reordering fields does not change decoding.
     */
    @Expose
    @SerializedName("IsResponseSuccessful")
    private Boolean IsResponseSuccessful;
    @Expose
    @SerializedName("MainSponsors")
    private Object MainSponsors;
    @Expose
    @SerializedName("RentCarDetails")
    private Object RentCarDetails;
    @Expose
    @SerializedName("RentCarsInfo")
    private Object RentCarsInfo;
    @Expose
    @SerializedName("RentCarsLookupData")
    private Object RentCarsLookupData;
    /**
     * Null when the reply has no message key.
     */
    @Expose
    @SerializedName("ResponseMessage")
    private String ResponseMessage;
    /**
     * The only field bound to a concrete class. SaleCarDetails is not imported, so it resolves
     * within this carDetails package. Because field and type share the name, a bare SaleCarDetails
     * in an expression inside this class means the field.
     */
    @Expose
    @SerializedName("SaleCarDetails")
    private SaleCarDetails SaleCarDetails;
    @Expose
    @SerializedName("SaleCarsInfo")
    private Object SaleCarsInfo;
    @Expose
    @SerializedName("SaleCarsLookupData")
    private Object SaleCarsLookupData;
    @Expose
    @SerializedName("ShowRoomCities")
    private Object ShowRoomCities;
    @Expose
    @SerializedName("ShowRoomLocations")
    private Object ShowRoomLocations;
    @Expose
    @SerializedName("ShowRooms")
    private Object ShowRooms;
    @Expose
    @SerializedName("ShowRoomsRent")
    private Object ShowRoomsRent;
    @Expose
    @SerializedName("SuperAds")
    private Object SuperAds;
    @Expose
    @SerializedName("SuperAdsBikes")
    private Object SuperAdsBikes;
    @Expose
    @SerializedName("SuperAdsRent")
    private Object SuperAdsRent;
    @Expose
    @SerializedName("UserContacts")
    private Object UserContacts;
    @Expose
    @SerializedName("UserNotifications")
    private Object UserNotifications;
    /**
     * As on the other fields, Expose matters only if the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation. In that case a field added without it is neither read
     * nor written.
     */
    @Expose
    @SerializedName("UserProfile")
    private Object UserProfile;

    /**
     * 
     * @return
     *     The IsResponseSuccessful
     */
    public Boolean getIsResponseSuccessful() {
        // Returns null whenever the reply lacked this key, so compare with Boolean.TRUE rather
        // than unboxing.
        return IsResponseSuccessful;
    }

    /**
     * 
     * @param IsResponseSuccessful
     *     The IsResponseSuccessful
     */
    public void setIsResponseSuccessful(Boolean IsResponseSuccessful) {
        this.IsResponseSuccessful = IsResponseSuccessful;
    }

    /**
     * Chained form of setIsResponseSuccessful: it mutates this object rather than building a new
     * one. Chaining on an instance that other code holds changes it for them too.
     */
    public CarDetailsResponse withIsResponseSuccessful(Boolean IsResponseSuccessful) {
        this.IsResponseSuccessful = IsResponseSuccessful;
        return this;
    }

    /**
     * 
     * @return
     *     The ResponseMessage
     */
    public String getResponseMessage() {
        // May be null even when the success flag is set, since the two keys are decoded
        // independently.
        return ResponseMessage;
    }

    /**
     * 
     * @param ResponseMessage
     *     The ResponseMessage
     */
    public void setResponseMessage(String ResponseMessage) {
        this.ResponseMessage = ResponseMessage;
    }

    public CarDetailsResponse withResponseMessage(String ResponseMessage) {
        this.ResponseMessage = ResponseMessage;
        return this;
    }

    /**
     * 
     * @return
     *     The AdsListData
     */
    public Object getAdsListData() {
        // Returns the stored reference, so editing a map or list obtained here edits this
        // response's own data.
        return AdsListData;
    }

    /**
     * 
     * @param AdsListData
     *     The AdsListData
     */
    public void setAdsListData(Object AdsListData) {
        // Stores any Object, including null. With Gson's default settings a null field is omitted
        // on serialization, so clearing a value drops its key from the output.
        this.AdsListData = AdsListData;
    }

    public CarDetailsResponse withAdsListData(Object AdsListData) {
        this.AdsListData = AdsListData;
        return this;
    }

    /**
     * 
     * @return
     *     The AppSettings
     */
    public Object getAppSettings() {
        return AppSettings;
    }

    /**
     * 
     * @param AppSettings
     *     The AppSettings
     */
    public void setAppSettings(Object AppSettings) {
        this.AppSettings = AppSettings;
    }

    /**
     * Accepts any Object, so an AppSettings instance can be stored here and getAppSettings returns
     * it as is. After the response is serialized and read back through Gson, the same slot holds a
     * map instead.
     */
    public CarDetailsResponse withAppSettings(Object AppSettings) {
        this.AppSettings = AppSettings;
        return this;
    }

    /**
     * 
     * @return
     *     The BikeDetail
     */
    public Object getBikeDetail() {
        return BikeDetail;
    }

    /**
     * 
     * @param BikeDetail
     *     The BikeDetail
     */
    public void setBikeDetail(Object BikeDetail) {
        this.BikeDetail = BikeDetail;
    }

    public CarDetailsResponse withBikeDetail(Object BikeDetail) {
        this.BikeDetail = BikeDetail;
        return this;
    }

    /**
     * 
     * @return
     *     The BikesInfo
     */
    public Object getBikesInfo() {
        return BikesInfo;
    }

    /**
     * 
     * @param BikesInfo
     *     The BikesInfo
     */
    public void setBikesInfo(Object BikesInfo) {
        this.BikesInfo = BikesInfo;
    }

    public CarDetailsResponse withBikesInfo(Object BikesInfo) {
        this.BikesInfo = BikesInfo;
        return this;
    }

    /**
     * 
     * @return
     *     The BikesLookupData
     */
    public Object getBikesLookupData() {
        return BikesLookupData;
    }

    /**
     * 
     * @param BikesLookupData
     *     The BikesLookupData
     */
    public void setBikesLookupData(Object BikesLookupData) {
        this.BikesLookupData = BikesLookupData;
    }

    public CarDetailsResponse withBikesLookupData(Object BikesLookupData) {
        this.BikesLookupData = BikesLookupData;
        return this;
    }

    /**
     * 
     * @return
     *     The MainSponsors
     */
    public Object getMainSponsors() {
        return MainSponsors;
    }

    /**
     * 
     * @param MainSponsors
     *     The MainSponsors
     */
    public void setMainSponsors(Object MainSponsors) {
        this.MainSponsors = MainSponsors;
    }

    public CarDetailsResponse withMainSponsors(Object MainSponsors) {
        this.MainSponsors = MainSponsors;
        return this;
    }

    /**
     * 
     * @return
     *     The RentCarDetails
     */
    public Object getRentCarDetails() {
        return RentCarDetails;
    }

    /**
     * 
     * @param RentCarDetails
     *     The RentCarDetails
     */
    public void setRentCarDetails(Object RentCarDetails) {
        this.RentCarDetails = RentCarDetails;
    }

    public CarDetailsResponse withRentCarDetails(Object RentCarDetails) {
        this.RentCarDetails = RentCarDetails;
        return this;
    }

    /**
     * 
     * @return
     *     The RentCarsInfo
     */
    public Object getRentCarsInfo() {
        return RentCarsInfo;
    }

    /**
     * 
     * @param RentCarsInfo
     *     The RentCarsInfo
     */
    public void setRentCarsInfo(Object RentCarsInfo) {
        this.RentCarsInfo = RentCarsInfo;
    }

    public CarDetailsResponse withRentCarsInfo(Object RentCarsInfo) {
        this.RentCarsInfo = RentCarsInfo;
        return this;
    }

    /**
     * 
     * @return
     *     The RentCarsLookupData
     */
    public Object getRentCarsLookupData() {
        return RentCarsLookupData;
    }

    /**
     * 
     * @param RentCarsLookupData
     *     The RentCarsLookupData
     */
    public void setRentCarsLookupData(Object RentCarsLookupData) {
        this.RentCarsLookupData = RentCarsLookupData;
    }

    public CarDetailsResponse withRentCarsLookupData(Object RentCarsLookupData) {
        this.RentCarsLookupData = RentCarsLookupData;
        return this;
    }

    /**
     * 
     * @return
     *     The SaleCarDetails
     */
    public SaleCarDetails getSaleCarDetails() {
        // Returns null when the reply has no SaleCarDetails key or sends it as null, so check
        // before reading its members.
        return SaleCarDetails;
    }

    /**
     * 
     * @param SaleCarDetails
     *     The SaleCarDetails
     */
    public void setSaleCarDetails(SaleCarDetails SaleCarDetails) {
        // Accepts null, which clears the typed detail.
        this.SaleCarDetails = SaleCarDetails;
    }

    /**
     * The only with method whose argument is a concrete class. It keeps the same reference, so
     * later changes made through the caller's SaleCarDetails show here.
     */
    public CarDetailsResponse withSaleCarDetails(SaleCarDetails SaleCarDetails) {
        this.SaleCarDetails = SaleCarDetails;
        return this;
    }

    /**
     * 
     * @return
     *     The SaleCarsInfo
     */
    public Object getSaleCarsInfo() {
        // Unlike SaleCarDetails, this key stays untyped, so its value arrives in generic form.
        return SaleCarsInfo;
    }

    /**
     * 
     * @param SaleCarsInfo
     *     The SaleCarsInfo
     */
    public void setSaleCarsInfo(Object SaleCarsInfo) {
        this.SaleCarsInfo = SaleCarsInfo;
    }

    public CarDetailsResponse withSaleCarsInfo(Object SaleCarsInfo) {
        this.SaleCarsInfo = SaleCarsInfo;
        return this;
    }

    /**
     * 
     * @return
     *     The SaleCarsLookupData
     */
    public Object getSaleCarsLookupData() {
        return SaleCarsLookupData;
    }

    /**
     * 
     * @param SaleCarsLookupData
     *     The SaleCarsLookupData
     */
    public void setSaleCarsLookupData(Object SaleCarsLookupData) {
        this.SaleCarsLookupData = SaleCarsLookupData;
    }

    public CarDetailsResponse withSaleCarsLookupData(Object SaleCarsLookupData) {
        this.SaleCarsLookupData = SaleCarsLookupData;
        return this;
    }

    /**
     * 
     * @return
     *     The ShowRoomCities
     */
    public Object getShowRoomCities() {
        return ShowRoomCities;
    }

    /**
     * 
     * @param ShowRoomCities
     *     The ShowRoomCities
     */
    public void setShowRoomCities(Object ShowRoomCities) {
        this.ShowRoomCities = ShowRoomCities;
    }

    public CarDetailsResponse withShowRoomCities(Object ShowRoomCities) {
        this.ShowRoomCities = ShowRoomCities;
        return this;
    }

    /**
     * 
     * @return
     *     The ShowRoomLocations
     */
    public Object getShowRoomLocations() {
        return ShowRoomLocations;
    }

    /**
     * 
     * @param ShowRoomLocations
     *     The ShowRoomLocations
     */
    public void setShowRoomLocations(Object ShowRoomLocations) {
        this.ShowRoomLocations = ShowRoomLocations;
    }

    public CarDetailsResponse withShowRoomLocations(Object ShowRoomLocations) {
        this.ShowRoomLocations = ShowRoomLocations;
        return this;
    }

    /**
     * 
     * @return
     *     The ShowRooms
     */
    public Object getShowRooms() {
        return ShowRooms;
    }

    /**
     * 
     * @param ShowRooms
     *     The ShowRooms
     */
    public void setShowRooms(Object ShowRooms) {
        this.ShowRooms = ShowRooms;
    }

    public CarDetailsResponse withShowRooms(Object ShowRooms) {
        this.ShowRooms = ShowRooms;
        return this;
    }

    /**
     * 
     * @return
     *     The ShowRoomsRent
     */
    public Object getShowRoomsRent() {
        // Like every Object getter here, this returns null for an absent key, while an empty JSON
        // array yields an empty list, so callers must tell null and empty apart.
        return ShowRoomsRent;
    }

    /**
     * 
     * @param ShowRoomsRent
     *     The ShowRoomsRent
     */
    public void setShowRoomsRent(Object ShowRoomsRent) {
        this.ShowRoomsRent = ShowRoomsRent;
    }

    public CarDetailsResponse withShowRoomsRent(Object ShowRoomsRent) {
        this.ShowRoomsRent = ShowRoomsRent;
        return this;
    }

    /**
     * 
     * @return
     *     The SuperAds
     */
    public Object getSuperAds() {
        return SuperAds;
    }

    /**
     * 
     * @param SuperAds
     *     The SuperAds
     */
    public void setSuperAds(Object SuperAds) {
        this.SuperAds = SuperAds;
    }

    public CarDetailsResponse withSuperAds(Object SuperAds) {
        this.SuperAds = SuperAds;
        return this;
    }

    /**
     * 
     * @return
     *     The SuperAdsBikes
     */
    public Object getSuperAdsBikes() {
        return SuperAdsBikes;
    }

    /**
     * 
     * @param SuperAdsBikes
     *     The SuperAdsBikes
     */
    public void setSuperAdsBikes(Object SuperAdsBikes) {
        this.SuperAdsBikes = SuperAdsBikes;
    }

    public CarDetailsResponse withSuperAdsBikes(Object SuperAdsBikes) {
        this.SuperAdsBikes = SuperAdsBikes;
        return this;
    }

    /**
     * 
     * @return
     *     The SuperAdsRent
     */
    public Object getSuperAdsRent() {
        return SuperAdsRent;
    }

    /**
     * 
     * @param SuperAdsRent
     *     The SuperAdsRent
     */
    public void setSuperAdsRent(Object SuperAdsRent) {
        this.SuperAdsRent = SuperAdsRent;
    }

    public CarDetailsResponse withSuperAdsRent(Object SuperAdsRent) {
        this.SuperAdsRent = SuperAdsRent;
        return this;
    }

    /**
     * 
     * @return
     *     The UserContacts
     */
    public Object getUserContacts() {
        return UserContacts;
    }

    /**
     * 
     * @param UserContacts
     *     The UserContacts
     */
    public void setUserContacts(Object UserContacts) {
        this.UserContacts = UserContacts;
    }

    public CarDetailsResponse withUserContacts(Object UserContacts) {
        this.UserContacts = UserContacts;
        return this;
    }

    /**
     * 
     * @return
     *     The UserNotifications
     */
    public Object getUserNotifications() {
        // Yields the generic map form, not the UserNotifications class of the parent package, so a
        // direct cast of a non-null value throws ClassCastException.
        return UserNotifications;
    }

    /**
     * 
     * @param UserNotifications
     *     The UserNotifications
     */
    public void setUserNotifications(Object UserNotifications) {
        this.UserNotifications = UserNotifications;
    }

    public CarDetailsResponse withUserNotifications(Object UserNotifications) {
        this.UserNotifications = UserNotifications;
        return this;
    }

    /**
     * 
     * @return
     *     The UserProfile
     */
    public Object getUserProfile() {
        return UserProfile;
    }

    /**
     * 
     * @param UserProfile
     *     The UserProfile
     */
    public void setUserProfile(Object UserProfile) {
        this.UserProfile = UserProfile;
    }

    /**
     * Last of the chained setters. Like the rest it returns this, so the returned reference is the
     * receiver and the chain can end or continue here.
     */
    public CarDetailsResponse withUserProfile(Object UserProfile) {
        this.UserProfile = UserProfile;
        return this;
    }

}
