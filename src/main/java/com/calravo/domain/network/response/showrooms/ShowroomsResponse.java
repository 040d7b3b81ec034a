/*
 * Wraps a showroom request's reply as Gson parses it: a success flag and message, one typed
 * ShowRooms block holding the paged entries, and many sibling keys kept only as untyped Object
 * values. Only the ShowRooms key is bound to a model class, so reaching the entries goes through
 * getShowRooms and then its getDataList. Every other getter returns whatever generic value Gson
 * built, or null. Each key has a get, a set and a with method, and the with methods update this
 * same object and return it for chaining.
 */
package com.calravo.domain.network.response.showrooms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShowroomsResponse {

    /**
     * Boolean wrapper, so a missing key leaves it null, and if (getIsResponseSuccessful()) then
     * throws NullPointerException, whereas Boolean.TRUE.equals(...) treats null as false.
     */
    @SerializedName("IsResponseSuccessful")
    @Expose
    private Boolean IsResponseSuccessful;
    /**
     * Stored as sent and may be null; nothing here ties it to the success flag.
     */
    @SerializedName("ResponseMessage")
    @Expose
    private String ResponseMessage;
    /**
     * Declared Object, so Gson's default object adapter picks the type from the JSON: a string
     * stays a String, a number becomes a Double, an array a List and an object a map, and JSON
     * null stays null.
     */
    @SerializedName("AdsListData")
    @Expose
    private Object AdsListData;
    /**
     * For a nested object such as {"a": 5} the value is a string-keyed map whose entry a is the
     * Double 5.0, so casting that entry to Integer throws ClassCastException.
     */
    @SerializedName("AppSettings")
    @Expose
    private Object AppSettings;
    /**
     * When the server sends null or omits the key, the getter returns null and an instanceof test
     * on it is false, so instanceof serves as a guard before any cast.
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
    /**
     * An array here comes back as a List of generic values, for example [1, 2] as the Doubles 1.0
     * and 2.0, not as any model type.
     */
    @SerializedName("MainSponsors")
    @Expose
    private Object MainSponsors;
    /**
     * RentCarDetails through SaleCarsLookupData are six more untyped keys; a JSON boolean in any
     * of them arrives as a Boolean and a string as a String, so callers must test the runtime
     * class before using one.
     */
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
    /**
     * ShowRoomCities and ShowRoomLocations are untyped, unlike ShowRooms below, so no model
     * classes are built for them and each item must be read from the generic map or List Gson
     * produced.
     */
    @SerializedName("ShowRoomCities")
    @Expose
    private Object ShowRoomCities;
    @SerializedName("ShowRoomLocations")
    @Expose
    private Object ShowRoomLocations;
    /**
     * The only nested value bound to a model class: Gson maps this key's object into ShowRooms,
     * whose list elements are the showrooms DataList type. The field and its type share a name,
     * and Java tells them apart by context, so ShowRooms in a declaration is the class and
     * this.ShowRooms is the field.
     */
    @SerializedName("ShowRooms")
    @Expose
    private ShowRooms ShowRooms;
    /**
     * Stays untyped even though ShowRooms is typed, so a caller reading its entries gets maps, not
     * showroom DataList objects.
     */
    @SerializedName("ShowRoomsRent")
    @Expose
    private Object ShowRoomsRent;
    /**
     * The three SuperAds keys are independent untyped values; one being null says nothing about
     * the others.
     */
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
     * Untyped here, so it is not turned into the notifications DataList class; getting that class
     * means a separate Gson pass over this value.
     */
    @SerializedName("UserNotifications")
    @Expose
    private Object UserNotifications;
    /**
     * An object here becomes a string-keyed map, so reading one of its entries takes a get by key
     * and a cast, and yields null when that key is missing.
     */
    @SerializedName("UserProfile")
    @Expose
    private Object UserProfile;

    /**
     * 
     * @return
     *     The IsResponseSuccessful
     */
    public Boolean getIsResponseSuccessful() {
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
     * Writes the flag as setIsResponseSuccessful does and returns this, so chained calls such as
     * withIsResponseSuccessful(true).withResponseMessage("ok") all land on the one instance.
     */
    public ShowroomsResponse withIsResponseSuccessful(Boolean IsResponseSuccessful) {
        this.IsResponseSuccessful = IsResponseSuccessful;
        return this;
    }

    /**
     * 
     * @return
     *     The ResponseMessage
     */
    public String getResponseMessage() {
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

    public ShowroomsResponse withResponseMessage(String ResponseMessage) {
        this.ResponseMessage = ResponseMessage;
        return this;
    }

    /**
     * 
     * @return
     *     The AdsListData
     */
    public Object getAdsListData() {
        return AdsListData;
    }

    /**
     * 
     * @param AdsListData
     *     The AdsListData
     */
    public void setAdsListData(Object AdsListData) {
        // Accepts any object. When this instance is turned back into JSON, Gson serializes an
        // Object-declared field by the value's runtime class, so a model object set here is
        // written out with its own fields.
        this.AdsListData = AdsListData;
    }

    public ShowroomsResponse withAdsListData(Object AdsListData) {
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

    public ShowroomsResponse withAppSettings(Object AppSettings) {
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

    public ShowroomsResponse withBikeDetail(Object BikeDetail) {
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

    public ShowroomsResponse withBikesInfo(Object BikesInfo) {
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

    public ShowroomsResponse withBikesLookupData(Object BikesLookupData) {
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

    public ShowroomsResponse withMainSponsors(Object MainSponsors) {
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

    public ShowroomsResponse withRentCarDetails(Object RentCarDetails) {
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

    public ShowroomsResponse withRentCarsInfo(Object RentCarsInfo) {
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

    public ShowroomsResponse withRentCarsLookupData(Object RentCarsLookupData) {
        this.RentCarsLookupData = RentCarsLookupData;
        return this;
    }

    /**
     * 
     * @return
     *     The SaleCarDetails
     */
    public Object getSaleCarDetails() {
        return SaleCarDetails;
    }

    /**
     * 
     * @param SaleCarDetails
     *     The SaleCarDetails
     */
    public void setSaleCarDetails(Object SaleCarDetails) {
        this.SaleCarDetails = SaleCarDetails;
    }

    public ShowroomsResponse withSaleCarDetails(Object SaleCarDetails) {
        this.SaleCarDetails = SaleCarDetails;
        return this;
    }

    /**
     * 
     * @return
     *     The SaleCarsInfo
     */
    public Object getSaleCarsInfo() {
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

    public ShowroomsResponse withSaleCarsInfo(Object SaleCarsInfo) {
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

    public ShowroomsResponse withSaleCarsLookupData(Object SaleCarsLookupData) {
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

    public ShowroomsResponse withShowRoomCities(Object ShowRoomCities) {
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

    public ShowroomsResponse withShowRoomLocations(Object ShowRoomLocations) {
        this.ShowRoomLocations = ShowRoomLocations;
        return this;
    }

    /**
     * 
     * @return
     *     The ShowRooms
     */
    public ShowRooms getShowRooms() {
        // Null when the key was missing or null, so check the result before calling getDataList on
        // it, or that call throws NullPointerException.
        return ShowRooms;
    }

    /**
     * 
     * @param ShowRooms
     *     The ShowRooms
     */
    public void setShowRooms(ShowRooms ShowRooms) {
        // Stores the given reference without copying, so later changes to that ShowRooms object
        // show through getShowRooms.
        this.ShowRooms = ShowRooms;
    }

    public ShowroomsResponse withShowRooms(ShowRooms ShowRooms) {
        this.ShowRooms = ShowRooms;
        return this;
    }

    /**
     * 
     * @return
     *     The ShowRoomsRent
     */
    public Object getShowRoomsRent() {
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

    public ShowroomsResponse withShowRoomsRent(Object ShowRoomsRent) {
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

    public ShowroomsResponse withSuperAds(Object SuperAds) {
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

    public ShowroomsResponse withSuperAdsBikes(Object SuperAdsBikes) {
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

    public ShowroomsResponse withSuperAdsRent(Object SuperAdsRent) {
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

    public ShowroomsResponse withUserContacts(Object UserContacts) {
        this.UserContacts = UserContacts;
        return this;
    }

    /**
     * 
     * @return
     *     The UserNotifications
     */
    public Object getUserNotifications() {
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

    public ShowroomsResponse withUserNotifications(Object UserNotifications) {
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
     * Like every with method here, this changes and returns the receiver, so any references taken
     * from one chain all point to the same object.
     */
    public ShowroomsResponse withUserProfile(Object UserProfile) {
        this.UserProfile = UserProfile;
        return this;
    }

}
