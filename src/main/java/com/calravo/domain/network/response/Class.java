package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the Classes lookup list in SaleCarsLookupData. ParentID is the ID of the make
 * the class belongs to, read as an Integer so callers can compare it with a make ID through
 * equals. The name shadows java.lang.Class in this package, so other files name it fully
 * qualified. Fields stay null when their JSON key is missing or null.
 */
public class Class implements FormModel {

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
