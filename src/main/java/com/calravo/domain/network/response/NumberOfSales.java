/*
 * Holds one JSON entry of an Integer Sequence and the link strings LinkEN and LinkAR, filled by
 * Gson from the keys in @SerializedName. The accessors store and return values unchanged.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NumberOfSales {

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
        // When the key is missing this returns null, and unboxing that null into an int throws.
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
