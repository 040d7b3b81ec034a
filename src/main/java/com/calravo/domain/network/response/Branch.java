/*
 * Describes one entry of the Branches array in the settings response, as decoded by Gson. Each
 * entry holds an id, per-device image paths, titles and links in AR and EN variants, and a second
 * pair of links prefixed Android_. It also holds two integers, Order and Sequence. The class
 * stores these values without sorting, validating or choosing between variants. Equality is Object
 * identity, so two entries with the same BranchID stay distinct in a list.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Branch {

    @SerializedName("BranchID")
    @Expose
    private Integer BranchID;
    /**
     * The JSON keys ImagePath_iPad and ImagePath_iPhone differ from the Java field names, so
     * decoding relies entirely on the annotation strings. Renaming the field is harmless, but
     * changing the string silently leaves the field null.
     */
    @SerializedName("ImagePath_iPad")
    @Expose
    private String ImagePathIPad;
    @SerializedName("ImagePath_iPhone")
    @Expose
    private String ImagePathIPhone;
    @SerializedName("LinkAR")
    @Expose
    private String LinkAR;
    @SerializedName("LinkEN")
    @Expose
    private String LinkEN;
    /**
     * Order and Sequence are separate keys and both may be null. Nothing here sorts by either, so
     * list order is the JSON order, and a comparator on either must handle null.
     */
    @SerializedName("Order")
    @Expose
    private Integer Order;
    @SerializedName("Sequence")
    @Expose
    private Integer Sequence;
    @SerializedName("TitleAR")
    @Expose
    private String TitleAR;
    @SerializedName("TitleEN")
    @Expose
    private String TitleEN;
    /**
     * These Android_ links are separate keys from LinkAR and LinkEN. Nothing here substitutes one
     * pair for the other when a value is missing.
     */
    @SerializedName("Android_LinkAR")
    @Expose
    private String Android_LinkAR;
    @SerializedName("Android_LinkEN")
    @Expose
    private String Android_LinkEN;

    /**
     * 
     * @return
     *     The BranchID
     */
    public Integer getBranchID() {
        // Returns a boxed Integer that may be null. Comparing two ids with == compares references,
        // so two equal ids outside the cached range -128 to 127, such as 500 and 500, can compare
        // unequal; use equals.
        return BranchID;
    }

    /**
     * 
     * @param BranchID
     *     The BranchID
     */
    public void setBranchID(Integer BranchID) {
        this.BranchID = BranchID;
    }

    /**
     * 
     * @return
     *     The ImagePathIPad
     */
    public String getImagePathIPad() {
        return ImagePathIPad;
    }

    /**
     * 
     * @param ImagePathIPad
     *     The ImagePath_iPad
     */
    public void setImagePathIPad(String ImagePathIPad) {
        this.ImagePathIPad = ImagePathIPad;
    }

    /**
     * 
     * @return
     *     The ImagePathIPhone
     */
    public String getImagePathIPhone() {
        return ImagePathIPhone;
    }

    /**
     * 
     * @param ImagePathIPhone
     *     The ImagePath_iPhone
     */
    public void setImagePathIPhone(String ImagePathIPhone) {
        this.ImagePathIPhone = ImagePathIPhone;
    }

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
     *     The Order
     */
    public Integer getOrder() {
        // Null when the key was absent, which is distinct from an order of 0.
        return Order;
    }

    /**
     * 
     * @param Order
     *     The Order
     */
    public void setOrder(Integer Order) {
        this.Order = Order;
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

    /**
     * 
     * @return
     *     The TitleAR
     */
    public String getTitleAR() {
        return TitleAR;
    }

    /**
     * 
     * @param TitleAR
     *     The TitleAR
     */
    public void setTitleAR(String TitleAR) {
        this.TitleAR = TitleAR;
    }

    /**
     * 
     * @return
     *     The TitleEN
     */
    public String getTitleEN() {
        return TitleEN;
    }

    /**
     * 
     * @param TitleEN
     *     The TitleEN
     */
    public void setTitleEN(String TitleEN) {
        this.TitleEN = TitleEN;
    }

    /**
     * 
     * @return
     *     The Android_LinkAR
     */
    public String getAndroid_LinkAR() {
        return Android_LinkAR;
    }

    /**
     * 
     * @param Android_LinkAR
     *     The Android_LinkAR
     */
    public void setAndroid_LinkAR(String Android_LinkAR) {
        this.Android_LinkAR = Android_LinkAR;
    }

    /**
     * 
     * @return
     *     The Android_LinkEN
     */
    public String getAndroid_LinkEN() {
        return Android_LinkEN;
    }

    /**
     * 
     * @param Android_LinkEN
     *     The Android_LinkEN
     */
    public void setAndroid_LinkEN(String Android_LinkEN) {
        this.Android_LinkEN = Android_LinkEN;
    }

}
