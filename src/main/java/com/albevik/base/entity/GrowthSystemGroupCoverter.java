/*
 * greenDAO converter that stores a list of GrowthSystemGroup in one text column as a JSON array
 * and turns it back into a list when the row is read.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GrowthSystemGroupCoverter implements PropertyConverter<List<GrowthSystemGroup>, String> {
    /**
     * A null or empty column value gives null, not an empty list.
     */
    @Override
    public List<GrowthSystemGroup> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        } else {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // GrowthSystemGroup objects instead of generic maps.
            TypeToken<List<GrowthSystemGroup>> typeToken = new TypeToken<List<GrowthSystemGroup>>() {
            };
            return gson.fromJson(databaseValue, typeToken.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<GrowthSystemGroup> entityProperty) {
        // An empty list is stored as "", which reads back as null, so an empty list does not
        // survive a round trip.
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(entityProperty);
            return json;
        }
    }
}
