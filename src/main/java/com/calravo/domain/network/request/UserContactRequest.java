/*
 * Top-level JSON body that nests one UserContactParams object under the key of the same name.
 */
package com.calravo.domain.network.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserContactRequest {

    @SerializedName("UserContactParams")
    @Expose
    private UserContactParams UserContactParams;

    public UserContactParams getUserContactParams() {
        return UserContactParams;
    }

    public void setUserContactParams(UserContactParams UserContactParams) {
        this.UserContactParams = UserContactParams;
    }

    /**
     * Stores the given reference as is, so later changes to that params object show up in this
     * request.
     */
    public UserContactRequest withUserContactParams(UserContactParams UserContactParams) {
        this.UserContactParams = UserContactParams;
        return this;
    }

}
