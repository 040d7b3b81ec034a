/*
 * Describes one advertisement image as a JSON object: an image string, its name, a temporary
 * folder path, a record ID, a showroom flag and a time code. ImageRequest holds a list of these
 * under the AdsImages key. Each field has a getter, a setter and a chaining with method, all
 * writing the same private field with no checks.
 */
package com.calravo.domain.network.request.createAd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsImage {

    @SerializedName("Image")
    @Expose
    private String Image;
    /**
     * Boxed Boolean; when it is null, Gson by default writes no IsShowRoomAd key at all, which is
     * not the same as sending false.
     */
    @SerializedName("IsShowRoomAd")
    @Expose
    private Boolean IsShowRoomAd;
    /**
     * Boxed Integer, so a new image can leave RecID null and Gson by default drops the key instead
     * of sending zero.
     */
    @SerializedName("RecID")
    @Expose
    private Integer RecID;
    @SerializedName("ImageName")
    @Expose
    private String ImageName;
    @SerializedName("TempFolderPath")
    @Expose
    private String TempFolderPath;
    /**
     * Unlike the other fields this one starts lowercase, and so does its JSON key: it is written
     * as timeCode, not TimeCode.
     */
    @SerializedName("timeCode")
    @Expose
    private String timeCode;

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    /**
     * Returns this same instance, so calls such as withImage followed by withImageName build up
     * one object step by step.
     */
    public AdsImage withImage(String Image) {
        this.Image = Image;
        return this;
    }

    /**
     * 
     * @return
     *     The IsShowRoomAd
     */
    public Boolean getIsShowRoomAd() {
        return IsShowRoomAd;
    }

    /**
     * 
     * @param IsShowRoomAd
     *     The IsShowRoomAd
     */
    public void setIsShowRoomAd(Boolean IsShowRoomAd) {
        this.IsShowRoomAd = IsShowRoomAd;
    }

    public AdsImage withIsShowRoomAd(Boolean IsShowRoomAd) {
        this.IsShowRoomAd = IsShowRoomAd;
        return this;
    }

    /**
     * 
     * @return
     *     The RecID
     */
    public Integer getRecID() {
        return RecID;
    }

    /**
     * 
     * @param RecID
     *     The RecID
     */
    public void setRecID(Integer RecID) {
        this.RecID = RecID;
    }

    public AdsImage withRecID(Integer RecID) {
        this.RecID = RecID;
        return this;
    }

    /**
     * 
     * @return
     *     The ImageName
     */
    public String getImageName() {
        return ImageName;
    }

    /**
     * 
     * @param ImageName
     *     The ImageName
     */
    public void setImageName(String ImageName) {
        this.ImageName = ImageName;
    }

    public AdsImage withImageName(String ImageName) {
        this.ImageName = ImageName;
        return this;
    }

    /**
     * 
     * @return
     *     The TempFolderPath
     */
    public String getTempFolderPath() {
        return TempFolderPath;
    }

    /**
     * 
     * @param TempFolderPath
     *     The TempFolderPath
     */
    public void setTempFolderPath(String TempFolderPath) {
        this.TempFolderPath = TempFolderPath;
    }

    public AdsImage withTempFolderPath(String TempFolderPath) {
        this.TempFolderPath = TempFolderPath;
        return this;
    }

    /**
     * 
     * @return
     *     The timeCode
     */
    public String getTimeCode() {
        return timeCode;
    }

    /**
     * 
     * @param timeCode
     *     The timeCode
     */
    public void setTimeCode(String timeCode) {
        this.timeCode = timeCode;
    }

    public AdsImage withTimeCode(String timeCode) {
        this.timeCode = timeCode;
        return this;
    }
}
