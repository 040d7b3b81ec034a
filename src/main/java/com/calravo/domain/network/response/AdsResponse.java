/*
 * Models a response with the same three keys as AdsLimitResponse, but TempFolderPath and timeCode
 * are typed as String, so Gson fails on a JSON object or array under those keys instead of
 * accepting any shape.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsResponse {

    @SerializedName("ResID")
    @Expose
    private Integer ResID;
    @SerializedName("TempFolderPath")
    @Expose
    private String TempFolderPath;
    @SerializedName("timeCode")
    @Expose
    private String timeCode;

    /**
     * 
     * @return
     *     The ResID
     */
    public Integer getResID() {
        // Null when ResID was missing from the JSON, since Gson leaves unmatched fields at their
        // default.
        return ResID;
    }

    /**
     * 
     * @param ResID
     *     The ResID
     */
    public void setResID(Integer ResID) {
        this.ResID = ResID;
    }

    /**
     * Assigns the field and returns this instance, so a response can be built in one chained
     * expression; the setter above writes the same field but returns nothing.
     */
    public AdsResponse withResID(Integer ResID) {
        this.ResID = ResID;
        return this;
    }

    /**
     * 
     * @return
     *     The TempFolderPath
     */
    public String getTempFolderPath() {
        return TempFolderPath;
    }

    /**
     * 
     * @param TempFolderPath
     *     The TempFolderPath
     */
    public void setTempFolderPath(String TempFolderPath) {
        this.TempFolderPath = TempFolderPath;
    }

    public AdsResponse withTempFolderPath(String TempFolderPath) {
        this.TempFolderPath = TempFolderPath;
        return this;
    }

    /**
     * 
     * @return
     *     The timeCode
     */
    public String getTimeCode() {
        return timeCode;
    }

    /**
     * 
     * @param timeCode
     *     The timeCode
     */
    public void setTimeCode(String timeCode) {
        this.timeCode = timeCode;
    }

    public AdsResponse withTimeCode(String timeCode) {
        this.timeCode = timeCode;
        return this;
    }

}
