/*
 * Wraps a SearchCriteriaForSaleCars object and a language mode into one request body. Gson writes
 * the criteria as a nested JSON object under the SearchCriteriaForSaleCars key, beside
 * ModeOfLanguage. The criteria object is built on its own and then attached here with a setter or
 * the chainable with* method.
 */
package com.calravo.domain.network.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarsSaleListRequest {

    /**
     * The field has the same name as its type; Java tells them apart by context, so declarations
     * and return types still refer to the class.
     */
    @Expose
    @SerializedName("SearchCriteriaForSaleCars")
    private SearchCriteriaForSaleCars SearchCriteriaForSaleCars;
    @Expose
    @SerializedName("ModeOfLanguage")
    private String ModeOfLanguage;

    /**
     * @return The SearchCriteriaForSaleCars
     */
    public SearchCriteriaForSaleCars getSearchCriteriaForSaleCars() {
        return SearchCriteriaForSaleCars;
    }

    /**
     * @param SearchCriteriaForSaleCars The SearchCriteriaForSaleCars
     */
    public void setSearchCriteriaForSaleCars(SearchCriteriaForSaleCars SearchCriteriaForSaleCars) {
        this.SearchCriteriaForSaleCars = SearchCriteriaForSaleCars;
    }

    /**
     * This stores the given object itself, so later changes made to that criteria object still
     * appear when this request is serialized.
     */
    public CarsSaleListRequest withSearchCriteriaForSaleCars(SearchCriteriaForSaleCars SearchCriteriaForSaleCars) {
        this.SearchCriteriaForSaleCars = SearchCriteriaForSaleCars;
        return this;
    }

    /**
     * @return The ModeOfLanguage
     */
    public String getModeOfLanguage() {
        return ModeOfLanguage;
    }

    /**
     * @param ModeOfLanguage The ModeOfLanguage
     */
    public void setModeOfLanguage(String ModeOfLanguage) {
        this.ModeOfLanguage = ModeOfLanguage;
    }

    public CarsSaleListRequest withModeOfLanguage(String ModeOfLanguage) {
        this.ModeOfLanguage = ModeOfLanguage;
        return this;
    }

}
