/*
 * Holds the bottom advertisement settings decoded by Gson. These are two folder path strings, one
 * per device suffix IPad and IPhone, a single link, a mode string and an integer sequence. Values
 * are stored as received with no validation, and the caller picks which folder path applies.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BottomAdSettings {

    /**
     * The two folder paths are separate keys. Neither getter falls back to the other when one is
     * null.
     */
    @SerializedName("BottomAdsFolderPathIPad")
    @Expose
    private String BottomAdsFolderPathIPad;
    @SerializedName("BottomAdsFolderPathIPhone")
    @Expose
    private String BottomAdsFolderPathIPhone;
    @SerializedName("BottomAdsLink")
    @Expose
    private String BottomAdsLink;
    /**
     * Free text, so an unrecognised mode decodes without error and is only noticed where a caller
     * compares it.
     */
    @SerializedName("BottomAdsMode")
    @Expose
    private String BottomAdsMode;
    /**
     * Gson accepts 2 or a quoted "2" here. A fractional value such as 2.5 makes decoding of the
     * whole response fail, and a missing key leaves null, not 0.
     */
    @SerializedName("BottomAdsSeq")
    @Expose
    private Integer BottomAdsSeq;

    /**
     * 
     * @return
     *     The BottomAdsFolderPathIPad
     */
    public String getBottomAdsFolderPathIPad() {
        return BottomAdsFolderPathIPad;
    }

    /**
     * 
     * @param BottomAdsFolderPathIPad
     *     The BottomAdsFolderPathIPad
     */
    public void setBottomAdsFolderPathIPad(String BottomAdsFolderPathIPad) {
        this.BottomAdsFolderPathIPad = BottomAdsFolderPathIPad;
    }

    /**
     * 
     * @return
     *     The BottomAdsFolderPathIPhone
     */
    public String getBottomAdsFolderPathIPhone() {
        return BottomAdsFolderPathIPhone;
    }

    /**
     * 
     * @param BottomAdsFolderPathIPhone
     *     The BottomAdsFolderPathIPhone
     */
    public void setBottomAdsFolderPathIPhone(String BottomAdsFolderPathIPhone) {
        this.BottomAdsFolderPathIPhone = BottomAdsFolderPathIPhone;
    }

    /**
     * 
     * @return
     *     The BottomAdsLink
     */
    public String getBottomAdsLink() {
        return BottomAdsLink;
    }

    /**
     * 
     * @param BottomAdsLink
     *     The BottomAdsLink
     */
    public void setBottomAdsLink(String BottomAdsLink) {
        this.BottomAdsLink = BottomAdsLink;
    }

    /**
     * 
     * @return
     *     The BottomAdsMode
     */
    public String getBottomAdsMode() {
        return BottomAdsMode;
    }

    /**
     * 
     * @param BottomAdsMode
     *     The BottomAdsMode
     */
    public void setBottomAdsMode(String BottomAdsMode) {
        this.BottomAdsMode = BottomAdsMode;
    }

    /**
     * 
     * @return
     *     The BottomAdsSeq
     */
    public Integer getBottomAdsSeq() {
        return BottomAdsSeq;
    }

    /**
     * 
     * @param BottomAdsSeq
     *     The BottomAdsSeq
     */
    public void setBottomAdsSeq(Integer BottomAdsSeq) {
        this.BottomAdsSeq = BottomAdsSeq;
    }

}
