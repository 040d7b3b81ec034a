package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the ImportSources lookup list in SaleCarsLookupData. Gson fills the boxed fields straight
 * from their JSON keys, so each stays null when its key is missing or null. ParentID is typed
 * Object, so a number there arrives as a Double.
 */
public class ImportSource implements FormModel {

    @SerializedName("ID")
    @Expose
    private Integer ID;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("ParentID")
    @Expose
    private Object ParentID;

    /**
     * 
     * @return
     *     The ID
     */
    @Override
    public Integer getID() {
        return ID;
    }

    /**
     * 
     * @return
     *     The Name
     */
    @Override
    public String getName() {
        return Name;
    }

    /**
     * 
     * @return
     *     The ParentID
     */
    @Override
    public Object getParentID() {
        return ParentID;
    }

}
