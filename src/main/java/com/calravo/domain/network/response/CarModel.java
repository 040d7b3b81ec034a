package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the CarModels lookup list in SaleCarsLookupData. ParentID is the ID of the class
 * the model belongs to, read as an Integer so callers can compare it with a class ID through
 * equals. Fields stay null when their JSON key is missing or null.
 */
public class CarModel implements FormModel {

    @SerializedName("ID")
    @Expose
    private Integer ID;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("ParentID")
    @Expose
    private Integer ParentID;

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
    public Integer getParentID() {
        return ParentID;
    }

}
