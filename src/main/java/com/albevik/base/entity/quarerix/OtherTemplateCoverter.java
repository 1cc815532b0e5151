/*
 * Turns a list of OtherTemplateBean into JSON text for a greenDAO column and rebuilds it, using a
 * TypeToken so Gson knows the element type.
 */
package com.albevik.base.entity.quarerix;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * greenDAO converter that stores the other-activity templates as one JSON text column.
 */
public class OtherTemplateCoverter implements PropertyConverter<List<OtherTemplateBean>,String> {
    @Override
    public List<OtherTemplateBean> convertToEntityProperty(String databaseValue) {
        if(TextUtils.isEmpty(databaseValue))
            return null;
        TypeToken<List<OtherTemplateBean>>token=new TypeToken<List<OtherTemplateBean>>(){};
        return new Gson().fromJson(databaseValue,token.getType());
    }

    @Override
    public String convertToDatabaseValue(List<OtherTemplateBean> entityProperty) {
        // Null and empty lists both become "", which the reverse method turns into null, so code
        // that loads this column must expect null rather than an empty list.
        if(entityProperty==null||entityProperty.size()==0)
            return "";
        return new Gson().toJson(entityProperty);
    }
}
