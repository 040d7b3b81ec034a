/*
 * Holds page settings decoded by Gson: an IPad and an IPhone entry for each page kind, plus an
 * integer Sequence. Six entries decode into WebResourcePath objects. The two Branches entries are
 * Object and take whatever JSON value arrives. Any key absent from the response leaves its field
 * null.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentPageSettings {

    /**
     * A JSON object that does not fit WebResourcePath makes Gson throw JsonSyntaxException for the
     * whole settings block.
     */
    @Expose
    @SerializedName("AdvertiseWithUsIPad")
    private WebResourcePath AdvertiseWithUsIPad;
    @Expose
    @SerializedName("AdvertiseWithUsIPhone")
    private WebResourcePath AdvertiseWithUsIPhone;
    /**
     * Typed Object, so a JSON object here becomes a generic map rather than a WebResourcePath and
     * cannot be cast to one.
     */
    @Expose
    @SerializedName("BranchesIPad")
    private Object BranchesIPad;
    @Expose
    @SerializedName("BranchesIPhone")
    private Object BranchesIPhone;
    @Expose
    @SerializedName("ContactUSIPad")
    private WebResourcePath ContactUSIPad;
    @Expose
    @SerializedName("ContactUSIPhone")
    private WebResourcePath ContactUSIPhone;
    @Expose
    @SerializedName("InfoIPad")
    private WebResourcePath InfoIPad;
    @Expose
    @SerializedName("InfoIPhone")
    private WebResourcePath InfoIPhone;
    /**
     * Integer rather than int, so a missing Sequence reads as null. Unboxing it for sorting or
     * comparison throws NullPointerException.
     */
    @Expose
    @SerializedName("Sequence")
    private Integer Sequence;

    public WebResourcePath getAdvertiseWithUsIPad() {
        return AdvertiseWithUsIPad;
    }

    public void setAdvertiseWithUsIPad(WebResourcePath AdvertiseWithUsIPad) {
        this.AdvertiseWithUsIPad = AdvertiseWithUsIPad;
    }

    public WebResourcePath getAdvertiseWithUsIPhone() {
        return AdvertiseWithUsIPhone;
    }

    public void setAdvertiseWithUsIPhone(WebResourcePath AdvertiseWithUsIPhone) {
        this.AdvertiseWithUsIPhone = AdvertiseWithUsIPhone;
    }

    public Object getBranchesIPad() {
        return BranchesIPad;
    }

    public void setBranchesIPad(Object BranchesIPad) {
        this.BranchesIPad = BranchesIPad;
    }

    public Object getBranchesIPhone() {
        return BranchesIPhone;
    }

    public void setBranchesIPhone(Object BranchesIPhone) {
        this.BranchesIPhone = BranchesIPhone;
    }

    public WebResourcePath getContactUSIPad() {
        return ContactUSIPad;
    }

    public void setContactUSIPad(WebResourcePath ContactUSIPad) {
        this.ContactUSIPad = ContactUSIPad;
    }

    public WebResourcePath getContactUSIPhone() {
        return ContactUSIPhone;
    }

    public void setContactUSIPhone(WebResourcePath ContactUSIPhone) {
        this.ContactUSIPhone = ContactUSIPhone;
    }

    public WebResourcePath getInfoIPad() {
        return InfoIPad;
    }

    public void setInfoIPad(WebResourcePath InfoIPad) {
        this.InfoIPad = InfoIPad;
    }

    public WebResourcePath getInfoIPhone() {
        return InfoIPhone;
    }

    public void setInfoIPhone(WebResourcePath InfoIPhone) {
        this.InfoIPhone = InfoIPhone;
    }

    /**
     * Returns null when the key was missing, so check it before use.
     */
    public Integer getSequence() {
        return Sequence;
    }

    public void setSequence(Integer Sequence) {
        this.Sequence = Sequence;
    }

}
