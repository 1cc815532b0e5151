/*
 * A plain holder of a student's id and name. When Gson writes it, the capitalised field names
 * become the keys as they stand, because no annotation renames them.
 */
package com.albevik.growthcompass4.elective.bean;

/**
 * A student entry sent with a club request (ClubDetailRequest.StudentInfoStr).
 */
public class PersonBean {

    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
