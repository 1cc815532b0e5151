/*
 * greenDAO converter that keeps a list of GrowthSystemInfo in one text column as a JSON array and
 * rebuilds the list with Gson when the row is read.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GrowthSystemInfoCoverter implements PropertyConverter<List<GrowthSystemInfo>, String> {
    @Override
    public List<GrowthSystemInfo> convertToEntityProperty(String databaseValue) {
        // A null or empty stored value gives null, not an empty list.
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        } else {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // GrowthSystemInfo objects rather than generic maps.
            TypeToken<List<GrowthSystemInfo>> typeToken = new TypeToken<List<GrowthSystemInfo>>() {
            };
            return gson.fromJson(databaseValue, typeToken.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<GrowthSystemInfo> entityProperty) {
        // A null or empty list is stored as "", so an empty list reads back as null.
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(entityProperty);
            return json;
        }
    }
}
