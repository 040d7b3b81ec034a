/*
 * Binds a JSON object holding a list of DataList items plus CurrentPage, TotalRecords and an
 * untyped BannerLink. Each field has a getter, a setter and a with form that assigns the field and
 * returns this same instance, so calls can be chained.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calravo.domain.network.response.notifications.DataList;

import java.util.ArrayList;
import java.util.List;

public class UserNotifications {

    @SerializedName("BannerLink")
    @Expose
    private Object BannerLink;
    @SerializedName("CurrentPage")
    @Expose
    private Integer CurrentPage;
    /**
     * Starts as an empty list, and because the class declares no constructor, Gson builds it
     * through the implicit no-arg one. This initializer therefore runs, and an absent key leaves
     * the list empty, while an explicit JSON null or setDataList(null) still makes it null. Inside
     * this class the bare name DataList as an expression denotes this field, not the imported
     * type.
     */
    @SerializedName("DataList")
    @Expose
    private List<DataList> DataList = new ArrayList<DataList>();
    /**
     * Stored as sent; nothing here checks it against the size of DataList.
     */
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

    public UserNotifications withBannerLink(Object BannerLink) {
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

    public UserNotifications withCurrentPage(Integer CurrentPage) {
        this.CurrentPage = CurrentPage;
        return this;
    }

    /**
     * 
     * @return
     *     The DataList
     */
    public List<DataList> getDataList() {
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
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getDataList.
     */
    public UserNotifications withDataList(List<DataList> DataList) {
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

    public UserNotifications withTotalRecords(Integer TotalRecords) {
        this.TotalRecords = TotalRecords;
        return this;
    }

}
