/*
 * Holds one showroom area entry that Gson reads from a JSON object: a city ID, a location ID and a
 * location name, each in a boxed field that stays null when its key is missing. The three
 * FormModel overrides expose the location ID as the item ID, the location name as its name and the
 * city ID as its parent, so code written against FormModel can use an area without these field
 * names. Setters and with-methods write the same fields, and the with-forms return this instance
 * for chaining.
 */
package com.calravo.domain.network.response.showrooms.areas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calravo.domain.network.response.FormModel;

public class DataList implements FormModel{

    /**
     * Each key must match the JSON exactly, capitals included; a misspelled or absent key does not
     * fail the parse but leaves the field null.
     */
    @SerializedName("ShowRoomCityID")
    @Expose
    private Integer ShowRoomCityID;
    @SerializedName("ShowRoomLocationID")
    @Expose
    private Integer ShowRoomLocationID;
    @SerializedName("ShowRoomLocationName")
    @Expose
    private String ShowRoomLocationName;

    @Override
    public Integer getID() {
        return ShowRoomLocationID;
    }

    @Override
    public String getName() {
        return ShowRoomLocationName;
    }

    /**
     * Returns Object to match the interface signature; compare it with another city ID using
     * equals, because two boxed Integers outside -128 to 127 are usually distinct instances.
     */
    @Override
    public Object getParentID() {
        return ShowRoomCityID;
    }

    /**
     * 
     * @return
     *     The ShowRoomCityID
     */
    public Integer getShowRoomCityID() {
        return ShowRoomCityID;
    }

    /**
     * 
     * @param ShowRoomCityID
     *     The ShowRoomCityID
     */
    public void setShowRoomCityID(Integer ShowRoomCityID) {
        this.ShowRoomCityID = ShowRoomCityID;
    }

    /**
     * Changes this object in place and returns it, so new
     * DataList().withShowRoomCityID(3).withShowRoomLocationID(12) builds and fills a single
     * instance.
     */
    public DataList withShowRoomCityID(Integer ShowRoomCityID) {
        this.ShowRoomCityID = ShowRoomCityID;
        return this;
    }

    /**
     * 
     * @return
     *     The ShowRoomLocationID
     */
    public Integer getShowRoomLocationID() {
        return ShowRoomLocationID;
    }

    /**
     * 
     * @param ShowRoomLocationID
     *     The ShowRoomLocationID
     */
    public void setShowRoomLocationID(Integer ShowRoomLocationID) {
        this.ShowRoomLocationID = ShowRoomLocationID;
    }

    public DataList withShowRoomLocationID(Integer ShowRoomLocationID) {
        this.ShowRoomLocationID = ShowRoomLocationID;
        return this;
    }

    /**
     * 
     * @return
     *     The ShowRoomLocationName
     */
    public String getShowRoomLocationName() {
        return ShowRoomLocationName;
    }

    /**
     * 
     * @param ShowRoomLocationName
     *     The ShowRoomLocationName
     */
    public void setShowRoomLocationName(String ShowRoomLocationName) {
        this.ShowRoomLocationName = ShowRoomLocationName;
    }

    public DataList withShowRoomLocationName(String ShowRoomLocationName) {
        this.ShowRoomLocationName = ShowRoomLocationName;
        return this;
    }

}
