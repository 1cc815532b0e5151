/*
 * Turns a list of CommentTemplateBean into JSON text and back; the TypeToken keeps the element
 * type, so Gson builds CommentTemplateBean objects instead of maps.
 */
package com.albevik.base.entity.quarerix;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * greenDAO converter that stores the comment templates as one JSON text column.
 */
public class CommnetTemplateBeanCoverter implements PropertyConverter<List<CommentTemplateBean>,String> {
    @Override
    public List<CommentTemplateBean> convertToEntityProperty(String databaseValue) {
        if(TextUtils.isEmpty(databaseValue))
            return null;
        TypeToken<List<CommentTemplateBean>>token=new TypeToken<List<CommentTemplateBean>>(){};
        return new Gson().fromJson(databaseValue,token.getType());
    }

    @Override
    public String convertToDatabaseValue(List<CommentTemplateBean> entityProperty) {
        // Both null and an empty list are stored as "", and convertToEntityProperty maps "" to
        // null, so an empty list reads back as null.
        if(entityProperty==null||entityProperty.size()==0)
            return "";
        return new Gson().toJson(entityProperty);
    }
}
