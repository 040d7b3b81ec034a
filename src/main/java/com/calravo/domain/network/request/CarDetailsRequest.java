/*
 * Holds the three values of a car-details request body (a pending value, a language mode and a
 * record ID), which Gson writes as JSON under the keys given by @SerializedName. Callers fill it
 * through the void setters or the with* methods; a with* method sets the same field and returns
 * this, so calls can be chained on one instance.
 */
package com.calravo.domain.network.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarDetailsRequest {

    /**
     * IsPending is an Integer rather than a Boolean, so it is set with a number, and this class
     * places no limit on which numbers are allowed. All three fields are boxed, so a value never
     * set stays null and is left out of Gson's default output.
     */
    @Expose
    @SerializedName("IsPending")
    private Integer IsPending;
    @Expose
    @SerializedName("ModeOfLanguage")
    private String ModeOfLanguage;
    @Expose
    @SerializedName("RecordID")
    private Integer RecordID;

    /**
     * @return The IsPending
     */
    public Integer getIsPending() {
        return IsPending;
    }

    /**
     * @param IsPending The IsPending
     */
    public void setIsPending(Integer IsPending) {
        this.IsPending = IsPending;
    }

    /**
     * This changes this instance in place rather than building a copy, so any other code holding
     * the same reference sees the new value.
     */
    public CarDetailsRequest withIsPending(Integer IsPending) {
        this.IsPending = IsPending;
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

    public CarDetailsRequest withModeOfLanguage(String ModeOfLanguage) {
        this.ModeOfLanguage = ModeOfLanguage;
        return this;
    }

    /**
     * @return The RecordID
     */
    public Integer getRecordID() {
        return RecordID;
    }

    /**
     * @param RecordID The RecordID
     */
    public void setRecordID(Integer RecordID) {
        this.RecordID = RecordID;
    }

    public CarDetailsRequest withRecordID(Integer RecordID) {
        this.RecordID = RecordID;
        return this;
    }

}
