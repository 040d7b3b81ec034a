package com.calravo.domain.network.request.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One chosen combo value inside CellValues: the lookup item's ID, the text the combo showed and
 * the item's parent ID, the same triple a lookup FormModel carries. The notification form passes
 * 0 as the parent, and reads back only the ID and the name.
 */
public class CellValue {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("parentId")
    @Expose
    private int parentId;

    public CellValue(int id, String name, int parentId) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
