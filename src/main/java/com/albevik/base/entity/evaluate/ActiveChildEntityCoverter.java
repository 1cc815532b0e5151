/*
 * Lets greenDAO store a list of ActiveChildEntity in one text column as Gson JSON and rebuild the
 * list on load.
 */
package com.albevik.base.entity.evaluate;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ActiveChildEntityCoverter implements PropertyConverter<List<ActiveChildEntity>, String> {
    @Override
    public List<ActiveChildEntity> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ActiveChildEntity objects instead of generic maps.
        TypeToken<List<ActiveChildEntity>> token = new TypeToken<List<ActiveChildEntity>>() {
        };
        List<ActiveChildEntity> ActiveChildEntityList = new Gson().fromJson(databaseValue, token.getType());

        return ActiveChildEntityList;
    }

    @Override
    public String convertToDatabaseValue(List<ActiveChildEntity> entityProperty) {
        // A null or empty list is stored as an empty string, which convertToEntityProperty turns
        // back into null, so an empty list does not survive a round trip.
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {

            return new Gson().toJson(entityProperty);
        }
    }
}
