/*
 * Carries a user ID and a verified flag as JSON parameters; UserContactRequest nests this object
 * under the UserContactParams key.
 */
package com.calravo.domain.network.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserContactParams {

    @SerializedName("UserID")
    @Expose
    private String UserID;

    /**
     * Boxed Boolean, so it can stay null, and Gson by default then omits IsVerified instead of
     * sending false.
     */
    @SerializedName("IsVerified")
    @Expose
    private Boolean IsVerified;

    public Boolean getIsVerified() {
        return IsVerified;
    }

    public void setIsVerified(Boolean IsVerified) {
        this.IsVerified = IsVerified;
    }

    public UserContactParams withIsVerified(Boolean IsVerified) {
        this.IsVerified = IsVerified;
        return this;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public UserContactParams withUserID(String UserID) {
        this.UserID = UserID;
        return this;
    }
}
