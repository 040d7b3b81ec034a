/*
 * Holds one contact record from a paged contact list, filled by Gson from the capitalised JSON
 * keys named in each @SerializedName. Each field has only a plain getter and setter, with no
 * chaining methods and no checks, so whatever the JSON or a caller supplies is stored as is.
 */
package com.calravo.domain.network.response.userContacts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataList {

    /**
     * Boxed Integer, so a missing key leaves null, and assigning the getter's result to an int
     * then throws NullPointerException.
     */
    @SerializedName("Attempts")
    @Expose
    private Integer Attempts;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON token: a JSON object
     * arrives as a map, an array as a list, a number as Double and text as String. Callers must
     * check the type before casting, and the same holds for Contains, IsToDelete and UsedInAds.
     */
    @SerializedName("ContactLocation")
    @Expose
    private Object ContactLocation;
    /**
     * Stored apart from CountryExtention; nothing here joins the two or checks their format, so
     * any combining is left to the caller.
     */
    @SerializedName("ContactNumber")
    @Expose
    private String ContactNumber;
    /**
     * Another untyped value; a JSON null or a missing key both leave it null.
     */
    @SerializedName("Contains")
    @Expose
    private Object Contains;
    @SerializedName("CountryExtention")
    @Expose
    private String CountryExtention;
    /**
     * Integer, while UserID below is a String, so each must be compared with a value of its own
     * type.
     */
    @SerializedName("ID")
    @Expose
    private Integer ID;
    /**
     * Boolean rather than boolean, so it has three states: true, false, and null when the key is
     * missing.
     */
    @SerializedName("IsPrimary")
    @Expose
    private Boolean IsPrimary;
    /**
     * Not typed as Boolean, so a JSON true arrives as a Boolean object only at runtime and must be
     * tested with instanceof before use.
     */
    @SerializedName("IsToDelete")
    @Expose
    private Object IsToDelete;
    @SerializedName("IsVerified")
    @Expose
    private Boolean IsVerified;
    /**
     * Kept exactly as the text received; no parsing happens here.
     */
    @SerializedName("LastSentCode")
    @Expose
    private String LastSentCode;
    /**
     * Untyped as well; numeric JSON values land here as Double even when written without a
     * fraction, so 3 becomes 3.0.
     */
    @SerializedName("UsedInAds")
    @Expose
    private Object UsedInAds;
    @SerializedName("UserID")
    @Expose
    private String UserID;

    /**
     * 
     * @return
     *     The Attempts
     */
    public Integer getAttempts() {
        return Attempts;
    }

    /**
     * 
     * @param Attempts
     *     The Attempts
     */
    public void setAttempts(Integer Attempts) {
        // Accepts null and any count without range checks.
        this.Attempts = Attempts;
    }

    /**
     * 
     * @return
     *     The ContactLocation
     */
    public Object getContactLocation() {
        return ContactLocation;
    }

    /**
     * 
     * @param ContactLocation
     *     The ContactLocation
     */
    public void setContactLocation(Object ContactLocation) {
        this.ContactLocation = ContactLocation;
    }

    /**
     * 
     * @return
     *     The ContactNumber
     */
    public String getContactNumber() {
        return ContactNumber;
    }

    /**
     * 
     * @param ContactNumber
     *     The ContactNumber
     */
    public void setContactNumber(String ContactNumber) {
        this.ContactNumber = ContactNumber;
    }

    /**
     * 
     * @return
     *     The Contains
     */
    public Object getContains() {
        return Contains;
    }

    /**
     * 
     * @param Contains
     *     The Contains
     */
    public void setContains(Object Contains) {
        this.Contains = Contains;
    }

    /**
     * 
     * @return
     *     The CountryExtention
     */
    public String getCountryExtention() {
        return CountryExtention;
    }

    /**
     * 
     * @param CountryExtention
     *     The CountryExtention
     */
    public void setCountryExtention(String CountryExtention) {
        this.CountryExtention = CountryExtention;
    }

    /**
     * 
     * @return
     *     The ID
     */
    public Integer getID() {
        return ID;
    }

    /**
     * 
     * @param ID
     *     The ID
     */
    public void setID(Integer ID) {
        this.ID = ID;
    }

    /**
     * 
     * @return
     *     The IsPrimary
     */
    public Boolean getIsPrimary() {
        return IsPrimary;
    }

    /**
     * 
     * @param IsPrimary
     *     The IsPrimary
     */
    public void setIsPrimary(Boolean IsPrimary) {
        this.IsPrimary = IsPrimary;
    }

    /**
     * 
     * @return
     *     The IsToDelete
     */
    public Object getIsToDelete() {
        return IsToDelete;
    }

    /**
     * 
     * @param IsToDelete
     *     The IsToDelete
     */
    public void setIsToDelete(Object IsToDelete) {
        this.IsToDelete = IsToDelete;
    }

    /**
     * 
     * @return
     *     The IsVerified
     */
    public Boolean getIsVerified() {
        return IsVerified;
    }

    /**
     * 
     * @param IsVerified
     *     The IsVerified
     */
    public void setIsVerified(Boolean IsVerified) {
        this.IsVerified = IsVerified;
    }

    /**
     * 
     * @return
     *     The LastSentCode
     */
    public String getLastSentCode() {
        return LastSentCode;
    }

    /**
     * 
     * @param LastSentCode
     *     The LastSentCode
     */
    public void setLastSentCode(String LastSentCode) {
        this.LastSentCode = LastSentCode;
    }

    /**
     * 
     * @return
     *     The UsedInAds
     */
    public Object getUsedInAds() {
        return UsedInAds;
    }

    /**
     * 
     * @param UsedInAds
     *     The UsedInAds
     */
    public void setUsedInAds(Object UsedInAds) {
        this.UsedInAds = UsedInAds;
    }

    /**
     * 
     * @return
     *     The UserID
     */
    public String getUserID() {
        return UserID;
    }

    /**
     * 
     * @param UserID
     *     The UserID
     */
    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

}
