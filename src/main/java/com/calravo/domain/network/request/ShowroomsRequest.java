/*
 * Holds the body of a showroom search request that Gson turns into JSON: a language mode string
 * plus a nested search criteria object, each written under the key named in its SerializedName
 * annotation. Setters and the with methods write the same fields; the with methods return this
 * object, so calls can be chained.
 */
package com.calravo.domain.network.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShowroomsRequest {

    @SerializedName("ModeOfLanguage")
    @Expose
    private String ModeOfLanguage;
    /**
     * Serialized as a nested JSON object; if left null, Gson by default leaves this key out.
     */
    @SerializedName("SearchCriteriaForSaleCarShowRooms")
    @Expose
    private SearchCriteriaForSaleCarShowRooms SearchCriteriaForSaleCarShowRooms;

    public String getModeOfLanguage() {
        return ModeOfLanguage;
    }

    public void setModeOfLanguage(String ModeOfLanguage) {
        this.ModeOfLanguage = ModeOfLanguage;
    }

    public ShowroomsRequest withModeOfLanguage(String ModeOfLanguage) {
        this.ModeOfLanguage = ModeOfLanguage;
        return this;
    }

    public SearchCriteriaForSaleCarShowRooms getSearchCriteriaForSaleCarShowRooms() {
        return SearchCriteriaForSaleCarShowRooms;
    }

    public void setSearchCriteriaForSaleCarShowRooms(SearchCriteriaForSaleCarShowRooms SearchCriteriaForSaleCarShowRooms) {
        this.SearchCriteriaForSaleCarShowRooms = SearchCriteriaForSaleCarShowRooms;
    }

    public ShowroomsRequest withSearchCriteriaForSaleCarShowRooms(SearchCriteriaForSaleCarShowRooms SearchCriteriaForSaleCarShowRooms) {
        this.SearchCriteriaForSaleCarShowRooms = SearchCriteriaForSaleCarShowRooms;
        return this;
    }

}
