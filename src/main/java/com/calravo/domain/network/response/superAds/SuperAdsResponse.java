/*
 * Wraps a reply carrying a success flag, a message and a list of SuperAd entries, bound from JSON
 * by Gson through the serialized names. Setters and chaining with-methods replace each field
 * whole, and the getter returns the stored list itself, so changes made through it change this
 * response.
 */
package com.calravo.domain.network.response.superAds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SuperAdsResponse {

    /**
     * Boxed, so it is null when the key is absent; using it directly as an if condition unboxes it
     * and throws NullPointerException in that case.
     */
    @SerializedName("IsResponseSuccessful")
    @Expose
    private Boolean IsResponseSuccessful;
    @SerializedName("ResponseMessage")
    @Expose
    private String ResponseMessage;
    /**
     * Starts as an empty list, so a reply without this key still yields a list to iterate; an
     * explicit JSON null, or setSuperAds(null), replaces it with null.
     */
    @SerializedName("SuperAds")
    @Expose
    private List<SuperAd> SuperAds = new ArrayList<SuperAd>();

    /**
     * 
     * @return
     *     The IsResponseSuccessful
     */
    public Boolean getIsResponseSuccessful() {
        return IsResponseSuccessful;
    }

    /**
     * 
     * @param IsResponseSuccessful
     *     The IsResponseSuccessful
     */
    public void setIsResponseSuccessful(Boolean IsResponseSuccessful) {
        this.IsResponseSuccessful = IsResponseSuccessful;
    }

    public SuperAdsResponse withIsResponseSuccessful(Boolean IsResponseSuccessful) {
        this.IsResponseSuccessful = IsResponseSuccessful;
        return this;
    }

    /**
     * 
     * @return
     *     The ResponseMessage
     */
    public String getResponseMessage() {
        return ResponseMessage;
    }

    /**
     * 
     * @param ResponseMessage
     *     The ResponseMessage
     */
    public void setResponseMessage(String ResponseMessage) {
        this.ResponseMessage = ResponseMessage;
    }

    public SuperAdsResponse withResponseMessage(String ResponseMessage) {
        this.ResponseMessage = ResponseMessage;
        return this;
    }

    /**
     * 
     * @return
     *     The SuperAds
     */
    public List<SuperAd> getSuperAds() {
        return SuperAds;
    }

    /**
     * 
     * @param SuperAds
     *     The SuperAds
     */
    public void setSuperAds(List<SuperAd> SuperAds) {
        this.SuperAds = SuperAds;
    }

    public SuperAdsResponse withSuperAds(List<SuperAd> SuperAds) {
        this.SuperAds = SuperAds;
        return this;
    }

}
