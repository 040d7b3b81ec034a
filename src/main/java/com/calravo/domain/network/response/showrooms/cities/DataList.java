/*
 * Models one city entry of a showroom-cities JSON reply: Gson fills ShowRoomCityID and
 * ShowRoomCityName from the keys of the same names, and the FormModel methods present that pair as
 * a generic ID and a name with no parent.
 */
package com.calravo.domain.network.response.showrooms.cities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calravo.domain.network.response.FormModel;

public class DataList implements FormModel {

    @SerializedName("ShowRoomCityID")
    @Expose
    private Integer ShowRoomCityID;
    @SerializedName("ShowRoomCityName")
    @Expose
    private String ShowRoomCityName;

    @Override
    public Integer getID() {
        // Reads through getShowRoomCityID, so both methods report the same value, which is null
        // when the key was absent.
        return getShowRoomCityID();
    }

    @Override
    public String getName() {
        return ShowRoomCityName;
    }

    @Override
    public Object getParentID() {
        // A city entry has no parent, so FormModel callers get null here every time.
        return null;
    }

    public Integer getShowRoomCityID() {
        return ShowRoomCityID;
    }

    public void setShowRoomCityID(Integer ShowRoomCityID) {
        this.ShowRoomCityID = ShowRoomCityID;
    }

    public DataList withShowRoomCityID(Integer ShowRoomCityID) {
        this.ShowRoomCityID = ShowRoomCityID;
        return this;
    }

    public String getShowRoomCityName() {
        return ShowRoomCityName;
    }

    public void setShowRoomCityName(String ShowRoomCityName) {
        this.ShowRoomCityName = ShowRoomCityName;
    }

    public DataList withShowRoomCityName(String ShowRoomCityName) {
        this.ShowRoomCityName = ShowRoomCityName;
        return this;
    }

}
