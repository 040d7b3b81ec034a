/*
 * Holds one JSON entry with a Sequence number and two independent link strings, LinkEN and LinkAR,
 * each filled by Gson from the key in its @SerializedName. The getters and setters pass values
 * through unchanged and allow null.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Eqar {

    @SerializedName("Sequence")
    @Expose
    private Integer Sequence;
    @SerializedName("LinkEN")
    @Expose
    private String LinkEN;
    @SerializedName("LinkAR")
    @Expose
    private String LinkAR;

    /**
     * 
     * @return
     *     The LinkAR
     */
    public String getLinkAR() {
        return LinkAR;
    }

    /**
     * 
     * @param LinkAR
     *     The LinkAR
     */
    public void setLinkAR(String LinkAR) {
        this.LinkAR = LinkAR;
    }

    /**
     * 
     * @return
     *     The LinkEN
     */
    public String getLinkEN() {
        return LinkEN;
    }

    /**
     * 
     * @param LinkEN
     *     The LinkEN
     */
    public void setLinkEN(String LinkEN) {
        this.LinkEN = LinkEN;
    }

    /**
     * 
     * @return
     *     The Sequence
     */
    public Integer getSequence() {
        // Returns null, not 0, when the Sequence key was absent, so sorting entries by this value
        // needs a null check before unboxing.
        return Sequence;
    }

    /**
     * 
     * @param Sequence
     *     The Sequence
     */
    public void setSequence(Integer Sequence) {
        this.Sequence = Sequence;
    }
}
