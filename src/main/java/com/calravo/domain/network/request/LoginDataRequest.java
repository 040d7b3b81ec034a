/*
 * Pairs a UserProfile with a language mode as a login request body, which Gson writes as a nested
 * UserProfile object next to the ModeOfLanguage key. Fields are filled by setters or by chained
 * with* calls that return this same instance.
 */
package com.calravo.domain.network.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginDataRequest {

    /**
     * This holds the caller's UserProfile reference directly, so edits made to that profile after
     * it is set still reach the serialized output. A null profile is left out under Gson's default
     * settings.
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

    public LoginDataRequest withUserProfile(UserProfile UserProfile) {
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

    public LoginDataRequest withModeOfLanguage(String ModeOfLanguage) {
        this.ModeOfLanguage = ModeOfLanguage;
        return this;
    }

}
