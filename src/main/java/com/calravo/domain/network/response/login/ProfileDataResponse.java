/*
 * Wraps a single user record under the JSON key UserProfile, so Gson decodes that nested object
 * with the same field mapping as the login record. The getter, setter and with-method all read or
 * replace that one reference, which stays null if the key is absent.
 */
package com.calravo.domain.network.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileDataResponse {

    @SerializedName("UserProfile")
    @Expose
    private LoginDataResponse UserProfile;

    /**
     * 
     * @return
     *     The UserProfile
     */
    public LoginDataResponse getUserProfile() {
        return UserProfile;
    }

    /**
     * 
     * @param UserProfile
     *     The UserProfile
     */
    public void setUserProfile(LoginDataResponse UserProfile) {
        this.UserProfile = UserProfile;
    }

    public ProfileDataResponse withUserProfile(LoginDataResponse UserProfile) {
        this.UserProfile = UserProfile;
        return this;
    }

}
