/*
 * Holds a minimal PopupData item that uses id as its item id and name as its text. equals and
 * hashCode both cover id and name, with null handling.
 */
package com.albevik.base.entity;

/**
 * 简单类型
 */
public class SimplePopInfo implements PopupData
{
    public String id;
    public String name;

    @Override
    public String getItemId() {
        return id;
    }

    @Override
    public String getItemText() {
        return name;
    }

    public SimplePopInfo() {
    }

    public SimplePopInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing getClass() means a subclass instance never equals a SimplePopInfo, even with
        // the same id and name.
        if (o == null || getClass() != o.getClass())
            return false;

        SimplePopInfo info = (SimplePopInfo) o;

        if (id != null ? !id.equals(info.id) : info.id != null)
            return false;
        return name != null ? name.equals(info.name) : info.name == null;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        // For example, a null id with name "a" gives 31 * 0 + "a".hashCode(). Both fields are
        // mutable, so changing one after insertion into a HashSet moves the item's hash.
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {

        this.name = name;

    }
}
