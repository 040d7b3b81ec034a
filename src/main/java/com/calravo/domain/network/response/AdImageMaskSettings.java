/*
 * Holds mask image settings that Gson reads from a response: six WebResourcePath fields, for the
 * front, the rear, two inside views and two side views, plus an Integer Sequence. Each JSON key
 * equals the field name, and any key missing from the response leaves its field null. Unlike the
 * request classes, this class has only getters and setters and no chaining with methods.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdImageMaskSettings {

    @SerializedName("FrontImageMaskPath")
    @Expose
    private WebResourcePath FrontImageMaskPath;
    @SerializedName("InsideImageMask1Path")
    @Expose
    private WebResourcePath InsideImageMask1Path;
    @SerializedName("InsideImageMask2Path")
    @Expose
    private WebResourcePath InsideImageMask2Path;
    @SerializedName("RearImageMaskPath")
    @Expose
    private WebResourcePath RearImageMaskPath;
    /**
     * Sequence is the only field that is not a path; as an Integer it reads back as null when the
     * response omits it, so unboxing it to int needs a null check first.
     */
    @SerializedName("Sequence")
    @Expose
    private Integer Sequence;
    @SerializedName("SideImageMask1Path")
    @Expose
    private WebResourcePath SideImageMask1Path;
    @SerializedName("SideImageMask2Path")
    @Expose
    private WebResourcePath SideImageMask2Path;

    /**
     * Returns the stored reference rather than a copy, so the caller and this object share the
     * same WebResourcePath.
     */
    public WebResourcePath getFrontImageMaskPath() {
        return FrontImageMaskPath;
    }

    public void setFrontImageMaskPath(WebResourcePath FrontImageMaskPath) {
        this.FrontImageMaskPath = FrontImageMaskPath;
    }

    public WebResourcePath getInsideImageMask1Path() {
        return InsideImageMask1Path;
    }

    public void setInsideImageMask1Path(WebResourcePath InsideImageMask1Path) {
        this.InsideImageMask1Path = InsideImageMask1Path;
    }

    public WebResourcePath getInsideImageMask2Path() {
        return InsideImageMask2Path;
    }

    public void setInsideImageMask2Path(WebResourcePath InsideImageMask2Path) {
        this.InsideImageMask2Path = InsideImageMask2Path;
    }

    public WebResourcePath getRearImageMaskPath() {
        return RearImageMaskPath;
    }

    public void setRearImageMaskPath(WebResourcePath RearImageMaskPath) {
        this.RearImageMaskPath = RearImageMaskPath;
    }

    public Integer getSequence() {
        return Sequence;
    }

    public void setSequence(Integer Sequence) {
        this.Sequence = Sequence;
    }

    public WebResourcePath getSideImageMask1Path() {
        return SideImageMask1Path;
    }

    public void setSideImageMask1Path(WebResourcePath SideImageMask1Path) {
        this.SideImageMask1Path = SideImageMask1Path;
    }

    public WebResourcePath getSideImageMask2Path() {
        return SideImageMask2Path;
    }

    public void setSideImageMask2Path(WebResourcePath SideImageMask2Path) {
        this.SideImageMask2Path = SideImageMask2Path;
    }

}
