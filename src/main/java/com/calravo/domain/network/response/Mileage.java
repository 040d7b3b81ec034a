package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the Mileages lookup list in SaleCarsLookupData. Not final and with the implicit
 * public no-arg constructor, because the forms subclass it anonymously for their "any" entry;
 * getParentID is therefore declared as Object. Fields stay null when their JSON key is missing
 * or null.
 */
public class Mileage implements FormModel {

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
