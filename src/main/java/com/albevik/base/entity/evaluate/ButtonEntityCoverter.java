/*
 * Stores a list of ButtonEntity in one greenDAO string column as a Gson JSON array and restores
 * it. A TypeToken tells Gson the element type.
 */
package com.albevik.base.entity.evaluate;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ButtonEntityCoverter  implements PropertyConverter<List<ButtonEntity>, String> {
    @Override
    public List<ButtonEntity> convertToEntityProperty(String dataString) {
        if (TextUtils.isEmpty(dataString)) {
            return null;
        } else {
            Gson gson = new Gson();
            TypeToken<List<ButtonEntity>> typeToken = new TypeToken<List<ButtonEntity>>() {
            };
            return gson.fromJson(dataString, typeToken.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<ButtonEntity> entityProperty) {
        // A null or empty list is stored as "". Reading turns "" into null, so an empty list comes
        // back as null.
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
