/*
 * Wraps a list of string Ids in a request body; Ids is a public field that the accessors and the
 * constructor also reach.
 */
package com.albevik.grwothcompass4.zone.bean;

import java.util.List;

public class AlbumRecordDeleteRequest {


    /**
     * Ids : []
     */

    public List<String> Ids;

    public AlbumRecordDeleteRequest() {
    }

    public List<String> getIds() {
        return Ids;
    }

    public void setIds(List<String> Ids) {
        this.Ids = Ids;
    }

    public AlbumRecordDeleteRequest(List<String> Ids) {
        this.Ids = Ids;
    }
}
