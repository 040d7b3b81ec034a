/*
 * Holds one showroom entry as Gson parses it from the server's JSON. Each annotated key is bound
 * to a private field, which is read through a get method and written through a set method or a
 * chainable with method; the with methods change this instance and return it. The class shares its
 * simple name with the notifications DataList, so code using both must refer to at least one of
 * them by its full package name.
 */
package com.calravo.domain.network.response.showrooms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataList {

    @SerializedName("Banner")
    @Expose
    private String Banner;
    /**
     * Declared Object, so with Gson's defaults a string arrives as a String, but an object or
     * array arrives as a map or List; check the runtime type before casting to String.
     */
    @SerializedName("ExternalLink")
    @Expose
    private Object ExternalLink;
    /**
     * Integer wrapper, null when the key is missing. Comparing two IDs with == compares
     * references, so equal values above 127, such as 500 and 500, can test unequal; equals should
     * be used instead.
     */
    @SerializedName("ID")
    @Expose
    private Integer ID;
    @SerializedName("Name")
    @Expose
    private String Name;
    /**
     * Both location numbers are carried as sent; nothing in this class looks them up or checks
     * them.
     */
    @SerializedName("ShowRoomCityID")
    @Expose
    private Integer ShowRoomCityID;
    @SerializedName("ShowRoomLocationID")
    @Expose
    private Integer ShowRoomLocationID;
    /**
     * Switching on getType() unboxes it, which throws NullPointerException when the key was
     * absent.
     */
    @SerializedName("Type")
    @Expose
    private Integer Type;

    /**
     * 
     * @return
     *     The Banner
     */
    public String getBanner() {
        return Banner;
    }

    /**
     * 
     * @param Banner
     *     The Banner
     */
    public void setBanner(String Banner) {
        this.Banner = Banner;
    }

    public DataList withBanner(String Banner) {
        this.Banner = Banner;
        return this;
    }

    /**
     * 
     * @return
     *     The ExternalLink
     */
    public Object getExternalLink() {
        return ExternalLink;
    }

    /**
     * 
     * @param ExternalLink
     *     The ExternalLink
     */
    public void setExternalLink(Object ExternalLink) {
        this.ExternalLink = ExternalLink;
    }

    public DataList withExternalLink(Object ExternalLink) {
        this.ExternalLink = ExternalLink;
        return this;
    }

    /**
     * 
     * @return
     *     The ID
     */
    public Integer getID() {
        return ID;
    }

    /**
     * 
     * @param ID
     *     The ID
     */
    public void setID(Integer ID) {
        this.ID = ID;
    }

    public DataList withID(Integer ID) {
        this.ID = ID;
        return this;
    }

    /**
     * 
     * @return
     *     The Name
     */
    public String getName() {
        return Name;
    }

    /**
     * 
     * @param Name
     *     The Name
     */
    public void setName(String Name) {
        this.Name = Name;
    }

    public DataList withName(String Name) {
        this.Name = Name;
        return this;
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
     *     The Type
     */
    public Integer getType() {
        return Type;
    }

    /**
     * 
     * @param Type
     *     The Type
     */
    public void setType(Integer Type) {
        this.Type = Type;
    }

    public DataList withType(Integer Type) {
        this.Type = Type;
        return this;
    }

}
