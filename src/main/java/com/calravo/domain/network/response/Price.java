package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the Prices lookup list in SaleCarsLookupData; the ID is the price itself. Not
 * final and with the implicit public no-arg constructor, because the forms subclass it
 * anonymously for their "any" entry and the advanced search builds copies through the setters.
 * Fields stay null when their JSON key is missing or null.
 */
public class Price implements FormModel {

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
     * @param ID
     *     The ID
     */
    public void setID(Integer ID) {
        this.ID = ID;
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
     * @param Name
     *     The Name
     */
    public void setName(String Name) {
        this.Name = Name;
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

    /**
     * 
     * @param ParentID
     *     The ParentID
     */
    public void setParentID(Object ParentID) {
        this.ParentID = ParentID;
    }

}
