/*
 * Holds the city section of a showroom-cities reply as Gson reads it. DataList carries the
 * DataList entries, CurrentPage and TotalRecords are boxed so a missing key leaves them null, and
 * BannerLink is kept untyped. Each field has a getter, a setter and a with-method that sets it and
 * returns this instance for chaining.
 */
package com.calravo.domain.network.response.showrooms.cities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShowRoomCities {

    /**
     * Typed Object, so Gson keeps whatever JSON arrives here in its generic form, such as a
     * String, a Double or a map.
     */
    @SerializedName("BannerLink")
    @Expose
    private Object BannerLink;
    @SerializedName("CurrentPage")
    @Expose
    private Integer CurrentPage;
    /**
     * Starts as an empty list, so a reply without the DataList key still gives an empty list; an
     * explicit JSON null or setDataList(null) replaces it with null.
     */
    @SerializedName("DataList")
    @Expose
    private List<DataList> DataList = new ArrayList<DataList>();
    @SerializedName("TotalRecords")
    @Expose
    private Integer TotalRecords;

    public Object getBannerLink() {
        return BannerLink;
    }

    public void setBannerLink(Object BannerLink) {
        this.BannerLink = BannerLink;
    }

    public ShowRoomCities withBannerLink(Object BannerLink) {
        this.BannerLink = BannerLink;
        return this;
    }

    public Integer getCurrentPage() {
        return CurrentPage;
    }

    public void setCurrentPage(Integer CurrentPage) {
        this.CurrentPage = CurrentPage;
    }

    public ShowRoomCities withCurrentPage(Integer CurrentPage) {
        this.CurrentPage = CurrentPage;
        return this;
    }

    public List<DataList> getDataList() {
        return DataList;
    }

    public void setDataList(List<DataList> DataList) {
        this.DataList = DataList;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getDataList.
     */
    public ShowRoomCities withDataList(List<DataList> DataList) {
        this.DataList = DataList;
        return this;
    }

    public Integer getTotalRecords() {
        return TotalRecords;
    }

    public void setTotalRecords(Integer TotalRecords) {
        this.TotalRecords = TotalRecords;
    }

    public ShowRoomCities withTotalRecords(Integer TotalRecords) {
        this.TotalRecords = TotalRecords;
        return this;
    }

}
