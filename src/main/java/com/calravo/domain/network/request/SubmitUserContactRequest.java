/*
 * Wraps a UserContact, the type imported from the login response package, with a language mode
 * string, so it can be sent as a JSON request body under the keys UserContact and ModeOfLanguage.
 * Setters and the chaining with methods write the same fields.
 */
package com.calravo.domain.network.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calravo.domain.network.response.login.UserContact;

public class SubmitUserContactRequest {

    @SerializedName("UserContact")
    @Expose
    private UserContact UserContact;
    @SerializedName("ModeOfLanguage")
    @Expose
    private String ModeOfLanguage;

    public UserContact getUserContact() {
        return UserContact;
    }

    public void setUserContact(UserContact UserContact) {
        this.UserContact = UserContact;
    }

    public SubmitUserContactRequest withUserContact(UserContact UserContact) {
        this.UserContact = UserContact;
        return this;
    }

    public String getModeOfLanguage() {
        return ModeOfLanguage;
    }

    public void setModeOfLanguage(String ModeOfLanguage) {
        this.ModeOfLanguage = ModeOfLanguage;
    }

    public SubmitUserContactRequest withModeOfLanguage(String ModeOfLanguage) {
        this.ModeOfLanguage = ModeOfLanguage;
        return this;
    }

}
