/*
 * Holds a Sequence number and the LinkEN and LinkAR strings of one JSON entry. Gson maps them
 * through @SerializedName, and the plain accessors allow null.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Forums {

    @SerializedName("Sequence")
    @Expose
    private Integer Sequence;
    @SerializedName("LinkEN")
    @Expose
    private String LinkEN;
    @SerializedName("LinkAR")
    @Expose
    private String LinkAR;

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

    /**
     * Returns null when the key was missing, so unboxing needs a check.
     */
    public Integer getSequence() {
        return Sequence;
    }

    public void setSequence(Integer Sequence) {
        this.Sequence = Sequence;
    }
}
