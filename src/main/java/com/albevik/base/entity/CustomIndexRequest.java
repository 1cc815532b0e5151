/*
 * Bundles an Id, an XKId and an IndexInfo object; the IndexInfo field shares its name with its
 * type, and its accessors store and return the same reference without copying.
 */
package com.albevik.base.entity;

public class CustomIndexRequest {

    public String Id;
    public String XKId;
    public IndexInfo IndexInfo;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getXKId() {
        return XKId;
    }

    public void setXKId(String XKId) {
        this.XKId = XKId;
    }

    public IndexInfo getIndexInfo() {
        return IndexInfo;
    }

    public void setIndexInfo(IndexInfo IndexInfo) {
        this.IndexInfo = IndexInfo;
    }
}
