package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a lookup list in SaleCarsLookupData: ID, Name and ParentID, read by Gson. P is the
 * ParentID's type: Integer where callers compare it with a parent's ID through equals, else Object
 * (a number there arrives as a Double). Fields stay null when their JSON key is missing or null.
 */
public class LookupItem<P> implements FormModel {

    @SerializedName("ID")
    @Expose
    protected Integer ID;
    @SerializedName("Name")
    @Expose
    protected String Name;
    @SerializedName("ParentID")
    @Expose
    protected P ParentID;

    @Override
    public Integer getID() {
        return ID;
    }

    @Override
    public String getName() {
        return Name;
    }

    @Override
    public P getParentID() {
        return ParentID;
    }

}
