/*
 * Holds the top-level JSON object whose DataList key carries an array of DataList records,
 * together with the CurrentPage and TotalRecords integers and a BannerLink of any JSON type. Gson
 * builds each array element as a DataList, so every record can then be parcelled on its own. The
 * accessors store and return the values without checks.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SaleCarsInfo {

    /**
     * BannerLink is typed Object, so Gson stores a String, a Double for any number, a Boolean, a
     * List, a Map, or null, and callers must check the type before casting.
     */
    @SerializedName("BannerLink")
    @Expose
    private Object BannerLink;
    @SerializedName("CurrentPage")
    @Expose
    private Integer CurrentPage;
    /**
     * The class has the implicit no-argument constructor, so this initializer runs and a response
     * without the DataList key leaves an empty list rather than null. setDataList can still store
     * null.
     */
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
    public List<DataList> getDataList() {
        // Returns the list itself, so changes made through the result change this object.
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

    /**
     * 
     * @return
     *     The TotalRecords
     */
    public Integer getTotalRecords() {
        // CurrentPage and TotalRecords are boxed and can be null when their keys are absent, so
        // arithmetic on them needs a null check.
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

}
