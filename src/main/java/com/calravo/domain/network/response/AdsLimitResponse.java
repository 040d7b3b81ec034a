/*
 * Carries the ResID, TempFolderPath and timeCode keys of a response as parsed by Gson.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsLimitResponse {

    @SerializedName("ResID")
    @Expose
    private Integer ResID;
    /**
     * Typed as Object, so Gson fills it with whatever shape the JSON has, such as a String, a
     * Double for a number, a map for an object, or null; the type must be checked before casting.
     */
    @SerializedName("TempFolderPath")
    @Expose
    private Object TempFolderPath;
    @SerializedName("timeCode")
    @Expose
    private Object timeCode;

    public Integer getResID() {
        return ResID;
    }

    public void setResID(Integer ResID) {
        this.ResID = ResID;
    }

    public Object getTempFolderPath() {
        return TempFolderPath;
    }

    public void setTempFolderPath(Object TempFolderPath) {
        this.TempFolderPath = TempFolderPath;
    }

    public Object getTimeCode() {
        return timeCode;
    }

    public void setTimeCode(Object timeCode) {
        this.timeCode = timeCode;
    }

}
