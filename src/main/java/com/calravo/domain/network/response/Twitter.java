/*
 * Binds a JSON object with keys LinkAR, LinkEN and Sequence to fields through Gson, each read and
 * written by a plain getter and setter; WebResourcePath binds the same two link keys.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Twitter {
    @SerializedName("LinkAR")
    @Expose
    private String LinkAR;
    @SerializedName("LinkEN")
    @Expose
    private String LinkEN;
    /**
     * Integer stays null when the key is absent, so unboxing it to int throws
     * NullPointerException.
     */
    @SerializedName("Sequence")
    @Expose
    private Integer Sequence;

    public String getLinkAR() {
        return LinkAR;
    }

    public void setLinkAR(String LinkAR) {
        this.LinkAR = LinkAR;
    }

    public String getLinkEN() {
        return LinkEN;
    }

    public void setLinkEN(String LinkEN) {
        this.LinkEN = LinkEN;
    }

    public Integer getSequence() {
        return Sequence;
    }

    public void setSequence(Integer Sequence) {
        this.Sequence = Sequence;
    }

}
