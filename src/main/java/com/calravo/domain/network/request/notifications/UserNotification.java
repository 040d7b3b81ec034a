/*
 * Describes one notification entry for Gson as ten fields, each written under a JSON key equal to
 * its own name. Every field uses a boxed type, so null means the value was never set, and Gson's
 * default serializer leaves such fields out. Each property has a getter, a setter, and a with
 * method that assigns the value and returns this.
 */
package com.calravo.domain.network.request.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserNotification {

    /**
     * The filter criteria are a String, so a structured filter must be turned into JSON text
     * before it is set; Gson then writes it as a quoted, escaped string rather than as a nested
     * object.
     */
    @SerializedName("FilterCriteriaJson")
    @Expose
    private String FilterCriteriaJson;
    @SerializedName("ExecutionType")
    @Expose
    private String ExecutionType;
    /**
     * Boolean rather than boolean: while it is null, IsEnabled is left out of the JSON instead of
     * being sent as false.
     */
    @SerializedName("IsEnabled")
    @Expose
    private Boolean IsEnabled;
    /**
     * This field shares its name with the CellValues class in this package but is a String, so a
     * CellValues instance would have to be converted to text before it is stored here.
     */
    @SerializedName("CellValues")
    @Expose
    private String CellValues;
    @SerializedName("TabOrder")
    @Expose
    private Integer TabOrder;
    @SerializedName("VehicleType")
    @Expose
    private Integer VehicleType;
    @SerializedName("DeviceToken")
    @Expose
    private String DeviceToken;
    @SerializedName("NotificationID")
    @Expose
    private Integer NotificationID;
    @SerializedName("ResultCount")
    @Expose
    private Integer ResultCount;
    @SerializedName("DeviceType")
    @Expose
    private Integer DeviceType;

    public String getFilterCriteriaJson() {
        return FilterCriteriaJson;
    }

    public void setFilterCriteriaJson(String FilterCriteriaJson) {
        this.FilterCriteriaJson = FilterCriteriaJson;
    }

    /**
     * Returns this same instance, so new UserNotification().withIsEnabled(true).withTabOrder(1)
     * leaves both values on one object.
     */
    public UserNotification withFilterCriteriaJson(String FilterCriteriaJson) {
        this.FilterCriteriaJson = FilterCriteriaJson;
        return this;
    }

    public String getExecutionType() {
        return ExecutionType;
    }

    public void setExecutionType(String ExecutionType) {
        this.ExecutionType = ExecutionType;
    }

    public UserNotification withExecutionType(String ExecutionType) {
        this.ExecutionType = ExecutionType;
        return this;
    }

    public Boolean getIsEnabled() {
        return IsEnabled;
    }

    public void setIsEnabled(Boolean IsEnabled) {
        this.IsEnabled = IsEnabled;
    }

    public UserNotification withIsEnabled(Boolean IsEnabled) {
        this.IsEnabled = IsEnabled;
        return this;
    }

    public String getCellValues() {
        return CellValues;
    }

    public void setCellValues(String CellValues) {
        this.CellValues = CellValues;
    }

    public UserNotification withCellValues(String CellValues) {
        this.CellValues = CellValues;
        return this;
    }

    /**
     * Returns the boxed value; unboxing it into an int while it is still null throws
     * NullPointerException.
     */
    public Integer getTabOrder() {
        return TabOrder;
    }

    public void setTabOrder(Integer TabOrder) {
        this.TabOrder = TabOrder;
    }

    public UserNotification withTabOrder(Integer TabOrder) {
        this.TabOrder = TabOrder;
        return this;
    }

    public Integer getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(Integer VehicleType) {
        this.VehicleType = VehicleType;
    }

    public UserNotification withVehicleType(Integer VehicleType) {
        this.VehicleType = VehicleType;
        return this;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public void setDeviceToken(String DeviceToken) {
        this.DeviceToken = DeviceToken;
    }

    public UserNotification withDeviceToken(String DeviceToken) {
        this.DeviceToken = DeviceToken;
        return this;
    }

    public Integer getNotificationID() {
        return NotificationID;
    }

    public void setNotificationID(Integer NotificationID) {
        this.NotificationID = NotificationID;
    }

    public UserNotification withNotificationID(Integer NotificationID) {
        this.NotificationID = NotificationID;
        return this;
    }

    public Integer getResultCount() {
        return ResultCount;
    }

    public void setResultCount(Integer ResultCount) {
        this.ResultCount = ResultCount;
    }

    public UserNotification withResultCount(Integer ResultCount) {
        this.ResultCount = ResultCount;
        return this;
    }

    public Integer getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(Integer DeviceType) {
        this.DeviceType = DeviceType;
    }

    public UserNotification withDeviceType(Integer DeviceType) {
        this.DeviceType = DeviceType;
        return this;
    }

}
