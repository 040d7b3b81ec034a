/*
 * Holds one notification entry as Gson reads it from the server's JSON: each key named in a
 * @SerializedName annotation fills the private field beneath it, and keys with no matching field
 * are skipped. Values come out through the get methods and go in through either the set methods or
 * the with methods. The with methods write the same field and then return this instance rather
 * than a copy, so a chain of with calls edits one object. No field is validated or given a
 * default.
 */
package com.calravo.domain.network.response.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor, so every field starts null
 * and stays null when its key is absent or sent as JSON null.
 */
public class DataList {

    /**
     * Declared Object, so with Gson's defaults a JSON number here arrives as a Double, a string as
     * a String, an array as a List and an object as a map; a badge sent as 3 reads back as 3.0,
     * and casting it to Integer throws ClassCastException.
     */
    @SerializedName("Badge")
    @Expose
    private Object Badge;
    @SerializedName("CellValues")
    @Expose
    private String CellValues;
    @SerializedName("DeviceToken")
    @Expose
    private String DeviceToken;
    @SerializedName("ExecutionType")
    @Expose
    private Object ExecutionType;
    /**
     * Kept as the raw string the server sends and never parsed here, so code that needs its
     * contents must decode it itself; an object sent under this key instead of a string makes
     * Gson's parse fail.
     */
    @SerializedName("FilterCriteriaJson")
    @Expose
    private String FilterCriteriaJson;
    /**
     * Boolean wrapper, not boolean, so a missing key leaves it null, and using getIsEnabled()
     * directly as an if condition then throws NullPointerException, whereas
     * Boolean.TRUE.equals(...) treats null as false.
     */
    @SerializedName("IsEnabled")
    @Expose
    private Boolean IsEnabled;
    /**
     * Typed like Badge, so an array such as [4, 9] comes back as a List holding the Doubles 4.0
     * and 9.0, not Integers.
     */
    @SerializedName("MatchIDs")
    @Expose
    private Object MatchIDs;
    /**
     * Read with Gson's integer adapter, so a fractional number such as 2.5, or one past the int
     * range, fails the whole parse instead of being rounded.
     */
    @SerializedName("NotificationID")
    @Expose
    private Integer NotificationID;
    /**
     * ResultCount, TabOrder and VehicleType are Integer wrappers too, so unboxing any of them to
     * int when its key was absent throws NullPointerException.
     */
    @SerializedName("ResultCount")
    @Expose
    private Integer ResultCount;
    @SerializedName("TabOrder")
    @Expose
    private Integer TabOrder;
    @SerializedName("UserID")
    @Expose
    private Object UserID;
    @SerializedName("VehicleType")
    @Expose
    private Integer VehicleType;

    /**
     * 
     * @return
     *     The Badge
     */
    public Object getBadge() {
        return Badge;
    }

    /**
     * 
     * @param Badge
     *     The Badge
     */
    public void setBadge(Object Badge) {
        this.Badge = Badge;
    }

    /**
     * Makes the same assignment as setBadge but returns this, so new
     * DataList().withBadge(1).withIsEnabled(true) yields one object with both fields set.
     */
    public DataList withBadge(Object Badge) {
        this.Badge = Badge;
        return this;
    }

    /**
     * 
     * @return
     *     The CellValues
     */
    public String getCellValues() {
        return CellValues;
    }

    /**
     * 
     * @param CellValues
     *     The CellValues
     */
    public void setCellValues(String CellValues) {
        this.CellValues = CellValues;
    }

    public DataList withCellValues(String CellValues) {
        this.CellValues = CellValues;
        return this;
    }

    /**
     * 
     * @return
     *     The DeviceToken
     */
    public String getDeviceToken() {
        return DeviceToken;
    }

    /**
     * 
     * @param DeviceToken
     *     The DeviceToken
     */
    public void setDeviceToken(String DeviceToken) {
        this.DeviceToken = DeviceToken;
    }

    public DataList withDeviceToken(String DeviceToken) {
        this.DeviceToken = DeviceToken;
        return this;
    }

    /**
     * 
     * @return
     *     The ExecutionType
     */
    public Object getExecutionType() {
        return ExecutionType;
    }

    /**
     * 
     * @param ExecutionType
     *     The ExecutionType
     */
    public void setExecutionType(Object ExecutionType) {
        this.ExecutionType = ExecutionType;
    }

    public DataList withExecutionType(Object ExecutionType) {
        this.ExecutionType = ExecutionType;
        return this;
    }

    /**
     * 
     * @return
     *     The FilterCriteriaJson
     */
    public String getFilterCriteriaJson() {
        return FilterCriteriaJson;
    }

    /**
     * 
     * @param FilterCriteriaJson
     *     The FilterCriteriaJson
     */
    public void setFilterCriteriaJson(String FilterCriteriaJson) {
        this.FilterCriteriaJson = FilterCriteriaJson;
    }

    public DataList withFilterCriteriaJson(String FilterCriteriaJson) {
        this.FilterCriteriaJson = FilterCriteriaJson;
        return this;
    }

    /**
     * 
     * @return
     *     The IsEnabled
     */
    public Boolean getIsEnabled() {
        return IsEnabled;
    }

    /**
     * 
     * @param IsEnabled
     *     The IsEnabled
     */
    public void setIsEnabled(Boolean IsEnabled) {
        this.IsEnabled = IsEnabled;
    }

    public DataList withIsEnabled(Boolean IsEnabled) {
        this.IsEnabled = IsEnabled;
        return this;
    }

    /**
     * 
     * @return
     *     The MatchIDs
     */
    public Object getMatchIDs() {
        return MatchIDs;
    }

    /**
     * 
     * @param MatchIDs
     *     The MatchIDs
     */
    public void setMatchIDs(Object MatchIDs) {
        this.MatchIDs = MatchIDs;
    }

    /**
     * Stores the reference it is given without copying, so if a list passed here is changed
     * afterwards, getMatchIDs shows the change.
     */
    public DataList withMatchIDs(Object MatchIDs) {
        this.MatchIDs = MatchIDs;
        return this;
    }

    /**
     * 
     * @return
     *     The NotificationID
     */
    public Integer getNotificationID() {
        return NotificationID;
    }

    /**
     * 
     * @param NotificationID
     *     The NotificationID
     */
    public void setNotificationID(Integer NotificationID) {
        this.NotificationID = NotificationID;
    }

    public DataList withNotificationID(Integer NotificationID) {
        this.NotificationID = NotificationID;
        return this;
    }

    /**
     * 
     * @return
     *     The ResultCount
     */
    public Integer getResultCount() {
        return ResultCount;
    }

    /**
     * 
     * @param ResultCount
     *     The ResultCount
     */
    public void setResultCount(Integer ResultCount) {
        this.ResultCount = ResultCount;
    }

    public DataList withResultCount(Integer ResultCount) {
        this.ResultCount = ResultCount;
        return this;
    }

    /**
     * 
     * @return
     *     The TabOrder
     */
    public Integer getTabOrder() {
        return TabOrder;
    }

    /**
     * 
     * @param TabOrder
     *     The TabOrder
     */
    public void setTabOrder(Integer TabOrder) {
        this.TabOrder = TabOrder;
    }

    public DataList withTabOrder(Integer TabOrder) {
        this.TabOrder = TabOrder;
        return this;
    }

    /**
     * 
     * @return
     *     The UserID
     */
    public Object getUserID() {
        return UserID;
    }

    /**
     * 
     * @param UserID
     *     The UserID
     */
    public void setUserID(Object UserID) {
        this.UserID = UserID;
    }

    public DataList withUserID(Object UserID) {
        this.UserID = UserID;
        return this;
    }

    /**
     * 
     * @return
     *     The VehicleType
     */
    public Integer getVehicleType() {
        return VehicleType;
    }

    /**
     * 
     * @param VehicleType
     *     The VehicleType
     */
    public void setVehicleType(Integer VehicleType) {
        this.VehicleType = VehicleType;
    }

    public DataList withVehicleType(Integer VehicleType) {
        this.VehicleType = VehicleType;
        return this;
    }

}
