package com.calravo.domain.network.response;

/**
 * One entry of the Prices lookup list in SaleCarsLookupData; the ID is the price itself. Not
 * final and with the implicit public no-arg constructor, because the forms subclass it
 * anonymously for their "any" entry and the advanced search builds copies through the setters.
 *
 */
public class Price extends LookupItem<Object> {

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setParentID(Object ParentID) {
        this.ParentID = ParentID;
    }
}
