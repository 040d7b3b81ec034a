/*
 * Top-level Gson model for a showroom areas reply: a success flag, a message and a
 * ShowRoomLocations block are typed, and every other key is kept as an untyped Object. Gson fills
 * each field from the JSON key named in its SerializedName, and keys missing from the reply leave
 * their fields null. Typed access to the area entries runs only through getShowRoomLocations and
 * then its getDataList. Every accessor reads or writes one field, and the with-methods return this
 * same object for chaining.
 */
package com.calravo.domain.network.response.showrooms.areas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShowroomsAreasResponse {

    /**
     * Object fields such as this one get Gson's generic mapping: a JSON object becomes a map with
     * String keys, an array a list, a number a Double, and null stays null, so callers must check
     * the type before casting.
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
     * Boxed, so a reply without this key leaves it null; unboxing it directly, as in if
     * (getIsResponseSuccessful()), throws NullPointerException in that case.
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
     * Nothing in this class links the message to the success flag, and either one can be null
     * independently of the other.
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
     * Left untyped, so city entries can only be read here as generic maps and lists, unlike the
     * locations below.
     */
    @SerializedName("ShowRoomCities")
    @Expose
    private Object ShowRoomCities;
    /**
     * The only nested field with a concrete model type, so Gson builds a ShowRoomLocations using
     * that class's own SerializedName keys. The field shares its name with its type, and where
     * Java reads the bare name as an expression it resolves to this field rather than the class.
     */
    @SerializedName("ShowRoomLocations")
    @Expose
    private ShowRoomLocations ShowRoomLocations;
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
     * 
     * @return
     *     The IsResponseSuccessful
     */
    public Boolean getIsResponseSuccessful() {
        // Returns the boxed value as stored; null means the key was absent or sent as null, which
        // is not the same as false.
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
     * Mutates and returns this instance rather than a copy, so a reference taken before the call
     * still sees the new value.
     */
    public ShowroomsAreasResponse withIsResponseSuccessful(Boolean IsResponseSuccessful) {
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

    public ShowroomsAreasResponse withResponseMessage(String ResponseMessage) {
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
        this.AdsListData = AdsListData;
    }

    /**
     * Accepts any Object and checks nothing, so a value set here may have a different type from
     * what Gson would produce for the same key from JSON.
     */
    public ShowroomsAreasResponse withAdsListData(Object AdsListData) {
        this.AdsListData = AdsListData;
        return this;
    }

    /**
     * 
     * @return
     *     The AppSettings
     */
    public Object getAppSettings() {
        // If the JSON held an object under this key, the result is a map; cast it only after an
        // instanceof check.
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

    public ShowroomsAreasResponse withAppSettings(Object AppSettings) {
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

    public ShowroomsAreasResponse withBikeDetail(Object BikeDetail) {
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

    /**
     * Replaces the stored value outright; passing null clears whatever Gson read for this key.
     */
    public ShowroomsAreasResponse withBikesInfo(Object BikesInfo) {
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

    public ShowroomsAreasResponse withBikesLookupData(Object BikesLookupData) {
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

    public ShowroomsAreasResponse withMainSponsors(Object MainSponsors) {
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

    public ShowroomsAreasResponse withRentCarDetails(Object RentCarDetails) {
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

    public ShowroomsAreasResponse withRentCarsInfo(Object RentCarsInfo) {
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

    public ShowroomsAreasResponse withRentCarsLookupData(Object RentCarsLookupData) {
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

    /**
     * Like every with-method here, it sets exactly one field and returns this, so a chain of calls
     * builds a single instance.
     */
    public ShowroomsAreasResponse withSaleCarDetails(Object SaleCarDetails) {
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

    public ShowroomsAreasResponse withSaleCarsInfo(Object SaleCarsInfo) {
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

    public ShowroomsAreasResponse withSaleCarsLookupData(Object SaleCarsLookupData) {
        this.SaleCarsLookupData = SaleCarsLookupData;
        return this;
    }

    /**
     * 
     * @return
     *     The ShowRoomCities
     */
    public Object getShowRoomCities() {
        // Returns null both when the JSON omitted this key and when it sent null for it; the two
        // cases cannot be told apart from this getter.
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

    public ShowroomsAreasResponse withShowRoomCities(Object ShowRoomCities) {
        this.ShowRoomCities = ShowRoomCities;
        return this;
    }

    /**
     * 
     * @return
     *     The ShowRoomLocations
     */
    public ShowRoomLocations getShowRoomLocations() {
        // Can return null when the reply has no ShowRoomLocations key, so check it before calling
        // getDataList; inside a present block the list defaults to empty only when its own key is
        // absent.
        return ShowRoomLocations;
    }

    /**
     * 
     * @param ShowRoomLocations
     *     The ShowRoomLocations
     */
    public void setShowRoomLocations(ShowRoomLocations ShowRoomLocations) {
        // Stores the given object by reference, so changes made through either reference are seen
        // by both holders.
        this.ShowRoomLocations = ShowRoomLocations;
    }

    /**
     * Allows building a reply in one expression, such as new
     * ShowroomsAreasResponse().withIsResponseSuccessful(true).withShowRoomLocations(locations).
     */
    public ShowroomsAreasResponse withShowRoomLocations(ShowRoomLocations ShowRoomLocations) {
        this.ShowRoomLocations = ShowRoomLocations;
        return this;
    }

    /**
     * 
     * @return
     *     The ShowRooms
     */
    public Object getShowRooms() {
        // Untyped like ShowRoomCities; a JSON array of objects here comes back as a List whose
        // elements are maps, one per array element.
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

    public ShowroomsAreasResponse withShowRooms(Object ShowRooms) {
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

    public ShowroomsAreasResponse withShowRoomsRent(Object ShowRoomsRent) {
        this.ShowRoomsRent = ShowRoomsRent;
        return this;
    }

    /**
     * 
     * @return
     *     The SuperAds
     */
    public Object getSuperAds() {
        // Numbers inside Object fields such as this one arrive as Double, so an ID of 5 reads as
        // 5.0 and needs intValue() after a cast to Number.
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

    public ShowroomsAreasResponse withSuperAds(Object SuperAds) {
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

    public ShowroomsAreasResponse withSuperAdsBikes(Object SuperAdsBikes) {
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

    public ShowroomsAreasResponse withSuperAdsRent(Object SuperAdsRent) {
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

    public ShowroomsAreasResponse withUserContacts(Object UserContacts) {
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

    public ShowroomsAreasResponse withUserNotifications(Object UserNotifications) {
        this.UserNotifications = UserNotifications;
        return this;
    }

    /**
     * 
     * @return
     *     The UserProfile
     */
    public Object getUserProfile() {
        // Returned as stored; a nested JSON object arrives as a map, so a value inside it is read
        // with get plus a cast to the expected type.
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
     * If a chain sets the same field twice, the later call wins, because each with-method simply
     * overwrites its field; otherwise the order of calls in a chain does not matter.
     */
    public ShowroomsAreasResponse withUserProfile(Object UserProfile) {
        this.UserProfile = UserProfile;
        return this;
    }

}
