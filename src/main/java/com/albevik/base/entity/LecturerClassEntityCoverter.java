/*
 * greenDAO converter that stores a list of LecturerClassEntity in one text column as a JSON array
 * and parses it back with Gson.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class LecturerClassEntityCoverter implements PropertyConverter<List<LecturerClassEntity>, String> {
    @Override
    public List<LecturerClassEntity> convertToEntityProperty(String databaseValue) {
        // A null or empty stored value gives null, not an empty list.
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        } else {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // LecturerClassEntity objects.
            TypeToken<List<LecturerClassEntity>> typeToken = new TypeToken<List<LecturerClassEntity>>(){};
            return gson.fromJson(databaseValue, typeToken.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<LecturerClassEntity> entityProperty) {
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
