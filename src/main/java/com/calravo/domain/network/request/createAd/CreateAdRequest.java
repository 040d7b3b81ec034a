/*
 * Top-level JSON body for a sale car request: a language mode string and a nested
 * SearchCriteriaForSaleCars object, each under the key given in its SerializedName annotation.
 * Setters or the chaining with methods fill the fields; the with methods return this same object,
 * not a copy.
 */
package com.calravo.domain.network.request.createAd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateAdRequest {

    @SerializedName("ModeOfLanguage")
    @Expose
    private String ModeOfLanguage;
    /**
     * Nested object serialized in full under SearchCriteriaForSaleCars; if it is null, Gson by
     * default omits the key.
     */
    @SerializedName("SearchCriteriaForSaleCars")
    @Expose
    private SearchCriteriaForSaleCars SearchCriteriaForSaleCars;

    /**
     * 
     * @return
     *     The ModeOfLanguage
     */
    public String getModeOfLanguage() {
        return ModeOfLanguage;
    }

    /**
     * 
     * @param ModeOfLanguage
     *     The ModeOfLanguage
     */
    public void setModeOfLanguage(String ModeOfLanguage) {
        this.ModeOfLanguage = ModeOfLanguage;
    }

    public CreateAdRequest withModeOfLanguage(String ModeOfLanguage) {
        this.ModeOfLanguage = ModeOfLanguage;
        return this;
    }

    /**
     * 
     * @return
     *     The SearchCriteriaForSaleCars
     */
    public SearchCriteriaForSaleCars getSearchCriteriaForSaleCars() {
        return SearchCriteriaForSaleCars;
    }

    /**
     * 
     * @param SearchCriteriaForSaleCars
     *     The SearchCriteriaForSaleCars
     */
    public void setSearchCriteriaForSaleCars(SearchCriteriaForSaleCars SearchCriteriaForSaleCars) {
        this.SearchCriteriaForSaleCars = SearchCriteriaForSaleCars;
    }

    /**
     * Stores the passed reference itself, so edits made to that criteria object after this call
     * still reach the JSON.
     */
    public CreateAdRequest withSearchCriteriaForSaleCars(SearchCriteriaForSaleCars SearchCriteriaForSaleCars) {
        this.SearchCriteriaForSaleCars = SearchCriteriaForSaleCars;
        return this;
    }

}
