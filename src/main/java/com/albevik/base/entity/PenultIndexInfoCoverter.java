/*
 * greenDAO converter that stores a List<PenultIndexInfo> in one string column as Gson JSON and
 * parses it back on load.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 功能：二级指标数据库存储类型转换器
 */
public class PenultIndexInfoCoverter implements PropertyConverter<List<PenultIndexInfo>,String> {
    @Override
    public List<PenultIndexInfo> convertToEntityProperty(String databaseValue) {
        // An empty or null column reads back as null, not as an empty list.
        if (TextUtils.isEmpty(databaseValue)){
            return null;
        }
        // The anonymous TypeToken subclass keeps the element type, so Gson builds PenultIndexInfo
        // objects rather than generic maps.
        TypeToken<List<PenultIndexInfo>> itemtype = new TypeToken<List<PenultIndexInfo>>() {
        };
        return new Gson().fromJson(databaseValue,itemtype.getType());
    }

    @Override
    public String convertToDatabaseValue(List<PenultIndexInfo> entityProperty) {
        // Null and empty lists both store "", so an empty list reads back as null.
        if (entityProperty==null||entityProperty.size()==0){
            return "";
        }
        return new Gson().toJson(entityProperty);
    }
}
