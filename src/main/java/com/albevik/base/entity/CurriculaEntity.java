/*
 * Holds an Id and Name pair that objectFromData parses from JSON, where the keys must match the
 * capitalized field names Id and Name exactly.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;

public class CurriculaEntity {

    private String Id;
    private String Name;

    public static CurriculaEntity objectFromData(String str) {

        return new Gson().fromJson(str, CurriculaEntity.class);
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
