/*
 * Models the top-level JSON envelope of a response: a success flag, a message, and one slot per
 * named payload. Only SaleCarsLookupData and UserNotifications are typed; the rest are left as
 * Object. Gson fills the fields by their @SerializedName keys, and a key absent from the JSON
 * leaves its field null, since no field here has an initializer. Reading lookup lists therefore
 * goes through getSaleCarsLookupData and then its list getters, with a null check at the first
 * step. Each field has a getter, a setter and a with-method that returns this.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Nothing in this class ties the flag to the payloads, so any payload can be present or null
 * whatever IsResponseSuccessful holds.
 */
public class SaleCarsSettings {

    @SerializedName("IsResponseSuccessful")
    @Expose
    private Boolean IsResponseSuccessful;
    @SerializedName("ResponseMessage")
    @Expose
    private String ResponseMessage;
    @SerializedName("AdsListData")
    @Expose
    private Object AdsListData;
    @SerializedName("AppSettings")
    @Expose
    private Object AppSettings;
    @SerializedName("BikeDetail")
    @Expose
    private Object BikeDetail;
    @SerializedName("BikesInfo")
    @Expose
    private Object BikesInfo;
    @SerializedName("BikesLookupData")
    @Expose
    private Object BikesLookupData;
    @SerializedName("MainSponsors")
    @Expose
    private Object MainSponsors;
    @SerializedName("RentCarDetails")
    @Expose
    private Object RentCarDetails;
    @SerializedName("RentCarsInfo")
    @Expose
    private Object RentCarsInfo;
    @SerializedName("RentCarsLookupData")
    @Expose
    private Object RentCarsLookupData;
    @SerializedName("SaleCarDetails")
    @Expose
    private Object SaleCarDetails;
    @SerializedName("SaleCarsInfo")
    @Expose
    private Object SaleCarsInfo;
    /**
     * Declared with the concrete type, so Gson builds a SaleCarsLookupData from the nested object.
     * Its list fields keep their empty-list defaults for any keys the nested object lacks.
     */
    @SerializedName("SaleCarsLookupData")
    @Expose
    private SaleCarsLookupData SaleCarsLookupData;
    @SerializedName("ShowRoomCities")
    @Expose
    private Object ShowRoomCities;
    @SerializedName("ShowRoomLocations")
    @Expose
    private Object ShowRoomLocations;
    @SerializedName("ShowRooms")
    @Expose
    private Object ShowRooms;
    @SerializedName("ShowRoomsRent")
    @Expose
    private Object ShowRoomsRent;
    @SerializedName("SuperAds")
    @Expose
    private Object SuperAds;
    @SerializedName("SuperAdsBikes")
    @Expose
    private Object SuperAdsBikes;
    @SerializedName("SuperAdsRent")
    @Expose
    private Object SuperAdsRent;
    @SerializedName("UserContacts")
    @Expose
    private Object UserContacts;
    @SerializedName("UserNotifications")
    @Expose
    private UserNotifications UserNotifications;
    @SerializedName("UserProfile")
    @Expose
    private Object UserProfile;


    /**
     * Returns the boxed value unchanged, including null, so the unboxing risk falls on the caller.
     */
    public Boolean getIsResponseSuccessful() {
        return IsResponseSuccessful;
    }

    public void setIsResponseSuccessful(Boolean IsResponseSuccessful) {
        this.IsResponseSuccessful = IsResponseSuccessful;
    }

    /**
     * Sets the flag and returns this. For example, new
     * SaleCarsSettings().withIsResponseSuccessful(true).withResponseMessage(msg) yields one object
     * with both values set, which suits building a response by hand.
     */
    public SaleCarsSettings withIsResponseSuccessful(Boolean IsResponseSuccessful) {
        this.IsResponseSuccessful = IsResponseSuccessful;
        return this;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public void setResponseMessage(String ResponseMessage) {
        this.ResponseMessage = ResponseMessage;
    }

    public SaleCarsSettings withResponseMessage(String ResponseMessage) {
        this.ResponseMessage = ResponseMessage;
        return this;
    }

    /**
     * Returns whatever Gson produced for AdsListData. Callers must test with instanceof before
     * casting, since a JSON array and a JSON object arrive as different Java types.
     */
    public Object getAdsListData() {
        return AdsListData;
    }

    public void setAdsListData(Object AdsListData) {
        this.AdsListData = AdsListData;
    }

    public SaleCarsSettings withAdsListData(Object AdsListData) {
        this.AdsListData = AdsListData;
        return this;
    }

    public Object getAppSettings() {
        return AppSettings;
    }

    public void setAppSettings(Object AppSettings) {
        this.AppSettings = AppSettings;
    }

    public SaleCarsSettings withAppSettings(Object AppSettings) {
        this.AppSettings = AppSettings;
        return this;
    }

    public Object getBikeDetail() {
        return BikeDetail;
    }

    public void setBikeDetail(Object BikeDetail) {
        this.BikeDetail = BikeDetail;
    }

    public SaleCarsSettings withBikeDetail(Object BikeDetail) {
        this.BikeDetail = BikeDetail;
        return this;
    }

    public Object getBikesInfo() {
        return BikesInfo;
    }

    public void setBikesInfo(Object BikesInfo) {
        this.BikesInfo = BikesInfo;
    }

    public SaleCarsSettings withBikesInfo(Object BikesInfo) {
        this.BikesInfo = BikesInfo;
        return this;
    }

    public Object getBikesLookupData() {
        return BikesLookupData;
    }

    public void setBikesLookupData(Object BikesLookupData) {
        this.BikesLookupData = BikesLookupData;
    }

    public SaleCarsSettings withBikesLookupData(Object BikesLookupData) {
        this.BikesLookupData = BikesLookupData;
        return this;
    }

    public Object getMainSponsors() {
        return MainSponsors;
    }

    public void setMainSponsors(Object MainSponsors) {
        this.MainSponsors = MainSponsors;
    }

    public SaleCarsSettings withMainSponsors(Object MainSponsors) {
        this.MainSponsors = MainSponsors;
        return this;
    }

    public Object getRentCarDetails() {
        return RentCarDetails;
    }

    public void setRentCarDetails(Object RentCarDetails) {
        this.RentCarDetails = RentCarDetails;
    }

    public SaleCarsSettings withRentCarDetails(Object RentCarDetails) {
        this.RentCarDetails = RentCarDetails;
        return this;
    }

    public Object getRentCarsInfo() {
        return RentCarsInfo;
    }

    public void setRentCarsInfo(Object RentCarsInfo) {
        this.RentCarsInfo = RentCarsInfo;
    }

    public SaleCarsSettings withRentCarsInfo(Object RentCarsInfo) {
        this.RentCarsInfo = RentCarsInfo;
        return this;
    }

    public Object getRentCarsLookupData() {
        return RentCarsLookupData;
    }

    public void setRentCarsLookupData(Object RentCarsLookupData) {
        this.RentCarsLookupData = RentCarsLookupData;
    }

    public SaleCarsSettings withRentCarsLookupData(Object RentCarsLookupData) {
        this.RentCarsLookupData = RentCarsLookupData;
        return this;
    }

    public Object getSaleCarDetails() {
        return SaleCarDetails;
    }

    public void setSaleCarDetails(Object SaleCarDetails) {
        this.SaleCarDetails = SaleCarDetails;
    }

    public SaleCarsSettings withSaleCarDetails(Object SaleCarDetails) {
        this.SaleCarDetails = SaleCarDetails;
        return this;
    }

    public Object getSaleCarsInfo() {
        return SaleCarsInfo;
    }

    public void setSaleCarsInfo(Object SaleCarsInfo) {
        this.SaleCarsInfo = SaleCarsInfo;
    }

    public SaleCarsSettings withSaleCarsInfo(Object SaleCarsInfo) {
        this.SaleCarsInfo = SaleCarsInfo;
        return this;
    }

    /**
     * Null when the response has no SaleCarsLookupData key, so callers check this before reaching
     * for its lists. The fully qualified return type names the same class the field is declared
     * with.
     */
    public com.calravo.domain.network.response.SaleCarsLookupData getSaleCarsLookupData() {
        return SaleCarsLookupData;
    }

    /**
     * Stores the reference without copying, so this object and the caller share one
     * SaleCarsLookupData, and edits through either are seen by both.
     */
    public void setSaleCarsLookupData(com.calravo.domain.network.response.SaleCarsLookupData SaleCarsLookupData) {
        this.SaleCarsLookupData = SaleCarsLookupData;
    }

    public SaleCarsSettings withSaleCarsLookupData(com.calravo.domain.network.response.SaleCarsLookupData SaleCarsLookupData) {
        this.SaleCarsLookupData = SaleCarsLookupData;
        return this;
    }

    public Object getShowRoomCities() {
        return ShowRoomCities;
    }

    public void setShowRoomCities(Object ShowRoomCities) {
        this.ShowRoomCities = ShowRoomCities;
    }

    public SaleCarsSettings withShowRoomCities(Object ShowRoomCities) {
        this.ShowRoomCities = ShowRoomCities;
        return this;
    }

    public Object getShowRoomLocations() {
        return ShowRoomLocations;
    }

    public void setShowRoomLocations(Object ShowRoomLocations) {
        this.ShowRoomLocations = ShowRoomLocations;
    }

    public SaleCarsSettings withShowRoomLocations(Object ShowRoomLocations) {
        this.ShowRoomLocations = ShowRoomLocations;
        return this;
    }

    public Object getShowRooms() {
        return ShowRooms;
    }

    public void setShowRooms(Object ShowRooms) {
        this.ShowRooms = ShowRooms;
    }

    public SaleCarsSettings withShowRooms(Object ShowRooms) {
        this.ShowRooms = ShowRooms;
        return this;
    }

    public Object getShowRoomsRent() {
        return ShowRoomsRent;
    }

    public void setShowRoomsRent(Object ShowRoomsRent) {
        this.ShowRoomsRent = ShowRoomsRent;
    }

    public SaleCarsSettings withShowRoomsRent(Object ShowRoomsRent) {
        this.ShowRoomsRent = ShowRoomsRent;
        return this;
    }

    public Object getSuperAds() {
        return SuperAds;
    }

    public void setSuperAds(Object SuperAds) {
        this.SuperAds = SuperAds;
    }

    public SaleCarsSettings withSuperAds(Object SuperAds) {
        this.SuperAds = SuperAds;
        return this;
    }

    public Object getSuperAdsBikes() {
        return SuperAdsBikes;
    }

    public void setSuperAdsBikes(Object SuperAdsBikes) {
        this.SuperAdsBikes = SuperAdsBikes;
    }

    public SaleCarsSettings withSuperAdsBikes(Object SuperAdsBikes) {
        this.SuperAdsBikes = SuperAdsBikes;
        return this;
    }

    public Object getSuperAdsRent() {
        return SuperAdsRent;
    }

    public void setSuperAdsRent(Object SuperAdsRent) {
        this.SuperAdsRent = SuperAdsRent;
    }

    public SaleCarsSettings withSuperAdsRent(Object SuperAdsRent) {
        this.SuperAdsRent = SuperAdsRent;
        return this;
    }

    public Object getUserContacts() {
        return UserContacts;
    }

    public void setUserContacts(Object UserContacts) {
        this.UserContacts = UserContacts;
    }

    public SaleCarsSettings withUserContacts(Object UserContacts) {
        this.UserContacts = UserContacts;
        return this;
    }

    /**
     * Null when the key is missing; callers check it before using the notifications.
     */
    public com.calravo.domain.network.response.UserNotifications getUserNotifications() {
        return UserNotifications;
    }

    public void setUserNotifications(com.calravo.domain.network.response.UserNotifications UserNotifications) {
        this.UserNotifications = UserNotifications;
    }

    public SaleCarsSettings withUserNotifications(com.calravo.domain.network.response.UserNotifications UserNotifications) {
        this.UserNotifications = UserNotifications;
        return this;
    }

    public Object getUserProfile() {
        return UserProfile;
    }

    public void setUserProfile(Object UserProfile) {
        this.UserProfile = UserProfile;
    }

    /**
     * Last of the with-methods; like the others it changes this instance in place and returns that
     * same object, not a copy.
     */
    public SaleCarsSettings withUserProfile(Object UserProfile) {
        this.UserProfile = UserProfile;
        return this;
    }

}
