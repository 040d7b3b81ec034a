/*
 * Holds paging values and two numeric filters for a showroom search, which Gson writes under the
 * keys PageSize, PageNo, ShowRoomCityID and ShowRoomLocationID. Every field is a boxed Integer, so
 * a filter the caller never sets stays null and is omitted under Gson's default settings. Each
 * value can be set alone or through the with* methods, which return this for chaining, for example
 * new SearchCriteriaForSaleCarShowRooms().withPageSize(20).withPageNo(1).
 */
package com.calravo.domain.network.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchCriteriaForSaleCarShowRooms {
    /**
     * Nothing here checks ranges or compares PageSize with PageNo, so zero or negative values pass
     * unchanged into the JSON.
     */
    @Expose
    @SerializedName("PageSize")
    private Integer PageSize;
    @Expose
    @SerializedName("ShowRoomLocationID")
    private Integer ShowRoomLocationID;
    @Expose
    @SerializedName("ShowRoomCityID")
    private Integer ShowRoomCityID;
    @Expose
    @SerializedName("PageNo")
    private Integer PageNo;

    /**
     * @return The PageSize
     */
    public Integer getPageSize() {
        return PageSize;
    }

    /**
     * @param PageSize The PageSize
     */
    public void setPageSize(Integer PageSize) {
        this.PageSize = PageSize;
    }

    public SearchCriteriaForSaleCarShowRooms withPageSize(Integer PageSize) {
        this.PageSize = PageSize;
        return this;
    }

    /**
     * @return The PageNo
     */
    public Integer getPageNo() {
        return PageNo;
    }

    /**
     * @param PageNo The PageNo
     */
    public void setPageNo(Integer PageNo) {
        this.PageNo = PageNo;
    }

    public SearchCriteriaForSaleCarShowRooms withPageNo(Integer PageNo) {
        this.PageNo = PageNo;
        return this;
    }

    /**
     * @return The ShowRoomCityID
     */
    public Integer getShowRoomCityID() {
        return ShowRoomCityID;
    }

    /**
     * @param ShowRoomCityID The ShowRoomCityID
     */
    public void setShowRoomCityID(Integer ShowRoomCityID) {
        this.ShowRoomCityID = ShowRoomCityID;
    }

    public SearchCriteriaForSaleCarShowRooms withShowRoomCityID(Integer ShowRoomCityID) {
        this.ShowRoomCityID = ShowRoomCityID;
        return this;
    }

    /**
     * Reading this into an int unboxes it, which throws NullPointerException if the field was
     * never set.
     */
    public Integer getShowRoomLocationID() {
        return ShowRoomLocationID;
    }

    /**
     * The parameter starts lowercase and the field starts uppercase. Java names are
     * case-sensitive, so the bare ShowRoomLocationID here is the field, and the assignment works
     * without this.
     */
    public void setShowRoomLocationID(Integer showRoomLocationID) {
        ShowRoomLocationID = showRoomLocationID;
    }

    public SearchCriteriaForSaleCarShowRooms withShowRoomLocationID(Integer ShowRoomLocationID) {
        this.ShowRoomLocationID = ShowRoomLocationID;
        return this;
    }
}
