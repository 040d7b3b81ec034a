/*
 * Holds one decoded server reply, with each JSON key bound to a field through Gson's
 * SerializedName, so the Java field names can change without changing the wire format. Only
 * IsResponseSuccessful, ResponseMessage and AppSettings have concrete types. The other twenty-one
 * keys are declared as Object, so Gson fills them with whatever generic structure the JSON holds.
 * Each value is reached through a plain getter and setter pair. Nothing here validates, copies or
 * links one field to another, and there is no chained form.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Settings {

    /**
     * Boolean wrapper rather than boolean: it stays null when the key is absent or sent as null. A
     * caller writing if (getIsResponseSuccessful()) then throws NullPointerException on unboxing,
     * while Boolean.TRUE.equals(...) treats null as false.
     */
    @SerializedName("IsResponseSuccessful")
    @Expose
    private Boolean IsResponseSuccessful;
    /**
     * Left null when the reply carries no message; nothing here substitutes an empty string.
     */
    @SerializedName("ResponseMessage")
    @Expose
    private String ResponseMessage;
    /**
     * Declared as Object, so with Gson's default settings a JSON object arrives as a String-keyed
     * map, an array as a List, a string as String, true or false as Boolean and any number as
     * Double. A reply value of 3 reads back as 3.0, and callers must cast to these runtime types.
     */
    @SerializedName("AdsListData")
    @Expose
    private Object AdsListData;
    /**
     * The only nested key bound to a concrete class here. The type is not imported, so it resolves
     * within this package. Because the field shares that name, a bare AppSettings used as an
     * expression inside this class means the field, and the type's static members would need a
     * qualified name.
     */
    @SerializedName("AppSettings")
    @Expose
    private AppSettings AppSettings;
    /**
     * Every field carries Expose, which only takes effect when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation. In that case a field added without it is skipped both
     * when reading and when writing.
     */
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
    @SerializedName("SaleCarsLookupData")
    @Expose
    private Object SaleCarsLookupData;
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
    /**
     * Typed as Object, so this key is not bound to the UserNotifications class of this package.
     * Gson yields the generic map form, and casting a non-null value to UserNotifications throws
     * ClassCastException.
     */
    @SerializedName("UserNotifications")
    @Expose
    private Object UserNotifications;
    @SerializedName("UserProfile")
    @Expose
    private Object UserProfile;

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
     * Returns the stored reference itself, so changing a map or list obtained here changes this
     * object's content too.
     */
    public Object getAdsListData() {
        return AdsListData;
    }

    public void setAdsListData(Object AdsListData) {
        this.AdsListData = AdsListData;
    }

    public AppSettings getAppSettings() {
        return AppSettings;
    }

    /**
     * The parameter's declared type is read in a type context, so it names the AppSettings class
     * even though a field of the same name exists.
     */
    public void setAppSettings(AppSettings AppSettings) {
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

    public Object getSaleCarsInfo() {
        return SaleCarsInfo;
    }

    public void setSaleCarsInfo(Object SaleCarsInfo) {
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
     * Setters store the argument as given, including null. With Gson's default settings a null
     * field is left out when the object is serialized again, so clearing a value drops its key.
     */
    public void setUserProfile(Object UserProfile) {
        this.UserProfile = UserProfile;
    }

}
