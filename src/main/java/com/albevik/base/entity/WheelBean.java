/*
 * Immutable id, name and extra triple that serves both as a picker wheel entry and as a popup
 * item. Both interfaces see the same data: the picker text and the item text are the name, and the
 * item id is the id.
 */
package com.albevik.base.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 滚轮选择项：由 WheelBeanUtils 从标注了 WheelCode、WheelName、WheelExtra 的字段构建
 */
public class WheelBean implements IPickerViewData, PopupData {

    private String id;
    private String name;
    private String extra;

    public WheelBean(String id, String name, String extra) {
        this.id = id;
        this.name = name;
        this.extra = extra;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public String getItemId() {
        return id;
    }

    @Override
    public String getItemText() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String toString() {
        // extra shows up only here and in getExtra; neither interface exposes it.
        return "WheelBean{id='" + id + "', name='" + name + "', extra='" + extra + "'}";
    }
}
