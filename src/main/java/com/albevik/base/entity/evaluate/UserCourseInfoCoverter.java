/*
 * Stores a list of UserCourseInfo in a single greenDAO text column as a JSON array, and rebuilds
 * the list from that text when an entity is loaded, with a default Gson each way.
 */
package com.albevik.base.entity.evaluate;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class UserCourseInfoCoverter implements PropertyConverter<List<UserCourseInfo>, String> {

    @Override
    public String convertToDatabaseValue(List<UserCourseInfo> entityProperty) {
        if(entityProperty ==null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(entityProperty);
            return json;
        }
    }

    @Override
    public List<UserCourseInfo> convertToEntityProperty(String databaseValue) {
        // An empty or null column reads back as null, not as an empty list, since writing turns
        // empty lists into an empty string.
        if(TextUtils.isEmpty(databaseValue)){
            return null;
        }else{
            TypeToken<List<UserCourseInfo>> typeToken = new TypeToken<List<UserCourseInfo>>() {
            };
            Gson gson = new Gson();
            List<UserCourseInfo> list = gson.fromJson(databaseValue, typeToken.getType());
            return list;
        }
    }
}
