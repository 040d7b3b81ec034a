/*
 * Pairs a UserProfile with a language mode as a registration request body. It has the same fields
 * and JSON keys as LoginDataRequest but is a separate type. Gson writes the profile as a nested
 * object, and the with* methods return this for chaining.
 */
package com.calravo.domain.network.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterDataRequest {

    /**
     * The stored reference is the caller's own profile object, so changes made to it before
     * serialization are included. If the profile is never set, it stays null and Gson's defaults
     * omit the key.
     */
    @Expose
    @SerializedName("UserProfile")
    private UserProfile UserProfile;
    @Expose
    @SerializedName("ModeOfLanguage")
    private String ModeOfLanguage;

    /**
     * @return The UserProfile
     */
    public UserProfile getUserProfile() {
        return UserProfile;
    }

    /**
     * @param UserProfile The UserProfile
     */
    public void setUserProfile(UserProfile UserProfile) {
        this.UserProfile = UserProfile;
    }

    public RegisterDataRequest withUserProfile(UserProfile UserProfile) {
        this.UserProfile = UserProfile;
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

    public RegisterDataRequest withModeOfLanguage(String ModeOfLanguage) {
        this.ModeOfLanguage = ModeOfLanguage;
        return this;
    }

}
