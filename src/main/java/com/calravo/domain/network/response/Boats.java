/*
 * Holds a small Gson-decoded block: two link strings suffixed AR and EN, and an integer Sequence.
 * There is no logic, and any field may be null when its key is missing.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Boats {

    @SerializedName("LinkAR")
    @Expose
    private String LinkAR;
    @SerializedName("LinkEN")
    @Expose
    private String LinkEN;
    /**
     * Boxed Integer. It is null when the key is absent, so unboxing it to int throws
     * NullPointerException.
     */
    @SerializedName("Sequence")
    @Expose
    private Integer Sequence;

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
