/*
 * Top-level reply that Gson builds from showroom-cities JSON. IsResponseSuccessful and
 * ResponseMessage carry the outcome, ShowRoomCities holds the city section, and every other key is
 * kept as an untyped Object. Reaching a city goes through getShowRoomCities() and then
 * getDataList(), and either step can yield null when its key is missing or null in the JSON. Each
 * field pairs a plain setter with a with-method that changes this same instance and returns it.
 */
package com.calravo.domain.network.response.showrooms.cities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShowroomsCitiesResponse {

    /**
     * Typed Object, so Gson keeps any JSON here in its generic form: an object becomes a map, an
     * array a list and a number a Double, so 3 comes back as 3.0.
     */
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
    /**
     * Boxed Boolean, so it is null when the key is absent, and unboxing it straight into a
     * condition then throws NullPointerException.
     */
    @SerializedName("IsResponseSuccessful")
    @Expose
    private Boolean IsResponseSuccessful;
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
    /**
     * Null when the key is missing; no default text is set here.
     */
    @SerializedName("ResponseMessage")
    @Expose
    private String ResponseMessage;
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
     * The only nested section with a concrete type; Gson builds it as ShowRoomCities and the
     * entries inside it as DataList objects.
     */
    @SerializedName("ShowRoomCities")
    @Expose
    private ShowRoomCities ShowRoomCities;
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
    private Object UserNotifications;
    @SerializedName("UserProfile")
    @Expose
    private Object UserProfile;

    /**
     * Returns the stored Boolean as is, including null;
     * Boolean.TRUE.equals(getIsResponseSuccessful()) gives false for both false and null.
     */
    public Boolean getIsResponseSuccessful() {
        return IsResponseSuccessful;
    }

    public void setIsResponseSuccessful(Boolean IsResponseSuccessful) {
        this.IsResponseSuccessful = IsResponseSuccessful;
    }

    /**
     * Sets the flag on this same object and returns it, not a copy, so every chained call changes
     * one instance.
     */
    public ShowroomsCitiesResponse withIsResponseSuccessful(Boolean IsResponseSuccessful) {
        this.IsResponseSuccessful = IsResponseSuccessful;
        return this;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public void setResponseMessage(String ResponseMessage) {
        this.ResponseMessage = ResponseMessage;
    }

    /**
     * Overwrites any message Gson read, including with null.
     */
    public ShowroomsCitiesResponse withResponseMessage(String ResponseMessage) {
        this.ResponseMessage = ResponseMessage;
        return this;
    }

    /**
     * Returns Gson's generic value untouched; a caller has to cast to the runtime type Gson
     * produced, such as a map for a JSON object.
     */
    public Object getAdsListData() {
        return AdsListData;
    }

    public void setAdsListData(Object AdsListData) {
        this.AdsListData = AdsListData;
    }

    public ShowroomsCitiesResponse withAdsListData(Object AdsListData) {
        this.AdsListData = AdsListData;
        return this;
    }

    public Object getAppSettings() {
        return AppSettings;
    }

    /**
     * Accepts any Object, including types Gson itself would never put here, so readers of this
     * field cannot rely on a single runtime type.
     */
    public void setAppSettings(Object AppSettings) {
        this.AppSettings = AppSettings;
    }

    public ShowroomsCitiesResponse withAppSettings(Object AppSettings) {
        this.AppSettings = AppSettings;
        return this;
    }

    public Object getBikeDetail() {
        return BikeDetail;
    }

    public void setBikeDetail(Object BikeDetail) {
        this.BikeDetail = BikeDetail;
    }

    public ShowroomsCitiesResponse withBikeDetail(Object BikeDetail) {
        this.BikeDetail = BikeDetail;
        return this;
    }

    /**
     * Returns the same reference held by the field, so changes made to a returned map or list are
     * seen by later callers.
     */
    public Object getBikesInfo() {
        return BikesInfo;
    }

    public void setBikesInfo(Object BikesInfo) {
        this.BikesInfo = BikesInfo;
    }

    public ShowroomsCitiesResponse withBikesInfo(Object BikesInfo) {
        this.BikesInfo = BikesInfo;
        return this;
    }

    public Object getBikesLookupData() {
        return BikesLookupData;
    }

    public void setBikesLookupData(Object BikesLookupData) {
        this.BikesLookupData = BikesLookupData;
    }

    /**
     * Returns this, so it can sit in the middle of a chain of with-calls.
     */
    public ShowroomsCitiesResponse withBikesLookupData(Object BikesLookupData) {
        this.BikesLookupData = BikesLookupData;
        return this;
    }

    public Object getMainSponsors() {
        return MainSponsors;
    }

    public void setMainSponsors(Object MainSponsors) {
        this.MainSponsors = MainSponsors;
    }

    public ShowroomsCitiesResponse withMainSponsors(Object MainSponsors) {
        this.MainSponsors = MainSponsors;
        return this;
    }

    /**
     * Like the other untyped sections, this is null whenever the reply leaves the key out.
     */
    public Object getRentCarDetails() {
        return RentCarDetails;
    }

    public void setRentCarDetails(Object RentCarDetails) {
        this.RentCarDetails = RentCarDetails;
    }

    public ShowroomsCitiesResponse withRentCarDetails(Object RentCarDetails) {
        this.RentCarDetails = RentCarDetails;
        return this;
    }

    public Object getRentCarsInfo() {
        return RentCarsInfo;
    }

    public void setRentCarsInfo(Object RentCarsInfo) {
        this.RentCarsInfo = RentCarsInfo;
    }

    public ShowroomsCitiesResponse withRentCarsInfo(Object RentCarsInfo) {
        this.RentCarsInfo = RentCarsInfo;
        return this;
    }

    public Object getRentCarsLookupData() {
        return RentCarsLookupData;
    }

    public void setRentCarsLookupData(Object RentCarsLookupData) {
        this.RentCarsLookupData = RentCarsLookupData;
    }

    /**
     * Replaces the whole value, without merging it with what Gson read before.
     */
    public ShowroomsCitiesResponse withRentCarsLookupData(Object RentCarsLookupData) {
        this.RentCarsLookupData = RentCarsLookupData;
        return this;
    }

    public Object getSaleCarDetails() {
        return SaleCarDetails;
    }

    public void setSaleCarDetails(Object SaleCarDetails) {
        this.SaleCarDetails = SaleCarDetails;
    }

    public ShowroomsCitiesResponse withSaleCarDetails(Object SaleCarDetails) {
        this.SaleCarDetails = SaleCarDetails;
        return this;
    }

    /**
     * A JSON number here arrives as a Double, so 12 reads back as 12.0 and needs converting before
     * use as an int.
     */
    public Object getSaleCarsInfo() {
        return SaleCarsInfo;
    }

    public void setSaleCarsInfo(Object SaleCarsInfo) {
        this.SaleCarsInfo = SaleCarsInfo;
    }

    public ShowroomsCitiesResponse withSaleCarsInfo(Object SaleCarsInfo) {
        this.SaleCarsInfo = SaleCarsInfo;
        return this;
    }

    public Object getSaleCarsLookupData() {
        return SaleCarsLookupData;
    }

    public void setSaleCarsLookupData(Object SaleCarsLookupData) {
        this.SaleCarsLookupData = SaleCarsLookupData;
    }

    public ShowroomsCitiesResponse withSaleCarsLookupData(Object SaleCarsLookupData) {
        this.SaleCarsLookupData = SaleCarsLookupData;
        return this;
    }

    /**
     * May return null when the reply lacks the ShowRoomCities key or sends it as null, so check it
     * before calling getDataList.
     */
    public ShowRoomCities getShowRoomCities() {
        return ShowRoomCities;
    }

    /**
     * Stores the object by reference, so later edits to it, or to its DataList, show through
     * getShowRoomCities.
     */
    public void setShowRoomCities(ShowRoomCities ShowRoomCities) {
        this.ShowRoomCities = ShowRoomCities;
    }

    /**
     * Replaces the whole section, dropping the city list read earlier.
     */
    public ShowroomsCitiesResponse withShowRoomCities(ShowRoomCities ShowRoomCities) {
        this.ShowRoomCities = ShowRoomCities;
        return this;
    }

    /**
     * Left as Object, so Gson yields maps and lists here rather than model classes.
     */
    public Object getShowRoomLocations() {
        return ShowRoomLocations;
    }

    public void setShowRoomLocations(Object ShowRoomLocations) {
        this.ShowRoomLocations = ShowRoomLocations;
    }

    public ShowroomsCitiesResponse withShowRoomLocations(Object ShowRoomLocations) {
        this.ShowRoomLocations = ShowRoomLocations;
        return this;
    }

    public Object getShowRooms() {
        return ShowRooms;
    }

    /**
     * Accepts null, which makes getShowRooms return null afterwards.
     */
    public void setShowRooms(Object ShowRooms) {
        this.ShowRooms = ShowRooms;
    }

    public ShowroomsCitiesResponse withShowRooms(Object ShowRooms) {
        this.ShowRooms = ShowRooms;
        return this;
    }

    public Object getShowRoomsRent() {
        return ShowRoomsRent;
    }

    public void setShowRoomsRent(Object ShowRoomsRent) {
        this.ShowRoomsRent = ShowRoomsRent;
    }

    /**
     * Changes this instance in place; any holder of the same reference sees the new value.
     */
    public ShowroomsCitiesResponse withShowRoomsRent(Object ShowRoomsRent) {
        this.ShowRoomsRent = ShowRoomsRent;
        return this;
    }

    public Object getSuperAds() {
        return SuperAds;
    }

    public void setSuperAds(Object SuperAds) {
        this.SuperAds = SuperAds;
    }

    public ShowroomsCitiesResponse withSuperAds(Object SuperAds) {
        this.SuperAds = SuperAds;
        return this;
    }

    /**
     * A JSON array here becomes a list of generic values, with each element a map, a list, a
     * String, a Double or a Boolean.
     */
    public Object getSuperAdsBikes() {
        return SuperAdsBikes;
    }

    public void setSuperAdsBikes(Object SuperAdsBikes) {
        this.SuperAdsBikes = SuperAdsBikes;
    }

    public ShowroomsCitiesResponse withSuperAdsBikes(Object SuperAdsBikes) {
        this.SuperAdsBikes = SuperAdsBikes;
        return this;
    }

    public Object getSuperAdsRent() {
        return SuperAdsRent;
    }

    public void setSuperAdsRent(Object SuperAdsRent) {
        this.SuperAdsRent = SuperAdsRent;
    }

    public ShowroomsCitiesResponse withSuperAdsRent(Object SuperAdsRent) {
        this.SuperAdsRent = SuperAdsRent;
        return this;
    }

    /**
     * Returns null unless the reply carried this key with a value or a setter stored one.
     */
    public Object getUserContacts() {
        return UserContacts;
    }

    public void setUserContacts(Object UserContacts) {
        this.UserContacts = UserContacts;
    }

    public ShowroomsCitiesResponse withUserContacts(Object UserContacts) {
        this.UserContacts = UserContacts;
        return this;
    }

    /**
     * A JSON object here reads back as a map keyed by its property names.
     */
    public Object getUserNotifications() {
        return UserNotifications;
    }

    public void setUserNotifications(Object UserNotifications) {
        this.UserNotifications = UserNotifications;
    }

    public ShowroomsCitiesResponse withUserNotifications(Object UserNotifications) {
        this.UserNotifications = UserNotifications;
        return this;
    }

    public Object getUserProfile() {
        return UserProfile;
    }

    /**
     * Stores the value as given, without copying or checking it.
     */
    public void setUserProfile(Object UserProfile) {
        this.UserProfile = UserProfile;
    }

    /**
     * Last of the chaining methods; like the rest, it returns this rather than a new object.
     */
    public ShowroomsCitiesResponse withUserProfile(Object UserProfile) {
        this.UserProfile = UserProfile;
        return this;
    }

}
