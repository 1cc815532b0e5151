/*
 * An Id and Name pair parsed from JSON with Gson, whose keys must be "Id" and "Name" since no
 * names are overridden. As PopupData it offers Name as the item text.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;

public class PenultIndexInfo implements PopupData{
    private String Id;
    private String Name;

    public static PenultIndexInfo objectFromData(String str) {

        return new Gson().fromJson(str, PenultIndexInfo.class);
    }
    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    @Override
    public String getItemId() {
        return null;
    }

    @Override
    public String getItemText() {
        return Name;
    }
}
