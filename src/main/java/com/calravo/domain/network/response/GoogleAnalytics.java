/*
 * Holds the GoogleAnalytics section of a JSON response: an id string, three link strings and an
 * Integer TimeInterval, each read by Gson from the capitalised key in its @SerializedName. The
 * accessors read and replace the fields without any checks or conversion.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoogleAnalytics {

    @SerializedName("GoogleAnalyticID")
    @Expose
    private String googleAnalyticID;
    @SerializedName("GoogleLink1")
    @Expose
    private String googleLink1;
    @SerializedName("GoogleLink2")
    @Expose
    private String googleLink2;
    @SerializedName("GoogleLink3")
    @Expose
    private String googleLink3;
    /**
     * TimeInterval is a boxed Integer that stays null when its key is absent or null. Using it as
     * an int, for example to schedule something, needs a null check first, or unboxing throws.
     */
    @SerializedName("TimeInterval")
    @Expose
    private Integer timeInterval;

    /**
     * 
     * @return
     *     The googleAnalyticID
     */
    public String getGoogleAnalyticID() {
        return googleAnalyticID;
    }

    /**
     * 
     * @param googleAnalyticID
     *     The GoogleAnalyticID
     */
    public void setGoogleAnalyticID(String googleAnalyticID) {
        this.googleAnalyticID = googleAnalyticID;
    }

    /**
     * 
     * @return
     *     The googleLink1
     */
    public String getGoogleLink1() {
        return googleLink1;
    }

    /**
     * 
     * @param googleLink1
     *     The GoogleLink1
     */
    public void setGoogleLink1(String googleLink1) {
        this.googleLink1 = googleLink1;
    }

    /**
     * 
     * @return
     *     The googleLink2
     */
    public String getGoogleLink2() {
        return googleLink2;
    }

    /**
     * 
     * @param googleLink2
     *     The GoogleLink2
     */
    public void setGoogleLink2(String googleLink2) {
        this.googleLink2 = googleLink2;
    }

    /**
     * 
     * @return
     *     The googleLink3
     */
    public String getGoogleLink3() {
        return googleLink3;
    }

    /**
     * 
     * @param googleLink3
     *     The GoogleLink3
     */
    public void setGoogleLink3(String googleLink3) {
        this.googleLink3 = googleLink3;
    }

    /**
     * 
     * @return
     *     The timeInterval
     */
    public Integer getTimeInterval() {
        // Returns the stored value unchanged, including null.
        return timeInterval;
    }

    /**
     * 
     * @param timeInterval
     *     The TimeInterval
     */
    public void setTimeInterval(Integer timeInterval) {
        this.timeInterval = timeInterval;
    }
}
