/*
 * Models a whole response envelope decoded by Gson: a success flag and message, followed by one
 * slot for each kind of payload the endpoint can carry. Only AdsListData and SaleCarsInfo have a
 * concrete type, SaleCarsInfo. Every other payload is declared Object, so Gson decodes it into
 * generic values (String, Double, Boolean, map or list) with no fixed shape. Keys absent from the
 * JSON leave their fields null. A caller therefore reads the flag, then the typed payload it
 * expects, and null-checks both.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarsSaleListResponse {

    /**
     * Boxed, so a missing key gives null. Unboxing it in an if condition throws
     * NullPointerException; Boolean.TRUE.equals(...) avoids that.
     */
    @Expose
    @SerializedName("IsResponseSuccessful")
    private Boolean IsResponseSuccessful;
    /**
     * Stored exactly as sent, and null when the key is missing. Nothing here ties its presence to
     * the success flag.
     */
    @Expose
    @SerializedName("ResponseMessage")
    private String ResponseMessage;
    /**
     * AdsListData and SaleCarsInfo both decode through the SaleCarsInfo type. The JSON under
     * either key must match that type's shape, or parsing of the entire response fails.
     */
    @Expose
    @SerializedName("AdsListData")
    private SaleCarsInfo AdsListData;
    /**
     * Each Object payload from here on is decoded generically. A JSON number inside comes back as
     * Double, so 3 reads as 3.0, and ids need converting before use as integers.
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
    @Expose
    @SerializedName("SaleCarDetails")
    private Object SaleCarDetails;
    /**
     * The field and its type share the name SaleCarsInfo. Java resolves the name as a type only
     * where a type is expected. Elsewhere in this class, a simple name such as SaleCarsInfo.x
     * means the field, not the class.
     */
    @Expose
    @SerializedName("SaleCarsInfo")
    private SaleCarsInfo SaleCarsInfo;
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
     * As with the other Object slots, a JSON object here arrives as a map, not a domain class, so
     * it cannot be cast to one.
     */
    @Expose
    @SerializedName("UserProfile")
    private Object UserProfile;

    /**
     * Returns the boxed flag, which may be null when the key was missing.
     */
    public Boolean getIsResponseSuccessful() {
        return IsResponseSuccessful;
    }

    public void setIsResponseSuccessful(Boolean IsResponseSuccessful) {
        this.IsResponseSuccessful = IsResponseSuccessful;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public void setResponseMessage(String ResponseMessage) {
        this.ResponseMessage = ResponseMessage;
    }

    /**
     * Returns the decoded object itself, so changes made by the caller are visible through this
     * response.
     */
    public SaleCarsInfo getAdsListData() {
        return AdsListData;
    }

    public void setAdsListData(SaleCarsInfo AdsListData) {
        this.AdsListData = AdsListData;
    }

    public Object getAppSettings() {
        return AppSettings;
    }

    public void setAppSettings(Object AppSettings) {
        this.AppSettings = AppSettings;
    }

    public Object getBikeDetail() {
        return BikeDetail;
    }

    public void setBikeDetail(Object BikeDetail) {
        this.BikeDetail = BikeDetail;
    }

    public Object getBikesInfo() {
        return BikesInfo;
    }

    public void setBikesInfo(Object BikesInfo) {
        this.BikesInfo = BikesInfo;
    }

    public Object getBikesLookupData() {
        return BikesLookupData;
    }

    public void setBikesLookupData(Object BikesLookupData) {
        this.BikesLookupData = BikesLookupData;
    }

    public Object getMainSponsors() {
        return MainSponsors;
    }

    public void setMainSponsors(Object MainSponsors) {
        this.MainSponsors = MainSponsors;
    }

    public Object getRentCarDetails() {
        return RentCarDetails;
    }

    public void setRentCarDetails(Object RentCarDetails) {
        this.RentCarDetails = RentCarDetails;
    }

    public Object getRentCarsInfo() {
        return RentCarsInfo;
    }

    public void setRentCarsInfo(Object RentCarsInfo) {
        this.RentCarsInfo = RentCarsInfo;
    }

    public Object getRentCarsLookupData() {
        return RentCarsLookupData;
    }

    public void setRentCarsLookupData(Object RentCarsLookupData) {
        this.RentCarsLookupData = RentCarsLookupData;
    }

    public Object getSaleCarDetails() {
        return SaleCarDetails;
    }

    public void setSaleCarDetails(Object SaleCarDetails) {
        this.SaleCarDetails = SaleCarDetails;
    }

    public SaleCarsInfo getSaleCarsInfo() {
        return SaleCarsInfo;
    }

    /**
     * The parameter shares its name with both the field and the type, so this.SaleCarsInfo is
     * needed to reach the field.
     */
    public void setSaleCarsInfo(SaleCarsInfo SaleCarsInfo) {
        this.SaleCarsInfo = SaleCarsInfo;
    }

    public Object getSaleCarsLookupData() {
        return SaleCarsLookupData;
    }

    public void setSaleCarsLookupData(Object SaleCarsLookupData) {
        this.SaleCarsLookupData = SaleCarsLookupData;
    }

    public Object getShowRoomCities() {
        return ShowRoomCities;
    }

    public void setShowRoomCities(Object ShowRoomCities) {
        this.ShowRoomCities = ShowRoomCities;
    }

    public Object getShowRoomLocations() {
        return ShowRoomLocations;
    }

    public void setShowRoomLocations(Object ShowRoomLocations) {
        this.ShowRoomLocations = ShowRoomLocations;
    }

    public Object getShowRooms() {
        return ShowRooms;
    }

    public void setShowRooms(Object ShowRooms) {
        this.ShowRooms = ShowRooms;
    }

    public Object getShowRoomsRent() {
        return ShowRoomsRent;
    }

    public void setShowRoomsRent(Object ShowRoomsRent) {
        this.ShowRoomsRent = ShowRoomsRent;
    }

    public Object getSuperAds() {
        return SuperAds;
    }

    public void setSuperAds(Object SuperAds) {
        this.SuperAds = SuperAds;
    }

    public Object getSuperAdsBikes() {
        return SuperAdsBikes;
    }

    public void setSuperAdsBikes(Object SuperAdsBikes) {
        this.SuperAdsBikes = SuperAdsBikes;
    }

    public Object getSuperAdsRent() {
        return SuperAdsRent;
    }

    public void setSuperAdsRent(Object SuperAdsRent) {
        this.SuperAdsRent = SuperAdsRent;
    }

    public Object getUserContacts() {
        return UserContacts;
    }

    public void setUserContacts(Object UserContacts) {
        this.UserContacts = UserContacts;
    }

    public Object getUserNotifications() {
        return UserNotifications;
    }

    public void setUserNotifications(Object UserNotifications) {
        this.UserNotifications = UserNotifications;
    }

    public Object getUserProfile() {
        return UserProfile;
    }

    /**
     * Stores any value, including null, with no check on its runtime type.
     */
    public void setUserProfile(Object UserProfile) {
        this.UserProfile = UserProfile;
    }

}
