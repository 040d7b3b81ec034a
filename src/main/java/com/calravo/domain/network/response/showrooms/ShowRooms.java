/*
 * Holds one page of showroom results as Gson parses it: paging counters, an untyped banner value
 * and the list of entries. The element type is the DataList of this same package, since no other
 * DataList is imported here.
 */
package com.calravo.domain.network.response.showrooms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShowRooms {

    @SerializedName("BannerLink")
    @Expose
    private Object BannerLink;
    /**
     * CurrentPage and TotalRecords are stored as sent and never compared with the size of the
     * list.
     */
    @SerializedName("CurrentPage")
    @Expose
    private Integer CurrentPage;
    @SerializedName("TotalRecords")
    @Expose
    private Integer TotalRecords;
    /**
     * Starts as an empty ArrayList, which Gson leaves in place when the key is absent; an explicit
     * JSON null replaces it with null, so getDataList can still return null.
     */
    @SerializedName("DataList")
    @Expose
    private List<DataList> DataList = new ArrayList<DataList>();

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

    public ShowRooms withBannerLink(Object BannerLink) {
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

    public ShowRooms withCurrentPage(Integer CurrentPage) {
        this.CurrentPage = CurrentPage;
        return this;
    }

    /**
     * 
     * @return
     *     The DataList
     */
    public List<DataList> getDataList() {
        // Returns the list itself, not a copy, so adding or removing entries through the result
        // changes this object.
        return DataList;
    }

    /**
     * 
     * @param DataList
     *     The DataList
     */
    public void setDataList(List<DataList> DataList) {
        this.DataList = DataList;
    }

    public ShowRooms withDataList(List<DataList> DataList) {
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

    public ShowRooms withTotalRecords(Integer TotalRecords) {
        this.TotalRecords = TotalRecords;
        return this;
    }

}
