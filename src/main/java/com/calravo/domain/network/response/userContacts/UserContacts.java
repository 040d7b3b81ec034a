/*
 * Describes one page of a user's contacts: the page number, the total record count, an untyped
 * banner value and the DataList records on this page, all filled by Gson from the named JSON keys.
 * Callers can compare the records seen so far with TotalRecords to judge whether more pages
 * remain.
 */
package com.calravo.domain.network.response.userContacts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserContacts {

    @SerializedName("BannerLink")
    @Expose
    private Object BannerLink;
    @SerializedName("CurrentPage")
    @Expose
    private Integer CurrentPage;
    @SerializedName("TotalRecords")
    @Expose
    private Integer TotalRecords;
    /**
     * Starts empty, so a reply without this key still iterates safely; an explicit JSON null
     * replaces it with null.
     */
    @SerializedName("DataList")
    @Expose
    private java.util.List<DataList> DataList = new ArrayList<com.calravo.domain.network.response.userContacts.DataList>();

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

    /**
     * 
     * @return
     *     The DataList
     */
    public java.util.List<DataList> getDataList() {
        return DataList;
    }

    /**
     * 
     * @param DataList
     *     The DataList
     */
    public void setDataList(java.util.List<DataList> DataList) {
        this.DataList = DataList;
    }

    /**
     * Boxed, so it is null when the reply omits the key, and unboxing it then throws.
     */
    public Integer getTotalRecords() {
        return TotalRecords;
    }

    public void setTotalRecords(Integer TotalRecords) {
        this.TotalRecords = TotalRecords;
    }
}
