/*
 * Holds one contact entry from a user record's contact list, which Gson maps field by field to
 * JSON keys through @SerializedName. @Expose marks each field for Gson builds that keep only
 * exposed fields. Each field has a getter, a setter and a with-method that returns this for
 * chaining, and none of them validates or converts values. The login record keeps these entries in
 * a List, and Gson creates one instance per element of the JSON array.
 */
package com.calravo.domain.network.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserContact {


    /**
     * This is boxed, so a missing key gives null rather than 0. Unboxing it in that case, for
     * example to add one, throws NullPointerException.
     */
    @SerializedName("Attempts")
    @Expose
    private Integer Attempts;

    /**
     * Typed Object, so Gson keeps the raw JSON shape: a nested object becomes a Map of its keys, a
     * string becomes a String and a number becomes a Double.
     */
    @SerializedName("ContactLocation")
    @Expose
    private Object ContactLocation;

    @SerializedName("ContactNumber")
    @Expose
    private String ContactNumber;

    @SerializedName("Contains")
    @Expose
    private Object Contains;

    /**
     * Held as a String, so text such as "+44" is kept character for character. A bare JSON number
     * such as 44 is also accepted and comes back as the text "44".
     */
    @SerializedName("CountryExtention")
    @Expose
    private String CountryExtention;

    @SerializedName("ID")
    @Expose
    private Integer ID;

    /**
     * This may be null when absent. Nothing here stops several contacts in one list from all
     * having true.
     */
    @SerializedName("IsPrimary")
    @Expose
    private Boolean IsPrimary;

    @SerializedName("IsToDelete")
    @Expose
    private Object IsToDelete;

    @SerializedName("IsVerified")
    @Expose
    private Boolean IsVerified;

    /**
     * Kept as a String, so a value with leading zeros such as "0042" keeps all four characters
     * instead of collapsing to 42.
     */
    @SerializedName("LastSentCode")
    @Expose
    private String LastSentCode;

    @SerializedName("UsedInAds")
    @Expose
    private Boolean UsedInAds;

    /**
     * This reads the same JSON key name as the login record's user field but is stored separately
     * for each contact. This class does not check that the two agree.
     */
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
        this.Attempts = Attempts;
    }

    /**
     * This changes this instance and returns it. For example, new
     * UserContact().withID(3).withIsPrimary(true) yields one object with ID 3 and IsPrimary true.
     */
    public UserContact withAttempts(Integer Attempts) {
        this.Attempts = Attempts;
        return this;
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

    public UserContact withContactLocation(Object ContactLocation) {
        this.ContactLocation = ContactLocation;
        return this;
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

    public UserContact withContactNumber(String ContactNumber) {
        this.ContactNumber = ContactNumber;
        return this;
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

    public UserContact withContains(Object Contains) {
        this.Contains = Contains;
        return this;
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

    public UserContact withCountryExtention(String CountryExtention) {
        this.CountryExtention = CountryExtention;
        return this;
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

    public UserContact withID(Integer ID) {
        this.ID = ID;
        return this;
    }

    /**
     * 
     * @return
     *     The IsPrimary
     */
    public Boolean getIsPrimary() {
        // This returns null, not false, when the value is unset.
        // Boolean.TRUE.equals(getIsPrimary()) treats null as not primary without throwing.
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

    public UserContact withIsPrimary(Boolean IsPrimary) {
        this.IsPrimary = IsPrimary;
        return this;
    }

    /**
     * 
     * @return
     *     The IsToDelete
     */
    public Object getIsToDelete() {
        // This is Object-typed. JSON true arrives as a Boolean, but a quoted "true" arrives as a
        // String and a 1 arrives as the Double 1.0, so callers must inspect the runtime type.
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

    public UserContact withIsToDelete(Object IsToDelete) {
        this.IsToDelete = IsToDelete;
        return this;
    }

    /**
     * 
     * @return
     *     The IsVerified
     */
    public Boolean getIsVerified() {
        // Like IsPrimary, this returns null when unset, so unboxing it directly in a condition
        // throws NullPointerException for a contact parsed without this key.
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

    public UserContact withIsVerified(Boolean IsVerified) {
        this.IsVerified = IsVerified;
        return this;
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

    public UserContact withLastSentCode(String LastSentCode) {
        this.LastSentCode = LastSentCode;
        return this;
    }

    /**
     * 
     * @return
     *     The UsedInAds
     */
    public Boolean getUsedInAds() {
        return UsedInAds;
    }

    /**
     * 
     * @param UsedInAds
     *     The UsedInAds
     */
    public void setUsedInAds(Boolean UsedInAds) {
        this.UsedInAds = UsedInAds;
    }

    public UserContact withUsedInAds(Boolean UsedInAds) {
        this.UsedInAds = UsedInAds;
        return this;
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

    /**
     * As with the other with-methods, no copy is made. Changing a contact taken from a shared list
     * changes that list's element too.
     */
    public UserContact withUserID(String UserID) {
        this.UserID = UserID;
        return this;
    }

}
