/*
 * Lets popup lists read an id and a display text from any item. OrgEntity and PenultIndexInfo
 * implement it.
 */
package com.albevik.base.entity;

public interface PopupData {
    String getItemId();


    String getItemText();

}
