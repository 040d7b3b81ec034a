/*
 * Binds the LinkAR and LinkEN keys of a JSON object to two String fields through Gson. The
 * setters' lowercase parameter names let the bare field name assign the field.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebResourcePath {

    @Expose
    @SerializedName("LinkAR")
    private String LinkAR;
    @Expose
    @SerializedName("LinkEN")
    private String LinkEN;

    public String getLinkAR() {
        return LinkAR;
    }

    public void setLinkAR(String linkAR) {
        LinkAR = linkAR;
    }

    public String getLinkEN() {
        return LinkEN;
    }

    public void setLinkEN(String linkEN) {
        LinkEN = linkEN;
    }
}
