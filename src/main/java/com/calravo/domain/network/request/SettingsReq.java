/*
 * Builds a settings request body from four Boolean flags, named for rent-car, bike, general and
 * sale-car settings, plus a language mode, all written by Gson under their @SerializedName keys.
 * Each flag can be true, false or null. Null flags are omitted under Gson's defaults, while false
 * is sent as a value. The with* methods return this, so several flags can be set in one chain.
 */
package com.calravo.domain.network.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingsReq {

    @Expose
    @SerializedName("GetRentCarSettings")
    private Boolean GetRentCarSettings;
    @Expose
    @SerializedName("GetBikeSettings")
    private Boolean GetBikeSettings;
    @Expose
    @SerializedName("GetGeneralSettings")
    private Boolean GetGeneralSettings;
    @Expose
    @SerializedName("ModeOfLanguage")
    private String ModeOfLanguage;
    @Expose
    @SerializedName("GetSaleCarSettings")
    private Boolean GetSaleCarSettings;

    /**
     * @return The GetRentCarSettings
     */
    public Boolean getGetRentCarSettings() {
        return GetRentCarSettings;
    }

    /**
     * @param GetRentCarSettings The GetRentCarSettings
     */
    public void setGetRentCarSettings(Boolean GetRentCarSettings) {
        this.GetRentCarSettings = GetRentCarSettings;
    }

    /**
     * Example chain: new SettingsReq().withGetGeneralSettings(true).withGetSaleCarSettings(true)
     * sends those two keys as true. With Gson's default settings, it omits the unset flags and
     * ModeOfLanguage.
     */
    public SettingsReq withGetRentCarSettings(Boolean GetRentCarSettings) {
        this.GetRentCarSettings = GetRentCarSettings;
        return this;
    }

    /**
     * @return The GetBikeSettings
     */
    public Boolean getGetBikeSettings() {
        return GetBikeSettings;
    }

    /**
     * @param GetBikeSettings The GetBikeSettings
     */
    public void setGetBikeSettings(Boolean GetBikeSettings) {
        this.GetBikeSettings = GetBikeSettings;
    }

    public SettingsReq withGetBikeSettings(Boolean GetBikeSettings) {
        this.GetBikeSettings = GetBikeSettings;
        return this;
    }

    /**
     * @return The GetGeneralSettings
     */
    public Boolean getGetGeneralSettings() {
        return GetGeneralSettings;
    }

    /**
     * @param GetGeneralSettings The GetGeneralSettings
     */
    public void setGetGeneralSettings(Boolean GetGeneralSettings) {
        this.GetGeneralSettings = GetGeneralSettings;
    }

    public SettingsReq withGetGeneralSettings(Boolean GetGeneralSettings) {
        this.GetGeneralSettings = GetGeneralSettings;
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

    public SettingsReq withModeOfLanguage(String ModeOfLanguage) {
        this.ModeOfLanguage = ModeOfLanguage;
        return this;
    }

    /**
     * @return The GetSaleCarSettings
     */
    public Boolean getGetSaleCarSettings() {
        // This returns the boxed value, so using it directly in an if test unboxes it and throws
        // NullPointerException when the flag was never set.
        return GetSaleCarSettings;
    }

    /**
     * @param GetSaleCarSettings The GetSaleCarSettings
     */
    public void setGetSaleCarSettings(Boolean GetSaleCarSettings) {
        this.GetSaleCarSettings = GetSaleCarSettings;
    }

    public SettingsReq withGetSaleCarSettings(Boolean GetSaleCarSettings) {
        this.GetSaleCarSettings = GetSaleCarSettings;
        return this;
    }



}
