/*
 * Stores a list of EvalutionIndexInfo in one greenDAO text column as JSON, using a Gson limited to
 * @Expose fields, so version and local fields such as isChecked and inputScore are not kept, while
 * each ChildList is nested in the same text. A null or empty list is saved as an empty string and
 * read back as null.
 */
package com.albevik.base.entity.evaluate;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class EvalutionIndexInfoCover implements PropertyConverter<List<EvalutionIndexInfo>,String> {


    @Override
    public List<EvalutionIndexInfo> convertToEntityProperty(String databaseValue) {

        if(TextUtils.isEmpty(databaseValue)){
            return null;
        }
        // The TypeToken subclass keeps the generic element type so Gson builds EvalutionIndexInfo
        // objects, including nested children, rather than maps.
        Type listType = new TypeToken<List<EvalutionIndexInfo>>(){}.getType();
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create().fromJson(databaseValue,listType);
    }

    @Override
    public String convertToDatabaseValue(List<EvalutionIndexInfo> entityProperty) {
        if(entityProperty==null||entityProperty.size()==0){
            return "";
        }else{
            return new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create()
                    .toJson(entityProperty);
        }

    }
}
