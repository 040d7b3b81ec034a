/*
 * Carries a language mode and a favorites record-ID value as a request body for Gson to write as
 * JSON. Both are plain strings, set through setters or through the chainable with* methods that
 * return this.
 */
package com.calravo.domain.network.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Silences warnings about members that have no callers; Gson reads the fields directly, so unused
 * accessors do not affect the JSON.
 */
@SuppressWarnings("unused")
public class FavoritesRequest {

    @Expose
    @SerializedName("ModeOfLanguage")
    private String ModeOfLanguage;
    /**
     * This is held as one String rather than a list, so the caller must combine any several IDs
     * into this value before setting it. This class does no splitting or joining.
     */
    @Expose
    @SerializedName("FavoritesRecordIDs")
    private String FavoritesRecordIDs;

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

    public FavoritesRequest withModeOfLanguage(String ModeOfLanguage) {
        this.ModeOfLanguage = ModeOfLanguage;
        return this;
    }

    /**
     * @return The FavoritesRecordIDs
     */
    public String getFavoritesRecordIDs() {
        return FavoritesRecordIDs;
    }

    /**
     * @param FavoritesRecordIDs The FavoritesRecordIDs
     */
    public void setFavoritesRecordIDs(String FavoritesRecordIDs) {
        this.FavoritesRecordIDs = FavoritesRecordIDs;
    }

    public FavoritesRequest withFavoritesRecordIDs(String FavoritesRecordIDs) {
        this.FavoritesRecordIDs = FavoritesRecordIDs;
        return this;
    }

}
