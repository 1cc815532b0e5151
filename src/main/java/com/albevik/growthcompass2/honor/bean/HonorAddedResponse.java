/*
 * Holds the reply to an honor submission. Gson fills the two fields from the "Audited" and "Id"
 * keys, and objectFromData parses a JSON string into an instance.
 */
package com.albevik.growthcompass2.honor.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class HonorAddedResponse {

    /**
     * Audited : 0
     * Id : df6adbd7-80b5-e711-80c1-000c29753131
     */

    @SerializedName("Audited")
    private int audited;
    @SerializedName("Id")
    private String id;

    /**
     * A null or empty string yields null, and malformed JSON throws rather than returning a
     * partial object.
     */
    public static HonorAddedResponse objectFromData(String str) {
        return new Gson().fromJson(str, HonorAddedResponse.class);
    }

    public int getAudited() {
        return audited;
    }

    public String getId() {
        return id;
    }

    public void setAudited(int audited) {
        this.audited = audited;
    }

    public void setId(String id) {
        this.id = id;
    }
}
