/*
 * Top-level reply for a contacts request, pairing a success flag and message with one UserContacts
 * page, all bound by Gson from the named keys. Each field is null when its key is missing.
 */
package com.calravo.domain.network.response.userContacts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserContactsResponse {

    /**
     * Boxed Boolean, so it must be null-checked before being used as a condition.
     */
    @SerializedName("IsResponseSuccessful")
    @Expose
    private Boolean IsResponseSuccessful;
    @SerializedName("ResponseMessage")
    @Expose
    private String ResponseMessage;
    /**
     * Has no default value, unlike the list fields, so a failed reply that omits this key leaves
     * it null.
     */
    @SerializedName("UserContacts")
    @Expose
    private UserContacts UserContacts;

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

    /**
     * 
     * @return
     *     The UserContacts
     */
    public UserContacts getUserContacts() {
        return UserContacts;
    }

    /**
     * 
     * @param UserContacts
     *     The UserContacts
     */
    public void setUserContacts(UserContacts UserContacts) {
        this.UserContacts = UserContacts;
    }

}
