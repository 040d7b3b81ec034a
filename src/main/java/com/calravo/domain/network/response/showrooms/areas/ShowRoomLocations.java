/*
 * Holds a page number, a total record count and a list of DataList area entries read by Gson, plus
 * a banner link kept as an untyped Object. Gson fills each field from the key named in its
 * SerializedName. Fields whose keys are absent keep their initial value, which is null for every
 * field but the list. The with-methods mutate this instance and return it for chaining.
 */
package com.calravo.domain.network.response.showrooms.areas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShowRoomLocations {

    @SerializedName("BannerLink")
    @Expose
    private Object BannerLink;
    /**
     * Both counts are boxed and stay null when their keys are missing, so unbox them only after a
     * null check.
     */
    @SerializedName("CurrentPage")
    @Expose
    private Integer CurrentPage;
    @SerializedName("DataList")
    @Expose
    private List<DataList> DataList = new ArrayList<DataList>();
    @SerializedName("TotalRecords")
    @Expose
    private Integer TotalRecords;

    /**
     * 
     * @return
     *     The BannerLink
     */
    public Object getBannerLink() {
        return BannerLink;
    }

    /**
     * 
     * @param BannerLink
     *     The BannerLink
     */
    public void setBannerLink(Object BannerLink) {
        this.BannerLink = BannerLink;
    }

    public ShowRoomLocations withBannerLink(Object BannerLink) {
        this.BannerLink = BannerLink;
        return this;
    }

    /**
     * 
     * @return
     *     The CurrentPage
     */
    public Integer getCurrentPage() {
        return CurrentPage;
    }

    /**
     * 
     * @param CurrentPage
     *     The CurrentPage
     */
    public void setCurrentPage(Integer CurrentPage) {
        this.CurrentPage = CurrentPage;
    }

    public ShowRoomLocations withCurrentPage(Integer CurrentPage) {
        this.CurrentPage = CurrentPage;
        return this;
    }

    /**
     * 
     * @return
     *     The DataList
     */
    public List<DataList> getDataList() {
        // Returns the stored list itself, so adding or removing through the result changes this
        // object.
        return DataList;
    }

    /**
     * 
     * @param DataList
     *     The DataList
     */
    public void setDataList(List<DataList> DataList) {
        // Keeps the caller's list by reference without copying it, so later changes the caller
        // makes to that list show through getDataList.
        this.DataList = DataList;
    }

    public ShowRoomLocations withDataList(List<DataList> DataList) {
        this.DataList = DataList;
        return this;
    }

    /**
     * 
     * @return
     *     The TotalRecords
     */
    public Integer getTotalRecords() {
        return TotalRecords;
    }

    /**
     * 
     * @param TotalRecords
     *     The TotalRecords
     */
    public void setTotalRecords(Integer TotalRecords) {
        this.TotalRecords = TotalRecords;
    }

    public ShowRoomLocations withTotalRecords(Integer TotalRecords) {
        this.TotalRecords = TotalRecords;
        return this;
    }

}
